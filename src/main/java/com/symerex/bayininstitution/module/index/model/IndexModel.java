/*
 * A serializable home-page payload that pairs one BannerModel with a list of PushMessage entries.
 */
package com.symerex.bayininstitution.module.index.model;

import com.symerex.bayininstitution.module.newsmsg.model.PushMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IndexModel implements Serializable {
    public BannerModel banners;
    /**
     * Starts empty, while banners starts null.
     */
    public List<PushMessage> result = new ArrayList<>();
}
