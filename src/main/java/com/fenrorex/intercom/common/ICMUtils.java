package com.fenrorex.intercom.common;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.fenrorex.intercom.entity.ICMChannel;

import java.io.File;
import java.util.List;

/**
 * 对讲工具类
 */
public class ICMUtils {

    /**
     * 本机设备id: the host's ANDROID_ID.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /**
     * 是否已创建私聊: whether list holds a private channel (type 1) with friendId. The channel
     * table holds this device's channels only, so deviceId needs no column of its own.
     */
    public static boolean checkCreate(List<ICMChannel> list, String deviceId, String friendId) {
        if (list == null || TextUtils.isEmpty(friendId)) {
            return false;
        }
        for (ICMChannel channel : list) {
            if (channel.getType() == 1 && friendId.equals(channel.getFriendId())) {
                return true;
            }
        }
        return false;
    }
}
