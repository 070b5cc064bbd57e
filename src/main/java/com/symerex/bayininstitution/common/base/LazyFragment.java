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
    public void z() {
        super.z();
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        if (x()) {
            onVisible();
        }
    }

    @Override
    public void A() {
        super.A();
        if (x()) {
            onHidden();
        }
    }

    @Override
    public void d(boolean hidden) {
        super.d(hidden);
        if (!hidden) {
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
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        dispatchLazyLoad();
    }

    public void dispatchLazyLoad() {
        if (dataLoaded) {
            onReload();
            onLazyLoad();
        } else {
            dataLoaded = true;
        }
    }


    public void onFirstHidden() { }
    public void onVisible() { }
    public void onHidden() { }
    public void onLazyLoad() { }
    public void onReload() {}
}
