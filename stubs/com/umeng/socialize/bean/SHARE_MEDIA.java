// Stand-in for Umeng share's platform list (not served; share and sign-in are not rebuilt).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Umeng's enum lists many more platforms.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
