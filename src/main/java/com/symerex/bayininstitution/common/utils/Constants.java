/*
 * Holds app-wide values as public static, non-final fields that any code can reassign at runtime.
 * They cover OSS credential, bucket and cache fields that start empty, media file suffixes, and
 * SharedPreferences key names. They also cover protocol, type and collect-type codes, and an
 * upload directory path stamped with the date and time.
 */
package com.symerex.bayininstitution.common.utils;

public class Constants {
    /**
     * These start as empty strings and hold nothing useful until some code assigns them.
     */
    public static String ossAccessKeyId = "";
    public static String ossAccessKeySecret = "";
    public static String ossSecurityToken = "";
    public static String cacheDirD = "";

    public static String introVideoSuffix = "_introduction.mp4";    // 介绍视频后缀
    public static String skillVideoSuffix = "_skill.mp4";           // 技能视频后缀
    public static String jpgSuffix = ".jpg";                        // 图片文件后缀
    public static String mp4Suffix = ".mp4";

    // SharedPreferences 的 Key值
    public static String userIdKey = "userid";
    public static String userHeadKey = "userhead";
    public static String userNameKey = "username";
    public static String userPhoneKey = "userphone";
    public static String sessionIdKey = "sessionid";
    public static String insIdKey = "ins_id";
    public static String insTagKey = "ins_tag";
    public static String insVerifyKey = "ins_verify";
    public static String notifySysKey = "notify_sys";
    public static String notifyDealKey = "notify_deal";
    public static String notifySchollKey = "notify_scholl";
    public static String latitudeKey = "latitue";
    public static String longitudeKey = "longitude";
    public static String addressKey = "address";
    public static String privacyProtocolType = "14";
    public static String rechargeProtocolType = "9";
    /**
     * Holds the same value as privacyProtocolType.
     */
    public static String userProtocolType = "14";
    public static String nicknameKey = "nickname";
    public static String ageNumKey = "age_num";
    public static String sexIdKey = "sex_id";
    public static String telephoneKey = "telephone";

    public static String noteTextKey = "note_texta";
    public static String xuexijichuIdKey = "xuexijichu_id";

    public static int typeIdFirst = 23;
    public static int typeIdSecond = 22;

    public static String ossBucketName = "";
    /**
     * Evaluated once during class initialization, giving "tmp/<date>/<time>/" for the moment
     * Constants is first used; it does not advance afterwards unless reassigned.
     */
    public static String tmpDirectory = "tmp/" + DateUtils.getCurrentDate() + "/" + DateUtils.getCurrentTime() + "/";
    /**
     * Copies the value tmpDirectory has at class initialization; reassigning tmpDirectory later
     * does not change this field.
     */
    public static String videoUrlPrefix = tmpDirectory;             // 上传视频的服务器路径前缀 (上传目录)

    /**
     * Collect type codes are strings "1" to "4", one per kind of collected content, so each kind
     * is told apart by its code.
     */
    public static String collectTypeNews = "1";
    public static String collectTypeLesson = "2";
    public static String collectTypeOnlineCourse = "3";
    public static String collectTypeSchool = "4";

    public static String appSecret = "YOUR_APP_SECRET";
    public static String appId = "YOUR_APP_ID";
    public static String appPassword = "YOUR_APP_PASSWORD";
}
