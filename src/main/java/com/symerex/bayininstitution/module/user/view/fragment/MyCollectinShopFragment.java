/*
 * Sets up a refreshable, paged list of collected shop items in the my_collection_shop_frag layout,
 * with spacing added between rows. The root view is inflated and wired only on the first
 * onCreateView. Refresh sets page to 1 and load-more raises it, and both then call loadData, as
 * setup does once.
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
import com.symerex.bayininstitution.common.views.recyclerview.ItemSpaceDecoration;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.action.RecyclerAction;
import com.symerex.bayininstitution.module.user.view.adapter.MyCollectionShopAdapter;

public class MyCollectinShopFragment extends LazyFragment {


    @BindView(R.id.recyclerView)
    RefreshRecyclerView mRecyclerView;


    /**
     * Kept across view recreation, so the adapter and its rows survive.
     */
    View rootView;

    MyCollectionShopAdapter adapter;

    /**
     * Starts at 0, the int default; the first refresh makes it 1, and a load-more before any
     * refresh also makes it 1.
     */
    int page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.my_collection_shop_frag, null);
            // Bound only here and not kept, so the field stays bound for the fragment's whole
            // life.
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
        adapter = new MyCollectionShopAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRecyclerView.getRecyclerView().addItemDecoration(new ItemSpaceDecoration(9));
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
    }

}
