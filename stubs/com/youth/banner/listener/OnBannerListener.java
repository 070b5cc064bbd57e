// Stand-in for the youth banner library's click listener (not served).
package com.youth.banner.listener;

public interface OnBannerListener {
    void onBannerClick(int position);
}
