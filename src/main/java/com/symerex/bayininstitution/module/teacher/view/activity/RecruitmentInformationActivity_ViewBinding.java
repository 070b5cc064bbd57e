/*
 * Attaches the activity's recyclerView field to the RefreshRecyclerView with id recyclerView under
 * the given source view, and nulls it again in unbind. unbind may run only once, because the first
 * call clears target and a second call then throws IllegalStateException.
 */
package com.symerex.bayininstitution.module.teacher.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;

public class RecruitmentInformationActivity_ViewBinding implements Unbinder {
    private RecruitmentInformationActivity target;

    public RecruitmentInformationActivity_ViewBinding(RecruitmentInformationActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    }

    @Override
    public void unbind() {
        RecruitmentInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
