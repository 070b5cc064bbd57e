/*
 * Connects MyVideoActivity to its layout. For each field it finds the view in the source hierarchy
 * by id, checks its type and assigns it. For the six clickable views it also installs a listener
 * that forwards to onClicks, and keeps the view so unbind can remove that listener. unbind clears
 * every bound field and listener and works only once.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.video.MyVideoPlayerStandardImpl;

public class MyVideoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind; a null value marks the bindings as already
     * cleared.
     */
    private MyVideoActivity target;

    /**
     * Kept only so that unbind can detach the click listener from each clickable view.
     */
    private View viewRenewIntroduction;
    private View viewVideoStart;
    private View viewRenewSkill;
    private View viewVideoStartSkill;
    private View viewDeleteIntroduction;
    private View viewDeleteSkill;

    public MyVideoActivity_ViewBinding(final MyVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_renew_introduction, "field 'tvRenewIntroduction' and method 'onClicks'");
        target.tvRenewIntroduction = Utils.castView(view, R.id.tv_renew_introduction, "field 'tvRenewIntroduction'", TextView.class);
        viewRenewIntroduction = view;
        // DebouncingOnClickListener drops clicks that follow another too quickly, so a double tap
        // does not open two pickers or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_video_start, "field 'llVideoStart' and method 'onClicks'");
        target.llVideoStart = Utils.castView(view, R.id.ll_video_start, "field 'llVideoStart'", LinearLayout.class);
        viewVideoStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        // Views with no click handler are looked up and cast in one call, and no reference to them
        // is kept here.
        target.ivVideoBack = Utils.findRequiredViewAsType(source, R.id.iv_video_back, "field 'ivVideoBack'", ImageView.class);
        target.rlVideoLoad = Utils.findRequiredViewAsType(source, R.id.rl_video_load, "field 'rlVideoLoad'", RelativeLayout.class);
        target.jzVideoIntroduction = Utils.findRequiredViewAsType(source, R.id.jz_video_introduction, "field 'jzVideoIntroduction'", MyVideoPlayerStandardImpl.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_introduction, "field 'ivDeleteIntroduction' and method 'onClicks'");
        target.ivDeleteIntroduction = Utils.castView(view, R.id.iv_delete_introduction, "field 'ivDeleteIntroduction'", ImageView.class);
        viewDeleteIntroduction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        target.rlVideoEnd = Utils.findRequiredViewAsType(source, R.id.rl_video_end, "field 'rlVideoEnd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_renew_skill, "field 'tvRenewSkill' and method 'onClicks'");
        target.tvRenewSkill = Utils.castView(view, R.id.tv_renew_skill, "field 'tvRenewSkill'", TextView.class);
        viewRenewSkill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_video_start_skill, "field 'llVideoStartSkill' and method 'onClicks'");
        target.llVideoStartSkill = Utils.castView(view, R.id.ll_video_start_skill, "field 'llVideoStartSkill'", LinearLayout.class);
        viewVideoStartSkill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        target.rlVideoLoadSkill = Utils.findRequiredViewAsType(source, R.id.rl_video_load_skill, "field 'rlVideoLoadSkill'", RelativeLayout.class);
        target.jzVideoSkill = Utils.findRequiredViewAsType(source, R.id.jz_video_skill, "field 'jzVideoSkill'", MyVideoPlayerStandardImpl.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_skill, "field 'ivDeleteSkill' and method 'onClicks'");
        target.ivDeleteSkill = Utils.castView(view, R.id.iv_delete_skill, "field 'ivDeleteSkill'", ImageView.class);
        viewDeleteSkill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        target.rlVideoEndSkill = Utils.findRequiredViewAsType(source, R.id.rl_video_end_skill, "field 'rlVideoEndSkill'", RelativeLayout.class);
        target.ivSkillBack = Utils.findRequiredViewAsType(source, R.id.iv_skill_back, "field 'ivSkillBack'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyVideoActivity target = this.target;
        // A second unbind fails with an exception instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is set to null so the activity no longer refers to its views after unbinding.
        target.tvRenewIntroduction = null;
        target.llVideoStart = null;
        target.ivVideoBack = null;
        target.rlVideoLoad = null;
        target.jzVideoIntroduction = null;
        target.ivDeleteIntroduction = null;
        target.rlVideoEnd = null;
        target.tvRenewSkill = null;
        target.llVideoStartSkill = null;
        target.rlVideoLoadSkill = null;
        target.jzVideoSkill = null;
        target.ivDeleteSkill = null;
        target.rlVideoEndSkill = null;
        target.ivSkillBack = null;

        // Removing the listeners stops clicks from reaching onClicks on a target that has been
        // unbound.
        viewRenewIntroduction.setOnClickListener(null);
        viewRenewIntroduction = null;
        viewVideoStart.setOnClickListener(null);
        viewVideoStart = null;
        viewDeleteIntroduction.setOnClickListener(null);
        viewDeleteIntroduction = null;
        viewRenewSkill.setOnClickListener(null);
        viewRenewSkill = null;
        viewVideoStartSkill.setOnClickListener(null);
        viewVideoStartSkill = null;
        viewDeleteSkill.setOnClickListener(null);
        viewDeleteSkill = null;
    }
}
