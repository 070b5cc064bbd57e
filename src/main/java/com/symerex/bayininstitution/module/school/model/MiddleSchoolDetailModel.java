package com.symerex.bayininstitution.module.school.model;

public class MiddleSchoolDetailModel {
    public StoreInfo storeInfo;

    public static class StoreInfo {
        public String merchants_phone;
    }

    public static class Course {
    }
}
