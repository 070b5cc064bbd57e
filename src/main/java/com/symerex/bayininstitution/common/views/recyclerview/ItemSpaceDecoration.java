/*
 * Gives every RecyclerView item the same gap below it and to its left, sized by the constructor
 * value. Top and right keep the offsets that super sets.
 */
package com.symerex.bayininstitution.common.views.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public ItemSpaceDecoration(int space) {
        this.spacing = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = spacing;
        outRect.left = spacing;
    }
}
