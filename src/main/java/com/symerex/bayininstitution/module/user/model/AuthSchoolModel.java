/*
 * Wraps the grade list, each grade with its classes, as one Serializable value that fits in a
 * Bundle.
 */
package com.symerex.bayininstitution.module.user.model;

import java.io.Serializable;
import java.util.List;

/**
 * Grades and classes of a school, handed to AuthSchoolDialog in its arguments.
 */
public class AuthSchoolModel implements Serializable {
    public List<AuthGradeModel> grade_class;
}
