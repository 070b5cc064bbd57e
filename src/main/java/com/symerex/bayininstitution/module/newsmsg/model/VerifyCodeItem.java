/*
 * One entry of a verification code page, every value a string: unprefixed id, order and
 * verify-time fields sit alongside vl_, ol_ and ols_ prefixed ones, where ols_title and
 * ols_telephone are what other screens show as the student's name and phone.
 */
package com.symerex.bayininstitution.module.newsmsg.model;

import java.io.Serializable;

public class VerifyCodeItem implements Serializable{
	
	public String id;
	public String order_id;
	public String verify_time;
	public String verify_lesson_code_type_id ;
	
	public String vl_is_used; 
	public String vl_order_id ; 
	public String vl_userfront_id  ; 
	public String vl_verify_time  ; 
	public String vl_verify_lesson_code_type_id  ; 
	public String vl_appointment_id  ; 
	public String vl_times ; 
	public String ol_title ; 
	public String vl_id ; 
	public String ols_title ; 
	public String ols_age_num ; 
	public String ols_xuexijichu_id ; 
	public String ols_sex_id ; 
	public String ols_telephone ; 
	
	
	

}
