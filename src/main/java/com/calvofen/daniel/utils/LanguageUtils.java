/*
 * Maps the stored app language to a region-tagged code, zh-CN or en-US, with English as the
 * fallback.
 */
package com.calvofen.daniel.utils;

public final class LanguageUtils {
    public static String CHINESE = "zh-CN";
    public static String ENGLISH = "en-US";

    public static boolean appUsingChinese() {
        return getAppCloudWingsLanguage().equals(CHINESE);
    }

    public static String getAppLanguage() {
        return SPUtils.getInstance().getAppLanguage();
    }

    public static String getAppCloudWingsLanguage() {
        String mlang;
        String appLanguage = getAppLanguage();
        // 未设置语言时走默认分支
        switch (appLanguage == null ? "" : appLanguage) {
            case "en":
                mlang = ENGLISH;
                break;
            case "zh":
                mlang = CHINESE;
                break;
            default:
                mlang = ENGLISH;
        }
        return mlang;
    }
}
