package com.fenrorex.intercom.common;

/**
 * 对讲事件, posted on EventBus: type 1 audio enabled (Boolean), type 2 active channel (gid).
 */
public class ICMEventMSG {
    private final int type;
    private final Object data;

    public ICMEventMSG(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
