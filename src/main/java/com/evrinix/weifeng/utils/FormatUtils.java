/*
 * Formats epoch milliseconds with the given pattern in Locale.CHINA, building a new
 * SimpleDateFormat for each call so no formatter is shared between threads.
 */
package com.evrinix.weifeng.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    public static String millis2Str(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
