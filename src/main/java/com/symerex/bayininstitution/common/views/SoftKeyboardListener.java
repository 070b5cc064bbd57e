/*
 * Hooks a global layout listener on the Activity's decor view and compares the height of the
 * visible window frame with the last height recorded, so keyboard events arrive without any
 * input-method callback.
 */
package com.symerex.bayininstitution.common.views;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Tells when the soft keyboard opens or closes, from the change of the window's visible height.
 */
public class SoftKeyboardListener {

    public interface OnSoftKeyboardChangeListener {
        void keyboardShow(int keyBoardHeight);

        void keyboardHide(int keyBoardHeight);
    }

    public static void setListener(Activity activity, OnSoftKeyboardChangeListener listener) {
        View rootView = activity.getWindow().getDecorView();
        // A one-element array lets the lambda update the last height; 0 means no height has been
        // measured yet.
        int[] lastHeight = {0};
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (lastHeight[0] == 0) {
                lastHeight[0] = visibleHeight;
            } else if (lastHeight[0] - visibleHeight > 200) {
                listener.keyboardShow(lastHeight[0] - visibleHeight);
                lastHeight[0] = visibleHeight;
            } else if (visibleHeight - lastHeight[0] > 200) {
                listener.keyboardHide(visibleHeight - lastHeight[0]);
                lastHeight[0] = visibleHeight;
            }
        });
    }
}
