/*
 * Rebuilds all tag views from an adapter, first linking the adapter back to this layout so that
 * later notifyDataChanged calls repeat the rebuild.
 */
package com.symerex.bayininstitution.common.views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * FlowLayout filled from a TagAdapter.
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        adapter.layout = this;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
