/*
 * Describes one grade and its classes for the authorization popup; grades and classes each carry
 * their own select mark.
 */
package com.symerex.bayininstitution.module.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * A grade and its classes. select is the popup's local mark, not sent by the server.
 */
public class AuthGradeModel implements Serializable {
    public int grade_id;
    public String grade_name;
    public boolean select;
    public List<ClassModel> list;

    public static class ClassModel implements Serializable {
        public int class_id;
        public String classes_name;
        public boolean select;
    }
}
