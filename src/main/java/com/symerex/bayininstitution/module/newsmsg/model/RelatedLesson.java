/*
 * Holds the class time and teacher name shown for an order.
 */
package com.symerex.bayininstitution.module.newsmsg.model;

import java.io.Serializable;

public class RelatedLesson implements Serializable{
	
	public String shijian;
	public String teacher_name;
}
