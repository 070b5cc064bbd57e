/*
 * Fields of one student. SchoolOrderCommitActivity fills name, age, phone and note from its inputs
 * and sends them, with sex_id and xuexijichu_id, to buyOrder.
 */
package com.symerex.bayininstitution.module.shop.model;

import java.io.Serializable;

/**
 * Student details sent with a school order; passed in Intents, so Serializable.
 */
public class StudentInformationModel implements Serializable {
    public String title;
    public String age_num;
    public String sex_id;
    public String telephone;
    public String note_texta;
    public String xuexijichu_id;
}
