/*
 * Serializable so that SchoolCourseListModel and SchoolListModel, which hold it and are
 * Serializable, can be serialized as a whole.
 */
package com.symerex.bayininstitution.module.school.model;

import java.io.Serializable;

/**
 * One banner image. type says what a tap opens: intro for types 1 and 2, url (an id) for 3 to 6.
 */
public class SchoolBannerModel implements Serializable {
    public String image;
    public String intro;
    public String type;
    public String url;
}
