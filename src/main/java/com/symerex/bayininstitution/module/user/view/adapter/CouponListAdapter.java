/*
 * Lists coupons of a single status in a RecyclerView, showing the amount, title, minimum spend and
 * expiry. It uses the same empty-view switch as BudgetListAdapter: after showEmpty(true), the base
 * placeholder type becomes a custom type that onCreateItemViewHolder maps to EmptyViewHolder. The
 * status given to the constructor stays fixed for the adapter's life and sets the opacity of every
 * row.
 */
package com.symerex.bayininstitution.module.user.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.EmptyViewHolder;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.shop.model.DiscountModel;

/**
 * Coupon rows of one status; rows of a status other than "0" (usable) are shown dimmed.
 */
public class CouponListAdapter extends BaseRecyclerAdapter<DiscountModel.CouponList.Model> {
    /**
     * One adapter per status list; a null or empty status is treated like "0", so rows stay fully
     * opaque.
     */
    private final String status;
    private boolean showEmpty;

    public CouponListAdapter(Context context, String status) {
        super(context);
        this.status = status;
    }

    public void showEmpty(boolean isShow) {
        this.showEmpty = isShow;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // 1008 = empty view
        return type == TYPE_PLACEHOLDER && showEmpty ? 1008 : type;
    }

    @Override
    public BaseViewHolder<DiscountModel.CouponList.Model> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) {
            return new EmptyViewHolder(parent, getContext());
        }
        return new ViewHolder(parent);
    }

    public class ViewHolder extends BaseViewHolder<DiscountModel.CouponList.Model> {
        TextView tvMoney;
        TextView tvTitle;
        TextView tvCondition;
        TextView tvTime;

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.coupon_list_item);
        }

        @Override
        public void initView(View view) {
            tvMoney = view.findViewById(R.id.tv_money);
            tvTitle = view.findViewById(R.id.tv_title);
            tvCondition = view.findViewById(R.id.tv_condition);
            tvTime = view.findViewById(R.id.tv_time);
            // Set once in initView rather than in bindData, because every row of this adapter
            // shares one status: status "1" gives alpha 0.5 on all rows, while "0" or empty gives
            // 1.
            view.setAlpha(StringUtils.isEmpty(status) || "0".equals(status) ? 1f : 0.5f);
        }

        @Override
        public void bindData(DiscountModel.CouponList.Model item) {
            // Values are joined as received, so money 10 and min_price 100 show ¥10 and 满100元可用; a
            // null field prints as null.
            tvMoney.setText("¥" + item.money);
            tvTitle.setText(item.title);
            tvCondition.setText("满" + item.min_price + "元可用");
            tvTime.setText("有效期至" + item.end_time);
        }
    }
}
