/*
 * Shows one paged list of orders for a given status, requesting pages from OrderPresenter and
 * receiving them through the OrderListCallback methods. The page field is the shared cursor:
 * refresh and both EventBus events reset it to 1, load-more increments it, and the callbacks read
 * it to tell a first page, which replaces the list, from a later one, which is appended. The
 * category id and status are also stored in the arguments so a rebuilt fragment gets them back in
 * onCreate.
 */
package com.symerex.bayininstitution.module.order.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.action.RecyclerAction;
import com.symerex.bayininstitution.module.order.presenter.OrderPresenter;
import com.symerex.bayininstitution.module.order.view.adapter.OrderListAdapter;
import com.symerex.bayininstitution.module.shop.model.OrderListModel;
import com.symerex.bayininstitution.module.shop.model.OrderStatusEvent;
import com.symerex.bayininstitution.module.user.model.LoginMsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */
@SuppressLint("ValidFragment")
public class OrderListFragment extends LazyFragment implements OrderPresenter.OrderListCallback {
    View rootView;

    @BindView(R.id.recyclerView)
    RefreshRecyclerView mRecyclerView;

    OrderListAdapter adapter;
    OrderPresenter presenter;
    /**
     * Must still hold the number of the request in flight when a callback arrives, since both
     * callbacks branch on it.
     */
    int page = 1;

    String categoryId;
    String status;

    public OrderListFragment() {
    }

    @SuppressLint("ValidFragment")
    public OrderListFragment(String categoryId, String status) {
        this.categoryId = categoryId;
        this.status = status;
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        args.putString("status", status);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system rebuilds through the empty constructor takes its values back from
        // its arguments.
        if (status == null && getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
            status = getArguments().getString("status");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated, bound and registered once and then reused; it is removed from
        // any previous parent first, because a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.order_list_frag, null);
            ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
            initView();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; either event restarts the list from page 1 so the screen shows
     * fresh data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderStatusEvent event) {
        page = 1;
        presenter.loadOrderList(status, page);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgEvent event) {
        page = 1;
        presenter.loadOrderList(status, page);
    }

    private void initView() {
        adapter = new OrderListAdapter(getActivity(), status);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setRefreshAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page = 1;
                presenter.loadOrderList(status, page);
            }
        });
        mRecyclerView.setLoadMoreAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page++;
                presenter.loadOrderList(status, page);
            }
        });

        // The presenter is created after both actions are set, but those actions run only on user
        // gestures, so it exists before either can fire.
        presenter = new OrderPresenter(this);
        presenter.loadOrderList(status, page);
    }

    @Override
    public void onListLoaded(OrderListModel orderListModel, int more) {
        if (page == 1) {
            mRecyclerView.stopRefreshing();
            adapter.clear();
        }
        adapter.addAll(orderListModel.orderList);
        // For example, a first page with no orders clears the adapter and then adds nothing, so
        // the size is 0 and the empty state shows.
        if (adapter.getData().size() == 0) {
            adapter.setShowEmpty(true);
        } else {
            adapter.setShowEmpty(false);
        }
        // A more value of 0 means there is no further page, so load-more is stopped; any other
        // value re-enables it.
        if (more == 0) {
            mRecyclerView.stopLoadMore();
        } else {
            mRecyclerView.startLoadMore();
        }
    }

    @Override
    public void onLoadFailed() {
        // Only a failed first page clears the list; a failed later page leaves loaded items in
        // place and is asked for again by the next load-more.
        if (page == 1) {
            mRecyclerView.stopRefreshing();
            adapter.clear();
            adapter.setShowEmpty(true);
        } else {
            // For example, a failed page 3 sets page back to 2, so the next load-more increments
            // it to 3 again.
            page--;
            mRecyclerView.startLoadMore();
        }
    }
}
