/*
 * Pairs a layout resource with data.
 */
package com.symerex.bayininstitution.common.utils.dialog;

/**
 * The layout a CustomDialog shows, and the data it shows in it.
 */
public class DialogLayout {
    public final int layoutRes;
    /**
     * CustomDialog reads only layoutRes; data is for whoever binds the view.
     */
    public final Object data;

    public DialogLayout(int layoutRes, Object data) {
        this.layoutRes = layoutRes;
        this.data = data;
    }
}
