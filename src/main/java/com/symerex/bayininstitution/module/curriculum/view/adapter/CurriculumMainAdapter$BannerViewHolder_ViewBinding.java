/*
 * Binds the banner holder's carousel and dot row from its item view and clears them on unbind.
 * Each lookup throws if the id is missing or the view has another type.
 */
package com.symerex.bayininstitution.module.curriculum.view.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.symerex.bayininstitution.R;

public class CurriculumMainAdapter$BannerViewHolder_ViewBinding implements Unbinder {
    private CurriculumMainAdapter.BannerViewHolder target;

    public CurriculumMainAdapter$BannerViewHolder_ViewBinding(CurriculumMainAdapter.BannerViewHolder target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.dots = Utils.findRequiredViewAsType(source, R.id.banner_dots, "field 'dots'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CurriculumMainAdapter.BannerViewHolder target = this.target;
        // Unbinding twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.dots = null;
    }
}
