/*
 * Keeps intercom settings in preferences through PrefsUtils: the active channel, the audio switch,
 * a nickname-change flag and an unread-message flag. Setting the channel also updates the static
 * IntercomUtils.IntercomGid. Channel and audio changes are posted on the default EventBus as
 * ICMEventMSG. The unread flag is mirrored in a static cache and drives a bubble broadcast through
 * BroadcastUtil.
 */
package com.fenrorex.intercom.model;

import android.content.Context;

import com.fenrorex.intercom.common.ICMEventMSG;
import com.fenrorex.intercom.common.PrefsUtils;
import com.fenrorex.langcommon.util.IntercomUtils;
import com.fenrorex.logger.Logger;
import com.fenrorex.moui.common.entity.pagerBean.BubbleMessage;
import com.fenrorex.moui.common.utils.BroadcastUtil;

import org.greenrobot.eventbus.EventBus;

public class PrefsModel {

    private static final String PREFS_CHECKED_CHANNEL = "CheckedChannel";
    private static final String PREFS_AUDIO_ENABLED = "AudioEnabled";
    private static final String PREFS_QUICK_STATE = "quickState";
    private static final String PREFS_HAS_UNREAD_MESSAGE = "HasUnreadMsg";
    private static final String PREFS_NICKNAME_CHANGED = "nicknameChange";


    public static String getActiveChannel(Context context) {
        // Returns an empty string when no channel has been stored.
        return PrefsUtils.getPrefs(context, PREFS_CHECKED_CHANNEL, "");
    }

    public static void setActiveChannel(Context context, String gid) {
        // The gid is kept in memory as well as in prefs, so code reading IntercomUtils.IntercomGid
        // sees it without a prefs lookup.
        IntercomUtils.IntercomGid = gid;
        Logger.i("set active channel : " + gid);
        PrefsUtils.setPrefs(context, PREFS_CHECKED_CHANNEL, gid);
        // Posted after the prefs write, so a subscriber calling getActiveChannel gets the new gid;
        // the audio switch posts type 1 instead.
        EventBus.getDefault().post(new ICMEventMSG(2, gid));
    }

    public static boolean isAudioEnabled(Context context) {
        // Audio counts as enabled when it has never been set.
        return PrefsUtils.getPrefs(context, PREFS_AUDIO_ENABLED, true);
    }

    public static void setAudioEnabled(Context context, boolean enabled) {
        PrefsUtils.setPrefs(context, PREFS_AUDIO_ENABLED, enabled);
        EventBus.getDefault().post(new ICMEventMSG(1, enabled));
    }


    public static void setNicknameChange(Context context, boolean change) {
        PrefsUtils.setPrefs(context, PREFS_NICKNAME_CHANGED, change);
    }

    public static boolean isNicknameChange(Context context) {
        return PrefsUtils.getPrefs(context, PREFS_NICKNAME_CHANGED, false);
    }

    /**
     * Last unread value read or written; starts false and is refreshed only by isHasUnreadMessage
     * or by a setHasUnreadMessage call that changes the stored value.
     */
    private static boolean hasUnreadMsg = false;

    /**
     * Clearing always broadcasts a hidden bubble. Setting broadcasts only on a false-to-true
     * change of the cache. Prefs are written only when the stored value changes.
     */
    public static void setHasUnreadMessage(Context context, boolean hasUnread) {
        if (!hasUnread) {
            notifyBubbleShow(context, hasUnread);
        }else if(!hasUnreadMsg){
            notifyBubbleShow(context, hasUnread);
        }
        // isHasUnreadMessage rereads prefs and refreshes the cache before the compare. Example:
        // prefs false, call with true: the bubble is shown and cache and prefs become true; a
        // second true call neither broadcasts nor writes.
        if(isHasUnreadMessage(context)!=hasUnread){
            hasUnreadMsg=hasUnread;
            PrefsUtils.setPrefs(context, PREFS_HAS_UNREAD_MESSAGE, hasUnread);
        }

    }

    public static boolean isHasUnreadMessage(Context context) {
        boolean hasUnread = PrefsUtils.getPrefs(context, PREFS_HAS_UNREAD_MESSAGE, false);
        hasUnreadMsg = hasUnread;
        return hasUnread;
    }

    private static void notifyBubbleShow(Context context, boolean hasUnread){
        BubbleMessage bubbleMessage=new BubbleMessage();
        // The bubble carries no text; only its show flag varies between calls.
        bubbleMessage.setContent("");
        bubbleMessage.setModelType(2);
        bubbleMessage.setShow(hasUnread);
        BroadcastUtil.notifyBubbleBroadcast(context, bubbleMessage);
        Logger.i("=======notifyBubbleShow");
    }
}
