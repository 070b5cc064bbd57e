/*
 * Binds the popular-courses holder's nested RecyclerView from its item view and nulls it on
 * unbind, throwing at bind time if the id is missing or the view has another type.
 */
package com.symerex.bayininstitution.module.curriculum.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class CurriculumMainAdapter$PopularViewHolder_ViewBinding implements Unbinder {
    private CurriculumMainAdapter.PopularViewHolder target;

    public CurriculumMainAdapter$PopularViewHolder_ViewBinding(CurriculumMainAdapter.PopularViewHolder target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CurriculumMainAdapter.PopularViewHolder target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
