/*
 * Builds a route link for one of three map apps and starts it limited to that app's package. The
 * isInstalled checks ask the package manager whether the package exists. Each open method adds a
 * start point only when sname is not null; otherwise the start is left out.
 */
package com.symerex.bayininstitution.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.symerex.bayininstitution.App;

/**
 * Opens a route in one of the installed map apps. A null start name routes from where the user is.
 */
public class MapUtils {

    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String GAODE = "com.autonavi.minimap";
    private static final String TENCENT = "com.tencent.map";

    private static boolean isInstalled(String pkg) {
        try {
            App.getInstance().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isBaiduInstalled() {
        return isInstalled(BAIDU);
    }

    public static boolean isGaodeInstalled() {
        return isInstalled(GAODE);
    }

    public static boolean isTencentInstalled() {
        return isInstalled(TENCENT);
    }

    private static void open(Context context, String pkg, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(pkg);
        // startActivity throws ActivityNotFoundException when the package cannot handle the link,
        // so check the matching isInstalled method first.
        context.startActivity(intent);
    }

    public static void openBaidu(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        String origin = sname == null ? "" : "&origin=latlng:" + slat + "," + slon + "|name:" + sname;
        // Coordinates are given as gcj02, and the route is for driving.
        open(context, BAIDU, "baidumap://map/direction?destination=latlng:" + dlat + "," + dlon + "|name:" + dname
                + origin + "&coord_type=gcj02&mode=driving");
    }

    public static void openGaode(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        String origin = sname == null ? "" : "&slat=" + slat + "&slon=" + slon + "&sname=" + sname;
        open(context, GAODE, "amapuri://route/plan/?dlat=" + dlat + "&dlon=" + dlon + "&dname=" + dname
                + origin + "&dev=0&t=0");
    }

    public static void openTencent(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        String origin = sname == null ? "" : "&from=" + sname + "&fromcoord=" + slat + "," + slon;
        // Here the name comes before the coordinates, unlike the other two.
        open(context, TENCENT, "qqmap://map/routeplan?type=drive&to=" + dname + "&tocoord=" + dlat + "," + dlon + origin);
    }
}
