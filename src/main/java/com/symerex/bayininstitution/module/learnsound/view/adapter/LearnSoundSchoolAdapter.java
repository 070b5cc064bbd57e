/*
 * Builds the parent school-list adapter with its second constructor argument fixed to false;
 * everything else is inherited.
 */
package com.symerex.bayininstitution.module.learnsound.view.adapter;

import android.content.Context;

import com.symerex.bayininstitution.module.school.view.adapter.SchoolListAdapter;

/**
 * The institution list of LearnSoundListActivity: school rows that open the school's detail.
 */
public class LearnSoundSchoolAdapter extends SchoolListAdapter {
    public LearnSoundSchoolAdapter(Context context) {
        super(context, false);
    }
}
