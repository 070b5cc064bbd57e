/*
 * Binds YuEDialog's annotated fields to views in an inflated layout and routes taps on the close
 * icon to onClicks. The constructor does the binding, and unbind clears every field and the close
 * listener, so unbind is only valid once.
 */
package com.symerex.bayininstitution.module.shop.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.views.InputView;
import com.symerex.bayininstitution.common.views.VirtualKeyboardView;

public class YuEDialog_ViewBinding implements Unbinder
{
    private YuEDialog target;
    private View      closeView;

    /**
     * Each required lookup throws if the id is missing from the layout or the view has the wrong
     * type, so a layout change fails here and not later in the dialog.
     */
    public YuEDialog_ViewBinding(final YuEDialog target, View source)
    {
        this.target = target;

        View view;
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClicks'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // The close view is kept so unbind can remove its listener after the target's fields are
        // cleared.
        closeView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap closes the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClicks();
            }
        });
        target.virtualKeyboardView = Utils.findRequiredViewAsType(source, R.id.virtualKeyboardView, "field 'virtualKeyboardView'", VirtualKeyboardView.class);
        target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", InputView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind()
    {
        YuEDialog target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.ivClose = null;
        target.virtualKeyboardView = null;
        target.password = null;
        target.tvTitle = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
