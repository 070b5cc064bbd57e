// Stand-in for GeTui push's notification message (not served; push is not rebuilt).
package com.igexin.sdk.message;

public class GTNotificationMessage {
    /**
     * Only the content is kept, while GeTui's notification message also carries a title and
     * message and task ids.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
