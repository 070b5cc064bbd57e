/*
 * Order and verification counts, each held as a String rather than a number.
 */
package com.symerex.bayininstitution.module.index.model;

public class LessonOrderNumModel {
    public String order_total,order_total_today,order_total_lastweek;
    public String verify_total_today,verify_total_lastweek;
}
