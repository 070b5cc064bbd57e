/*
 * Fills the nine plainly typed view fields with findRequiredViewAsType, which throws if a view is
 * missing or has another type. rl_add is handled apart because it is both a field and a click
 * target. It is looked up once, cast into rlAdd and kept in rlAddView, so unbind can detach its
 * listener. unbind nulls target first, so a second call throws.
 */
package com.symerex.bayininstitution.module.teacher.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the TeacherDetailsActivity fields and routes rl_add clicks to onAddClicked.
 */
public class TeacherDetailsActivity_ViewBinding implements Unbinder {
    private TeacherDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    private View rlAddView;

    public TeacherDetailsActivity_ViewBinding(final TeacherDetailsActivity target, View source) {
        this.target = target;

        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
        target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", CircleImageView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        // One lookup serves both the field and the listener. The message names both, so a missing
        // rl_add reports everything that depended on it.
        View view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onAddClicked'");
        target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
        rlAddView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap calls onAddClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TeacherDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the null check above stops any later unbind.
        this.target = null;

        target.ivImage = null;
        target.tvTeacherName = null;
        target.ivSex = null;
        target.tagFlow = null;
        target.tvSchool = null;
        target.tvMajor = null;
        target.rivHead = null;
        target.rlHead = null;
        target.tvInfo = null;
        target.rlAdd = null;

        // The anonymous listener captures target, so removing it stops the view from holding on to
        // the unbound activity.
        rlAddView.setOnClickListener(null);
        rlAddView = null;
    }
}
