/*
 * Carries one product's fields as strings. ShopDetailActivity shows special_price when it is
 * non-empty, else price, and opens the nested store by its store_id.
 */
package com.symerex.bayininstitution.module.shop.model;

/**
 * A product of the store (store/product/detail) with the store that sells it.
 */
public class ShopDetailModel {
    public String product_id;
    public String name;
    public String price;
    public String special_price;
    public String image;
    public String description;
    public String stock;
    public String is_favorite;
    public ShopStoreModel store;
}
