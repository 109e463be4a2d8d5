package com.fenrorex.langcommon.util;

/**
 * Stand-in for the langcommon library's intercom state: the active channel's gid.
 */
public final class IntercomUtils {
    public static String IntercomGid;

    private IntercomUtils() {
    }
}
