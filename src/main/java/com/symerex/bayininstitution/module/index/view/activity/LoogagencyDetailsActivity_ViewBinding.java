/*
 * Generated ButterKnife binder for LoogagencyDetailsActivity. The constructor looks up each
 * required view by id in the given source view and stores it in the activity's fields. It also
 * routes clicks on the add-lesson text view to the activity's no-argument onClicks. A lookup fails
 * with an exception naming the field if the layout lacks that id. unbind reverses the binding and
 * may be called only once per binder.
 */
package com.symerex.bayininstitution.module.index.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class LoogagencyDetailsActivity_ViewBinding implements Unbinder {
  private LoogagencyDetailsActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's field has been nulled.
   */
  private View addLessonView;

  public LoogagencyDetailsActivity_ViewBinding(final LoogagencyDetailsActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source, so it is looked up once and then cast, rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_add_lesson, "field 'tvAddLesson' and method 'onClicks'");
    target.tvAddLesson = Utils.castView(view, R.id.tv_add_lesson, "field 'tvAddLesson'", TextView.class);
    addLessonView = view;
    // The listener is an anonymous class holding the activity, so it must be removed in unbind to
    // drop that reference.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks();
      }
    });
    target.rlAddLesson = Utils.findRequiredViewAsType(source, R.id.rl_add_lesson, "field 'rlAddLesson'", RelativeLayout.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentPhone = Utils.findRequiredViewAsType(source, R.id.tv_student_phone, "field 'tvStudentPhone'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvWrittenSel = Utils.findRequiredViewAsType(source, R.id.tv_written_sel, "field 'tvWrittenSel'", TextView.class);
    target.tvWrittenNor = Utils.findRequiredViewAsType(source, R.id.tv_written_nor, "field 'tvWrittenNor'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local so the binder's own field can be cleared first. A null
    // field means unbind already ran, so a second call throws instead of clearing again.
    LoogagencyDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddLesson = null;
    target.rlAddLesson = null;
    target.tvStudentName = null;
    target.tvStudentPhone = null;
    target.tvTitle = null;
    target.tvTeacherName = null;
    target.tvTime = null;
    target.tvTotalNum = null;
    target.tvWrittenSel = null;
    target.tvWrittenNor = null;
    target.tvOrderTime = null;
    target.llTime = null;

    // Detaching the listener is the last step because it is the only link left from the view back
    // to the activity.
    addLessonView.setOnClickListener(null);
    addLessonView = null;
  }
}
