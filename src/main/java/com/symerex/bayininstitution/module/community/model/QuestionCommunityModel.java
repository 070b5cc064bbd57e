/*
 * Public-field holder for a question thread, whose msg list feeds the thread's chat adapter.
 */
package com.symerex.bayininstitution.module.community.model;

import java.util.List;

public class QuestionCommunityModel {
    public String question_log_id;
    public String title;
    public String describe;
    public List<QuestionMsgModel> msg;
}
