/*
 * Wraps Gson, building a fresh default instance on each call, to turn JSON text into arrays,
 * string maps or typed objects and back.
 */
package com.evrinix.weifeng.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class JsonUtil {
    private static final String TAG = JsonUtil.class.getSimpleName();

    public static Object[] getArrayFromJson(String jsonString) {
        // Elements get Gson's default types: "[1,\"a\"]" yields the Double 1.0 and the String "a",
        // and JSON objects become maps.
        return getGson().fromJson(jsonString, Object[].class);
    }

    /***
     * 把json字符串转换成map对象
     */
    public static Map<String, String> getMapFromJson(String jsonString) {
        Gson gson = getGson();
        // The anonymous subclass keeps the generic Map<String, String> type that erasure would
        // drop; a nested object as a value throws JsonSyntaxException.
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();

        // An empty string returns null rather than an empty map.
        return gson.fromJson(jsonString, type);
    }

    /***
     * 把一个对象转换成json字符串
     */
    public static String getJsonFromObj(Object obj) {
        return getGson().toJson(obj);
    }

    public static <T> T getObjFromJson(String json, Class<T> cls) {
        return getGson().fromJson(json, cls);
    }

    public static <T> T getObjFromJson(String json, Type type) {
        return getGson().fromJson(json, type);
    }

    public static Gson getGson() {
        return new Gson();
    }
}
