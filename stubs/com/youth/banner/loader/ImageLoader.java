// Stand-in for the youth banner library's image loader (not served): Banner asks it for each
// page's view and has it show that page's image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /**
     * The stub sets CENTER_CROP here, while the banner library's ImageLoader returns a plain
     * ImageView with no scale type set.
     */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
