/*
 * Opens a school's main screen. onCreate reads the "id" extra, creates a LearnSoundPresenter with
 * this activity as its share callback, and passes the id to onTip. The back icon closes the
 * screen, while the more icon asks the presenter for share data, which arrives in onShare and is
 * shown in a ShareDialog.
 */
package com.symerex.bayininstitution.module.learnsound.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.views.viewpager.AutofitViewPager;
import com.symerex.bayininstitution.module.index.model.ShareModel;
import com.symerex.bayininstitution.module.index.view.dialog.ShareDialog;
import com.symerex.bayininstitution.module.learnsound.presenter.LearnSoundPresenter;

import java.util.ArrayList;
import java.util.List;

public class SchoolMainActivity extends BaseActivity implements LearnSoundPresenter.ShareCallback {
    List<String> tabTitles = new ArrayList<>();
    List<Fragment> tabFragments = new ArrayList<>();
    LearnSoundPresenter presenter;
    String schoolId;
    ShareDialog shareDialog;
    @BindView(R.id.banner) Banner banner;
    @BindView(R.id.iv_more) ImageView ivMore;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_mi) TextView tvMi;
    @BindView(R.id.tv_lbs) TextView tvLbs;
    @BindView(R.id.tv_tel) TextView tvTel;
    @BindView(R.id.iv_word) ImageView ivWord;
    @BindView(R.id.tab_layout) TabLayout tabLayout;
    @BindView(R.id.view_pager) AutofitViewPager viewPager;
    @BindView(R.id.tv_menu1) TextView tvMenu1;
    @BindView(R.id.tv_menu2) TextView tvMenu2;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_sound_school_main_act);
        ButterKnife.bind(this);
        schoolId = getIntent().getStringExtra("id");
        initPresenter();
    }

    private void initPresenter() {
        presenter = new LearnSoundPresenter(this);
        presenter.onTip(schoolId);
    }

    @OnClick({R.id.iv_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // The result comes back through onShare.
                presenter.loadShare(schoolId);
                break;
        }
    }

    /**
     * The dialog is created and filled only on the first result; later taps reuse it, so it keeps
     * showing the content from that first ShareModel.
     */
    @Override public void onShare(ShareModel shareModel) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(context);
            shareDialog.setShareContent("0",shareModel.title,shareModel.description,shareModel.cover_image,shareModel.jumplink);
        }
        shareDialog.show();
    }
}
