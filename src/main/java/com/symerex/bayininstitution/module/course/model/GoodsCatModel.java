/*
 * Plain holder pairing a category id with its name; the no-argument constructor leaves both null.
 */
package com.symerex.bayininstitution.module.course.model;

public class GoodsCatModel {

    public GoodsCatModel() {
    }

    public GoodsCatModel(String cat_id, String cat_name) {
        this.cat_id = cat_id;
        this.cat_name = cat_name;
    }

    public String cat_id;
    public String cat_name;
}
