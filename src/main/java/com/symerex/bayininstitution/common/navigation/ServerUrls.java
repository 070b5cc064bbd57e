/*
 * Base addresses for the app's API, web pages, assets, scripts, uploads and object storage, held
 * as non-final statics that other code reads and can reassign.
 */
package com.symerex.bayininstitution.common.navigation;

public class ServerUrls {
    public static String apiHost = "https://api.service.example/";
    public static String frontHost = "http://web.service.example/";
    public static String assetHost = "https://app-assets.example/";
    public static String scriptHost = "http://203.0.113.10:8000/";
    public static String roleHost = "https://files.service.example/index/index/oss_upload_tmp";
    public static String ossEndpoint = "https://oss.service.example/";

    public static String apiPath = "";
    public static String imagePath = "";
}
