/*
 * Public-field holder for one comment, as listed under a question on the detail screen.
 */
package com.symerex.bayininstitution.module.community.model;

public class QuestionCommentModel {
    public String comment_id;
    public String content;
    public String avatar_img;
    public String user_name;
    public String add_time;
    public int is_like;
    public int user_like;
}
