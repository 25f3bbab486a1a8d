/*
 * Logs any object at debug level; String.valueOf turns a null message into "null".
 */
package com.soltavik.common.utils;

import android.util.Log;

public class DLog {
    public static void d(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }
}
