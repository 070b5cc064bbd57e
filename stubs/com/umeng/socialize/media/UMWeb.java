// Stand-in for Umeng share's web card (not served; share is not rebuilt): the link shared, with its
// title, description and thumbnail.
package com.umeng.socialize.media;

public class UMWeb {
    /**
     * Nothing is kept, whereas Umeng's UMWeb stores the link.
     */
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
