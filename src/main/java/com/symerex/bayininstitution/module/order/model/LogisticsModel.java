/*
 * Holds a shipment as parsed from a response: the courier details and the route as a list of
 * timestamped steps.
 */
package com.symerex.bayininstitution.module.order.model;

import java.util.List;

/**
 * A shipment: courier details in qianshouInfo (its own qianshouInfo is "1" once signed for) and
 * the route in returnList.
 */
public class LogisticsModel {
    public QianshouInfo qianshouInfo;
    public List<Route> returnList;

    public static class QianshouInfo {
        public String comImage;
        public String comName;
        public String kuaidiNum;
        public String state;
        public String qianshouInfo;
    }

    public static class Route {
        public String time;
        /**
         * The text of one route step, kept as a string.
         */
        public String context;
    }
}
