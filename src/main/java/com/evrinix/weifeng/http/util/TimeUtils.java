package com.evrinix.weifeng.http.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd HH:mm"; null gives "", other text stays as it is. */
    public static String secondToMinute(String time) {
        if (time == null) {
            return "";
        }
        return time.length() == 19 && time.charAt(16) == ':' ? time.substring(0, 16) : time;
    }

    /** The time the text gives in the pattern, in milliseconds; 0 when it does not fit. */
    public static long stringToLong(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String longToString(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** Whether the time has already passed. */
    public static boolean isBeforeToday(long millis) {
        return millis < System.currentTimeMillis();
    }
}
