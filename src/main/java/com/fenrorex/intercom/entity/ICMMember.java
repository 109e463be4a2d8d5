/*
 * Carries a member's device id and displayed name between Android components as a Parcelable; it
 * has no @Entity annotation or id, and DaoMaster registers no DAO for it. The Parcel constructor
 * reads the two strings in the same order writeToParcel writes them, deviceId then serialNumber,
 * and either may be null.
 */
package com.fenrorex.intercom.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 频道成员. serialNumber is the name shown for the member.
 */
public class ICMMember implements Parcelable {
    private String deviceId;
    private String serialNumber;

    public ICMMember() {
    }

    protected ICMMember(Parcel in) {
        deviceId = in.readString();
        serialNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(serialNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ICMMember> CREATOR = new Creator<ICMMember>() {
        @Override
        public ICMMember createFromParcel(Parcel in) {
            return new ICMMember(in);
        }

        @Override
        public ICMMember[] newArray(int size) {
            return new ICMMember[size];
        }
    };

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
