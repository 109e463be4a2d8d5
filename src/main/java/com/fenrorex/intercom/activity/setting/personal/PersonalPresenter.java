/*
 * Runs the profile screen for one channel member: it shows the member's name, offers renaming
 * through the nickname screen, and opens a private chat with that member. initData reads the
 * channel gid and both members from the launching Intent and registers the model callback.
 * Confirming the dialog either reuses a private channel already stored in the local channel
 * database or asks the model to create one. On success, the new channel is saved and the chat
 * screen is launched. The rename round trip goes out through jump2NickName and comes back in
 * onActivityResult, matched by REQUEST_NICKNAME_CODE.
 */
package com.fenrorex.intercom.activity.setting.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenrorex.intercom.R;
import com.fenrorex.intercom.activity.chat.ICMChatActivity;
import com.fenrorex.intercom.activity.setting.nickname.ICMNicknameActivity;
import com.fenrorex.intercom.common.ICMUtils;
import com.fenrorex.intercom.database.ICMChannelDB;
import com.fenrorex.intercom.entity.ICMChannel;
import com.fenrorex.intercom.entity.ICMMember;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class PersonalPresenter extends BasePresenter<PersonalContract.IPersonalModel, PersonalContract.IPersonalView> implements PersonalContract.IPersonalPresenter {
    public static final int REQUEST_NICKNAME_CODE = 1;
    @Inject
    Context mContext;

    private String gid;
    private ICMMember otherMember;
    private ICMMember meMember;
    /**
     * Created lazily by hadCreate or getChannelBy. The creation callback writes through it, which
     * works because confirmCreatePrivateChannel calls hadCreate before asking the model.
     */
    private ICMChannelDB mChannelDB;

    @Inject
    public PersonalPresenter(PersonalContract.IPersonalModel model, PersonalContract.IPersonalView view) {
        super(model, view);
    }

    @Override
    public void initData(Intent intent) {
        super.initData(intent);
        gid = intent.getStringExtra("ICMChannelGid");
        if(TextUtils.isEmpty(gid)) {
            Logger.e("PersonalPresenter gid is null");
        }
        otherMember = intent.getParcelableExtra("ICMmember");
        meMember = intent.getParcelableExtra("ICMmember_ME");
        if (otherMember != null) {
            mView.showName(otherMember.getSerialNumber());
        }
        String deviceId = ICMUtils.getDeviceId(mContext);
        // The member counts as this device only when both ids are present and equal; if the member
        // or either id is null, the private row is shown.
        boolean self = (deviceId != null && otherMember != null && deviceId.equals(otherMember.getDeviceId()));
        if (self) {//自己不显示私聊
            mView.showPrivateChannelLayout(false);
        } else { //他人显示私聊
            mView.showPrivateChannelLayout(true);
        }

        mModel.setCallback(new IPersonalCallback() {
            @Override
            public void onPrivateChannel(int ret, ICMChannel channel) {
                if (ret == 0) {
                    mView.showMessage(mContext.getString(R.string.icm_set_success));
                    // The reply is stamped with both members' serial numbers before saving, so the
                    // stored channel carries the friend's name and the local nickname.
                    channel.setSerialNumber(otherMember.getSerialNumber());
                    channel.setMeNickname(meMember.getSerialNumber());
                    mChannelDB.insertOrUpdate(channel);
                    entryChannel(channel);
                } else {
                    mView.showMessage(mContext.getString(R.string.icm_fail));
                }
            }
        });
    }

    @Override
    public void showPrivateChannelDialog() {
        if (otherMember != null) {
            String content = mContext.getString(R.string.icm_privatechannel_dialog_content);
            // The member's serial number fills the template's format placeholder.
            content = String.format(content, otherMember.getSerialNumber());
            mView.showPrivateChannelDialog(content);
        }
    }

    @Override
    public void jump2NickName() {
        Intent intent = new Intent(mContext, ICMNicknameActivity.class);
        // type 2: friend nickname
        intent.putExtra("ICMSetType", 2);
        // In the nickname screen, mode 2 sets a nickname and sends a friend request unless this id
        // is the local device's.
        intent.putExtra("ICMDeviceId", otherMember.getDeviceId());
        intent.putExtra("ICMChannelnickname", otherMember.getSerialNumber());
        intent.putExtra("ICMChannelGid", gid);
        mView.launchActivityForResult(intent, REQUEST_NICKNAME_CODE);
    }

    @Override
    public void confirmCreatePrivateChannel() {
        // An existing channel with this friend is reused instead of creating another; if none
        // matches by friend id, nothing happens.
        if(!hadCreate(meMember.getDeviceId(), otherMember.getDeviceId())) {
            mModel.createPrivateChannel(meMember.getDeviceId(), meMember, otherMember);
        } else {
            ICMChannel local = getChannelBy(otherMember.getDeviceId());
            if(local != null) {
                entryChannel(local);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_NICKNAME_CODE && resultCode == Activity.RESULT_OK) {
            String nickname = data.getStringExtra("nickname_key");
            // A missing nickname extra leaves the shown name unchanged.
            if(nickname != null) {
                otherMember.setSerialNumber(nickname);
                mView.showName(otherMember.getSerialNumber());
            }
        }
    }

    private boolean hadCreate(String deviceId, String friendId) {
        if(mChannelDB == null) mChannelDB = new ICMChannelDB(mContext);
        List<ICMChannel> list = mChannelDB.query();
        return ICMUtils.checkCreate(list, deviceId, friendId);
    }

    private ICMChannel getChannelBy(String friendId) {
        if(mChannelDB == null) mChannelDB = new ICMChannelDB(mContext);
        List<ICMChannel> list = mChannelDB.query();
        // Returns null for a missing list or an empty friend id; otherwise the first channel whose
        // friend id matches wins.
        if(list == null || TextUtils.isEmpty(friendId)) return null;
        for(int i = 0; i < list.size(); i++) {
            ICMChannel channel = list.get(i);
            if(!TextUtils.isEmpty(channel.getFriendId()) && channel.getFriendId().equals(friendId)) {
                return channel;
            }
        }
        return null;
    }

    private void entryChannel(ICMChannel channel) {
        Intent intent = new Intent(mContext, ICMChatActivity.class);
        intent.putExtra("ICMChannelResponse", channel);
        mView.launchActivity(intent);
    }
}
