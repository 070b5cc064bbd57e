/*
 * Confirms a six-digit payment password on a custom on-screen keypad and submits it. onCreate
 * reads the two earlier password values from the Intent extras. setupKeyboard then suppresses the
 * system soft keyboard and wires the keypad, its back control and the password field. Each keypad
 * tap edits the field through keyItemClickListener; when six characters are present, it hides the
 * keypad and sends originalPwd, newPwd and the typed value to setPayPassword. On success a
 * progress dialog shows for two seconds before the screen closes; on error the server message is
 * toasted.
 */
package com.symerex.bayininstitution.module.user.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.LoadingDialog;
import com.symerex.bayininstitution.common.views.VerifyPwdCodeView;
import com.symerex.bayininstitution.common.views.VirtualKeyboardView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public class SetModifyPay2Activity extends BaseActivity {
    @BindView(R.id.password)
    VerifyPwdCodeView password;
    @BindView(R.id.virtualKeyboardView)
    VirtualKeyboardView virtualKeyboardView;
    public Animation showAnim;
    public Animation hideAnim;
    @BindView(R.id.tv_text)
    TextView tvText;

    /**
     * Text read back from the field after every keypad tap; it feeds the six-character check and
     * the request.
     */
    private String pwdText;
    private ArrayList<Map<String, String>> keyboardItems;
    /**
     * Time of the last submission in milliseconds; because it starts at 0, the first six-character
     * entry always passes the 100 ms check.
     */
    private long lastClickTime = 0L;
    private String originalPwd;
    private String newPwd;
    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pay_pwd);
        ButterKnife.bind(this);
        // Either extra is null if the starting Intent lacks it, and both are passed to
        // setPayPassword exactly as read here.
        originalPwd = getIntent().getStringExtra("originalPwd");
        newPwd = getIntent().getStringExtra("newPwd");
        setTitleBar("确认支付密码");
        setupKeyboard();
    }

    private void setupKeyboard() {
        tvText.setText("请再次确认您的支付密码");
        // The list is indexed by grid position, and the "name" entry of a digit key is the text
        // appended to the field.
        keyboardItems = virtualKeyboardView.getValueList();
        password.setPasswordVisible(false);
        loadAnimations();
        // On API 10 and lower, clearing the input type stops the field from raising the system
        // keyboard; later versions hide it at window level and also turn off show-on-focus.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            password.setInputType(InputType.TYPE_NULL);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                // setShowSoftInputOnFocus is looked up by reflection; if the lookup or the call
                // throws, the exception is only printed and focus may still bring up the system
                // keyboard.
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(password, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //返回
        virtualKeyboardView.getLayoutBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keypad without touching the typed text, so the entry can continue
                // after the field is tapped again.
                virtualKeyboardView.startAnimation(hideAnim);
                virtualKeyboardView.setVisibility(View.GONE);
            }
        });
        //密码键盘逻辑
        virtualKeyboardView.getGridView().setOnItemClickListener(keyItemClickListener);
        //密码监听
        password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                virtualKeyboardView.setFocusable(true);
                virtualKeyboardView.setFocusableInTouchMode(true);
                // A tap while the keypad is already shown returns early, so the slide-in animation
                // does not replay.
                if (virtualKeyboardView.getVisibility() == View.VISIBLE) {
                    return;
                }
                virtualKeyboardView.startAnimation(showAnim);
                virtualKeyboardView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadAnimations() {
        showAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        hideAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
    }

    //密码键盘逻辑
    private AdapterView.OnItemClickListener keyItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            long curentTime = System.currentTimeMillis();
            String currentText = password.getTextToString();
            // Positions 0 to 8 and 10 append a character, position 11 deletes one, and position 9
            // reaches the else branch without doing anything; a seventh digit tap is ignored by
            // the length guard.
            if (position < 11 && position != 9) {    //点击0~9按钮
                if (6 > currentText.length()) {
                    password.setText(currentText + keyboardItems.get(position).get("name"));
                }
            } else {
                //点击退格键
                if (position == 11) {
                    // Backspace on an empty field changes nothing.
                    if (currentText.length() > 0) {
                        currentText = currentText.substring(0, currentText.length() - 1);
                        password.setText(currentText);
                    }
                }
            }
            pwdText = password.getTextToString();
            // Needs exactly six characters and more than 100 ms since the last submission: with
            // lastClickTime at 5000, a tap at 5080 is skipped and one at 5150 submits. A
            // non-backspace tap with six characters already entered leaves the length at six and
            // reaches this check again.
            if (6 == pwdText.length() && curentTime - lastClickTime > 100) {
                virtualKeyboardView.startAnimation(hideAnim);
                virtualKeyboardView.setVisibility(View.GONE);
                lastClickTime = curentTime;
                Log.e("PayPwd", "密码输入完成");
                ApiClient.INSTANCE.getApiService().setPayPassword(originalPwd, newPwd, pwdText)
                        .compose(ApiClient.INSTANCE.schedulerTransformer())
                        .subscribe(new ApiObserver<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject response) {
                                try {
                                    showProgress("设置成功");
                                    // The Handler is created on the current thread, and its
                                    // delayed task closes the dialog and the screen two seconds
                                    // later, so the success message stays visible first.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissProgress();
                                            finish();
                                        }
                                    }, 2000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(String code, String message) {
                                // The typed digits stay in the field and the keypad stays hidden;
                                // tapping the field brings the keypad back for correction.
                                ToastUtils.show(message);
                            }
                        });
            }
        }
    };

    private void showProgress(String message) {
        // The dialog is created once and reused, so later calls only change its message.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    private void dismissProgress() {
        // Does nothing when showProgress has never run.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
