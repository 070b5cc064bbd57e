/*
 * Shows a dialog built from the same layout as the add-teacher dialog, but binds only its text
 * field and attaches no click handlers. onAttach keeps the activity as context. onCreateView
 * inflates and binds the layout and styles the window, and onDestroyView releases the binding.
 */
package com.symerex.bayininstitution.module.teacher.view.dialog;

import android.app.Activity;
import androidx.fragment.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.symerex.bayininstitution.R;

public class EditCodeDialog extends DialogFragment {

  Unbinder unbinder;
  @BindView(R.id.et_teacher) EditText etTeacher;

  Context context;

  @Override public void onAttach(Activity activity) {
    context = activity;
    super.onAttach(activity);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Window window = getDialog().getWindow();
    // Attach false keeps the root's layout params, and the window is then sized to full width and
    // content height.
    View view = inflater.inflate(R.layout.dialog_add_teacher,
        (ViewGroup) window.findViewById(android.R.id.content), false);
    unbinder = ButterKnife.bind(this, view);
    // Unlike the other dialogs, the background here is opaque white.
    window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    initViews();
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The unbinder from onCreateView clears the field. Calling it twice throws.
    unbinder.unbind();
  }

  private void initViews() {

  }
}
