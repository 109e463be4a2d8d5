package com.fenrorex.logger;

import android.util.Log;

/**
 * Stand-in for the maker's logging library: writes to android.util.Log under one tag.
 */
public final class Logger {
    private static final String TAG = "Intercom";

    private Logger() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
