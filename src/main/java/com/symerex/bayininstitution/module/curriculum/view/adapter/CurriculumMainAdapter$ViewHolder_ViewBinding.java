/*
 * Assigns the nine views of a course card holder from its item view and clears them on unbind.
 * Each lookup throws at once if the id is absent or the view is not the expected type, so a
 * mismatched layout fails at bind time rather than later in bindData.
 */
package com.symerex.bayininstitution.module.curriculum.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.flowlayout.TagFlowLayout;

public class CurriculumMainAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CurriculumMainAdapter.ViewHolder target;

    public CurriculumMainAdapter$ViewHolder_ViewBinding(CurriculumMainAdapter.ViewHolder target, View source) {
        this.target = target;

        // llMore is looked up as a TextView, so the ll_more view in the layout must be a TextView
        // or a subclass of it.
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
        // The quoted description only appears in the exception message when the lookup fails, so
        // it need not match the field name tvUnit.
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_¥'", TextView.class);
    }

    @Override
    public void unbind() {
        CurriculumMainAdapter.ViewHolder target = this.target;
        // Clearing target first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llMore = null;
        target.imageView = null;
        target.tvTitle = null;
        target.tagFlow = null;
        target.tvSchoolName = null;
        target.tvDistance = null;
        target.tvMoney = null;
        target.tvPriceType = null;
        target.tvUnit = null;
    }
}
