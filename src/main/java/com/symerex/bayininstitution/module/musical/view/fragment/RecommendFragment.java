/*
 * Shows the musical home feed: four fixed sections at positions 0 to 3, filled from banner,
 * special, brand and article info, followed by a paged list of articles. initViews sets up the
 * list with four placeholder items, the refresh and load-more actions and the presenter. Each
 * onResume then reloads the whole feed through loadRecommend. That response arrives in
 * onRecommendLoaded and fills the sections and first articles, while the paging actions call
 * loadRecommendList, whose result onArticleListLoaded appends after the placeholders. pageIndex is
 * shared by all of these: at 1, a response rebuilds the placeholders before adding data.
 */
package com.symerex.bayininstitution.module.musical.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.utils.EventTracker;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.action.RecyclerAction;
import com.symerex.bayininstitution.module.musical.model.RecommendListData;
import com.symerex.bayininstitution.module.musical.model.RecommendResponse;
import com.symerex.bayininstitution.module.musical.presenter.CourseListPresenter;
import com.symerex.bayininstitution.module.musical.view.adapter.RecommendAdapter;
import com.symerex.bayininstitution.module.user.model.LoginMsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class RecommendFragment extends LazyFragment implements CourseListPresenter.RecommendView{

    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    // 当前页码 默认1
    int pageIndex = 1;
    private CourseListPresenter presenter;
    private RecommendAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.musical_recommend_frag, container, false);
        ButterKnife.bind(this, view);

        // Registers a subscriber method to receive events.
        EventBus.getDefault().register(this);

        initViews();
        return view;
    }

    private void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecommendAdapter(getActivity());
        // Positions 0 to 3 are placeholders for the banner, special, brand and article sections,
        // and articles start at position 4.
        adapter.addItem(new RecommendListData.RecommendItem());
        adapter.addItem(new RecommendListData.RecommendItem());
        adapter.addItem(new RecommendListData.RecommendItem());
        adapter.addItem(new RecommendListData.RecommendItem());
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshAction(new RecyclerAction() {
            @Override
            public void onAction() {
                // Refresh restarts the article list at page 1.
                pageIndex = 1;
                presenter.loadRecommendList(pageIndex);
            }
        });
        recyclerView.setLoadMoreAction(new RecyclerAction() {
            @Override
            public void onAction() {
                pageIndex++;
                presenter.loadRecommendList(pageIndex);
            }
        });
        // Load-more stays off until a response reports more pages.
        recyclerView.stopLoadMore();

        // Created after the actions are set, since they read the field only when triggered.
        presenter = new CourseListPresenter(this);

        // Records the musicalIndex event each time the view is created.
        EventTracker.getInstance(getActivity()).track("musicalIndex");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every call reloads the full recommend payload from the first page, as a refresh does.
        pageIndex = 1;
        presenter.loadRecommend();
    }

    private void renderRecommendJson(String data) {
        // Visibility and the refresh spinner are handled before the empty check, so an empty
        // response still ends refreshing.
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.stopRefreshing();
        if (StringUtils.isEmpty(data)) {
            return;
        }
        try {
            if (pageIndex == 1) {
                adapter.clear();
                adapter.addItem(new RecommendListData.RecommendItem());
                adapter.addItem(new RecommendListData.RecommendItem());
                adapter.addItem(new RecommendListData.RecommendItem());
                adapter.addItem(new RecommendListData.RecommendItem());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Parsed into typed sections; each of the four setters fills one placeholder, and
        // notifyItemChanged redraws just that position.
        RecommendResponse response = JSONObject.parseObject(data, RecommendResponse.class);
        adapter.setBannerList(response.bannerList);
        adapter.notifyItemChanged(0);
        adapter.setSpecialInfo(response.specialInfo);
        adapter.notifyItemChanged(1);
        adapter.setBrandInfo(response.brandInfo);
        adapter.notifyItemChanged(2);
        adapter.setArticleInfo(response.articleInfo);
        adapter.notifyItemChanged(3);
        // Articles follow the placeholders; with 10 articles, the changed range is positions 4 to
        // 13.
        if (response.articleList.list != null && response.articleList.list.size() > 0) {
            adapter.addAll(response.articleList.list);
            adapter.notifyItemRangeChanged(4, response.articleList.list.size());
        }

        // Load-more ends when the reported page equals the total, as with page 3 of 3, while page
        // 1 of 3 keeps it on.
        if (response.articleList.pageIndex.equals(response.articleList.pageTotal)) {
            recyclerView.stopLoadMore();
        } else {
            recyclerView.startLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregisters a subscriber method to stop receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRecommendLoaded(JSONObject response) {
        // The JSON object is turned back into text and parsed again as a RecommendResponse.
        renderRecommendJson(response.toJSONString());
    }

    @Override
    public void onArticleListLoaded(RecommendListData data, int nextPageFlag) {
        recyclerView.stopRefreshing();
        // Page 1 rebuilds the four placeholders before the articles are appended.
        if (pageIndex == 1) {
            adapter.clear();
            adapter.addItem(new RecommendListData.RecommendItem());
            adapter.addItem(new RecommendListData.RecommendItem());
            adapter.addItem(new RecommendListData.RecommendItem());
            adapter.addItem(new RecommendListData.RecommendItem());
        }

        adapter.addAll(data.list);

        // A flag of 0 means there are no further pages.
        if (nextPageFlag == 0) {
            recyclerView.stopLoadMore();
        } else {
            recyclerView.startLoadMore();
        }
    }

    // This method will be called when a LoginMsgEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginMsgEvent event) {

    }
}
