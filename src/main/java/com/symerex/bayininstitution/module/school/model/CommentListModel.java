package com.symerex.bayininstitution.module.school.model;

public class CommentListModel {

    public static class Comment {
    }
}
