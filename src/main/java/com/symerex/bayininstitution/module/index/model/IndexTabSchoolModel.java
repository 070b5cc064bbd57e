/*
 * A plain record of three String fields that is not Serializable.
 */
package com.symerex.bayininstitution.module.index.model;

public class IndexTabSchoolModel {
    public String tab_name;
    public String school_id;
    public String is_student;
}
