/*
 * Logs formatted debug messages under one fixed tag; a format that does not match its args makes
 * String.format throw.
 */
package com.soltavik.common.utils;

import android.util.Log;

public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void log(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
