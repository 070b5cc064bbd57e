/*
 * A page of VerifyCodeItem entries; equal current_page and last_page strings mark the final page.
 */
package com.symerex.bayininstitution.module.newsmsg.model;

import java.io.Serializable;
import java.util.List;

public class VerifyCodePage implements Serializable{
	
	public String current_page;
	public String last_page;
	public String per_page;
	public String total;
	public List<VerifyCodeItem> data;

}
