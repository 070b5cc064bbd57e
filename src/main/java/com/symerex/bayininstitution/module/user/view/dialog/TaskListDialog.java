/*
 * Dialog at the bottom of the screen that shows the user's level progress and an advanced task
 * list, both loaded from the network. The constructor calls initView and then loadData. initView
 * inflates dialog_task_list, binds its views with ButterKnife and sizes the window to full width
 * and three fifths of the screen height. loadData sends the session token in two requests, and
 * each success fills only its own views: level labels, icons and progress bar, or the rv_advance
 * list.
 */
package com.symerex.bayininstitution.module.user.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.DensityUtils;
import com.symerex.bayininstitution.common.utils.LevelIconHelper;
import com.symerex.bayininstitution.module.user.model.MineLevelModel;
import com.symerex.bayininstitution.module.user.model.TaskModel;
import com.symerex.bayininstitution.module.user.view.adapter.TaskAdapter;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class TaskListDialog extends Dialog {

  /**
   * Used for inflation, screen height and building the TaskAdapter.
   */
  Context context;

  @BindView(R.id.progress)
  ZzHorizontalProgressBar progress;
  @BindView(R.id.rv_daily)
  RecyclerView rv_daily;
  @BindView(R.id.rv_advance)
  RecyclerView rv_advance;
  @BindView(R.id.iv_level1)
  ImageView ivLevel1;
  @BindView(R.id.tv_level1)
  TextView tvLevel1;
  @BindView(R.id.tv_experience)
  TextView tvExperience;
  @BindView(R.id.iv_level2)
  ImageView ivLevel2;
  @BindView(R.id.tv_level2)
  TextView tvLevel2;

  /**
   * initView must run before loadData, because the request callbacks write to the bound view
   * fields.
   */
  public TaskListDialog(Context context) {
    super(context, R.style.ButtomDialog);
    this.context = context;
    this.initView();
    this.loadData();
  }

  private void initView() {
    View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
        .inflate(R.layout.dialog_task_list, null);
    // The fields point into the inflated view tree, so binding before setContentView still leaves
    // them valid.
    ButterKnife.bind(this, view);

    //获取当前Dialog所在的窗体
    Window dialogWindow = this.getWindow();
    //设置Dialog从窗体底部弹出
    dialogWindow.setGravity(Gravity.BOTTOM);

    this.setContentView(view);
    // A transparent window background means only the layout's own drawn background is visible.
    dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    //设置Dialog的宽度为屏幕宽度，高度为屏幕高度的3/5
    dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.getScreenHeight(context) * 3 / 5);

    // Both lists are kept from taking focus.
    this.rv_daily.setFocusable(false);
    this.rv_daily.setFocusableInTouchMode(false);
    // Each RecyclerView gets its own LayoutManager, because one LayoutManager instance cannot
    // serve two RecyclerViews.
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
    this.rv_daily.setLayoutManager(mLayoutManager);
    this.rv_advance.setFocusable(false);
    this.rv_advance.setFocusableInTouchMode(false);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
    this.rv_advance.setLayoutManager(linearLayoutManager);
  }

  /**
   * The two requests start together and can finish in either order, since each touches separate
   * views.
   */
  private void loadData() {
    //用户等级
    ApiClient.INSTANCE.getApiService().getMineLevel(UserSession.getInstance().getToken())
        .compose(ApiClient.INSTANCE.schedulerTransformer())
        .subscribe(new ApiObserver<MineLevelModel>() {
          @Override
          public void onSuccess(MineLevelModel model) {
            // Example: level 3, next_level 4, experience 120 and max_points 200 give Lv3, Lv4, the
            // text 120/200 and a bar 60 percent full. Any exception while filling the views is
            // caught and printed.
            try {
              tvLevel1.setText("Lv" + model.level);
              tvLevel2.setText("Lv" + model.next_level);
              tvExperience.setText(model.experience + "/" + model.max_points);
              // The maximum is set before the progress, so experience is measured against the new
              // max_points.
              progress.setMax(model.max_points);
              progress.setProgress(model.experience);
              LevelIconHelper.setLevelIcon(model.level, ivLevel1);
              LevelIconHelper.setLevelIcon(model.next_level, ivLevel2);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onError(String code, String msg) {
          }
        });
    //任务列表
    ApiClient.INSTANCE.getApiService().getTaskAdvance(UserSession.getInstance().getToken())
        .compose(ApiClient.INSTANCE.schedulerTransformer())
        .subscribe(new ApiObserver<List<TaskModel>>() {
          @Override
          public void onSuccess(List<TaskModel> list) {
            try {
              // A new adapter is built for each successful response and replaces any earlier one.
              TaskAdapter adapter = new TaskAdapter(context, list);
              rv_advance.setAdapter(adapter);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          // On error rv_advance keeps no adapter and shows no rows.
          @Override
          public void onError(String code, String msg) {
          }
        });

  }
}
