/*
 * Inflates the empty-list layout into a BaseViewHolder, so an adapter can return it as an ordinary
 * row for its placeholder position.
 */
package com.symerex.bayininstitution.common.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;

/**
 * Row shown in place of a list that came back empty.
 */
public class EmptyViewHolder extends BaseViewHolder {
    public EmptyViewHolder(ViewGroup parent, Context context) {
        // The parent only supplies layout params here; false leaves attaching the row to the list.
        super(LayoutInflater.from(context).inflate(R.layout.view_list_empty, parent, false));
    }
}
