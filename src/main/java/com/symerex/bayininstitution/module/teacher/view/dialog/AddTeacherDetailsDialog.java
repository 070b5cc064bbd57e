/*
 * Shows a teacher's profile in a dialog and asks whether to send an add request to that teacher.
 * The three-argument constructor supplies the profile, the phone number and the send listener.
 * onCreateView then binds the views, builds a message around the phone number and fills in the
 * profile fields. Pressing send passes the teacher id to the listener and closes the dialog, while
 * close just dismisses it.
 */
package com.symerex.bayininstitution.module.teacher.view.dialog;

import android.annotation.SuppressLint;
import androidx.core.content.ContextCompat;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.luseen.autolinklibrary.AutoLinkTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.flowlayout.FlowLayout;
import com.symerex.bayininstitution.common.views.flowlayout.TagAdapter;
import com.symerex.bayininstitution.common.views.flowlayout.TagFlowLayout;
import com.symerex.bayininstitution.module.teacher.bean.TeacherProfile;

import java.util.List;

public class AddTeacherDetailsDialog extends DialogFragment {

  Unbinder unbinder;
  @BindView(R.id.tv_close) TextView tvClose;
  @BindView(R.id.tv_send) TextView tvSend;
  @BindView(R.id.tv_icon) TextView tvIcon;
  @BindView(R.id.tv_info) AutoLinkTextView tvInfo;
  @BindView(R.id.tv_no_info) TextView tvNoInfo;
  @BindView(R.id.image) RoundedImageView image;
  @BindView(R.id.tv_name) TextView tvName;
  @BindView(R.id.tv_school) TextView tvSchool;
  @BindView(R.id.tag_flow) TagFlowLayout tagFlow;
  @BindView(R.id.tv_introduction) TextView tvIntroduction;
  /**
   * teacherInfo, teacherPhone and listener are set only by the three-argument constructor, and
   * both the view setup and the send click read them.
   */
  TeacherProfile teacherInfo;
  private String teacherPhone;

  OnSendListener listener;

  @SuppressLint("ValidFragment")
  public AddTeacherDetailsDialog(TeacherProfile teacherInfo, String phone, OnSendListener listener) {
    this.listener = listener;
    this.teacherInfo = teacherInfo;
    teacherPhone = phone;
  }

  public AddTeacherDetailsDialog() {

  }

  Context context;

  /**
   * context is kept here and used later for the link color and for inflating the tag views.
   */
  @Override public void onAttach(Activity activity) {
    context = activity;
    super.onAttach(activity);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Window window = getDialog().getWindow();
    View view = inflater.inflate(R.layout.dialog_add_teacher_details,
        (ViewGroup) window.findViewById(android.R.id.content), false);
    unbinder = ButterKnife.bind(this, view);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Both setup steps read bound views, so they must run after ButterKnife.bind.
    setupInfoText();
    bindTeacherInfo();

    return view;
  }

  private void setupInfoText() {
    // The phone number sits between two string resources, and the link text view then colors any
    // phone numbers it finds in the text.
    String info = getResources().getString(R.string.add_teacher_start) + teacherPhone + getResources().getString(
        R.string.add_teacher_end);
    tvInfo.addAutoLinkMode(com.luseen.autolinklibrary.AutoLinkMode.MODE_PHONE);
    tvInfo.setPhoneModeColor(ContextCompat.getColor(context, R.color.c_009F8A));
    tvInfo.setAutoLinkText(info);
  }

  private void bindTeacherInfo() {
    ImageLoader.load(teacherInfo.i_image,image);
    tvName.setText(teacherInfo.t_title);
    tvSchool.setText(teacherInfo.t_college_id);
    // An empty introduction hides its text view instead of leaving a blank line.
    if (StringUtils.isNotEmpty(teacherInfo.t_introduce)) {
      tvIntroduction.setText(teacherInfo.t_introduce);
    } else {
      tvIntroduction.setVisibility(View.GONE);
    }

    if (StringUtils.isNotEmpty(teacherInfo.t_teachertags)) {
      // Each tag string becomes a view inflated from teacher_type_tag. When there are no tags, the
      // no-info view is shown and the flow layout is hidden.
      List<String> tags = StringUtils.splitPath(teacherInfo.t_teachertags);

      tagFlow.setAdapter(new TagAdapter<String>(tags) {
        @Override public View getView(FlowLayout parent, int position, String s) {
          View tag = View.inflate(context, R.layout.teacher_type_tag, null);
          TextView tvTag = tag.findViewById(R.id.tv_tag);
          tvTag.setText(s);
          return tag;
        }
      });
    } else {
      tvNoInfo.setVisibility(View.VISIBLE);
      tagFlow.setVisibility(View.GONE);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound views once the view is destroyed. Unbinding a second time throws.
    unbinder.unbind();
  }

  @OnClick({ R.id.tv_close, R.id.tv_send }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_close:
        dismiss();
        break;
      case R.id.tv_send:
        // The listener receives the teacher's id, not the phone number, and the dialog closes
        // afterwards.
        listener.onSendClick(teacherInfo.t_id);
        dismiss();
        break;
    }
  }

  public interface OnSendListener {
    public void onSendClick(String teacherId);
  }
}
