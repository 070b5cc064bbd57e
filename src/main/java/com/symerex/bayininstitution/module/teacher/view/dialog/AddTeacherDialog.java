/*
 * Asks for a teacher's phone number in a dialog and hands it to a listener. The listener comes
 * from the constructor, or from the host activity in onAttach when none was given. onCreateView
 * binds the views and styles the window. The next button checks the input: an empty field shows a
 * toast, and otherwise the text is passed on and the dialog dismissed. Cancel just dismisses.
 */
package com.symerex.bayininstitution.module.teacher.view.dialog;

import android.annotation.SuppressLint;
import androidx.fragment.app.DialogFragment;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.utils.StringUtils;

public class AddTeacherDialog extends DialogFragment {

  OnNextListener listener;
  Unbinder unbinder;
  @BindView(R.id.tv_icon) TextView tvIcon;
  @BindView(R.id.iv_icon) ImageView ivIcon;
  @BindView(R.id.et_teacher) EditText etTeacher;
  @BindView(R.id.tv_cancel) TextView tvCancel;
  @BindView(R.id.tv_next) TextView tvNext;
  @BindView(R.id.ll_sub) LinearLayout llSub;

  public AddTeacherDialog() {

  }

  /**
   * Only this constructor sets the listener. A dialog that the system rebuilds through the no-arg
   * constructor takes its host screen as the listener in onAttach.
   */
  @SuppressLint("ValidFragment")
  public AddTeacherDialog(OnNextListener listener) {
    this.listener = listener;
  }

  Context context;

  @Override public void onAttach(Activity activity) {
    context = activity;
    if (listener == null) {
      // The cast throws ClassCastException if the host activity does not implement OnNextListener.
      listener = (OnNextListener) activity;
    }
    super.onAttach(activity);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Window window = getDialog().getWindow();
    View view = inflater.inflate(R.layout.dialog_add_teacher,
        (ViewGroup) window.findViewById(android.R.id.content), false);
    unbinder = ButterKnife.bind(this, view);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    initViews();
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Unbinding here clears the bound fields once the view is gone. A later unbind would throw.
    unbinder.unbind();
  }

  private void initViews() {

  }

  @OnClick({ R.id.tv_cancel, R.id.tv_next }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_cancel:
        dismiss();
        break;
      case R.id.tv_next:
        // The text is read twice, once to check it and once to send it. An empty field shows a
        // toast and leaves the dialog open.
        if (StringUtils.isEmpty(etTeacher.getText().toString())) {
          ToastUtils.show("教师手机好不能为空");
        } else {
          listener.onNextClick(etTeacher.getText().toString());
          dismiss();
        }
        break;
    }
  }

  public interface OnNextListener {
    public void onNextClick(String phone);
  }
}
