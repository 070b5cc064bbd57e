/*
 * Binds the dialog's single text field from its view and clears it on unbind.
 */
package com.symerex.bayininstitution.module.teacher.view.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class EditCodeDialog_ViewBinding implements Unbinder {
  private EditCodeDialog target;

  public EditCodeDialog_ViewBinding(EditCodeDialog target, View source) {
    this.target = target;

    // Throws if the layout has no et_teacher view or that view is not an EditText.
    target.etTeacher = Utils.findRequiredViewAsType(source, R.id.et_teacher, "field 'etTeacher'", EditText.class);
  }

  @Override
  public void unbind() {
    EditCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.etTeacher = null;
  }
}
