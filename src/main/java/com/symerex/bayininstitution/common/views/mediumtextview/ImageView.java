/*
 * Image view that loads the element's src through ImageLoader and keeps the picture's aspect ratio
 * by adjusting its bounds to the drawable.
 */
package com.symerex.bayininstitution.common.views.mediumtextview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.symerex.bayininstitution.common.views.ImageLoader;

import org.jsoup.nodes.Element;

/** An img: the picture at its src, full width. */
public class ImageView extends AppCompatImageView {
    public ImageView(Context context, Element element) {
        super(context);
        setAdjustViewBounds(true);
        ImageLoader.load(element.attr("src"), this);
    }
}
