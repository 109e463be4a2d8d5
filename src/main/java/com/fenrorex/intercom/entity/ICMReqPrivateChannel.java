/*
 * A plain holder that ServiceModel.createPrivateChannel sends as one privateChannel command, with
 * all four fields as strings and none of them checked. The answer reaches onPrivateChannel as a
 * channel, and the tests store it in ICMChannelDB so it can be found again by friendId.
 */
package com.fenrorex.intercom.entity;

/**
 * 私聊请求: a private channel between deviceId and friendId, with both names.
 */
public class ICMReqPrivateChannel {
    private String deviceId;
    private String friendId;
    private String serialNumber;
    private String meNickname;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getMeNickname() {
        return meNickname;
    }

    public void setMeNickname(String meNickname) {
        this.meNickname = meNickname;
    }
}
