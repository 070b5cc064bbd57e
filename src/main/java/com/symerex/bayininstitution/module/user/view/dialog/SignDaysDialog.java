/*
 * A dialog pinned to the bottom of the screen shows how many days the user has signed in, plus
 * their level progress. As soon as it is built it sends two separate requests. One sets the title
 * from the number of sign-in entries. The other fills the two level labels and icons, the
 * experience text, the progress bar and a grid with one badge per level reached. The two requests
 * write to separate views, so either reply may arrive first. An error in either one leaves its
 * views as laid out.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.LevelIconHelper;
import com.symerex.bayininstitution.module.user.model.LevelModel;
import com.symerex.bayininstitution.module.user.model.MineLevelModel;
import com.symerex.bayininstitution.module.user.model.SignModel;
import com.symerex.bayininstitution.module.user.view.adapter.LevelAdapter;

import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

/**
 * @function 累计签到天数及等级进度条
 */
public class SignDaysDialog extends Dialog {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_level1)
    ImageView ivLevel1;
    @BindView(R.id.tv_level1)
    TextView tvLevel1;
    @BindView(R.id.progress)
    ZzHorizontalProgressBar progress;
    @BindView(R.id.iv_level2)
    ImageView ivLevel2;
    @BindView(R.id.tv_level2)
    TextView tvLevel2;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.gridview)
    GridView gridview;

    /**
     * Kept for building the grid adapter inside the level callback.
     */
    Context context;

    /**
     * Shows the days signed so far, the level progress and the levels reached, loaded from the
     * server as the dialog is made.
     */
    public SignDaysDialog(Context context) {
        super(context, R.style.ButtomDialog);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_days, null);
        // Binding comes before loadData, because the callbacks write to the bound views.
        ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadData();
    }

    private void loadData() {
        // This call uses getToken, not getValidToken as the edit dialogs do, and passes null as
        // the second argument.
        ApiClient.INSTANCE.getApiService().getSignList(UserSession.getInstance().getToken(), null)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<List<SignModel>>() {
                    @Override
                    public void onSuccess(List<SignModel> days) {
                        // The day count is the number of entries, with null counted as zero. For
                        // example, a list of 5 entries gives "累计签到5天".
                        tvTitle.setText("累计签到" + (days == null ? 0 : days.size()) + "天");
                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                });
        ApiClient.INSTANCE.getApiService().getMineLevel(UserSession.getInstance().getToken())
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<MineLevelModel>() {
                    @Override
                    public void onSuccess(MineLevelModel model) {
                        // For example, level 3, next level 4, experience 120 and max_points 200
                        // give "Lv3", "Lv4" and "120/200", and the bar is filled 120 out of 200.
                        tvLevel1.setText("Lv" + model.level);
                        tvLevel2.setText("Lv" + model.next_level);
                        tvExperience.setText(model.experience + "/" + model.max_points);
                        // The maximum is set before the progress, so the new experience value is
                        // applied against the new range.
                        progress.setMax(model.max_points);
                        progress.setProgress(model.experience);
                        LevelIconHelper.setLevelIcon(model.level, ivLevel1);
                        LevelIconHelper.setLevelIcon(model.next_level, ivLevel2);
                        List<LevelModel> levels = new ArrayList<>();
                        // One badge is added per level from 1 to model.level inclusive. Level 3
                        // gives Lv1, Lv2 and Lv3, and level 0 or below gives an empty grid.
                        for (int i = 1; i <= model.level; i++) {
                            LevelModel level = new LevelModel();
                            // Every badge uses the same icon; only the title tells them apart.
                            level.icon = R.drawable.ic_level;
                            level.title = "Lv" + i;
                            levels.add(level);
                        }
                        gridview.setAdapter(new LevelAdapter(context, levels));
                    }

                    @Override
                    public void onError(String code, String msg) {
                    }
                });
    }
}
