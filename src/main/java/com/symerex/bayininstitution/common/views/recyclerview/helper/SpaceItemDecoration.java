/*
 * Item decoration that gives every row the same fixed pixel insets and never any space above it.
 */
package com.symerex.bayininstitution.common.views.recyclerview.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing in pixels: the first value left and right of each row, the second below it.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int bottom;

    public SpaceItemDecoration(int horizontal, int bottom) {
        this.horizontal = horizontal;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Top stays 0, so rows are separated only by the bottom gap. For example, (16, 8) leaves
        // 16 px on each side and 8 px between two rows.
        outRect.set(horizontal, 0, horizontal, bottom);
    }
}
