package com.symerex.bayininstitution.module.musical.model;

/**
 * A store category page (store/category/index): its header, as MusicalInfo.
 */
public class StoreCategoryModel extends MusicalInfo {
}
