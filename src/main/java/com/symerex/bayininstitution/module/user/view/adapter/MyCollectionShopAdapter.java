/*
 * Adds nothing to MyCollectionNewsAdapter: it keeps the same holder, layout, binding and click
 * handling under its own type.
 */
package com.symerex.bayininstitution.module.user.view.adapter;

import android.content.Context;

/**
 * Collected shop rows: cover, title and description, as the collected news rows.
 */
public class MyCollectionShopAdapter extends MyCollectionNewsAdapter {

    public MyCollectionShopAdapter(Context context) {
        super(context);
    }
}
