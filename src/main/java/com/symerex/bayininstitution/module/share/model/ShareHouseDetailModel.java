/*
 * Carries a shop's detail fields and reuses the school banner and location types. banner starts as
 * an empty list and location as a new Location, so neither is null unless it is overwritten.
 */
package com.symerex.bayininstitution.module.share.model;

import com.symerex.bayininstitution.module.school.model.SchoolDetailModel;

import java.util.ArrayList;
import java.util.List;

public class ShareHouseDetailModel {
    public String id;
    public String shop_name;
    public String telephone;
    public String seller_name;
    public String buy_quantity;
    public String distance;
    public String shop_address;
    public String seller_logo;
    public boolean collect;
    public List<SchoolDetailModel.Banner> banner = new ArrayList<>();
    public SchoolDetailModel.Location location = new SchoolDetailModel.Location();
}
