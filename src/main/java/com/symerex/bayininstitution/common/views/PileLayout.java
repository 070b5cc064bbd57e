/*
 * Horizontal LinearLayout that rebuilds its children on every setUrls call: one 24 dp circular
 * image per url, each one after the first pulled left so the images overlap.
 */
package com.symerex.bayininstitution.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.symerex.bayininstitution.common.utils.DensityUtils;

import java.util.List;

/**
 * Row of overlapping round avatars, one per url.
 */
public class PileLayout extends LinearLayout {
    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setUrls(List<String> urls) {
        // Old avatars are removed first, so a null list leaves the row empty.
        removeAllViews();
        if (urls == null) {
            return;
        }
        int size = DensityUtils.dp2px(getContext(), 24);
        for (int i = 0; i < urls.size(); i++) {
            ImageView avatar = new de.hdodenhof.circleimageview.CircleImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // The margin is minus a third of the size: at density 2.0 the size is 48 px, so each
            // avatar overlaps the previous one by 16 px.
            params.leftMargin = i == 0 ? 0 : -size / 3;
            addView(avatar, params);
            ImageLoader.loadAvatar(urls.get(i), avatar);
        }
    }
}
