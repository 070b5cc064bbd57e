/*
 * Displays one goods item's size, price and HTML description, plus a paged list of its comments.
 * The root view is inflated and bound only on the first onCreateView, which also registers with
 * EventBus and calls bindGoods to fill the views and load page 1. loadComments fetches the page
 * held in page, ten comments at a time. Page 1 replaces the shared comments list and later pages
 * append to it, and the adapter reads that same list. The "more" link advances page, and a
 * CommentRefreshEvent resets it to 1.
 */
package com.symerex.bayininstitution.module.share.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.api.ApiClient;
import com.symerex.bayininstitution.common.api.ApiObserver;
import com.symerex.bayininstitution.common.base.LazyFragment;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.module.school.model.CommentListModel;
import com.symerex.bayininstitution.module.school.model.CommentRefreshEvent;
import com.symerex.bayininstitution.module.school.view.adapter.CommentListAdapter;
import com.symerex.bayininstitution.module.share.model.ShareHouseGoodsModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareDetailFragment extends LazyFragment {
    /**
     * Must be assigned before the first onCreateView; if it is null, bindGoods leaves the views
     * empty and no comments load.
     */
    public ShareHouseGoodsModel goods;

    View rootView;
    Unbinder unbinder;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.tv_size)
    TextView tvSize;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_comment_total)
    TextView tv_comment_total;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_comment_more)
    TextView tvCommentMore;

    /**
     * The adapter holds this same list, so changing it and calling notifyDataSetChanged is how the
     * screen updates.
     */
    List<CommentListModel.Comment> comments = new java.util.ArrayList<>();
    CommentListAdapter commentAdapter;
    /**
     * One-based page number; the more link increments it and a refresh event resets it.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // the root view is inflated once and reused across view recreations
        if (rootView == null){
            // Inflated with no parent, so the layout root's own layout params are not applied.
            rootView = inflater.inflate(R.layout.share_detail_frag,null);
            unbinder = ButterKnife.bind(this, rootView);
            // Registration happens once, together with the first root view; onDestroyView
            // unregisters.
            EventBus.getDefault().register(this);
            bindGoods();

        }
        // A reused root may still be attached to the previous container, and returning it while
        // attached would throw because a view can have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void bindGoods() {
        if (goods == null){
            return;
        }

        // JavaScript and DOM storage are enabled so scripted description HTML can run; scroll bars
        // are hidden.
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);

        // An empty share_qinspace gives a blank label; otherwise, for example, values "2m" and
        // "wall" give "2m | wall".
        tvSize.setText(StringUtils.isEmpty(goods.share_qinspace) ? "" :  goods.share_qinspace + " | "+ goods.share_qininstallation);

        tvPrice.setText(goods.shop_price);
        // The description is wrapped in html tags after the shared head snippet and loaded with
        // about:blank as its base.
        webview.loadDataWithBaseURL("about:blank", "<html>"+ StringUtils.getHeadHtml() + goods.goods_desc +"</html>", "text/html", "utf-8", null);

        // Disabling nested scrolling and focus lets the list scroll with its surrounding container
        // and keeps it from pulling the page to itself when filled.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentAdapter = new CommentListAdapter(getActivity(),comments);
        recyclerView.setAdapter(commentAdapter);

        // page is still 1 here, so the first request fetches the first ten comments.
        loadComments();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentRefreshEvent event){
        // A refresh always restarts at the first page; page 1 clears the list before notifying.
        // With no goods there are no comments to refresh.
        if (goods == null) return;
        page = 1;
        loadComments();
    }

    private void loadComments() {

        // Page size is sent as the string "10"; schedulerTransformer sets the threads, and results
        // arrive in onSuccess or onError.
        ApiClient.INSTANCE.getApiService().getGoodsComments(goods.goods_id, page, "10")
                .compose(ApiClient.INSTANCE.schedulerTransformer())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject responseBody) {
                        try {

                            // The more link becomes visible after any successful response, even a
                            // null body.
                            tvCommentMore.setVisibility(View.VISIBLE);
                            if(responseBody != null){
                                // Shows paginated.total, so a total of 23 yields a count of 23 in
                                // the header regardless of how many comments are loaded.
                                tv_comment_total.setText("评论(" + responseBody.getJSONObject("paginated").getIntValue("total") + "条)");
                                List<CommentListModel.Comment> list = JSONArray.parseArray(responseBody.getJSONArray("list").toJSONString(), CommentListModel.Comment.class);
                                // Page 1 replaces the list, while later pages append, e.g. page 2
                                // adds comments 11 to 20 after the first ten.
                                if (page == 1){
                                    comments.clear();
                                }
                                comments.addAll(list);
                                commentAdapter.notifyDataSetChanged();
                            }
                        }catch (Exception e){
                            // A missing "paginated" or "list" key fails before the list is
                            // cleared, so the shown comments stay as they were.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Unregistering here pairs with the registration made when the root view was first built.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.tv_comment_more)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment_more:
                // Advances first, so the request fetches the next page and appends it.
                page = page + 1;
                loadComments();
                break;
        }
    }
}
