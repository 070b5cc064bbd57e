/*
 * Holds the data returned by getInstitutionUnion, grouped into several lists: categories, videos,
 * nearby merchants, districts and institution recommendations. It also carries a banner model, a
 * pair of section titles, and an institutions model marked 头条.
 */
package com.symerex.bayininstitution.module.learnsound.model;

import com.symerex.bayininstitution.module.index.model.IndexListCmsModel;
import com.symerex.bayininstitution.module.school.model.SchoolCourseListModel;
import com.symerex.bayininstitution.module.school.model.SchoolListModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response model for getInstitutionUnion.
 */
public class LearnSoundModel implements Serializable {

    public List<Cat> major_ids;
    public List<VideoModel> videoList; // 课程
    public List<Cat> edustage_ids;
    public SchoolCourseListModel banners;
    public TitleModel titlesInfo;
    public List<NearModel> recommendList;
    public IndexListCmsModel institutions; // 头条
    public List<District> areaList; // 区域列表
    /**
     * This is the only list that starts out empty instead of null. The other lists stay null
     * unless they are filled in.
     */
    public List<SchoolListModel> institutions_recomment = new ArrayList<>(); // 机构


    /**
     * Cat is the only static nested class, so it can be created without an enclosing
     * LearnSoundModel. The other nested classes are inner classes tied to an outer instance.
     */
    public static class Cat implements Serializable {
        /**
         * isFlag is the only non-string field of Cat. It defaults to false.
         */
        public boolean isFlag;
        public String id;
        public String cat_id;
        public String cat_name;
        public String title;
        public String is_used;
        public String sort;
        public String create_time;
        public String update_time;
        public String delete_time;
        public String userback_id;
    }

    /**
     * Carries the two section headings, one for the video list and one for the nearby list.
     */
    public class TitleModel implements Serializable {
        public String videoTitle;
        public String nearTitle;
    }

    public class VideoModel implements Serializable {
        public String path; // 路径
        public String img_thumb; // 图片
        public String add_time; // 时间
        public String title; // 标题
        public String course_id;
        public String course_title;
        public String course_school;
        public String course_teacher;
        public String school_id; //机构id
        public String schoolInfo; // 机构信息
        public String info;
    }

    /**
     * distance is kept as a string, so it has to be parsed before it can be used in any numeric
     * comparison.
     */
    public class NearModel implements Serializable {
        public String image; // 图片
        public String merchants_name; // 名称
        public String address; // 地址信息
        public String store_id;
        public String distance;
    }

    public class District implements Serializable {
        public String region_name;
        public String region_id;
        public String parent_id;
    }

    /**
     * CityselectInfo is the only nested type that does not implement Serializable, and no field of
     * LearnSoundModel refers to it.
     */
    public class CityselectInfo {
        public String city;
        public String province;
    }

}
