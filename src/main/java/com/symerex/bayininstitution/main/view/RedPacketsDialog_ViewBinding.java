/*
 * Binds the dialog's two text views and the close-button click for ButterKnife, and undoes that in
 * unbind.
 */
package com.symerex.bayininstitution.main.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class RedPacketsDialog_ViewBinding implements Unbinder {
    private RedPacketsDialog target;

    public RedPacketsDialog_ViewBinding(RedPacketsDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClicks'");
        this.closeButton = view;
        // The debouncing listener drops a click that comes right after another, so a double tap
        // dismisses only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks();
            }
        });
    }

    @Override
    public void unbind() {
        RedPacketsDialog target = this.target;
        // A second unbind throws, since the first sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tvTitle = null;
            target.tvContent = null;
            // The listener is removed so the button no longer holds the dialog through the click
            // callback.
            this.closeButton.setOnClickListener(null);
            this.closeButton = null;
        }
    }

    private View closeButton;
}
