package com.fenrorex.moui.common.utils;

import android.content.Context;
import android.content.Intent;

import com.fenrorex.moui.common.entity.pagerBean.BubbleMessage;

/**
 * Stand-in for the launcher UI's broadcast helper: sends the bubble message in an Intent.
 */
public final class BroadcastUtil {
    public static final String ACTION_BUBBLE = "com.fenrorex.moui.action.BUBBLE";
    public static final String EXTRA_BUBBLE = "bubbleMessage";

    private BroadcastUtil() {
    }

    public static void notifyBubbleBroadcast(Context context, BubbleMessage message) {
        Intent intent = new Intent(ACTION_BUBBLE);
        intent.putExtra(EXTRA_BUBBLE, message);
        context.sendBroadcast(intent);
    }
}
