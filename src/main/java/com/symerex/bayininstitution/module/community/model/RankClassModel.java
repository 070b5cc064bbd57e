/*
 * Public-field holder for class rankings and their rules. Rank groups the my_ totals, a week
 * window bounded by week_start and week_end, and per-class lists for the week and overall. Each
 * WeekRank carries its members as ClassAct entries, and Regulation holds a titled text.
 */
package com.symerex.bayininstitution.module.community.model;

import java.util.List;

public class RankClassModel {
    public Rank rankings;
    public static class Rank {
        public MyTotalRank my_total_rankings;
        public MyWeekRank my_weed_rankings;
        public String week_start;
        public String week_end;
        public List<WeekRank> week_rankings;
        public String my_rankings;
        /**
         * Uses the same WeekRank shape as week_rankings.
         */
        public List<WeekRank> total_rankings;
    }

    public static class MyTotalRank {
        public String activity_total;
        public String class_paiming;
    }
    public static class MyWeekRank {
        public String activity_total;
        public String class_paiming;
    }
    public static class WeekRank {
        public String classes_name;
        public String grade_name;
        public String activity_total;
        public List<ClassAct> activity_list;
    }
    public static class ClassAct {
        public String user_paiming;
        public String name;
        public String touxiang;
        public String experience;
    }

    public Regulation regulation;
    public static class Regulation {
        public String title;
        public String regulation_content;
    }
}
