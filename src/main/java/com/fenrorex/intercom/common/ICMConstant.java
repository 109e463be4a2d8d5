package com.fenrorex.intercom.common;

import android.os.Environment;

import java.io.File;

/**
 * 对讲常量
 */
public class ICMConstant {
    /**
     * 消息有效期: messages older than 7 days are deleted, in ms.
     */
    public static final long MESSAGE_VALIDITY = 7L * 24 * 60 * 60 * 1000;

    /**
     * 对讲音频目录: the app's folder in external storage, ending in a separator.
     */
    public static final String INTERCOM_AUDIO_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "Android" + File.separator + "data" + File.separator + "com.fenrorex.intercom"
            + File.separator + "files" + File.separator + "audio" + File.separator;
}
