package com.symerex.bayininstitution.module.user.model;

/**
 * Answer of apiteacher/userinfo/deliver.
 */
public class DeliveryModel {
}
