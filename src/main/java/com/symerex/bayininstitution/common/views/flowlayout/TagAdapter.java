/*
 * Wraps a list and builds one tag view per item for a TagFlowLayout. The layout writes itself into
 * the package-private layout field when the adapter is set, which is how notifyDataChanged finds
 * the layout to rebuild.
 */
package com.symerex.bayininstitution.common.views.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Builds one tag view per item for a TagFlowLayout.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the layout this adapter is set on. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.setAdapter(this);
        }
    }
}
