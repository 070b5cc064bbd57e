/*
 * Flat set of order, lesson and appointment values returned as a push message's result, with every
 * value held as a string, numeric ones included. NewsOrderDetailsActivity reads the student name
 * and phone, lesson title, purchase type, prices, ol_stock, of_backprice and o_order_id, and the
 * last of these opens the order detail screen.
 */
package com.symerex.bayininstitution.module.newsmsg.model;

import java.io.Serializable;

public class OrderInfo implements Serializable{
	
	public String a_is_used ; 
	public String t_is_appointment ; 
	public String t_appoinmentday_time ; 
	public String te_title ; 
	public String total_price ; 
	public String telephone ;   
	
	
	public String ol_stock ; 
	public String ol_title ; 
	public String ols_telephone ; 
	public String ol_total_price ; 
	public String ol_allowbuytype_id ; 
	public String o_pay_price ; 
	public String stock ; 
	public String single_price ; 
	public String o_order_id ; 
	public String givelessontype_id ; 
	
	public String l_title ; 
	public String a_id ; 
	public String a_usestatus_id ; 
	public String title ; 
	public String a_order_id ;        
	public String t_end_time  ;          
	public String ols_title ;            
	public String of_backprice ; 
	public String t_start_time ;         
	public String s_title  ; 
	
	
	
	

}
