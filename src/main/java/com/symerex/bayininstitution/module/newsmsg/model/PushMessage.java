/*
 * One push message entry, every value held as a string, including its read flag and push template
 * type id.
 */
package com.symerex.bayininstitution.module.newsmsg.model;

import java.io.Serializable;

public class PushMessage implements Serializable{
	
	
	public String s_id; 
	public String s_content; 
	public String create_time; 
	public String l_id; 
	public String image_img; 
	public String pushtype_id; 
	public String p_intro; 
	public String p_pushtemplatetype_id; 
	public String is_read; 

}
