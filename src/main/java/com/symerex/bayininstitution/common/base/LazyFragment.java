/*
 * Turns lifecycle and show/hide changes into load and visibility callbacks. onActivityCreated
 * triggers the first load through onLazyLoad, and dataLoaded makes each later dispatch call
 * onReload instead. A fragment that is added, hidden, shown, hidden and shown again gets
 * onLazyLoad, onFirstHidden, onReload, onHidden, onVisible.
 */
package com.symerex.bayininstitution.common.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Fragment that defers its loading until it is first shown; subclasses override the empty callbacks below.
 */
public class LazyFragment extends Fragment {

    private boolean dataLoaded = false;

    private boolean skipFirstResume = true;

    private boolean skipFirstVisible = true;

    private boolean skipFirstHidden = true;


    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows onActivityCreated, which has already dispatched the load, so it
        // is skipped.
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onHidden();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (skipFirstHidden) {
                skipFirstHidden = false;
                onFirstHidden();
            } else {
                onHidden();
            }
        } else {
            if (skipFirstVisible) {
                skipFirstVisible = false;
                dispatchLazyLoad();
            } else {
                onVisible();
            }
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatchLazyLoad();
    }

    public void dispatchLazyLoad() {
        if (dataLoaded) {
            onReload();
        } else {
            dataLoaded = true;
            onLazyLoad();
        }
    }


    public void onFirstHidden() { }
    public void onVisible() { }
    public void onHidden() { }
    public void onLazyLoad() { }
    public void onReload() {}
}
