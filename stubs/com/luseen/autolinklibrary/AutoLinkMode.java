// Stand-in for the luseen autolink library's link kinds (not served).
package com.luseen.autolinklibrary;

public enum AutoLinkMode {
    /**
     * Only the phone kind exists here, while the luseen library also has hashtag, mention, URL,
     * email and custom kinds.
     */
    MODE_PHONE
}
