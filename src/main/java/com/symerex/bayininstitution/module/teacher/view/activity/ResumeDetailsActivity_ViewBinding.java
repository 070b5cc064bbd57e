/*
 * Connects each of the fourteen view fields of ResumeDetailsActivity to the view with the matching
 * id under the source view, and nulls all of them again in unbind. findRequiredViewAsType throws
 * when an id is missing or the view has another type. So a layout that loses or changes one of
 * these views fails at binding, not at first use. After unbind the activity holds no view
 * references, and a second unbind throws.
 */
package com.symerex.bayininstitution.module.teacher.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.video.MyVideoPlayerStandardImpl;

import de.hdodenhof.circleimageview.CircleImageView;

public class ResumeDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks the binding as already cleared.
     */
    private ResumeDetailsActivity target;

    public ResumeDetailsActivity_ViewBinding(ResumeDetailsActivity target, View source) {
        this.target = target;

        // The quoted text only names the field in the exception message if the lookup fails.
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
        target.workRecyclerview = Utils.findRequiredViewAsType(source, R.id.work_recyclerview, "field 'workRecyclerview'", RecyclerView.class);
        target.educationRecyclerview = Utils.findRequiredViewAsType(source, R.id.education_recyclerview, "field 'educationRecyclerview'", RecyclerView.class);
        target.jzVideoIntroduction = Utils.findRequiredViewAsType(source, R.id.jz_video_introduction, "field 'jzVideoIntroduction'", MyVideoPlayerStandardImpl.class);
        target.llIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_introduction, "field 'llIntroduction'", LinearLayout.class);
        target.jzVideoSkill = Utils.findRequiredViewAsType(source, R.id.jz_video_skill, "field 'jzVideoSkill'", MyVideoPlayerStandardImpl.class);
        target.llSkill = Utils.findRequiredViewAsType(source, R.id.ll_skill, "field 'llSkill'", LinearLayout.class);
        target.scollview = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollview'", ScrollView.class);
    }

    @Override
    public void unbind() {
        ResumeDetailsActivity target = this.target;
        // A repeated unbind is refused here instead of running over already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        // Every bound field is dropped, so the activity no longer refers to the views once they
        // are unbound.
        target.tvTeacherName = null;
        target.ivSex = null;
        target.tvPhone = null;
        target.tvPrice = null;
        target.llName = null;
        target.tvInfo = null;
        target.image = null;
        target.workRecyclerview = null;
        target.educationRecyclerview = null;
        target.jzVideoIntroduction = null;
        target.llIntroduction = null;
        target.jzVideoSkill = null;
        target.llSkill = null;
        target.scollview = null;
    }
}
