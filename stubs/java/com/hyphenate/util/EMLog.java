/* Stand-in for the chat service's logger (plain stand-in): writes to the Android log. */
package com.hyphenate.util;

import android.util.Log;

public class EMLog {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
