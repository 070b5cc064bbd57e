/*
 * Describes a bookable good whose attributes hold date ranges and valid date and business-hour
 * entries. select, totalPrice, chooseDate and chooseHours hold the user's choice.
 * ShareHouseOrderCommitActivity reads these, together with store_name, cat_name and goods_thumb,
 * to fill its order summary.
 */
package com.symerex.bayininstitution.module.share.model;

import java.util.ArrayList;
import java.util.List;

public class ShareHouseGoodsModel {
    public String goods_id;
    public String store_id;
     public String cat_name;
     public String goods_desc;
     public String goods_thumb;
     public String shop_price;
     public String share_qininstallation;
     public String share_qinspace;
     public String store_name;

     public List<Attribute> attribute = new ArrayList<>();
     public boolean select;//选中
     public String totalPrice;
     public String chooseDate;//已选时间
     public String chooseHours;//已选小时

     public static class Attribute {
         public String goods_id;
         public String cat_name;
         public String shop_price;
         public String start_date;
         public String end_date;
         public String today;

         public List<Valid> valid = new ArrayList<>();

     }

    public static class Valid {
        public String date;
        public String businesshours;
    }
}
