/*
 * Response for one lesson order, holding the order record, its related class time and teacher, and
 * the text shown as information source.
 */
package com.symerex.bayininstitution.module.newsmsg.model;

import com.symerex.bayininstitution.module.index.model.LessonOrderModel;

import java.io.Serializable;

public class OrderDetailResponse implements Serializable{
	
	
	public String is_old_user;
	public String status;
	public RelatedLesson xiangguan;
	public LessonOrderModel order_detail;
	
	

}
