package com.symerex.bayininstitution.module.musical.model;

/**
 * One page of products found by keyword, category or store, as MusicalListResponse.
 */
public class ProductSearchModel extends MusicalListResponse {
}
