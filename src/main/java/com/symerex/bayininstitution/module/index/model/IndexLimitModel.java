/*
 * A serializable goods entry whose prices are kept as Strings.
 */
package com.symerex.bayininstitution.module.index.model;

import java.io.Serializable;

public class IndexLimitModel implements Serializable {
    public String type;
    public String goods_id;
    public String goods_name;
    public String goods_img;
    public String goods_price;
    public String promotion_price;
    /**
     * The two promotion dates are the only numeric fields, and both default to 0 when unset.
     */
    public long promote_start_date;
    public long promote_end_date;
}
