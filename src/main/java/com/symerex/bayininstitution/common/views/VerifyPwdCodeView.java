/*
 * EditText with a null-safe String getter and a switch between masked and plain display. Its
 * constructor sets no masking of its own, so the display follows its XML attributes until
 * setPasswordVisible is called.
 */
package com.symerex.bayininstitution.common.views;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Password code field filled from the virtual keyboard.
 */
public class VerifyPwdCodeView extends AppCompatEditText {
    public VerifyPwdCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTextToString() {
        // Returns an empty string rather than null when there is no Editable.
        return getText() == null ? "" : getText().toString();
    }

    /** true shows the digits as typed, false hides them behind dots. */
    public void setPasswordVisible(boolean plain) {
        setTransformationMethod(plain ? null : PasswordTransformationMethod.getInstance());
    }
}
