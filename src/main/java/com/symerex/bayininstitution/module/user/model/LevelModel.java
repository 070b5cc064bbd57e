/*
 * Pairs a title with a drawable id for one row of a level list.
 */
package com.symerex.bayininstitution.module.user.model;

/**
 * A level row; icon is a drawable resource id.
 */
public class LevelModel {
    public int icon;
    public String title;
}
