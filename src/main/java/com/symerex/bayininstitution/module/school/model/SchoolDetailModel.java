/*
 * Holds two empty nested classes, Banner and Location, with no fields.
 */
package com.symerex.bayininstitution.module.school.model;

public class SchoolDetailModel {

    public static class Banner {
    }

    public static class Location {
    }
}
