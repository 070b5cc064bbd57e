/*
 * A serializable record of one banner entry, holding every value as a String except
 * banner_imgs_change, which holds SchoolBannerModel entries.
 */
package com.symerex.bayininstitution.module.index.model;

import com.symerex.bayininstitution.module.school.model.SchoolBannerModel;

import java.io.Serializable;
import java.util.List;

public class BannerModel implements Serializable {
    public String id;
    public String is_video;
    public String video_addr;
    public String ad_code;
    public String ad_name;
    public String ad_link;
    public String sort;
    public String title;
    public String is_used;
    public String link;
    public String create_time;
    public String update_time;
    public String userback_id;
    public String banner_imgs;
    public String delete_time;
    public String ad_id;
    /**
     * This list gets no default, so it stays null until assigned, unlike the lists in
     * IndexListCmsModel.
     */
    public List<SchoolBannerModel> banner_imgs_change;
}
