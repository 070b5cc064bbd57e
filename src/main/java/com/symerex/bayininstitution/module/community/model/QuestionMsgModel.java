/*
 * Public-field holder for one message in a question thread.
 */
package com.symerex.bayininstitution.module.community.model;

public class QuestionMsgModel {
    public String content;
    public int left_right;
    public String user_name;
    public String avatar_img;
}
