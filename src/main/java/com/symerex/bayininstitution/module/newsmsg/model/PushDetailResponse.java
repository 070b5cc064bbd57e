/*
 * Wraps a single PushMessageDetail in its detail field.
 */
package com.symerex.bayininstitution.module.newsmsg.model;

public class PushDetailResponse {
	
	public PushMessageDetail detail;

	public PushDetailResponse(PushMessageDetail detail) {
		this.detail = detail;
	}

	

}
