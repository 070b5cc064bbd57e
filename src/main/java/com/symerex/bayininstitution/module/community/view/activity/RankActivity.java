/*
 * Shows class rankings for the user's school, with tabs for the week list and the total list.
 * RankService loads a RankClassModel once. onRankLoaded stores it and fills the week view. Later
 * tab clicks refill the shared rankList from that stored model and refresh the adapter. The rule
 * link opens a bottom dialog with the model's regulation text, and the task link opens a
 * TaskListDialog.
 */
package com.symerex.bayininstitution.module.community.view.activity;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.views.CustomBottomDialog;
import com.symerex.bayininstitution.module.community.service.RankService;
import com.symerex.bayininstitution.module.community.model.RankClassModel;
import com.symerex.bayininstitution.module.community.view.adapter.RankRvAdapter;
import com.symerex.bayininstitution.module.user.model.TaskActionEvent;
import com.symerex.bayininstitution.module.user.view.dialog.TaskListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 榜单详情
 */
public class RankActivity extends BaseActivity implements RankService.RankListener {
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_no1)
    TextView tvNo1;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_week_rank)
    TextView tvWeekRank;
    @BindView(R.id.tv_total_rank)
    TextView tvTotalRank;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_mine_no)
    TextView tvMineNo;
    @BindView(R.id.tv_mine_class)
    TextView tvMineClass;
    @BindView(R.id.tv_mine_act)
    TextView tvMineAct;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    RankRvAdapter rankAdapter;
    /**
     * Passed to RankRvAdapter when the adapter is built. The screen changes this list's contents
     * in place and then calls notifyDataSetChanged.
     */
    List<RankClassModel.WeekRank> rankList = new ArrayList<>();
    TaskListDialog taskDialog;
    /**
     * Null until onRankLoaded runs. Tab clicks before then leave the table empty.
     */
    RankClassModel rankModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rank_act);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        }
        initViews();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskActionEvent event) {
        finish();
    }

    private void initViews() {
        setTitleBar("八音榜");

        tvSchoolName.setText(UserSession.getInstance().getSchoolName()); // 学校名称

        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // turned back on in the next line.
        tvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRule.getPaint().setAntiAlias(true);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        rankAdapter = new RankRvAdapter(context, rankList);
        recyclerView.setAdapter(rankAdapter);
    }

    private void initPresenter() {
        // The service is not kept. Its single result arrives through onRankLoaded.
        new RankService(this).loadRankClasses();
    }

    @OnClick({R.id.tv_week_rank, R.id.tv_total_rank, R.id.tv_rule, R.id.tv_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_week_rank:
                // If rankModel or my_weed_rankings is null, the lines below throw. The exception
                // is caught and printed, leaving the tab highlighted and the table cleared, but
                // the labels unchanged.
                try {
                    // The chosen tab gets the white background and the other tab gets the orange
                    // gradient.
                    tvWeekRank.setBackgroundResource(R.drawable.elispe_white_top_r10);
                    tvTotalRank.setBackgroundResource(R.drawable.gradient_orange_top_r10);
                    // Cleared before refilling. An empty week list therefore leaves the table
                    // empty, while tvNo1 keeps its previous text.
                    rankList.clear();
                    if (rankModel != null) {
                        if (rankModel.rankings.week_rankings != null && rankModel.rankings.week_rankings.size() > 0) {
                            rankList.addAll(rankModel.rankings.week_rankings);
                            tvNo1.setText("No.1" + rankModel.rankings.week_rankings.get(0).grade_name);
                        }
                    }
                    rankAdapter.notifyDataSetChanged();
                    tvMineNo.setText("No." + rankModel.rankings.my_weed_rankings.class_paiming);
                    tvMineAct.setText(rankModel.rankings.my_weed_rankings.activity_total);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_total_rank:
                try {
                    tvTotalRank.setBackgroundResource(R.drawable.elispe_white_top_r10);
                    tvWeekRank.setBackgroundResource(R.drawable.gradient_orange_top_r10);
                    // Mirrors the week tab, using total_rankings and my_total_rankings.
                    rankList.clear();
                    if (rankModel != null) {
                        if (rankModel.rankings.total_rankings != null && rankModel.rankings.total_rankings.size() > 0) {
                            rankList.addAll(rankModel.rankings.total_rankings);
                            tvNo1.setText("No.1" + rankModel.rankings.total_rankings.get(0).grade_name);
                        }
                    }
                    rankAdapter.notifyDataSetChanged();
                    tvMineNo.setText("No." + rankModel.rankings.my_total_rankings.class_paiming);
                    tvMineAct.setText(rankModel.rankings.my_total_rankings.activity_total);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_rule:
                // The dialog opens only once the model and its regulation have loaded. Otherwise
                // the click does nothing.
                if (rankModel != null && rankModel.regulation != null) {
                    CustomBottomDialog dialog = new CustomBottomDialog(context, rankModel.regulation.title, rankModel.regulation.regulation_content);
                    dialog.show();
                }
                break;
            case R.id.tv_task:
                // A new dialog is built on each click.
                taskDialog = new TaskListDialog(this);
                taskDialog.show();
                break;
        }
    }

    @Override
    public void onRankLoaded(RankClassModel mRankModel) {
        this.rankModel = mRankModel;
        // A null model is still stored in rankModel, but no views change.
        if (mRankModel != null && mRankModel.rankings != null) {
            if (mRankModel.rankings.week_rankings != null && mRankModel.rankings.week_rankings.size() > 0) {
                tvNo1.setText("No.1" + mRankModel.rankings.week_rankings.get(0).grade_name);
                // rankList is only appended to here. The tab handlers are the ones that clear it.
                rankList.addAll(mRankModel.rankings.week_rankings);
                rankAdapter.notifyDataSetChanged();
            }
            tvDate.setText("榜单周期:" + mRankModel.rankings.week_start + " - " + mRankModel.rankings.week_end);
            tvMineNo.setText("No." + mRankModel.rankings.my_weed_rankings.class_paiming);
            // tvMineClass is set only here. Switching tabs does not change it.
            tvMineClass.setText(mRankModel.rankings.my_rankings);
            tvMineAct.setText(mRankModel.rankings.my_weed_rankings.activity_total);
        }
    }
}
