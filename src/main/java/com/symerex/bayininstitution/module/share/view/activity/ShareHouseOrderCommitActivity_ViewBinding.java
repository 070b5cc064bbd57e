/*
 * Looks up the thirteen views of the order layout into the activity's fields. It attaches click
 * listeners on the address row and the commit button, and both listeners call onViewClicked, which
 * switches on the view id. unbind nulls the fields and detaches both listeners, and it may run
 * only once.
 */
package com.symerex.bayininstitution.module.share.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerex.bayininstitution.R;

public class ShareHouseOrderCommitActivity_ViewBinding implements Unbinder {
    private ShareHouseOrderCommitActivity target;

    /**
     * The two clickable views are kept because unbind needs them to remove their listeners, and no
     * bound field refers to them.
     */
    private View viewAddress;
    private View viewCommit;

    public ShareHouseOrderCommitActivity_ViewBinding(final ShareHouseOrderCommitActivity target, View source) {
        this.target = target;

        View view;
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvNewAddress = Utils.findRequiredViewAsType(source, R.id.tv_new_address, "field 'tvNewAddress'", TextView.class);
        target.ivCoverBig = Utils.findRequiredViewAsType(source, R.id.iv_cover_big, "field 'ivCoverBig'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'tvBottomPrice'", TextView.class);
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
        viewAddress = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread runs its
        // queued reset, so repeated taps within that window call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShareHouseOrderCommitActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAddress = null;
        target.tvDefault = null;
        target.tvAddressName = null;
        target.tvPhone = null;
        target.tvNewAddress = null;
        target.ivCoverBig = null;
        target.tvTitle = null;
        target.tvTag = null;
        target.tvName = null;
        target.tvTip = null;
        target.tvTotalPrice = null;
        target.tvBottomPrice = null;
        target.iv_type = null;

        // Detaching the listeners drops the anonymous classes, which hold the final target
        // reference.
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
