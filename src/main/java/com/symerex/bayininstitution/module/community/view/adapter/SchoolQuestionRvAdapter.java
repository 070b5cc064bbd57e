/*
 * Lists questions as RecyclerView cards, each showing the title, the description, a pile of
 * participant avatars and the number of people in the discussion. Rows are inflated from
 * school_question_rv_item. Each holder gets a white card background with a shadow once, when it is
 * created, and binding then fills the card from the QuestionListModel at that position. Tapping a
 * card passes its model to ActivityNavigator.startQuestionDetail. The question list is kept as
 * given, so later changes belong to the caller.
 */
package com.symerex.bayininstitution.module.community.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sxu.shadowdrawable.ShadowDrawable;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.DensityUtils;
import com.symerex.bayininstitution.common.views.PileLayout;
import com.symerex.bayininstitution.module.community.model.QuestionListModel;

import java.util.List;

public class SchoolQuestionRvAdapter extends RecyclerView.Adapter<SchoolQuestionRvAdapter.ViewHolder>{
    private Context context;
    private List<QuestionListModel> questions;
    /**
     * This is a non-static inner class so that its constructor can read the adapter's context for
     * the dp conversion.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * Kept so that onBindViewHolder can attach the click listener to the whole card.
         */
        View rootView;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.pileLayout)
        PileLayout pileLayout;
        @BindView(R.id.tv_num)
        TextView tvNum;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            rootView = itemView;
            // This runs once per holder rather than on every bind, because the shadow depends only
            // on the view. The two 3dp sizes are converted to pixels for the current screen.
            ShadowDrawable.setShadowDrawable(itemView, Color.parseColor("#FFFFFF"), DensityUtils.dp2px(context,3),Color.parseColor("#206E7F96"), DensityUtils.dp2px(context,3),0,0);

        }
    }

    public SchoolQuestionRvAdapter(Context context, List<QuestionListModel> questions){
        this.context = context;
        this.questions = questions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.school_question_rv_item,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        try {
            QuestionListModel questionListModel = questions.get(position);
            viewHolder.tvTitle.setText(questionListModel.title);
            viewHolder.tvContent.setText(questionListModel.describe);
            // Whichever of avatar and avatar_img has entries is copied into the other, so both
            // model fields hold the same list afterwards. When both are non-empty, avatar wins;
            // when both are empty, a reused row drops the avatars of its previous question.
            if (questionListModel.avatar!=null&&questionListModel.avatar.size()>0){
                questionListModel.avatar_img = questionListModel.avatar;
                viewHolder.pileLayout.setUrls(questionListModel.avatar);
            }else {
                if (questionListModel.avatar_img!=null&&questionListModel.avatar_img.size()>0){
                    questionListModel.avatar = questionListModel.avatar_img;
                    viewHolder.pileLayout.setUrls(questionListModel.avatar_img);
                }else {
                    viewHolder.pileLayout.setUrls(null);
                }
            }
            viewHolder.tvNum.setText(questionListModel.participants+"人正在讨论");

            // Each bind replaces the listener, and the lambda captures this position's model, so a
            // recycled card opens the question it currently shows.
            viewHolder.rootView.setOnClickListener(view -> openQuestion(questionListModel,view));
        } catch (Exception e) {
            // A failing bind is only printed, which leaves the card with whatever fields were set
            // before the exception.
            e.printStackTrace();
        }
    }

    /**
     * The view argument is unused; navigation relies on the adapter's context.
     */
    private void openQuestion(QuestionListModel questionListModel, View view) {
        ActivityNavigator.startQuestionDetail(context,questionListModel);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
