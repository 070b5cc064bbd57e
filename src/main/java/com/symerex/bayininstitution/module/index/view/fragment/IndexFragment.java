/*
 * Shows a two-row home list, with a banner row at position 0 and a news row at position 1, and
 * reloads it through IndexPresenter. Loading starts when the view is created, and again when a
 * PushDetailResponse or LoginMsgEvent is posted on EventBus or the user pulls to refresh. Each
 * showIndex response rebuilds the list from scratch through showIndexData, which creates a new
 * adapter with two placeholder rows and then fills them. Only refresh is offered, because
 * load-more is stopped on every rebuild.
 */
package com.symerex.bayininstitution.module.index.view.fragment;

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
import com.symerex.bayininstitution.module.index.model.IndexCmsModel;
import com.symerex.bayininstitution.module.index.model.IndexModel;
import com.symerex.bayininstitution.module.index.request.IndexPresenter;
import com.symerex.bayininstitution.module.index.view.adapter.IndexAdapter;
import com.symerex.bayininstitution.module.newsmsg.model.PushDetailResponse;
import com.symerex.bayininstitution.module.user.model.LoginMsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class IndexFragment extends LazyFragment implements IndexPresenter.IndexView {
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    IndexAdapter  adapter;
    IndexPresenter presenter;
    /**
     * Within this class page is only ever set to 1, so showIndexData always takes its clearing
     * branch.
     */
    int           page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.index_frag, container, false);
        ButterKnife.bind(this, view);
        // Registers for events. The matching unregister is in onDestroy(), so these calls must stay
        // paired.
        EventBus.getDefault().register(this);
        presenter = new IndexPresenter(this);
        presenter.loadIndex();
        return view;
    }

    /**
     * Delivered on the main thread, so loadIndex runs in the same thread as the view callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowDialog(PushDetailResponse response) {
        presenter.loadIndex();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgEvent event) {
        presenter.loadIndex();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs on every response, not once. It swaps in a fresh adapter and a fresh refresh action
     * each time, so rows from an earlier adapter are not carried over.
     */
    private void initRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new IndexAdapter(getActivity());

        // Placeholders for the banner row and the news row
        adapter.addItem(new IndexCmsModel());
        adapter.addItem(new IndexCmsModel());

        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page = 1;
                presenter.loadIndex();
            }
        });
        recyclerView.stopLoadMore();
    }

    /**
     * If model.result is empty, the method returns after stopping the spinner. The list is then
     * left with its two blank placeholder rows and no banner data.
     */
    private void showIndexData(IndexModel model) {
        initRecyclerView();
        recyclerView.stopRefreshing();
        if (model.result.size() <= 0) {
            return;
        }
        if (page == 1) {
            adapter.clear();

            adapter.addItem(new IndexCmsModel());
            adapter.addItem(new IndexCmsModel());
        }

        // Banner data goes to row 0 and the news list to row 1. Each change is followed by a
        // notify for that row only, so other rows are not rebound.
        adapter.setBannerList(model.banners.banner_imgs_change);
        adapter.notifyItemChanged(0);

        adapter.setNewsMsgList(model.result);
        adapter.notifyItemChanged(1);

        recyclerView.stopLoadMore();
    }

    @Override
    public void showIndex(IndexModel model) {
        recyclerView.setVisibility(View.VISIBLE);
        showIndexData(model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
