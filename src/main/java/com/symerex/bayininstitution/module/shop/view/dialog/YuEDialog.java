/*
 * Shows a bottom-anchored dialog that collects a six-digit payment password on an on-screen keypad
 * and checks it with the server. onCreateView inflates and binds the layout, then initViews wires
 * the keypad, the password field and the keypad's back button. Each key press edits the password
 * text. The sixth digit hides the keypad, centres the dialog and submits the password. The outcome
 * goes to the PayCallback, so setPayCallback must be called before a password can reach six
 * digits.
 */
package com.symerex.bayininstitution.module.shop.view.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.InputView;
import com.symerex.bayininstitution.common.views.VirtualKeyboardView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public class YuEDialog extends androidx.fragment.app.DialogFragment
{
    @BindView(R.id.tv_price)   TextView tvPrice;
    @BindView(R.id.iv_close)   ImageView ivClose;
    @BindView(R.id.virtualKeyboardView)   VirtualKeyboardView virtualKeyboardView;
    @BindView(R.id.password)   InputView password;
    @BindView(R.id.tv_title)   TextView    tvTitle;
    /**
     * Key labels from the keypad, looked up by grid position; each entry's "name" value is the
     * text added for that key.
     */
    private ArrayList<Map<String, String>> keyValues;

    public Animation inAnimation, outAnimation;
    private String passwordText;
    private Window    window;
    private WindowManager.LayoutParams windowParams;
    private String    title;
    private String    price;
    /**
     * Time of the last submission in milliseconds, used to drop a second submission that arrives
     * within 100 ms.
     */
    private long lastSubmitTime = 0;

    /**
     * The framework recreates fragments through this no-argument constructor, so title and price
     * are then null and the layout's own texts stay.
     */
    public YuEDialog() {}

    /**
     * Title and price are kept in fields and applied in initViews; a null or empty value leaves
     * that view unchanged.
     */
    @SuppressLint("ValidFragment")
    public YuEDialog(String title, String price)
    {
        this.title = title;
        this.price = price;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Window window = getDialog().getWindow();
        // The content view is passed only so the layout gets parent layout params; it is not
        // attached, because the returned view becomes the dialog content.
        View view = inflater.inflate(R.layout.dialog_yue, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // window and windowParams are assigned here, after onCreateView, and the keypad listeners
        // reuse them; those listeners only fire after the dialog has started.
        window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        windowParams = window.getAttributes();
        // The dialog starts at the bottom of the screen so that it sits above the keypad.
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(windowParams);
    }

    @OnClick(R.id.iv_close)
    public void onClicks(){dismiss();}

    private void initViews()
    {
        keyValues = virtualKeyboardView.getValueList();

        // Prefixes the price with the yuan sign and a space, e.g. "12.50" becomes "¥ 12.50".
        if(StringUtils.isNotEmpty(price)) tvPrice.setText("\u00a5 "+price);
        if(StringUtils.isNotEmpty(title)) tvTitle.setText(title);

        initAnimations();
        // Stops the system keyboard from opening for the password field so that only the virtual
        // keypad enters digits. Old API levels get InputType.TYPE_NULL; newer ones hide soft input
        // for the activity and call setShowSoftInputOnFocus(false) by reflection, and a failure
        // there is only printed.
        if (android.os.Build.VERSION.SDK_INT <= 10) {
            password.setInputType(InputType.TYPE_NULL);
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(password, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The keypad's back control hides the keypad and moves the dialog to the centre, because
        // the bottom anchoring only suits an open keypad.
        virtualKeyboardView.getLayoutBack().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                virtualKeyboardView.startAnimation(outAnimation);
                virtualKeyboardView.setVisibility(View.GONE);
                windowParams.gravity = Gravity.CENTER;
                window.setAttributes(windowParams);
            }
        });

        virtualKeyboardView.getGridView().setOnItemClickListener(keyClickListener);

        // Tapping the field reopens the keypad and anchors the dialog at the bottom again; the
        // early return avoids replaying the slide-in when the keypad is already showing.
        password.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                virtualKeyboardView.setFocusable(true);
                virtualKeyboardView.setFocusableInTouchMode(true);
                if (virtualKeyboardView.getVisibility() == View.VISIBLE){
                    return;
                }
                virtualKeyboardView.startAnimation(inAnimation);
                virtualKeyboardView.setVisibility(View.VISIBLE);
                windowParams.gravity = Gravity.BOTTOM;
                window.setAttributes(windowParams);
            }
        });
    }

    /**
     * Maps grid positions to actions. Positions 0–8 and 10 append a digit, 11 removes the last
     * character, and 9 changes nothing. After any press the text is checked for completion.
     */
    private AdapterView.OnItemClickListener keyClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            long submitTime = System.currentTimeMillis();
            String passwordString = password.getPasswordString();

            if (position < 11 && position != 9) { // 0-9按键
                // Digits are ignored once six are entered, so the password never exceeds six
                // characters.
                if (6 > passwordString.length()) {
                    password.setText(passwordString + keyValues.get(position).get("name"));
                }
            } else {// 11为删除
                if (position == 11) {
                    // Deleting from an empty password does nothing; otherwise "123" becomes "12".
                    if (passwordString.length() > 0) {
                        String text = passwordString.substring(0, passwordString.length() - 1);
                        password.setText(text);
                    }
                }
            }
            passwordText = password.getPasswordString();
            // Submits only at exactly six characters and only if more than 100 ms have passed
            // since the last submission. For example, a submission at t=1000 ms blocks another at
            // 1050 ms but allows one at 1101 ms.
            if (6 == passwordText.length() && submitTime - lastSubmitTime > 100) {
                virtualKeyboardView.startAnimation(outAnimation);
                virtualKeyboardView.setVisibility(View.GONE);
                windowParams.gravity = Gravity.CENTER;
                window.setAttributes(windowParams);
                lastSubmitTime = submitTime;
                submitPassword(passwordText);
            }
        }
    };

    private void submitPassword(String password)
    {
        // The parameter shadows the password field, so here it is the typed string. On success
        // only the callback runs and the dialog stays open for the caller to close. On error the
        // server message is shown, passed to onPayFailure, and the dialog is dismissed.
        ApiClient.INSTANCE.getApiService().checkPayPassword(password).compose(ApiClient.INSTANCE.schedulerTransformer()).subscribe(new ApiObserver<JSONObject>()
        {
            @Override
            public void onSuccess(JSONObject data)
            {
                payCallback.onPaySuccess();
            }

            @Override
            public void onError(String code, String msg)
            {
                ToastUtils.show(msg);
                payCallback.onPayFailure(msg);
                YuEDialog.this.dismiss();
            }
        });
    }

    /**
     * 初始化入栈和出栈动画
     */
    private void initAnimations()
    {
        // Slide-in and slide-out animations for showing and hiding the keypad; they are loaded
        // before any listener can use them.
        inAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_in);
        outAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_bottom_out);
    }

    /**
     * Receives the result of the password check; both outcomes of submitPassword call it.
     */
    private PayCallback payCallback;

    public void setPayCallback(PayCallback payCallback)
    {
        this.payCallback = payCallback;
    }

    /**
     * Outcome of the password check: success carries nothing, and failure carries the server's
     * message.
     */
    public interface PayCallback{
        void onPaySuccess();
        void onPayFailure(String msg);
    }

}
