/*
 * Static helpers start a Glide request from the target view's own context and load any model Glide
 * accepts straight into that view.
 */
package com.symerex.bayininstitution.common.views;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.symerex.bayininstitution.R;

/**
 * Image loading through Glide; also serves as a banner's page loader.
 */
public class ImageLoader extends BannerImageLoader {

    /**
     * The path is typed Object, so a url, file or resource id passes through to Glide unchanged.
     */
    public static void load(Object path, ImageView imageView) {
        Glide.with(imageView.getContext()).load(path).into(imageView);
    }

    /** A user's head image, the default avatar while it loads or when it is missing. */
    public static void loadAvatar(Object path, ImageView imageView) {
        Glide.with(imageView.getContext()).load(path)
                .apply(new RequestOptions().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar))
                .into(imageView);
    }
}
