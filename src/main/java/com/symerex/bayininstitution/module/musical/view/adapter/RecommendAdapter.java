/*
 * Shows the recommend page in one list: positions 0 to 3 are the banner and the three image slots,
 * and later positions are articles. The banners and slot data live in fields set through the
 * setters, separate from the article list held by the base adapter. The list must therefore carry
 * four placeholder items ahead of the articles. getItemViewType maps those positions to the four
 * slot types, onCreateItemViewHolder picks a holder for each type, a banner or slot tap opens the
 * shop detail for its jump_url, and an article tap opens the article.
 */
package com.symerex.bayininstitution.module.musical.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.utils.StringUtils;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.musical.model.RecommendListData;
import com.symerex.bayininstitution.module.musical.model.RecommendResponse;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommend page: rows 0 to 3 are the banner, special, brand and article-info slots (their
 * list items are placeholders), the articles follow from row 4.
 */
public class RecommendAdapter extends BaseRecyclerAdapter<RecommendListData.RecommendItem> {
    /**
     * Each slot type equals its position + 1, which is how getItemViewType derives them; any other
     * type falls through to ArticleViewHolder.
     */
    private static final int TYPE_BANNER = 1, TYPE_SPECIAL = 2, TYPE_BRAND = 3, TYPE_ARTICLE_INFO = 4;

    /**
     * Never null, because it starts empty and the setter turns null into an empty list;
     * BannerViewHolder loops over it.
     */
    private List<RecommendResponse.Banner> bannerList = new ArrayList<>();
    /**
     * The slot fields may stay null, in which case their rows are hidden.
     */
    private RecommendResponse.SpecialInfo specialInfo;
    private RecommendResponse.BrandInfo brandInfo;
    private RecommendResponse.ArticleInfo articleInfo;

    public RecommendAdapter(Context context) {
        super(context);
    }

    /**
     * The setters only store values, so the rows show new data the next time they are bound.
     */
    public void setBannerList(List<RecommendResponse.Banner> bannerList) {
        this.bannerList = bannerList == null ? new ArrayList<>() : bannerList;
    }

    public void setSpecialInfo(RecommendResponse.SpecialInfo specialInfo) {
        this.specialInfo = specialInfo;
    }

    public void setBrandInfo(RecommendResponse.BrandInfo brandInfo) {
        this.brandInfo = brandInfo;
    }

    public void setArticleInfo(RecommendResponse.ArticleInfo articleInfo) {
        this.articleInfo = articleInfo;
    }

    @Override
    public int getItemViewType(int position) {
        // Only base type 0 at positions 0 to 3 is remapped. For example, position 2 gives 3,
        // TYPE_BRAND, and position 5 keeps 0. Any other type the base adapter returns is kept.
        int type = super.getItemViewType(position);
        return type == 0 && position < 4 ? position + 1 : type;
    }

    @Override
    public BaseViewHolder<RecommendListData.RecommendItem> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BANNER) return new BannerViewHolder(parent);
        if (viewType == TYPE_SPECIAL || viewType == TYPE_BRAND || viewType == TYPE_ARTICLE_INFO) return new SlotViewHolder(parent);
        return new ArticleViewHolder(parent);
    }

    /**
     * An empty jump_url is ignored, and a non-empty one goes to the shop detail screen as its
     * argument.
     */
    private void open(String jumpUrl) {
        if (StringUtils.isNotEmpty(jumpUrl)) {
            ActivityNavigator.startShopDetail(context, jumpUrl);
        }
    }

    class BannerViewHolder extends BaseViewHolder<RecommendListData.RecommendItem> {
        Banner banner;

        BannerViewHolder(ViewGroup parent) {
            super(parent, R.layout.recommend_banner);
        }

        @Override
        public void initView(View view) {
            banner = view.findViewById(R.id.banner);
        }

        @Override
        public void bindData(RecommendListData.RecommendItem item) {
            // The image list is rebuilt from bannerList on every bind, so a list set later appears
            // once the row is rebound.
            List<String> images = new ArrayList<>();
            for (RecommendResponse.Banner b : bannerList) {
                images.add(b.image_src);
            }
            banner.setImageLoader(new ImageLoader());
            banner.setImages(images);
            // The banner waits 3000 ms between pages.
            banner.setDelayTime(3000);
            // The click position indexes into bannerList, which must still line up with the images
            // given to the banner.
            banner.setOnBannerListener(position -> open(bannerList.get(position).jump_url));
            banner.start();
        }
    }

    class SlotViewHolder extends BaseViewHolder<RecommendListData.RecommendItem> {
        ImageView rivImage;
        TextView tvTitle;
        /**
         * Kept from the last bind, so onItemClick opens the slot currently shown.
         */
        RecommendResponse.SpecialInfo info;

        SlotViewHolder(ViewGroup parent) {
            super(parent, R.layout.recommend_slot_item);
        }

        @Override
        public void initView(View view) {
            rivImage = view.findViewById(R.id.riv_image);
            tvTitle = view.findViewById(R.id.tv_title);
        }

        @Override
        public void bindData(RecommendListData.RecommendItem item) {
            // The row's view type chooses the slot: TYPE_SPECIAL gives specialInfo, TYPE_BRAND
            // gives brandInfo, and anything else gives articleInfo.
            int type = getItemViewType();
            info = type == TYPE_SPECIAL ? specialInfo : type == TYPE_BRAND ? brandInfo : articleInfo;
            // A missing slot is hidden rather than removed, so the row count and the positions of
            // the articles stay fixed.
            itemView.setVisibility(info == null ? View.GONE : View.VISIBLE);
            if (info != null) {
                ImageLoader.load(info.image_src, rivImage);
                tvTitle.setText(info.title);
            }
        }

        @Override
        public void onItemClick(RecommendListData.RecommendItem item) {
            if (info != null) {
                open(info.jump_url);
            }
        }
    }

    class ArticleViewHolder extends BaseViewHolder<RecommendListData.RecommendItem> {
        ImageView rivImage;
        TextView tvTitle, tvLike;

        ArticleViewHolder(ViewGroup parent) {
            super(parent, R.layout.recommend_article_item);
        }

        @Override
        public void initView(View view) {
            rivImage = view.findViewById(R.id.riv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvLike = view.findViewById(R.id.tv_like);
        }

        @Override
        public void bindData(RecommendListData.RecommendItem item) {
            ImageLoader.load(item.cover_image, rivImage);
            tvTitle.setText(item.title);
            // like_count is shown as the raw string.
            tvLike.setText(item.like_count);
        }

        @Override
        public void onItemClick(RecommendListData.RecommendItem item) {
            // Opens the same detail screen that DiaryDetailActivity shows, keyed by article_id.
            ActivityNavigator.startDiaryDetail(context, item.article_id);
        }
    }
}
