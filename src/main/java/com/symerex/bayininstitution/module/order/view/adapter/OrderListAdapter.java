/*
 * Shows one tab's shop orders and picks each row's view type: an empty placeholder, a loading
 * placeholder, or an order row. Each order row works out its effective status, then shows item
 * names, the total quantity and the price, and shows only the action buttons that status allows.
 * The buttons call an OrderPresenter that was built with this adapter as its view, so success
 * callbacks come back here as toasts. Loaded logistics are posted as a sticky event, and a
 * LogisticsInfoDialog is then shown over the hosting activity.
 */
package com.symerex.bayininstitution.module.order.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.EmptyViewHolder;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.LoadingViewHolder;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.musical.model.OrderDetailModel;
import com.symerex.bayininstitution.module.order.model.LogisticsModel;
import com.symerex.bayininstitution.module.order.presenter.OrderPresenter;
import com.symerex.bayininstitution.module.order.view.dialog.LogisticsInfoDialog;
import com.symerex.bayininstitution.module.shop.model.OrderListModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Orders of one status tab. Each row offers the actions its order's status allows: cancel or pay
 * an unpaid order, follow or confirm a dispatched one, delete a finished one. The lists reload on
 * the OrderStatusEvent that the presenter posts.
 */
public class OrderListAdapter extends BaseRecyclerAdapter<OrderListModel.Order> implements OrderPresenter.OrderView {
    /**
     * The tab's status, used for any row whose own order_status is empty.
     */
    private String status;
    /**
     * Checked first in getItemViewType, so it wins even when data exists; setting it does not
     * refresh the view, so the caller has to.
     */
    private boolean showEmpty;
    /**
     * Built with this adapter as its OrderView, so every callback below handles the result of a
     * button in one of these rows.
     */
    private OrderPresenter presenter = new OrderPresenter(this);

    public OrderListAdapter(Context context, String status) {
        super(context);
        this.status = status;
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    @Override
    public int getItemViewType(int position) {
        // 1008 = empty view, 1009 = loading view
        if (showEmpty) return 1008;
        // With no rows and showEmpty unset, the loading placeholder is shown.
        if (getData().size() == 0) return 1009;
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder<OrderListModel.Order> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1008) return new EmptyViewHolder(parent, getContext());
        if (viewType == 1009) return new LoadingViewHolder(parent, getContext());
        return new ViewHolder(parent);
    }

    /**
     * status must not be null, because a switch on a null String throws NullPointerException;
     * unknown values give an empty label.
     */
    public static String statusText(String status) {
        switch (status) {
            case "payment_pending":
                return "待付款";
            case "processing":
                return "待发货";
            case "dispatched":
                return "待收货";
            case "completed":
                return "已完成";
            case "canceled":
                return "已取消";
            default:
                return "";
        }
    }

    @Override
    public void onCancelSuccess() {
    }

    @Override
    public void onDeleteSuccess() {
        // Only delete and confirm show a toast here.
        ToastUtils.show("删除成功");
    }

    @Override
    public void onConfirmSuccess() {
        ToastUtils.show("已确认收货");
    }

    @Override
    public void onLogisticsLoaded(LogisticsModel model) {
        // The sticky post is made before the dialog is shown, and EventBus keeps sticky events for
        // subscribers that register later, so the model stays available after this call.
        EventBus.getDefault().postSticky(model);
        // The adapter's context must be a FragmentActivity, or this cast throws
        // ClassCastException.
        new LogisticsInfoDialog().show(((FragmentActivity) context).getSupportFragmentManager(), "logistics");
    }

    @Override
    public void onOrderDetailLoaded(OrderDetailModel model) {
    }

    /**
     * An inner class, so every row reaches the adapter's presenter, tab status and context.
     */
    class ViewHolder extends BaseViewHolder<OrderListModel.Order> {
        TextView tvOrderNo, tvStatus, tvName, tvNum, tvPrice, tvCancel, tvPay, tvLogistics, tvConfirm, tvDelete;
        ImageView ivImage;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.order_list_item);
        }

        @Override
        public void initView(View view) {
            tvOrderNo = view.findViewById(R.id.tv_order_no);
            tvStatus = view.findViewById(R.id.tv_status);
            ivImage = view.findViewById(R.id.iv_image);
            tvName = view.findViewById(R.id.tv_name);
            tvNum = view.findViewById(R.id.tv_num);
            tvPrice = view.findViewById(R.id.tv_price);
            tvCancel = view.findViewById(R.id.tv_cancel);
            tvPay = view.findViewById(R.id.tv_pay);
            tvLogistics = view.findViewById(R.id.tv_logistics);
            tvConfirm = view.findViewById(R.id.tv_confirm);
            tvDelete = view.findViewById(R.id.tv_delete);
        }

        @Override
        public void bindData(final OrderListModel.Order order) {
            // The tab's status stands in for a row that carries none.
            String s = StringUtils.isNotEmpty(order.order_status) ? order.order_status : status;
            tvOrderNo.setText("订单号：" + order.increment_id);
            tvStatus.setText(statusText(s));
            StringBuilder names = new StringBuilder();
            int num = 0;
            if (order.items != null) {
                for (OrderListModel.Item item : order.items) {
                    // Names are joined with 、, so items A and B give "A、B". A non-empty qty must
                    // be an integer; an empty one counts as 0, so quantities "2", "" and "3" give
                    // 共5件.
                    names.append(names.length() > 0 ? "、" : "").append(item.name);
                    num += StringUtils.isNotEmpty(item.qty) ? Integer.parseInt(item.qty) : 0;
                }
            }
            // Only the first item's image is shown, and null is passed when there are no items.
            ImageLoader.load(order.items == null || order.items.isEmpty() ? null : order.items.get(0).image, ivImage);
            tvName.setText(names);
            tvNum.setText("共" + num + "件");
            tvPrice.setText("¥" + order.grand_total);

            boolean unpaid = "payment_pending".equals(s);
            boolean dispatched = "dispatched".equals(s);
            // With these flags, payment_pending shows cancel and pay, dispatched shows logistics
            // and confirm, completed shows logistics and delete, canceled shows only delete, and
            // processing shows none.
            boolean finished = "completed".equals(s) || "canceled".equals(s);
            tvCancel.setVisibility(unpaid ? View.VISIBLE : View.GONE);
            tvPay.setVisibility(unpaid ? View.VISIBLE : View.GONE);
            tvLogistics.setVisibility(dispatched || "completed".equals(s) ? View.VISIBLE : View.GONE);
            tvConfirm.setVisibility(dispatched ? View.VISIBLE : View.GONE);
            tvDelete.setVisibility(finished ? View.VISIBLE : View.GONE);

            // The listeners are set again on every bind and capture this order, so a recycled row
            // acts on its current order. Cancel, pay and confirm pass increment_id, while
            // logistics and delete pass order_id.
            tvCancel.setOnClickListener(v -> presenter.cancelOrder(order.increment_id));
            tvPay.setOnClickListener(v -> ActivityNavigator.startPayForResult(context, order.increment_id));
            tvLogistics.setOnClickListener(v -> presenter.loadLogistics(order.order_id));
            tvConfirm.setOnClickListener(v -> presenter.confirmReceipt(order.increment_id));
            tvDelete.setOnClickListener(v -> presenter.deleteOrder(order.order_id));
        }

        @Override
        public void onItemClick(OrderListModel.Order order) {
            // A rental opens its own order screen, where it is paid and returned.
            if ("1".equals(order.rent)) ActivityNavigator.startShareInstrumentOrderStatus(context, order.order_id);
        }
    }
}
