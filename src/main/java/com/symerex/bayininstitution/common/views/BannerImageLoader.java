/*
 * Banner library image loader backed by Glide.
 */
package com.symerex.bayininstitution.common.views;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Banner page loader: Glide shows each page's image (a url, file or resource).
 */
public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide.with ties the load to the context's lifecycle, so it stops when that ends.
        Glide.with(context).load(path).into(imageView);
    }
}
