/*
 * Only holds the nested Comment type, whose fields are all public strings with no logic.
 */
package com.symerex.bayininstitution.module.school.model;

public class CommentListModel {

    /** One review of a goods item. */
    public static class Comment {
        public String user_name;
        public String avatar_img;
        public String review_content;
        public String review_date;
    }
}
