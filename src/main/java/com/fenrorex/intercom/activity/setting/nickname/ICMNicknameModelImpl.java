/*
 * Serves the nickname screen's data through two database helpers built on the Context and through
 * request methods inherited from ServiceModel. Reads and writes go straight to the channel and
 * nickname tables. The onSet results are passed on to the one callback given to setCallback.
 */
package com.fenrorex.intercom.activity.setting.nickname;

import android.content.Context;
import android.text.TextUtils;

import com.fenrorex.intercom.database.ICMChannelDB;
import com.fenrorex.intercom.database.NicknameDB;
import com.fenrorex.intercom.entity.ICMChannel;
import com.fenrorex.intercom.entity.NicknameEntity;
import com.fenrorex.intercom.service.ServiceModel;

import java.util.List;

/**
 * Sends the nickname and group-name requests through the service, hands each answer to the
 * callback, and stores the results in the channel and nickname tables.
 */
public class ICMNicknameModelImpl extends ServiceModel implements ICMNicknameContract.ICMNicknameModel {
    /**
     * Only one listener is kept; a later setCallback replaces the earlier one.
     */
    private INKCallback callback;
    private ICMChannelDB mChannelDB;
    private NicknameDB mNicknameDB;

    public ICMNicknameModelImpl(Context context) {
        super(context);
        mChannelDB = new ICMChannelDB(context);
        mNicknameDB = new NicknameDB(context);
    }

    @Override
    public ICMChannel getICMChannelByGid(String gid) {
        // A null or empty gid skips the query and returns null, the same answer as a gid with no
        // row.
        return TextUtils.isEmpty(gid) ? null : mChannelDB.query(gid);
    }

    @Override
    public void setCallback(INKCallback callback) {
        this.callback = callback;
    }

    /**
     * The nickname table is the same for every channel type: the device's first row is updated,
     * or a row is added.
     */
    @Override
    public void updateDBNickName(int channelType, String deviceId, String nickname) {
        List<NicknameEntity> list = mNicknameDB.queryWithDeviceId(deviceId);
        // If deviceId has several rows, only the first is changed and the others keep their old
        // nickname.
        NicknameEntity entity = list.isEmpty() ? new NicknameEntity() : list.get(0);
        // The device id is set even on a reused row so that a newly created entity carries it
        // before insertOrUpdate.
        entity.setDeviceId(deviceId);
        entity.setNickname(nickname);
        mNicknameDB.insertOrUpdate(entity);
    }

    @Override
    public void updateDBGname(String gid, String gname) {
        ICMChannel channel = getICMChannelByGid(gid);
        // An unknown or empty gid leaves the table untouched and reports nothing.
        if (channel != null) {
            channel.setGname(gname);
            mChannelDB.update(channel);
        }
    }

    @Override
    public void setMeNickname(String deviceId, String nick) {
        // The result comes back later through onSetNickname below, not as a return value.
        setNickname(deviceId, nick);
    }

    @Override
    public void onSetNickname(int result) {
        // Results that arrive before setCallback, or when none was set, are dropped.
        if (callback != null) {
            callback.onSetNickname(result);
        }
    }

    @Override
    public void onSetFriendNickname(int result) {
        if (callback != null) {
            callback.onSetFriendNickname(result);
        }
    }

    @Override
    public void onSetGname(int result) {
        if (callback != null) {
            callback.onSetGname(result);
        }
    }

    @Override
    public void onDestroy() {
        destroy();
    }
}
