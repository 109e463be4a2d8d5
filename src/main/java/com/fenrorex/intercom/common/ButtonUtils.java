package com.fenrorex.intercom.common;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class ButtonUtils {
    private static final long DIFF = 500;
    private static long lastClickTime;
    private static int lastViewId = -1;

    /**
     * True for a second click on the same view within DIFF ms of the one before.
     */
    public static boolean isFastDoubleClick(int viewId) {
        long time = SystemClock.elapsedRealtime();
        boolean fast = viewId == lastViewId && time - lastClickTime < DIFF;
        lastClickTime = time;
        lastViewId = viewId;
        return fast;
    }
}
