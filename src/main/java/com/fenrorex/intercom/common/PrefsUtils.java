/*
 * Reads and writes string and boolean values in one private SharedPreferences file named by
 * PREFS_NAME. Every call reopens the file through prefs(context), and writes use apply(), so they
 * return before the change reaches disk while later reads in the process already see it.
 */
package com.fenrorex.intercom.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置: the app's SharedPreferences.
 */
public class PrefsUtils {
    private static final String PREFS_NAME = "intercom_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getPrefs(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static boolean getPrefs(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setPrefs(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void setPrefs(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
