/*
 * Shows one category's musical list under a header with a banner image, title, intro and three
 * recommendation slots, and drives paging through MusicalListPresenter. Loading runs in two steps:
 * loadMusicalInfo answers through onMusicalInfo, whose render fills the header and then requests a
 * list page, and loadMusicalList answers through onMusicalListLoaded, which appends items and
 * turns load-more on or off. The shared pageIndex decides whether a response replaces the list or
 * extends it, and which page the next request asks for. Pull-to-refresh resets it to 1 and
 * restarts at the info step, while load-more skips that step.
 */
package com.symerex.bayininstitution.module.musical.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.helper.SpaceItemDecoration;
import com.symerex.bayininstitution.module.musical.model.MusicalInfo;
import com.symerex.bayininstitution.module.musical.model.MusicalListResponse;
import com.symerex.bayininstitution.module.musical.presenter.MusicalListPresenter;
import com.symerex.bayininstitution.module.musical.view.adapter.RecommendListAdapter;
import com.symerex.bayininstitution.module.user.model.LoginMsgEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MusicalListFragment extends LazyFragment implements MusicalListPresenter.MusicalListView{


    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;

    /**
     * Category id read from the arguments under "categoryArr_id" and passed to every presenter
     * request.
     */
    private String categoryId;
    private RoundedImageView headerImage;
    private TextView headerTitle,headerIntro;
    private RoundedImageView recommendImage1,recommendImage2,recommendImage3;
    private TextView recommendLabel1,recommendLabel2,recommendLabel3;
    private RelativeLayout recommendLayout1,recommendLayout2,recommendLayout3;

    /**
     * A value of 1 means the next response replaces the list; both render paths check it before
     * clearing.
     */
    int pageIndex = 1;
    /**
     * Header data from the last render, read by the three recommendation click handlers.
     */
    private MusicalInfo musicalInfo;

    private MusicalListPresenter presenter;
    private RecommendListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.musical_list_frag, container, false);
        ButterKnife.bind(this, view);

        // Registers a subscriber method to receive events.
        EventBus.getDefault().register(this);

        // Without arguments, no presenter is created and no load starts.
        Bundle bundle = getArguments();
        if(bundle != null){
            categoryId = bundle.getString("categoryArr_id");
            presenter = new MusicalListPresenter(this);
            presenter.loadMusicalInfo(categoryId);
        }

        initHeaderViews();
        return view;
    }

    private void initHeaderViews() {
        adapter = new RecommendListAdapter(getActivity());
        // Inflated with no parent because the adapter, not a view group, holds the header.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.recommend_list_banner,null);
        headerImage = header.findViewById(R.id.riv_image);
        headerTitle = header.findViewById(R.id.tv_title);
        headerIntro = header.findViewById(R.id.tv_info);
        recommendImage1 = header.findViewById(R.id.riv_musical1);
        recommendLabel1 = header.findViewById(R.id.tv_musical1);
        recommendLayout1 = header.findViewById(R.id.rl_shop1);
        // Slots 1, 2 and 3 map to entries 0, 1 and 2 of the header's recommend list.
        recommendLayout1.setOnClickListener(v -> onRecommend1Click(v));
        recommendImage2 = header.findViewById(R.id.riv_musical2);
        recommendLabel2 = header.findViewById(R.id.tv_musical2);
        recommendLayout2 = header.findViewById(R.id.rl_shop2);
        recommendLayout2.setOnClickListener(v -> onRecommend2Click(v));
        recommendImage3 = header.findViewById(R.id.riv_musical3);
        recommendLabel3 = header.findViewById(R.id.tv_musical3);
        recommendLayout3 = header.findViewById(R.id.rl_shop3);
        recommendLayout3.setOnClickListener(v -> onRecommend3Click(v));
        // The header is added to the adapter before the adapter is attached to the list.
        adapter.addHeaderView(header);
        recyclerView.setAdapter(adapter);

        // Added once per view creation, so later responses don't stack decorations.
        recyclerView.getRecyclerView().addItemDecoration(new SpaceItemDecoration(0,75));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setRefreshAction(() -> refreshData() );
        recyclerView.setLoadMoreAction(()->loadMoreData());
        // Load-more stays off until a list response reports a next page.
        recyclerView.stopLoadMore();
    }

    /**
     * 点击推荐位时打开其跳转链接
     */
    private void onRecommend1Click(View v) {
        // Reads the musicalInfo stored by the last render. Before the first render, or with an
        // empty jump_url, it does nothing.
        if(musicalInfo != null && StringUtils.isNotEmpty(musicalInfo.headerInfo.recommend.get(0).jump_url)){
            ActivityNavigator.startShopDetail(getActivity(),musicalInfo.headerInfo.recommend.get(0).jump_url);
        }
    }
    /**
     * Same check as the first slot, for entry 1.
     */
    private void onRecommend2Click(View v) {
        if(musicalInfo != null && StringUtils.isNotEmpty(musicalInfo.headerInfo.recommend.get(1).jump_url)){
            ActivityNavigator.startShopDetail(getActivity(),musicalInfo.headerInfo.recommend.get(1).jump_url);
        }
    }
    private void onRecommend3Click(View v) {
        if(musicalInfo != null && StringUtils.isNotEmpty(musicalInfo.headerInfo.recommend.get(2).jump_url)){
            ActivityNavigator.startShopDetail(getActivity(),musicalInfo.headerInfo.recommend.get(2).jump_url);
        }
    }

    /**
     * A refresh reloads the header first; its render then requests list page 1, so a refresh is
     * two requests in sequence.
     */
    private void refreshData(){
        pageIndex = 1;
        presenter.loadMusicalInfo(categoryId);
    }

    /**
     * Load-more skips the header and asks for the next page directly; for example, from page 1 it
     * requests page 2.
     */
    private void loadMoreData(){
        pageIndex++;
        presenter.loadMusicalList(categoryId,pageIndex);
    }

    private void renderMusicalInfo(MusicalInfo musicalInfo) {
        if(musicalInfo == null) return;
        this.musicalInfo = musicalInfo;

        // Only the first page resets the list and fills the header, reading recommend entries 0 to
        // 2, so that list needs at least three entries.
        if(pageIndex == 1){
            recyclerView.stopRefreshing();
            adapter.clear();
            ImageLoader.load(musicalInfo.headerInfo.header_img,headerImage);
            headerTitle.setText(musicalInfo.headerInfo.title);
            headerIntro.setText(musicalInfo.headerInfo.intor);

            //设置头部推荐内容的图片
            ImageLoader.load(musicalInfo.headerInfo.recommend.get(0).image_src,recommendImage1);
            ImageLoader.load(musicalInfo.headerInfo.recommend.get(1).image_src,recommendImage2);
            ImageLoader.load(musicalInfo.headerInfo.recommend.get(2).image_src,recommendImage3);

            recommendLabel1.setText(musicalInfo.headerInfo.recommend.get(0).image_label);
            recommendLabel2.setText(musicalInfo.headerInfo.recommend.get(1).image_label);
            recommendLabel3.setText(musicalInfo.headerInfo.recommend.get(2).image_label);
        }

        // Requests the current page, so the list arrives after the header is set.
        presenter.loadMusicalList(categoryId,pageIndex);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the subscriber registered in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onMusicalInfo(MusicalInfo musicalInfo) {
        renderMusicalInfo(musicalInfo);
    }

    @Override
    public void onMusicalListLoaded(List<MusicalListResponse.MusicalItem> list, int nextPageFlag) {
        // A page-1 response replaces the list, and any later page is appended.
        if (pageIndex == 1) {
            recyclerView.stopRefreshing();
            adapter.clear();
        }

        adapter.addAll(list);

        // An empty list uses one column, and any data switches to a two-column grid. For example,
        // 0 items gives a LinearLayoutManager, while 1 or more gives a GridLayoutManager with span
        // 2. A grid already set stays, so a later page keeps the scroll position.
        if (adapter.getData().size() == 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else if (!(recyclerView.getRecyclerView().getLayoutManager() instanceof GridLayoutManager)) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }

        // A nextPageFlag of 0 means no more pages; any other value turns load-more back on.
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
