/*
 * Stand-in for the camera device SDK's entry point (a device SDK, not rebuilt here). The account's
 * devices are kept in a data file, stubs/ezviz/devices.json (another file can be named by the
 * system property "ezviz.devices"), and handed out page by page. A missing or unreadable file
 * fails the call, as the SDK fails when its service can't be reached.
 */
package com.videogo.openapi;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class EZOpenSDK {

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    /** The devices of page pageIndex (from 0), pageSize a page; past the last device an empty list. */
    public List<EZDeviceInfo> getDeviceList(int pageIndex, int pageSize) throws BaseException {
        String file = System.getProperty("ezviz.devices", "stubs/ezviz/devices.json");
        List<EZDeviceInfo> all;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            all = new Gson().fromJson(reader, new TypeToken<List<EZDeviceInfo>>() {
            }.getType());
        } catch (IOException | JsonParseException e) {
            throw new BaseException("获取设备列表失败: " + e.getMessage());
        }
        int from = Math.min(pageIndex * pageSize, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size())));
    }
}
