/*
 * String fields for one store. ShopDetailActivity shows store_name and links by store_id;
 * ShopStoreDetailActivity shows logo, name and description.
 */
package com.symerex.bayininstitution.module.shop.model;

/**
 * A store (store/index/info); its products are paged through store/search/store.
 */
public class ShopStoreModel {
    public String store_id;
    public String store_name;
    public String logo;
    public String description;
    public String address;
}
