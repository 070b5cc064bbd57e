/*
 * A list entry's text and whether it is selected; the empty constructor leaves null and false.
 */
package com.symerex.bayininstitution.common.model;

public class MenuListModel {
    public String value;
    public boolean select;

    public MenuListModel() {
    }

    public MenuListModel(String value, boolean select) {
        this.value = value;
        this.select = select;
    }
}
