/*
 * Binds product items to musical_list_item rows showing the image, the name and a ¥-prefixed
 * price. Each holder loads its image through ImageLoader, and a tap sends the product_id to the
 * shop detail screen through ActivityNavigator.
 */
package com.symerex.bayininstitution.module.musical.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.symerex.bayininstitution.R;
import com.symerex.bayininstitution.common.navigation.ActivityNavigator;
import com.symerex.bayininstitution.common.views.ImageLoader;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseRecyclerAdapter;
import com.symerex.bayininstitution.common.views.recyclerview.adapter.BaseViewHolder;
import com.symerex.bayininstitution.module.musical.model.MusicalListResponse;

/**
 * Products of a store category; a tap opens the product.
 */
public class RecommendListAdapter extends BaseRecyclerAdapter<MusicalListResponse.MusicalItem> {

    public RecommendListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder<MusicalListResponse.MusicalItem> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout, so viewType is ignored.
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<MusicalListResponse.MusicalItem> {
        ImageView rivImage;
        TextView tvName, tvPrice;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.musical_list_item);
        }

        @Override
        public void initView(View view) {
            rivImage = view.findViewById(R.id.riv_image);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
        }

        @Override
        public void bindData(MusicalListResponse.MusicalItem item) {
            ImageLoader.load(item.image, rivImage);
            tvName.setText(item.name);
            // The price string is shown as sent with only a prefix added, so "12.5" becomes
            // "¥12.5".
            tvPrice.setText("¥" + item.price);
        }

        @Override
        public void onItemClick(MusicalListResponse.MusicalItem item) {
            // Opens the same shop detail screen that RecommendAdapter opens with a jump_url.
            ActivityNavigator.startShopDetail(context, item.product_id);
        }
    }
}
