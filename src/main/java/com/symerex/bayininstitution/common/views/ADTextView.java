/*
 * A text view for the notice bar; its only constructor takes attributes, so it is made by
 * inflating layouts.
 */
package com.symerex.bayininstitution.common.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text line of the notice bar.
 */
public class ADTextView extends AppCompatTextView {
    public ADTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
