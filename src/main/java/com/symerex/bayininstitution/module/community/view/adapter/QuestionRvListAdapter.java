/*
 * Question list built on BaseRecyclerAdapter. getItemViewType swaps the base placeholder type for
 * 1008 while showEmpty holds, and onCreateItemViewHolder turns 1008 into EmptyViewHolder. A
 * question row shows the title, description, avatar pile and participant count, and a tap opens
 * that question's detail.
 */
package com.symerex.bayininstitution.module.community.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.EmptyViewHolder;
import com.symerex.bayininstitution.common.views.PileLayout;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.community.model.QuestionListModel;

/**
 * Paged question list of QuestionListActivity. While showEmptyView(true) holds, the empty row
 * (1008) takes the place of the list's placeholder row.
 */
public class QuestionRvListAdapter extends BaseRecyclerAdapter<QuestionListModel> {
    /**
     * false until showEmptyView(true) is called.
     */
    private boolean showEmpty;

    public QuestionRvListAdapter(Context context) {
        super(context);
    }

    public void showEmptyView(boolean show) {
        this.showEmpty = show;
        // Refreshes all rows so that getItemViewType is asked again under the new flag.
        notifyDataSetChanged();
    }

    public void removeHeaderView() {
        addHeaderView(null);
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // With showEmpty true, the base TYPE_PLACEHOLDER becomes 1008; every other type passes
        // through unchanged.
        return showEmpty && type == TYPE_PLACEHOLDER ? 1008 : type;
    }

    @Override
    public BaseViewHolder<QuestionListModel> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1008 that reaches here gets a question row.
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext());
        }
        return new ViewHolder(parent);
    }

    public class ViewHolder extends BaseViewHolder<QuestionListModel> {
        TextView tvTitle;
        TextView tvContent;
        PileLayout pileLayout;
        TextView tvNum;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.question_rv_list_item);
        }

        @Override
        public void initView(View view) {
            super.initView(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            pileLayout = view.findViewById(R.id.pileLayout);
            tvNum = view.findViewById(R.id.tv_num);
        }

        @Override
        public void bindData(QuestionListModel question) {
            super.bindData(question);
            tvTitle.setText(question.title);
            tvContent.setText(question.describe);
            // avatar is used when it is non-null and non-empty; otherwise avatar_img is used,
            // whatever it holds.
            pileLayout.setUrls(question.avatar != null && question.avatar.size() > 0 ? question.avatar : question.avatar_img);
            tvNum.setText(question.participants + "人正在讨论");
        }

        @Override
        public void onItemClick(QuestionListModel question) {
            super.onItemClick(question);
            // The outer adapter's context opens the detail screen, since the holder keeps none of
            // its own.
            ActivityNavigator.startQuestionDetail(QuestionRvListAdapter.this.context, question);
        }
    }
}
