/*
 * JzvdStd subclass with no behaviour of its own. It forwards both constructors, so it can be built
 * from code or declared in a layout.
 */
package com.symerex.bayininstitution.common.views.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The player of a teacher's introduction and skill videos (the standard jzvd player).
 */
public class MyVideoPlayerStandardImpl extends JzvdStd {
    public MyVideoPlayerStandardImpl(Context context) {
        super(context);
    }

    public MyVideoPlayerStandardImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
