/*
 * Assigns the activity's pager and indicator views from the source view, throwing if either id is
 * absent or has the wrong type, and clears both fields on unbind; unbinding twice throws an
 * IllegalStateException.
 */
package com.symerex.bayininstitution.main.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.viewpager.HackyViewPager;

public class BigImagesActivity_ViewBinding implements Unbinder {
    private BigImagesActivity target;

    public BigImagesActivity_ViewBinding(BigImagesActivity target, View source) {
        this.target = target;

        // The view must be a HackyViewPager or the type check throws.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mPager'", HackyViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    }

    @Override
    public void unbind() {
        BigImagesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mPager = null;
            target.indicator = null;
        }
    }
}
