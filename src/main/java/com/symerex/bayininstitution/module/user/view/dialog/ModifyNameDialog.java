/*
 * A dialog fragment lets the user change their nickname. It opens with the current nickname filled
 * in. Confirm rejects an empty name or one equal to the current name. Otherwise it sends the name
 * to the API, and on success updates the session, posts LoginMsgEvent and dismisses.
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
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.model.UserModel;
import com.symerex.bayininstitution.module.user.model.LoginMsgEvent;

import org.greenrobot.eventbus.EventBus;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;

/**
 * @function 修改昵称dialog
 */
public class ModifyNameDialog extends DialogFragment {


    /**
     * Assigned only in onCreateView, which inflates the view. onDestroyView dereferences it, so
     * onCreateView must run first.
     */
    Unbinder unbinder;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_name_cancle)
    ImageView ivNameCancle;
    @BindView(R.id.iv_name_sure)
    ImageView ivNameSure;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = getDialog().getWindow()
                .findViewById(android.R.id.content);
        View view = inflater.inflate(R.layout.dialog_modify_name,
                (ViewGroup) contentView, false);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Binding must come before etName is used just below.
        unbinder = ButterKnife.bind(this, view);

        etName.setText(UserSession.getInstance().getNickname());
        // The cursor goes to the end of the filled-in name so the user can keep typing.
        etName.setSelection(etName.getText().length());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_name_cancle, R.id.iv_name_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_name_cancle:
                dismiss();
                break;
            case R.id.iv_name_sure:
                // The text is not trimmed: with a current name "Tom", typing "Tom" is rejected as
                // unchanged, but " Tom" with a leading space is sent.
                String nickName = etName.getText().toString();
                if(StringUtils.isEmpty(nickName)){
                    ToastUtils.show("请输入用户名");
                    return;
                }
                if(nickName.equals(UserSession.getInstance().getNickname())){
                    ToastUtils.show("请输入新用户名");
                    return;
                }
                saveName(nickName);
                break;
        }
    }

    /**
     * The session token is sent with the new name. A server error shows its message and keeps the
     * dialog open for editing.
     */
    private void saveName(String nickName) {
        ApiClient.INSTANCE.getApiService().updateNickname(UserSession.getInstance().getValidToken(), nickName)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<UserModel>() {
                    @Override
                    public void onSuccess(UserModel user) {
                        UserSession.getInstance().updateUser(user);
                        // The event is posted after the session is updated, so listeners read the
                        // new nickname.
                        EventBus.getDefault().post(new LoginMsgEvent());
                        dismiss();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

}
