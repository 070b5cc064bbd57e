/*
 * Shared instrument home screen. onCreate asks the presenter for the intro and for page 1 of
 * instruments, and the presenter answers through showShareInfo, showInstruments and showError.
 * page is the only paging state: refresh sets it to 1, load-more adds one, and showInstruments
 * reads it to replace or append rows. A page of fewer than 20 rows ends paging.
 */
package com.symerex.bayininstitution.module.share.view.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.base.BaseActivity;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.recyclerview.RefreshRecyclerView;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.share.model.ShareInstrumentListModel;
import com.symerex.bayininstitution.module.share.presenter.ShareInstrumentPresenter;

import java.util.List;

/**
 * 共享乐器: the share intro above the shared instruments, 20 a page; a row opens its detail.
 */
public class ShareInstrumentActivity extends BaseActivity implements ShareInstrumentPresenter.ShareInstrumentView {
    ImageView ivCover;
    TextView tvName;
    TextView tvIntroduce;
    RefreshRecyclerView recyclerView;
    BaseRecyclerAdapter<ShareInstrumentListModel> adapter;
    ShareInstrumentPresenter presenter;
    /**
     * The page last asked for; showInstruments reads it to tell a refresh from an append.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_instrument_act);
        setTitleBar("共享乐器");
        ivCover = findViewById(R.id.iv_cover);
        tvName = findViewById(R.id.tv_name);
        tvIntroduce = findViewById(R.id.tv_introduce);
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter is built inline: each row finds its name and price views on every bind, and
        // a tap serializes the row to JSON for the detail screen.
        adapter = new BaseRecyclerAdapter<ShareInstrumentListModel>(this) {
            @Override
            public BaseViewHolder<ShareInstrumentListModel> onCreateItemViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder<ShareInstrumentListModel>(parent, R.layout.share_instrument_item) {
                    @Override
                    public void bindData(ShareInstrumentListModel item) {
                        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.goods_name);
                        ((TextView) itemView.findViewById(R.id.tv_price)).setText("¥" + item.shop_price);
                    }

                    @Override
                    public void onItemClick(ShareInstrumentListModel item) {
                        ActivityNavigator.startShareDetail(context, JSON.toJSONString(item));
                    }
                };
            }
        };
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter = new ShareInstrumentPresenter(this);
        recyclerView.setRefreshAction(() -> {
            page = 1;
            // All five filters are null, so the list is never filtered on this screen.
            presenter.loadInstruments(page, null, null, null, null, null);
        });
        recyclerView.setLoadMoreAction(() -> {
            page++;
            presenter.loadInstruments(page, null, null, null, null, null);
        });
        // The intro and the first page are requested separately and may arrive in either order.
        presenter.loadShareInfo();
        presenter.loadInstruments(page, null, null, null, null, null);
    }

    @Override
    public void showShareInfo(String image, String name, String introduce) {
        ImageLoader.load(image, ivCover);
        tvName.setText(name);
        tvIntroduce.setText(introduce);
    }

    @Override
    public void showInstruments(List<ShareInstrumentListModel> models) {
        // Every answer ends the refresh spinner, even for later pages where none is running.
        recyclerView.stopRefreshing();
        // Only page 1 replaces the rows; other pages append.
        if (page == 1) adapter.clear();
        adapter.addAll(models);
        // A full page of 20 keeps load-more on even if it is the last; the next request then
        // returns fewer and stops it.
        if (models.size() < 20) recyclerView.stopLoadMore();
        else recyclerView.startLoadMore();
    }

    @Override
    public void showError() {
        // On failure only the spinner stops; the rows and the page counter are left as they are.
        recyclerView.stopRefreshing();
    }
}
