/*
 * Offers static helpers: a toast, a timestamped verbose log, storage of a token and its expiry
 * time in the "ezTokenInfo" preferences file, and two blocking HTTPS form POSTs, one fetching a
 * token and one adding a device. The fetch returns token and expTime strings that fit
 * saveAccessTokenToLocal's parameters, while addDevice reads its token from
 * DemoApplication.accessToken, which must be set first. Both POSTs report through a String map
 * whose "flag" is "y" or "n" rather than throwing. Android refuses network access on the main
 * thread, so called there they end in their exception branch.
 */
package com.evrinix.weifeng.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.evrinix.weifeng.application.DemoApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class C {

    /**
     * Process-wide static state; these three start as false, 0 and -1 and go back to those values
     * only when the process restarts.
     */
    public static boolean isLogin = false;

    public static int chanelNum = 0;

    public static long loginId = -1;

    /**
     * Any exception from Toast, such as calling from a thread with no Looper, is swallowed, so
     * nothing is shown and the caller is not told.
     */
    public static void showToast(Context ctx, String msg) {
        try {
            Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
        } catch (Exception e) {

        }
    }

    /**
     * Logs at verbose level under the tag "AADD", adding the current time from
     * getNowDatetimeDebug; an empty time there means formatting failed.
     */
    public static void debug(String msg) {
        Log.v("AADD", "##################>>" + msg + "    " + getNowDatetimeDebug());
    }

    public static String getNowDatetimeDebug() {
        String s = "";
        try {

            // SimpleDateFormat's S is milliseconds, so six S pad them to six digits: 45 ms prints
            // as 000045, not as microseconds.
            String formatLayout = "yyyy-MM-dd HH:mm:ss.SSSSSS";
            long millis = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            SimpleDateFormat sdf = new SimpleDateFormat(formatLayout);
            s = sdf.format(calendar.getTime());
        } catch (Exception e) {

        }
        // Stays empty if building or applying the format threw.
        return s;

    }

    /**
     * commit writes both keys in one synchronous step, so a later read gets a matching token and
     * expTime; its boolean result is ignored and any exception is only printed.
     */
    public static void saveAccessTokenToLocal(Context ctx, String token, String expTime) {
        try {
            SharedPreferences preferences = ctx.getSharedPreferences("ezTokenInfo",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("token", token);
            editor.putString("expTime", expTime);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index 0 is the token and index 1 the expiry time. Missing keys come back empty, and an
     * exception yields two empty strings, so the array itself is never null.
     */
    public static String[] getAccessTokenFromLocal(Context ctx) {
        String[] r;
        try {
            SharedPreferences preferences = ctx.getSharedPreferences("ezTokenInfo",
                    Context.MODE_PRIVATE);

            String token = preferences.getString("token", "");
            String expTime = preferences.getString("expTime", "");

            r = new String[]{token, expTime};

        } catch (Exception e) {
            e.printStackTrace();
            r = new String[]{"", ""};
        }

        return r;
    }


    /***
     * 从萤石网络取token expTime
     */
    public static Map<String, String> getAccesTokenFromWeb() {
        String address = "https://open.ys7.com/api/lapp/token/get";

        // Every key starts present with flag "n"; flag turns "y" only after accessToken and
        // expireTime are both read from the reply, and msg carries the reason otherwise.
        Map<String, String> rm = new HashMap<String, String>();
        rm.put("flag", "n");
        rm.put("token", "");
        rm.put("expTime", "");
        rm.put("msg", "");

        HttpURLConnection conn = null;
        try {
            String params = "appKey=" + DemoApplication.AppKey + "&appSecret="
                    + DemoApplication.appSecret;

            // Content-Length is set from the encoded byte count, not the string length, so it
            // matches the bytes written below.
            byte[] data = params.getBytes();

            URL url = new URL(address);
            conn = (HttpURLConnection) url.openConnection();
            // Only connecting is bounded, at 8 seconds; no read timeout is set.
            conn.setConnectTimeout(8000);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Length", "" + data.length);
            // Output must be enabled before getOutputStream, which otherwise throws
            // ProtocolException.
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            out.write(data);
            out.close();

            // Reading the status completes the request; any status other than 200 skips parsing.
            int response = conn.getResponseCode();
            if (response == HttpURLConnection.HTTP_OK) {
                // A body that is not JSON makes JSONObject throw, which lands in the catch below.
                JSONObject jo = new JSONObject(getResponseResult(conn.getInputStream()));

                // org.json throws JSONException when "data", accessToken or expireTime is missing
                // or data is not an object, so such replies also end in the catch with flag still
                // "n".
                if (jo != null && jo.get("data") != null) {
                    JSONObject jd = jo.getJSONObject("data");
                    String accessToken = jd.getString("accessToken");
                    String expireTime = jd.getString("expireTime");

                    rm.put("token", accessToken);
                    rm.put("expTime", expireTime);

                    rm.put("flag", "y");

                    // Runs after flag is set: if expireTime is not a whole number, Long.valueOf
                    // throws and the catch returns flag "y" with the token, but msg then holds the
                    // exception text. getNowDate reads expireTime as epoch milliseconds.
                    debug("实时联网获取token,返回: expTime=" + expireTime + " time=" + getNowDate("yyyy-MM-dd HH:mm:ss", Long.valueOf(expireTime)));

                }
            } else {
                // For example, a 401 reply gives msg "联网取token失败,返回代码:401" with flag "n".
                rm.put("msg", "联网取token失败,返回代码:" + response);
            }

            return rm;

        } catch (Exception e) {
            rm.put("msg", "联网获取token异常");
            return rm;
        } finally {
            // Runs on every path, after the return value is chosen, so the connection is released
            // even when an exception was caught.
            if (conn != null) {
                conn.disconnect();
            }
        }

    }

    /**
     * millis is epoch milliseconds. An invalid pattern makes SimpleDateFormat throw, which yields
     * an empty string.
     */
    public static String getNowDate(String formatLayout, long millis) {
        String s = "";
        try {
            Calendar calendar = Calendar.getInstance();
            // Calendar and SimpleDateFormat both use the default time zone: millis 0 with
            // "yyyy-MM-dd" gives "1970-01-01" in UTC but "1969-12-31" in zones west of it.
            calendar.setTimeInMillis(millis);
            SimpleDateFormat sdf = new SimpleDateFormat(formatLayout);
            s = sdf.format(calendar.getTime());
        } catch (Exception e) {

        }
        return s;

    }

    /**
     * Reads the stream to its end in 1024-byte chunks and closes it. An IOException mid-read is
     * thrown to the caller, so a cut reply is never taken for a whole one.
     */
    private static String getResponseResult(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = null;
        String resultData = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] data = new byte[1024];
            int len = 0;
            try {
                while ((len = inputStream.read(data)) != -1) {
                    byteArrayOutputStream.write(data, 0, len);
                }
            } catch (IOException e) {

                e.printStackTrace();
                throw e;
            } finally {
                // Closes the stream whether the loop ended or threw.
                inputStream.close();
            }
            // Bytes are decoded with the platform default charset, which is UTF-8 on Android.
            resultData = new String(byteArrayOutputStream.toByteArray());
            return resultData;

        } catch (RuntimeException e) {
            // A null stream makes read and then close throw NullPointerException, which ends here
            // as an empty string rather than propagating.
            return "";
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /****
     * 添加设备号
     */
    public static Object addDevice(String deviceSerial, String validateCode) {
        String address = "https://open.ys7.com/api/lapp/device/add";

        // flag starts "n" and turns "y" only on HTTP 200; data holds the raw reply text unparsed,
        // so an error reported inside a 200 body still comes back with flag "y".
        Map<String, String> rm = new HashMap<String, String>();
        rm.put("flag", "n");
        rm.put("data", "");

        HttpURLConnection conn = null;
        try {
            // Needs DemoApplication.accessToken set beforehand; the three values are joined into
            // the form body exactly as given.
            String params = "accessToken=" + DemoApplication.accessToken + "&deviceSerial="
                    + deviceSerial + "&validateCode=" + validateCode;

            byte[] data = params.getBytes();

            URL url = new URL(address);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(8000);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Length", "" + data.length);
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            out.write(data);
            out.close();

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                String result = getResponseResult(conn.getInputStream());
                rm.put("data", result);
                rm.put("flag", "y");
            } else {
                // For status 400 and above getInputStream() throws, so the body of such a reply
                // is read from the error stream.
                String result = getResponseResult(conn.getErrorStream() != null ? conn.getErrorStream() : conn.getInputStream());
                rm.put("data", result);
            }

        } catch (Exception e) {
            // e.getMessage() may be null, which gives the prefix followed by "null".
            rm.put("data", "添加设备异常:" + e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        // The declared type is Object, so callers cast it back to Map<String, String> to read flag
        // and data.
        return rm;
    }



    /***
     * 判断设备是否在线
     */
    public static boolean isDeviceOnline(EZDeviceInfo mDeviceInfo, EZCameraInfo mCameraInfo) {
        // Online only when both infos exist and the device status equals 1; the camera info is
        // only checked for null, never read.
        return mCameraInfo != null && mDeviceInfo != null
                && mDeviceInfo.getStatus() == 1;
    }
}
