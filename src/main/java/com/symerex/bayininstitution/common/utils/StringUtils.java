/*
 * Holds string helpers. The emptiness test treats blank text and the literal "null" as empty. A
 * path splitter returns at most three segments. An hour-list formatter collapses consecutive hours
 * into ranges. An HTML head fragment loads a script from ServerUrls.scriptHost.
 */
package com.symerex.bayininstitution.common.utils;

import com.symerex.bayininstitution.common.navigation.ServerUrls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 字符串工具扩展类
 */
public class StringUtils {

    /**
     * 字符串为空
     *
     * @param str 目标字符串
     * @return 是否为空
     */
    public static boolean isEmpty(String str) {
        // The "null" check is exact and case-sensitive on the untrimmed string: "  " and "null"
        // are empty, but "NULL" and " null " are not.
        return str == null || "".equals(str.trim()) || "null".equals(str);
    }

    /**
     * 字符串不为空
     *
     * @param str 目标字符串
     * @return 是否不为空
     */
    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 分割字符串路径
     *
     * @param str 目标路径
     * @return 分割后的字符串列表
     */
    public static List<String> splitPath(String str) {
        // Returns at most three parts: text before the first '/', text between the first and
        // second '/', and the remainder if not empty. "a/b/c/d" gives [a, b, c/d], "a/b/" gives
        // [a, b], "a/" gives [a, ""], and null or empty gives an empty list.
        List<String> pathList = new ArrayList<>();
        if (isNotEmpty(str)) {
            if (str.contains("/")) {
                pathList.add(str.substring(0, str.indexOf("/")));
                String afterFirst = str.substring(str.indexOf("/") + 1, str.length());
                if (afterFirst.contains("/")) {
                    pathList.add(afterFirst.substring(0, afterFirst.indexOf("/")));
                    String afterSecond = afterFirst.substring(afterFirst.indexOf("/") + 1, afterFirst.length());
                    if (isNotEmpty(afterSecond)) {
                        pathList.add(afterSecond);
                    }
                } else {
                    pathList.add(afterFirst);
                }
            } else {
                pathList.add(str);
            }
        }
        return pathList;
    }

    //2,3,4,9,10,11,12
    public static List<String> formatHours(List<Integer> list) {
        List<String> stringList = new ArrayList<>();
        // A single hour is returned as "h:00" directly; an empty list falls to the else branch and
        // throws ArrayIndexOutOfBoundsException at integer[0].
        if (list.size() == 1) {
            List<String> strings = new ArrayList<>();
            strings.add(String.valueOf(list.get(0)) + ":00");
            return strings;
        } else {
            int[] integer = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                integer[i] = list.get(i);
            }
            // Sorting a copied array leaves the caller's list order unchanged.
            Arrays.sort(integer);
            StringBuffer sb = new StringBuffer();
            // The first hour opens a range with '-' when the next hour is consecutive, otherwise
            // it stands alone followed by ','.
            if (integer[0] + 1 != integer[1]) {
                sb.append(integer[0] + ":00,");
            } else {
                sb.append(integer[0] + ":00-");
            }
            for (int i = 1; i < integer.length - 1; i++) {
                // Middle hours: isolated or run-ending hours append "h:00,", hours inside a run
                // append nothing, and run-starting hours append "h:00-". For 2,3,4,9,10,11,12 this
                // builds "2:00-4:00,9:00-", which the last hour completes.
                if (integer[i] - 1 != integer[i - 1] & integer[i] + 1 != integer[i + 1]) {
                    sb.append(integer[i] + ":00,");
                } else if (integer[i] - 1 == integer[i - 1] & integer[i] + 1 != integer[i + 1]) {
                    sb.append(integer[i] + ":00,");
                } else if (integer[i] - 1 == integer[i - 1] & integer[i] + 1 == integer[i + 1]) {
                    sb.append("");
                } else {
                    sb.append(integer[i] + ":00-");
                }
            }
            // The last hour always closes the final item, giving "2:00-4:00,9:00-12:00" in the
            // example.
            sb.append(integer[integer.length - 1] + ":00");

            // Splitting on ',' yields one entry per single hour or range, here ["2:00-4:00",
            // "9:00-12:00"].
            String[] split = sb.toString().split(",");
            for (int i = 0; i < split.length; i++) {
                stringList.add(split[i]);
            }
            return stringList;
        }
    }

    public static String getHeadHtml() {
        // The script URL is scriptHost followed directly by html5/public/js/rem_new.js with no
        // separator added; the style rules stretch images to full width and set h1 and p
        // formatting.
        return "<headimg>\n" +
                "        <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n" +
                "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1,maximum-scale=1, user-scalable=no\">\n" +
                "        <meta name=\"apple-mobile-web-app-capable\" content=\"yes\">\n" +
                "        <meta name=\"apple-mobile-web-app-status-bar-style\" content=\"black\">\n" +
                "        <script src=\"" + ServerUrls.scriptHost + "html5/public/js/rem_new.js\" type=\"text/javascript\"></script>\n" +
                "        <style media=\"screen\">\n" +
                "             img{width: 100% !important; height: auto !important;box-sizing: border-box;margin:0;padding: 1px;}\n" +
                "             h1{font-size: 1.1rem;text-align: center;font-weight: 600;margin: 0.8rem 0 1rem;}\n" +
                "             p{color: rgba(0,0,0,0.4);font-size:14px;}\n" +
                "        </style>\n" +
                "    </headimg>";
    }
}
