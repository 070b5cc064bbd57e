/*
 * Binds an AuthSchoolDialog to its views: the grade and class text views, the name field and the
 * submit button. All three clickable views share one debouncing path into onViewClicked, which
 * tells them apart by view id. unbind nulls the fields, detaches the listeners and throws if it is
 * called again.
 */
package com.symerex.bayininstitution.module.user.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class AuthSchoolDialog_ViewBinding implements Unbinder {
  private AuthSchoolDialog target;

  private View gradeView;

  private View classView;

  private View submitView;

  public AuthSchoolDialog_ViewBinding(AuthSchoolDialog target, View source) {
    this.target = target;

    View view;
    // The grade view is both a field and a click target, so it is looked up once, cast, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onViewClicked'");
    target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onViewClicked'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    classView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Submit has no field on the dialog; only its listener is set, and the view is kept so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthSchoolDialog target = this.target;
    // Clearing target first makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGrade = null;
    target.tvClass = null;
    target.etName = null;

    gradeView.setOnClickListener(null);
    gradeView = null;
    classView.setOnClickListener(null);
    classView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
