/*
 * Collects a grade, a class and a name to link the user to a school, then submits them with the
 * signed-in user's token. The caller must supply the arguments "code" and "model". The model's
 * grade_class list feeds the grade popup, and the class popup lists the classes of the grade at
 * gradeIndex. Choices arrive through onGradeSelected and onClassSelected, and submit checks them
 * before calling the API. On success it posts AuthSuccessEvent and closes; on error it shows the
 * returned message.
 */
package com.symerex.bayininstitution.module.user.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.user.model.AuthSchoolModel;
import com.symerex.bayininstitution.module.user.model.AuthSuccessEvent;

import org.greenrobot.eventbus.EventBus;

public class AuthSchoolDialog extends DialogFragment {

    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Position of the chosen grade in model.grade_class. It is 0 before any choice, so the class
     * popup then lists the first grade's classes.
     */
    int gradeIndex;
    /**
     * An id of 0 here or in classId means nothing has been chosen yet, and submit stops in that
     * case.
     */
    int gradeId;
    int classId;
    AuthSchoolModel model;
    Unbinder unbinder;
    PopupWindow gradePopup;
    PopupWindow classPopup;
    String code;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.dialog_auth_school, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        unbinder = ButterKnife.bind(this, view);

        // Both values must be present in the arguments given when the dialog is created.
        code = getArguments().getString("code");
        model = (AuthSchoolModel) getArguments().get("model");

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_grade, R.id.tv_class, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_grade:
                gradePopup = GradeListPopup.show(this.getActivity(), tvGrade, model.grade_class, this::onGradeSelected);
                gradePopup.showAsDropDown(tvGrade);
                break;
            case R.id.tv_class:
                classPopup = ClassListPopup.show(this.getActivity(), tvClass, model.grade_class.get(gradeIndex).list, this::onClassSelected);
                classPopup.showAsDropDown(tvClass);
                break;
            case R.id.tv_submit:
                String name = etName.getText().toString().trim();
                // Checks run in the order grade, class, name, and stop at the first failure with a
                // toast. The name is trimmed first, so a name of only spaces counts as empty.
                if (gradeId == 0) {
                    ToastUtils.show("请选择年级");
                    return;
                }
                if (classId == 0) {
                    ToastUtils.show("请选择班级");
                    return;
                }
                if (StringUtils.isEmpty(name)) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                authSchool(code, gradeId, classId, name);
                break;
        }
    }

    private void authSchool(String code, int gradeId, int classId, String name) {

        // Sends the school code, both ids and the name along with the current token.
        ApiClient.INSTANCE.getApiService()
                .submitSchoolUser(UserSession.getInstance().getValidToken(), code, gradeId, classId, name, 1)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // Listeners hear about the change before the dialog closes.
                        EventBus.getDefault().post(new AuthSuccessEvent());
                        AuthSchoolDialog.this.dismiss();
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        ToastUtils.show(errorMessage);
                    }
                });
    }

    /**
     * Stores the grade id and its list position so that the class popup can look up that grade's
     * classes.
     */
    private void onGradeSelected(int index, String key, int value) {
        tvGrade.setText(key);
        gradeId = value;
        gradeIndex = index;
        // a new grade invalidates the chosen class
        classId = 0;
        tvClass.setText("");
    }

    private void onClassSelected(int index, String key, int value) {
        tvClass.setText(key);
        classId = value;
    }

}
