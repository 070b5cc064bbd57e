/*
 * Public-field holder for a question summary, Serializable so it can travel as an Intent extra to
 * the detail screen.
 */
package com.symerex.bayininstitution.module.community.model;

import java.io.Serializable;
import java.util.List;

public class QuestionListModel implements Serializable{
    public long question_id;
    public int participants;
    public String title;
    public String describe;
    public List<String> img;
    public List<String> avatar;
    public List<String> avatar_img;
    public int use_number;
    public int wacth_number;
}
