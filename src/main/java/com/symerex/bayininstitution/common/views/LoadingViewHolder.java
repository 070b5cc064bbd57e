/*
 * Inflates the list-loading layout into a BaseViewHolder, so an adapter can hand it out as a
 * normal row while nothing has arrived.
 */
package com.symerex.bayininstitution.common.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;

/**
 * Row shown while a list's first page is still loading.
 */
public class LoadingViewHolder extends BaseViewHolder {
    public LoadingViewHolder(ViewGroup parent, Context context) {
        // The parent only sizes the layout params; false leaves attaching the row to the list.
        super(LayoutInflater.from(context).inflate(R.layout.view_list_loading, parent, false));
    }
}
