/*
 * Holds one institution's contact details, its text sections and its images. Its SchoolBannerModel
 * fields are Serializable too, so it can sit inside SchoolCourseListModel.
 * CoursePresenter.getSchoolDetail delivers it.
 */
package com.symerex.bayininstitution.module.school.model;

import java.io.Serializable;
import java.util.List;

/**
 * An institution. Every scalar is a string as the server sends it; lat and longs are parsed by
 * callers.
 */
public class SchoolListModel implements Serializable {
    public String id;
    public String title;
    public String image;
    public String address;
    public String tel;
    public String lat;
    public String longs;
    public String institutiontags;
    public String insitution_introduce;
    public String admission_policy;
    public String honor_introduce;
    public String corporatcion_content;
    public SchoolBannerModel schoolmotto_img_change;
    public List<SchoolBannerModel> banner_imgs_change;
}
