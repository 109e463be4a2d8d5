/*
 * A greenDAO row that maps a deviceId to the name shown for it. NicknameDB keeps these rows; the
 * member list writes one for each member it receives, and the nickname screen writes one on a
 * rename.
 */
package com.fenrorex.intercom.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 昵称. The name shown for a device.
 */
@Entity
public class NicknameEntity {
    /**
     * Null lets the database pick the key. A set id such as 42 lets NicknameDB.insertOrUpdate find
     * and update the same row again.
     */
    @Id(autoincrement = true)
    private Long id;
    private String deviceId;
    private String nickname;

    public NicknameEntity(Long id, String deviceId, String nickname) {
        this.id = id;
        this.deviceId = deviceId;
        this.nickname = nickname;
    }

    public NicknameEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
