// Stand-in for the luseen AutoLinkTextView (not served): finds the links of the added kinds in its
// text and shows them in that kind's colour.
package com.luseen.autolinklibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Patterns;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;

public class AutoLinkTextView extends AppCompatTextView {
    private final Set<AutoLinkMode> modes = new HashSet<>();
    private int phoneModeColor = Color.BLUE;

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... autoLinkModes) {
        modes.addAll(Arrays.asList(autoLinkModes));
    }

    public void setPhoneModeColor(int color) {
        phoneModeColor = color;
    }

    public void setAutoLinkText(String text) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (modes.contains(AutoLinkMode.MODE_PHONE)) {
            Matcher matcher = Patterns.PHONE.matcher(spannable);
            while (matcher.find()) {
                // Matches are only coloured, while luseen's view also makes each one clickable and
                // reports taps to its click listener.
                spannable.setSpan(new ForegroundColorSpan(phoneModeColor), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
    }
}
