/*
 * Keeps app settings (city id, app language, user, version) as strings in an ACache opened under
 * the name cloudwings, behind a lazily created singleton. getInstance is synchronized, so
 * concurrent first calls create a single instance. Language values are checked against
 * Constant.lag_en and Constant.lag_zh on both write and read.
 */
package com.calvofen.daniel.utils;

import android.text.TextUtils;

import com.calvofen.daniel.BaseApplication;

public class SPUtils {
    private static SPUtils mSPutil = null;
    private ACache msp = null;
    private static final String SETTINGS = "cloudwings";

    public static synchronized SPUtils getInstance() {
        if (mSPutil == null) {
            mSPutil = new SPUtils();
        }
        return mSPutil;
    }

    private SPUtils() {
        msp = ACache.get(BaseApplication.getInstance().getApplicationContext(), SETTINGS);
    }

    /**
     * 获取城市
     *
     * @return 城市ID
     */
    public String getCityId() {
        return msp.getAsString("selected_city_id");
    }

    /**
     * 设置城市ID
     *
     * @param cityId 城市ID
     */
    public void setCityId(String cityId){
        msp.put("selected_city_id",cityId);
    }

    /**
     * 设置 设置APP语言
     * @param lan 要设置的语言
     */
    public void setAppLanguage(String lan){
        // Any other value, including null, is stored as Constant.lag_zh.
        if(!Constant.lag_en.equals(lan) && !Constant.lag_zh.equals(lan)){
            lan = Constant.lag_zh;
        }
        msp.put("app_language",lan);
    }

    /**
     * 已经设置 获取APP语言
     * @return 获取APP语言 未设置或无效时返回 null
     */
    public String getAppLanguage(){
        String lan = msp.getAsString("app_language");
        // A missing or unknown stored value reads back as null, which LanguageUtils then maps to
        // English.
        if(!Constant.lag_en.equals(lan) && !Constant.lag_zh.equals(lan)){
            lan = null;
        }
        return lan;
    }

    public String getUser(){
        return msp.getAsString("user");
    }

    public void setUser(String user){
        msp.put("user",user);
    }

    public int getVersion(){
        String version = msp.getAsString("version");
        int v = -1;
        // Missing or non-numeric text gives -1; for example, 12 parses to 12 and 1a gives -1.
        if(!TextUtils.isEmpty(version) && TextUtils.isDigitsOnly(version)){
            v = Integer.parseInt(version);
        }
        return v;
    }

    public void setVersion(int version){
        msp.put("version",""+version);
    }
}
