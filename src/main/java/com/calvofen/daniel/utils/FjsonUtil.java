/*
 * Thin static wrappers over fastjson's JSON class. They turn text into a JSONObject, a JSONArray,
 * a typed object or a typed list, and turn objects back into text.
 */
package com.calvofen.daniel.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * fastjson wrapper. Each parse returns null instead of throwing when the text is not JSON of the
 * expected shape.
 */
public class FjsonUtil {

    public static JSONObject parseObject(String text) {
        try {
            Object value = JSON.parse(text);
            // JSON.parse may yield an array or a plain value, and anything but an object returns
            // null. For example, "[1,2]" gives null here.
            return value instanceof JSONObject ? (JSONObject) value : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        try {
            return JSON.parseObject(text, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T parseObject(JSONObject object, Class<T> clazz) {
        try {
            return JSON.toJavaObject(object, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONArray parseArray(String text) {
        try {
            return JSON.parseArray(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        try {
            return JSON.parseArray(text, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike the parsers, this does not catch, so a serialization error reaches the caller.
     */
    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }
}
