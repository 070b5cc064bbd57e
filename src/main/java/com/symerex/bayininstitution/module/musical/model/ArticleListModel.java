/*
 * Adds nothing to RecommendListData; it only gives article lists their own type name.
 */
package com.symerex.bayininstitution.module.musical.model;

public class ArticleListModel extends RecommendListData {
}
