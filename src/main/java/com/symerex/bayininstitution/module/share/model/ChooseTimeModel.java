/*
 * Holds one hour slot together with its selected and invalid flags.
 */
package com.symerex.bayininstitution.module.share.model;

public class ChooseTimeModel {

    public boolean select;  //1.选中
    public boolean invalid;  //1.失效
    public int hour;
}
