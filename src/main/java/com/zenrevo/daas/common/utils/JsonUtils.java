/*
 * Converts between objects and JSON, mostly through one shared Gson instance; fastjson is used
 * only by getJsonStr2. The object, map and list readers make the same Gson call and differ only in
 * the type passed.
 */
package com.zenrevo.daas.common.utils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String getJsonStr(Object object) {
        return GSON.toJson(object);
    }

    /**
     * fastjson form: bean properties by getter, null fields left out.
     */
    public static String getJsonStr2(Object object) {
        return JSON.toJSONString(object);
    }

    /**
     * type is a bean class or a TypeToken's type.
     */
    public static <T> T getObjectFromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T getMapFromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T getListFromJson2(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static Map<String, Object> getMap(String json) {
        // Gson reads every JSON number into an Object slot as a Double, so 3 comes back as 3.0.
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
