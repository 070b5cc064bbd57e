/*
 * Shows collected items of type Constants.collectTypeNews in a refreshable, paged list without a
 * swipe menu. The root view is inflated and the list wired only on the first onCreateView, and
 * setupRecyclerView starts the first load itself. Later loads come from refresh and load-more,
 * which set the shared page field before calling loadData.
 */
package com.symerex.bayininstitution.module.user.view.fragment;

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
import com.symerex.bayininstitution.module.user.view.adapter.MyCollectionNewsAdapter;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.module.user.model.CollectModel;

public class MyCollectinNewsFragment extends LazyFragment {


    @BindView(R.id.recyclerView)
    RefreshRecyclerView mRecyclerView;

    /**
     * Kept across view recreation, so the adapter and its rows survive.
     */
    View rootView;

    MyCollectionNewsAdapter adapter;

    /**
     * Starts at 1, as refresh sets it; the first load-more makes it 2.
     */
    int page = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.my_collection_frag, null);
            // The binding is made only here and not kept, so mRecyclerView stays bound for the
            // fragment's whole life.
            ButterKnife.bind(this, rootView);
            setupRecyclerView();
        }

        // A reused rootView may still be in an earlier container; it is detached before being
        // returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }


        return rootView;
    }

    private void setupRecyclerView() {
        adapter = new MyCollectionNewsAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setRefreshAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page = 1;
                loadData();
            }
        });

        mRecyclerView.setLoadMoreAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page++;
                loadData();
            }
        });
        // First request, for page 1, made once when the list is set up.
        loadData();
    }

    private void loadData() {
        ApiClient.INSTANCE.getApiService().getCollectedLessons(page, Constants.collectTypeNews)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<CollectModel>() {
                    @Override
                    public void onSuccess(CollectModel collectModel) {
                        // Any page of 1 or less counts as a fresh load: the refresh indicator
                        // stops and old rows are dropped before adding.
                        if (page <= 1) {
                            mRecyclerView.stopRefreshing();
                            adapter.clear();
                        }
                        adapter.addAll(collectModel.data);
                        // For current_page 2 and last_page 5 loading more stays on; when the two
                        // are equal it stops.
                        if (collectModel.current_page.equals(collectModel.last_page)) {
                            mRecyclerView.stopLoadMore();
                        } else {
                            mRecyclerView.startLoadMore();
                        }
                    }

                    @Override
                    public void onError(String status, String msg) {
                        // A failed refresh stops its indicator; the next load-more asks for a
                        // failed page again.
                        ToastUtils.show(msg);
                        if (page <= 1) {
                            mRecyclerView.stopRefreshing();
                        } else {
                            // Example: a failed page 4 sets page back to 3, so the next load-more
                            // asks for 4 again.
                            page--;
                            mRecyclerView.startLoadMore();
                        }
                    }
                });
    }

}
