/*
 * Detail of one push message as loaded by PushDetailPresenter; its result carries the order values
 * that NewsOrderDetailsActivity displays.
 */
package com.symerex.bayininstitution.module.newsmsg.model;

import java.io.Serializable;

public class PushMessageDetail implements Serializable{
	
	public String s_id; 
	public String title; 
	public String content; 
	public String intro; 
	public String params; 
	public String gourl; 
	public String logo_img; 
	public String pushtemplatetype_id; 
	public String pushsend_id; 
	
	public OrderInfo result;

}
