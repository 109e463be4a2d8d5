/*
 * A greenDAO record of one intercom message as the tests store it: its channel gid, the sending
 * deviceId, the send time and the path of its audio file, plus mid, target and targetLang.
 * ICMMessageDB keeps these rows. DatabaseTest shows that deleting a row also deletes the file at
 * filePath, and that rows older than ICMConstant.MESSAGE_VALIDITY are removed when an ICMMessageDB
 * is created.
 */
package com.fenrorex.intercom.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 对讲消息. One message of a channel with its audio file; target is the translated text in the
 * language targetLang, and mid identifies it to synthesis.
 */
@Entity
public class ICMMessage {
    /**
     * Left null before insert so the database assigns the key; in DatabaseTest three inserts in a
     * row get keys n, n+1 and n+2.
     */
    @Id(autoincrement = true)
    private Long id;
    private String uniqueId;
    private String gid;
    private String deviceId;
    /**
     * Milliseconds since the epoch, the unit of System.currentTimeMillis, which DatabaseTest
     * compares against MESSAGE_VALIDITY.
     */
    private long sendTime;
    private String filePath;
    private int mid;
    private String target;
    private int targetLang;

    /**
     * Fills every column at once; DatabaseTest passes null for id and the same text as both
     * uniqueId and target.
     */
    public ICMMessage(Long id, String uniqueId, String gid, String deviceId, long sendTime,
                      String filePath, int mid, String target, int targetLang) {
        this.id = id;
        this.uniqueId = uniqueId;
        this.gid = gid;
        this.deviceId = deviceId;
        this.sendTime = sendTime;
        this.filePath = filePath;
        this.mid = mid;
        this.target = target;
        this.targetLang = targetLang;
    }

    public ICMMessage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getTargetLang() {
        return targetLang;
    }

    public void setTargetLang(int targetLang) {
        this.targetLang = targetLang;
    }
}
