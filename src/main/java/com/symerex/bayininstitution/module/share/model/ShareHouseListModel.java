/*
 * Holds one shop row: id, seller name, address, logo, distance and purchase count.
 */
package com.symerex.bayininstitution.module.share.model;

public class ShareHouseListModel {
    public String id;
    public String buy_quantity;
    public String seller_name;
    public String address;
    public String seller_logo;
    public String distance;
}
