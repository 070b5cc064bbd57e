/*
 * Holds the current and next level, the experience earned and the points ceiling as plain ints.
 */
package com.symerex.bayininstitution.module.user.model;

/**
 * The user's level and experience.
 */
public class MineLevelModel {
    public int level;
    public int next_level;
    public int experience;
    public int max_points;
}
