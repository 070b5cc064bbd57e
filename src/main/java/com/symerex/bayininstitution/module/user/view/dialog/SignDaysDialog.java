package com.symerex.bayininstitution.module.user.view.dialog;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.symerex.bayininstitution.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

/**
 * @function 累计签到天数及等级进度条
 */
public class SignDaysDialog extends Dialog {


    /**
     * The view fields cover a title, two level icon and label pairs, a progress bar, an experience
     * label and a grid.
     */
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

    protected SignDaysDialog() {
        super(null);
    }
}
