/*
 * Shows a refreshable, paged list of MyNewsModel entries fetched with the current session token
 * and the argument "school". The root view is inflated and wired only on the first onCreateView,
 * and setupRecyclerView makes the first request. Refresh resets page to 1 and load-more raises it,
 * and loadData's callbacks read page to choose between replacing and appending rows. An empty
 * result is shown through the adapter's setEmptyState, not by hiding the list.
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
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.navigation.UserSession;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.action.RecyclerAction;
import com.symerex.bayininstitution.module.user.model.MyNewsModel;
import com.symerex.bayininstitution.module.user.view.adapter.MyNewsSchoolAdapter;

import java.util.List;

public class MyNewsSchoolFragment extends LazyFragment {


    @BindView(R.id.recyclerView)
    RefreshRecyclerView mRecyclerView;

    /**
     * Kept across view recreation, so the adapter and its rows survive.
     */
    View rootView;

    MyNewsSchoolAdapter adapter;

    int page = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.my_collection_frag, null);
            ButterKnife.bind(this, rootView);
            setupRecyclerView();
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }


        return rootView;
    }

    private void setupRecyclerView() {
        adapter = new MyNewsSchoolAdapter(getActivity());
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
        loadData();
    }

    private void loadData() {
        // The token is read from UserSession at each request, not stored here.
        ApiClient.INSTANCE.getApiService()
                .getArticleListBySession(UserSession.getInstance().getValidToken(), "school", page, "20")
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<List<MyNewsModel>>() {
                    @Override
                    public void onSuccess(List<MyNewsModel> myNewsModels) {

                        try {
                            // A null list changes nothing, so on a refresh the indicator keeps
                            // running; onDataLoaded is still called.
                            if (null != myNewsModels) {
                                if (page == 1) {
                                    mRecyclerView.stopRefreshing();
                                    adapter.clear();
                                }
                                adapter.addAll(myNewsModels);
                                // Judged on the whole adapter after adding: with 15 rows shown, an
                                // empty page 2 keeps the empty state off.
                                if (adapter.getData().size() == 0) {
                                    adapter.setEmptyState(true);
                                } else {
                                    adapter.setEmptyState(false);
                                }
                                // Load-more is turned back on after every non-null answer, since
                                // this response carries no page numbers to compare.
                                mRecyclerView.startLoadMore();
                            }
                            // Called after each success that throws nothing, whether or not a list
                            // arrived.
                            onDataLoaded();
                        } catch (Exception e) {
                            // An exception here is printed and dropped; onDataLoaded is skipped if
                            // the exception came before it.
                            e.printStackTrace();
                        }



                    }

                    @Override
                    public void onError(String status, String msg) {

                        // Refreshing stops only for page 1; a failed later page is asked for again
                        // by the next load-more. On any failure the adapter is marked empty and
                        // redrawn, whatever page was requested.
                        if(page == 1) {
                            mRecyclerView.stopRefreshing();
                        } else {
                            // Example: a failed page 3 sets page back to 2, so the next load-more
                            // asks for 3 again.
                            page--;
                            mRecyclerView.startLoadMore();
                        }
                        adapter.setEmptyState(true);
                        adapter.notifyDataSetChanged();
                        ToastUtils.show(msg);
                    }
                });
    }

    private void onDataLoaded() {
    }

}
