/*
 * Shows collected online courses in a paged, refreshable list with a swipe menu on each row.
 * onCreateView inflates and wires the list only once and returns the same root view on later
 * calls. onResume, refresh and load-more all call loadData and share the page field with its
 * callbacks. A tap on the right menu item stores the row position and sends the row's gg_id to
 * CollectPresenter.toggleCollect, whose replies arrive through onCollected or onUncollected. The
 * presenter is created in onCreateView, before any tap can reach it.
 */
package com.symerex.bayininstitution.module.user.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.utils.Constants;
import com.symerex.bayininstitution.common.utils.ToastUtils;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.action.RecyclerAction;
import com.symerex.bayininstitution.module.index.request.CollectPresenter;
import com.symerex.bayininstitution.module.user.model.CollectModel;
import com.symerex.bayininstitution.module.user.view.adapter.MyCollectCourseListAdapter;

/**
 * Collected online courses of type Constants.collectTypeOnlineCourse, loaded page by page. A swipe asks the
 * presenter for the collect state, and its callbacks update the list.
 */
public class MyCollectinOnlineCourseFragment extends LazyFragment implements CollectPresenter.CollectView {
    /**
     * Assigned directly by the binding class, so it can't be private; it is null between
     * onDestroyView and the next onCreateView.
     */
    @BindView(R.id.recyclerView)
    RefreshRecyclerView mRecyclerView;
    /**
     * Kept across view recreation, so the adapter and its loaded rows survive while the same view
     * is returned again.
     */
    View rootView;

    MyCollectCourseListAdapter adapter;
    Unbinder unbinder;


    /**
     * 1-based number of the page last asked for; refresh and onResume set it to 1, load-more
     * raises it before the request and onError lowers it again.
     */
    int page = 1;
    private CollectPresenter presenter;
    /**
     * Adapter position of the row whose menu item was last tapped; a second tap before the
     * presenter answers replaces it.
     */
    private int selectedPosition;
    private SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

            int width = getResources().getDimensionPixelSize(R.dimen.x210);
            // Every row gets the same single full-height item on the right, since position is not
            // read; leftMenu stays empty.
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackgroundColorResource(R.color.c_EA5E51)
                    .setText("取消收藏")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);

        }
    };
    /**
     * Filled from R.id.empty by the binding class and set to null by its unbind; the empty-list
     * case here is handled by hiding mRecyclerView.
     */
    @BindView(R.id.empty)
    LinearLayout empty;
    private OnItemMenuClickListener menuItemListener = new OnItemMenuClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // 先关闭菜单
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();

            // Only the right menu starts a query. The position is stored first so onUncollected
            // can find the row.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                selectedPosition = position;
                // Sends the row's gg_id with collectTypeOnlineCourse, the same type code loadData requests.
                presenter.toggleCollect(adapter.getData().get(position).gg_id, Constants.collectTypeOnlineCourse);

            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and list setup run only for the first view; later calls reuse rootView with
        // its adapter and rows.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.my_collection_frag, null);
            ButterKnife.bind(this, rootView);
            setupRecyclerView();
        }
        // A reused rootView may still be in an earlier container, and Android rejects adding a
        // view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binds again so unbinder holds the binding that onDestroyView releases.
        unbinder = ButterKnife.bind(this, rootView);

        presenter = new CollectPresenter(this);
        return rootView;
    }

    private void setupRecyclerView() {
        adapter = new MyCollectCourseListAdapter(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 设置监听器。
        mRecyclerView.setMenuItem(menuCreator);
        mRecyclerView.setMenuItemListener(menuItemListener);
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
                // For example, after page 2 loads this asks for page 3; if that fails, onError
                // sets page back to 2 and the next load-more asks for 3 again.
                page++;
                loadData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts again at page 1, as refresh does, so a return does not add the current page a
        // second time.
        page = 1;
        loadData();
    }

    private void loadData() {

        // The callbacks read page when the answer arrives, not as it was when the request was
        // sent.
        ApiClient.INSTANCE.getApiService().getCollectedLessons(page, Constants.collectTypeOnlineCourse)
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<CollectModel>() {
                    @Override
                    public void onSuccess(CollectModel collectModel) {

                        // A null model leaves the list, its visibility and both indicators
                        // unchanged.
                        if (collectModel != null) {
                            try {


                                if (page == 1) {
                                    mRecyclerView.stopRefreshing();
                                    adapter.clear();
                                }
                                adapter.addAll(collectModel.data);
                                // Judged on the whole adapter after adding, so an empty later page
                                // does not hide a list that already has rows.
                                if (adapter.getData().size() == 0) {
                                    mRecyclerView.setVisibility(View.GONE);
                                } else {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                }

                                // equals compares the two page values: for current_page 4 and
                                // last_page 4 loading more stops, for 1 and 4 it stays on.
                                if (collectModel.current_page.equals(collectModel.last_page)) {
                                    mRecyclerView.stopLoadMore();
                                } else {
                                    mRecyclerView.startLoadMore();
                                }
                            } catch (Exception e) {
                                // An exception in these steps is printed and dropped; the list
                                // keeps whatever state it had reached.
                                e.printStackTrace();
                            }

                        }


                    }

                    @Override
                    public void onError(String status, String msg) {
                        // The server message is shown. A failed refresh stops its indicator; the
                        // next load-more asks for a failed page again.
                        ToastUtils.show(msg);
                        if (page == 1) {
                            mRecyclerView.stopRefreshing();
                        } else {
                            page--;
                            mRecyclerView.startLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made by the latest onCreateView, clearing mRecyclerView and empty
        // while rootView and the adapter stay.
        unbinder.unbind();
    }

    @Override
    public void onCollected() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUncollected() {
        // Removes the row stored at the menu tap, then applies the same empty-list rule as
        // loadData.
        adapter.removeItem(selectedPosition);
        if (adapter.getData().size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
        }

    }
}
