/*
 * A serializable flat order record in which every field is a String, including prices, counts and
 * times.
 */
package com.symerex.bayininstitution.module.index.model;

import java.io.Serializable;

public class LessonOrderModel implements Serializable {
    public String o_order_id, o_order_no, o_total_num, o_total_price, o_pay_time, o_order_status, o_refundstatus;
    /**
     * Prices, stock counts and times all arrive as Strings, so any arithmetic on them must parse
     * them first.
     */
    public String o_pay_price, i_image, ols_xuexijichu_id, ol_end_time, ol_start_time, ol_title, ols_title, ols_sex_id, ol_total_price,
            ol_single_price, ol_banner_img, o_userfront_id, is_old_user, o_create_time, ol_stock, ol_stock_used,
            o_goods_id, o_goodstype_id, o_shoptype_id, ol_givelessontype_id, ol_allowbuytype_id, l_userinstitution_id,
            ols_age_num, ols_telephone;
}
