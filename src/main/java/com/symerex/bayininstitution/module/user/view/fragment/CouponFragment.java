/*
 * Shows the user's coupons for one status in a pull-to-refresh list, fetched one page at a time.
 * The field page drives the paging: refresh and onResume reset it to 1, load-more raises it before
 * loadPage runs, and the error handler lowers it again. loadPage sends page and status, and on
 * success showItems replaces or extends the rows and sets the empty view and load-more state.
 * Unlike the budget list, the error handling sits inline in loadPage, and the adapter also gets
 * status.
 */
package com.symerex.bayininstitution.module.user.view.fragment;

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
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.action.RecyclerAction;
import com.symerex.bayininstitution.module.shop.model.DiscountModel;
import com.symerex.bayininstitution.module.user.view.adapter.CouponListAdapter;

import java.util.List;

public class CouponFragment extends LazyFragment {

    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    /**
     * Read by showItems and by the error handler in loadPage to choose between the refresh path
     * and the load-more path.
     */
    int page = 1;
    private CouponListAdapter adapter;
    private String status;

    public CouponFragment() {}

    /**
     * status goes to both the request and the adapter. It is also kept in the arguments, where a
     * fragment the system rebuilds through the no-argument constructor finds it again.
     */
    @SuppressLint("ValidFragment")
    public CouponFragment(String status){
        this.status = status;
        Bundle args = new Bundle();
        args.putString("status", status);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_coupon, container, false);
        ButterKnife.bind(this, v);
        // A fragment rebuilt through the no-argument constructor gets status back from its
        // arguments here. This has to happen before initRecyclerView, which passes status to the
        // adapter.
        if (status == null) {
            status = getArguments().getString("status");
        }

        initRecyclerView();
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Starts again at page 1, as refresh does, so a return does not add the current page a
        // second time.
        page = 1;
        loadPage();
    }


    private void loadPage(){
        ApiClient.INSTANCE.getApiService()
                .getUserCoupons(page, status)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<DiscountModel>() {
            @Override
            public void onSuccess(DiscountModel data) {
                // the paging info is nested inside the list object
                int hasMore = data.list.current_page.equals(data.list.last_page)?0:1;
                showItems(data.list.data, hasMore);
            }

            @Override
            public void onError(String code, String message) {
                // A failed refresh stops its indicator; the next load-more asks for a failed page
                // again.
                if(page == 1){
                    recyclerView.stopRefreshing();
                }else {
                    page--;
                    recyclerView.startLoadMore();
                }
            }
        });
    }

    /**
     * Needs the bound recyclerView, so it runs only after ButterKnife.bind in onCreateView.
     */
    private void initRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CouponListAdapter(getActivity(), status);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page = 1;
                loadPage();
            }
        });

        recyclerView.setLoadMoreAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page++;
                loadPage();
            }
        });
    }


    /**
     * Page 1 clears the adapter before adding, and later pages append. The empty view depends on
     * the total held after adding, and a hasMore of 0 turns load-more off.
     */
    public void showItems(List<DiscountModel.CouponList.Model> list, int hasMore){
        if(page == 1){
            recyclerView.stopRefreshing();
            adapter.clear();
        }
        adapter.addAll(list);

        if(adapter.getData().size() == 0){
            adapter.showEmpty(true);

        }else {
            adapter.showEmpty(false);

        }

        if(hasMore == 0){
            recyclerView.stopLoadMore();
        }else {
            recyclerView.startLoadMore();
        }
    }


}
