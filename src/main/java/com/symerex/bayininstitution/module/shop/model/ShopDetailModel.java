package com.symerex.bayininstitution.module.shop.model;

public class ShopDetailModel {
}
