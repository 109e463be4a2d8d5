/*
 * A plain holder that ServiceModel.getMemberList sends as a memberList command, with deviceId and
 * gid as string fields and no checks.
 */
package com.fenrorex.intercom.entity;

/**
 * 成员列表请求: the members of gid, asked by deviceId.
 */
public class ICMReqMemberList {
    private String deviceId;
    private String gid;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
