/*
 * Holds one channel row, built and refilled by ICMChannelDao through the full constructor and the
 * setters, and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor move the nine fields in one fixed order, and copy overwrites every field from
 * another channel, so a new field has to be added to the constructor, the Parcel pair and copy
 * together.
 */
package com.fenrorex.intercom.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 对讲频道. A group channel (type 0) or a private channel with friendId (type 1). It travels to
 * the chat screen in the "ICMChannelResponse" extra.
 */
@Entity
public class ICMChannel implements Parcelable {
    /**
     * id is a boxed Long so it can stay null until the row is inserted; the DAO then sets it to
     * the row id.
     */
    @Id(autoincrement = true)
    private Long id;
    private String gid;
    private String gname;
    private String serialNumber;
    private String meNickname;
    private String friendId;
    private int type;
    private long timestamp;
    private int quick;

    /**
     * Parameter order equals column order, which is how ICMChannelDao.readEntity builds the object
     * from a cursor.
     */
    public ICMChannel(Long id, String gid, String gname, String serialNumber, String meNickname,
                      String friendId, int type, long timestamp, int quick) {
        this.id = id;
        this.gid = gid;
        this.gname = gname;
        this.serialNumber = serialNumber;
        this.meNickname = meNickname;
        this.friendId = friendId;
        this.type = type;
        this.timestamp = timestamp;
        this.quick = quick;
    }

    public ICMChannel() {
    }

    protected ICMChannel(Parcel in) {
        // Reads in exactly the order writeToParcel writes; readValue is used for id so a null id
        // survives the round trip, which readLong could not give.
        this((Long) in.readValue(Long.class.getClassLoader()), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readInt(), in.readLong(),
                in.readInt());
    }

    /**
     * Takes every field of channel, the Id included.
     */
    public void copy(ICMChannel channel) {
        // Because id is copied too, this object afterwards refers to the same database row as
        // channel, and an update through the DAO targets that row.
        this.id = channel.id;
        this.gid = channel.gid;
        this.gname = channel.gname;
        this.serialNumber = channel.serialNumber;
        this.meNickname = channel.meNickname;
        this.friendId = channel.friendId;
        this.type = channel.type;
        this.timestamp = channel.timestamp;
        this.quick = channel.quick;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id is written as null and read back
        // as null.
        dest.writeValue(id);
        dest.writeString(gid);
        dest.writeString(gname);
        dest.writeString(serialNumber);
        dest.writeString(meNickname);
        dest.writeString(friendId);
        dest.writeInt(type);
        dest.writeLong(timestamp);
        dest.writeInt(quick);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ICMChannel> CREATOR = new Creator<ICMChannel>() {
        @Override
        public ICMChannel createFromParcel(Parcel in) {
            return new ICMChannel(in);
        }

        @Override
        public ICMChannel[] newArray(int size) {
            return new ICMChannel[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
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

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getQuick() {
        return quick;
    }

    public void setQuick(int quick) {
        this.quick = quick;
    }
}
