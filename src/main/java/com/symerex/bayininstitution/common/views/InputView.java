/*
 * EditText whose constructor installs the password transformation once, so every character is
 * drawn masked; its getter turns the editable text into a plain String.
 */
package com.symerex.bayininstitution.common.views;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Payment password field, filled from the virtual keyboard; the digits show as dots.
 */
public class InputView extends AppCompatEditText {
    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public String getPasswordString() {
        // Never returns null: a missing Editable yields an empty string.
        return getText() == null ? "" : getText().toString();
    }
}
