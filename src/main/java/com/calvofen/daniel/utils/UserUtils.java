/*
 * Checks a fastjson object for token fields and converts user data into a UserBean through
 * FjsonUtil.
 */
package com.calvofen.daniel.utils;

import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.modle.UserBean;

public final class UserUtils {

    public static final String TOKEN_KEY = "token";
    public static final String USERID_KEY = "userId";
    public static final String TTL_KEY = "ttl";

    public static boolean hasTokenData(JSONObject jsonObject){
        // True only when the token, userId and ttl keys are all present; their values are not
        // checked.
        return jsonObject.containsKey(TOKEN_KEY) && jsonObject.containsKey(USERID_KEY) && jsonObject.containsKey(TTL_KEY);
    }

    public static UserBean parseUserData(JSONObject data){
        return FjsonUtil.parseObject(data, UserBean.class);
    }
}
