/*
 * Collects one request's parameters in insertion order and turns them into a JSON object with a
 * shared Gson.
 */
package com.evrinix.weifeng.http.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds the JSON parameters of one request; every getInstance() starts empty. */
public class RequestParam {

    /**
     * Because of serializeNulls, addParam("k", null) yields "k":null rather than dropping the key.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Object> params = new LinkedHashMap<>();

    public static RequestParam getInstance() {
        return new RequestParam();
    }

    public RequestParam addParam(String key, Object value) {
        // Adding a key a second time replaces its value but keeps the key's first position in the
        // JSON.
        params.put(key, value);
        return this;
    }

    public String json() {
        return GSON.toJson(params);
    }
}
