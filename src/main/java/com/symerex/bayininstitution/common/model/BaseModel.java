/*
 * Generic holder that ApiObserver unwraps after the JSON converter fills its fields.
 */
package com.symerex.bayininstitution.common.model;

/**
 * The envelope of every API answer: code "200" with data on success, another code with msg otherwise.
 */
public class BaseModel<T> {
    public static final String SUCCESS = "200";

    public String code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        // The constant comes first, so a missing code gives false rather than an exception.
        return SUCCESS.equals(code);
    }
}
