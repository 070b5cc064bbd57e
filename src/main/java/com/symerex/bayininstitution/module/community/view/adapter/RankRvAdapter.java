/*
 * Shows a weekly ranking of grades as a RecyclerView list, with one row per WeekRank in the
 * constructor's list, in list order. The first three positions show a medal image, and later rows
 * show a "No.n" label instead. Every row also shows the grade name and the activity total. Tapping
 * the detail text opens a RankClassDialog with that grade's activity list. The adapter keeps the
 * caller's list as given, so the caller must notify the adapter after changing it.
 */
package com.symerex.bayininstitution.module.community.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.module.community.model.RankClassModel;
import com.symerex.bayininstitution.module.community.view.dialog.RankClassDialog;

import java.util.List;

public class RankRvAdapter extends RecyclerView.Adapter{
    /**
     * Must be non-null, since getItemCount reads its size. Index i in this list is displayed as
     * rank i+1.
     */
    List<RankClassModel.WeekRank> ranks;
    Context context;
    class ViewHolder  extends RecyclerView.ViewHolder{
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.tv_mine_no)
        TextView tvMineNo;
        @BindView(R.id.tv_mine_class)
        TextView tvMineClass;
        @BindView(R.id.tv_mine_act)
        TextView tvMineAct;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    public RankRvAdapter(Context context, List<RankClassModel.WeekRank> ranks){
        this.ranks = ranks;
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rank_rv_item,null);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            // The cast holds because onCreateViewHolder only creates this ViewHolder type. Any
            // exception below is printed, and the row stays partly bound.
            ViewHolder viewHolder = (ViewHolder) holder;
            RankClassModel.WeekRank weekRank =ranks.get(position);

            // Rows are recycled, so every branch sets the visibility of both the icon and the
            // number label. For example, position 0 shows rank_no1, while position 4 hides the
            // icon and shows "No.5".
            if (position ==0){
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.tvMineNo.setVisibility(View.GONE);
                viewHolder.icon.setImageResource(R.mipmap.rank_no1);
            }else
            if (position ==1){
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.tvMineNo.setVisibility(View.GONE);
                viewHolder.icon.setImageResource(R.mipmap.rank_no2);
            }else
            if (position ==2){
                viewHolder.icon.setVisibility(View.VISIBLE);
                viewHolder.tvMineNo.setVisibility(View.GONE);
                viewHolder.icon.setImageResource(R.mipmap.rank_no3);
            }else {
                viewHolder.icon.setVisibility(View.GONE);
                viewHolder.tvMineNo.setVisibility(View.VISIBLE);
                viewHolder.tvMineNo.setText("No."+(position+1));
            }
            viewHolder.tvMineClass.setText(weekRank.grade_name);
            viewHolder.tvMineAct.setText(weekRank.activity_total);

            // Each bind replaces the listener, so a recycled row opens the dialog for the grade it
            // currently shows.
            viewHolder.tvDetail.setOnClickListener(view -> showRankDialog(weekRank,view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view argument is unused. The dialog is built from the adapter's context plus the grade
     * name and activity list of the tapped row.
     */
    private void showRankDialog(RankClassModel.WeekRank weekRank, View view) {
        new RankClassDialog(context,weekRank.grade_name,weekRank.activity_list).show();
    }


    @Override
    public int getItemCount() {
        return ranks.size();
    }
}
