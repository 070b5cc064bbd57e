/*
 * Shows a paged list of budget log entries in a pull-to-refresh list, one page per request. The
 * field page holds the page being fetched: refresh and onResume set it to 1, load-more raises it
 * by one, and a failed later page lowers it again. loadPage sends the request with type and hands
 * the answer to showItems on success or onLoadFailed on error. The views and adapter are set up in
 * onCreateView, and the load callbacks use both.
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
import com.symerex.bayininstitution.module.user.model.BudgetModel;
import com.symerex.bayininstitution.module.user.view.adapter.BudgetListAdapter;

import java.util.List;

public class BudgetListFragment extends LazyFragment {

    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    /**
     * Page most recently requested; showItems and onLoadFailed read it to tell a first page from a
     * later one, so it has to be set before loadPage runs.
     */
    int page = 1;
    BudgetListAdapter adapter;

    private String type;

    public BudgetListFragment() {}

    /**
     * type goes into every request unchanged. It is also kept in the arguments, where a fragment
     * the system rebuilds through the no-argument constructor finds it again.
     */
    @SuppressLint("ValidFragment")
    public BudgetListFragment(String type){
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cms_list_frag, container, false);
        ButterKnife.bind(this, v);
        // A fragment rebuilt by the system through the no-argument constructor reaches here with
        // type null and reads it back from the arguments.
        if (type == null) {
            type = getArguments().getString("type");
        }

        adapter = new BudgetListAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Refresh drops back to page 1, so showItems clears the old rows before adding the new
        // ones.
        recyclerView.setRefreshAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page = 1;
                loadPage(page);
            }
        });

        // The page number is raised before the request, and onLoadFailed lowers it again if the
        // request fails.
        recyclerView.setLoadMoreAction(new RecyclerAction() {
            @Override
            public void onAction() {
                page++;
                loadPage(page);
            }
        });

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts again at page 1, as refresh does, so a return does not add the current page a
        // second time.
        page = 1;
        loadPage(page);
    }

    /**
     * The parameter shadows the field, but showItems and onLoadFailed read the field, which holds
     * the same value on every call made from this class.
     */
    private void loadPage(int page) {
        ApiClient.INSTANCE.getApiService()
                .getBudgetLog("1", String.valueOf(page), type)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<BudgetModel>() {
                    @Override
                    public void onSuccess(BudgetModel data) {
                        try {
                            // 1 while further pages remain, 0 on the last page
                            int hasMore = data.current_page.equals(data.last_page) ? 0 : 1;
                            showItems(data.data, hasMore);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        onLoadFailed();
                    }
                });
    }

    /**
     * On page 1 the rows are replaced; on later pages they are appended. The empty view is judged
     * on the adapter's total after adding, so it shows only when no rows are held at all. A
     * hasMore of 0 stops load-more, so no further page is asked for.
     */
    public void showItems(List<BudgetModel.Model> list, int hasMore){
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

    /**
     * A failed first page only stops the refresh indicator and leaves the existing rows in place.
     */
    public void onLoadFailed(){
        if(page == 1){
            recyclerView.stopRefreshing();
        }else {
            // The next load-more asks for the failed page again.
            page--;
            recyclerView.startLoadMore();
        }
    }
}
