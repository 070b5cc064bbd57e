/*
 * A flat verification record of String fields that is not Serializable, although it shares several
 * field names with LessonOrderModel.
 */
package com.symerex.bayininstitution.module.index.model;

public class LessonVerifyModel {
    public String vl_id,vl_appointment_id,vl_userfront_id,vl_order_id,vl_verify_time,
            vl_is_used,vl_verify_lesson_code_type_id,vl_times,ol_title,ols_sex_id,
            ols_age_num,ols_telephone,ols_title,ols_xuexijichu_id;
}
