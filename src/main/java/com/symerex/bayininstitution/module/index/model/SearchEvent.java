/*
 * Carries one search keyword string, which the constructor stores unchanged.
 */
package com.symerex.bayininstitution.module.index.model;

public class SearchEvent {
    public String keywords;

    public SearchEvent(String keywords) {
        this.keywords = keywords;
    }
}
