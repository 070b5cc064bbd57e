/*
 * A serializable article record whose fields are all Strings.
 */
package com.symerex.bayininstitution.module.index.model;

import java.io.Serializable;

public class IndexCmsModel implements Serializable {
    public String title,add_time,cover_image,click_count,comment_count,
            like_count,description,content,article_collect,article_like,article_id,ad_link;

    public IndexCmsModel() {
    }

    /**
     * Sets only article_id and leaves every other field null.
     */
    public IndexCmsModel(String article_id) {
        this.article_id = article_id;
    }
}
