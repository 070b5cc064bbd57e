/*
 * Sets the system's condensed sans-serif family on a TextView, normal or bold.
 */
package com.symerex.bayininstitution.common.utils;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Typefaces for figures such as prices and phone numbers.
 */
public class FontUtils {

    public static void applyFont(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
    }

    public static void applyBold(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}
