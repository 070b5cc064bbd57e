package com.symerex.bayininstitution.module.order.model;

public class SchoolOrderDetailModel {
}
