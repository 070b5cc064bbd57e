/*
 * JzvdStd subclass that adds nothing. Both constructors pass straight to the parent; the
 * AttributeSet one is what layout inflation calls.
 */
package com.symerex.bayininstitution.common.views.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The course video player (the standard jzvd player).
 */
public class JZVideoPlayerStandardImpl extends JzvdStd {
    public JZVideoPlayerStandardImpl(Context context) {
        super(context);
    }

    public JZVideoPlayerStandardImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
