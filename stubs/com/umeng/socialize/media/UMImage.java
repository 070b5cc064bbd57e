// Stand-in for Umeng share's image (not served; share is not rebuilt): a resource id or an address.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    /**
     * These constructors keep nothing, unlike Umeng's.
     */
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
