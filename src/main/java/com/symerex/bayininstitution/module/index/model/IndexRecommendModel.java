/*
 * A plain category record that holds five String fields and no behavior.
 */
package com.symerex.bayininstitution.module.index.model;

public class IndexRecommendModel {
    public String cat_id;
    public String cat_name;
    public String is_show;
    public String cat_type;
    public String sort_order;
}
