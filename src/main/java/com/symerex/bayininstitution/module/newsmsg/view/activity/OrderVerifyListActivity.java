/*
 * Lists an order's verification records page by page in a RefreshRecyclerView. onCreate reads
 * order_id from the intent and sets up the list, which requests page 1 from VerifyCodePresenter.
 * Pull-to-refresh resets page to 1, and load-more increments it before each request. The presenter
 * answers through showVerifyCodePage, which uses the shared page counter to decide whether to
 * replace or append rows.
 */
package com.symerex.bayininstitution.module.newsmsg.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.action.RecyclerAction;
import com.symerex.bayininstitution.module.newsmsg.model.VerifyCodePage;
import com.symerex.bayininstitution.module.newsmsg.presenter.VerifyCodePresenter;
import com.symerex.bayininstitution.module.newsmsg.view.adapter.VerifyListAdapter;

public class OrderVerifyListActivity extends BaseActivity implements VerifyCodePresenter.VerifyCodeView {

    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    private VerifyListAdapter adapter;
    private VerifyCodePresenter presenter;
    private String orderId;
    /**
     * Page of the latest request, starting at 1; showVerifyCodePage reads it to tell a first page
     * from an appended one.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_verify_list);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("order_id");
        setTitleBar("订单核销记录");
        presenter = new VerifyCodePresenter(this);
        initList();
    }

    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VerifyListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page = 1;
                presenter.loadVerifyCodePage(page,orderId);
            }
        });
        recyclerView.setLoadMoreAction(new RecyclerAction() {
            @Override
            public void onAction() {
                // Incremented before the request, so after pages 1 and 2 have loaded, the next
                // load-more asks for page 3.
                page++;
                presenter.loadVerifyCodePage(page,orderId);
            }
        });
        presenter.loadVerifyCodePage(page,orderId);
    }

    @Override
    public void showVerifyCodePage(VerifyCodePage verifyCodePage, int hasNext) {
        // On page 1 the adapter is cleared, so a refresh replaces the old rows instead of adding
        // to them, and the refresh indicator is stopped.
        if (page == 1) {
           recyclerView.stopRefreshing();
           adapter.clear();
        }
        adapter.addAll(verifyCodePage.data);
        if (adapter.getData().size()==0) {
            adapter.setShowEmpty(true);
        }else {
            adapter.setShowEmpty(false);
        }
        // hasNext 0 marks the end of the data; any other value lets load-more fire again.
        if (hasNext==0) {
            recyclerView.stopLoadMore();
        } else {
            recyclerView.startLoadMore();
        }
    }
}
