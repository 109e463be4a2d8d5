/*
 * Turns a private channel request into a service request and forwards the service's reply to the
 * presenter's callback.
 */
package com.fenrorex.intercom.activity.setting.personal;

import android.content.Context;

import com.fenrorex.intercom.entity.ICMChannel;
import com.fenrorex.intercom.entity.ICMMember;
import com.fenrorex.intercom.entity.ICMReqPrivateChannel;
import com.fenrorex.intercom.service.ServiceModel;

public class PersonalModel extends ServiceModel implements PersonalContract.IPersonalModel {
    private IPersonalCallback callback;

    public PersonalModel(Context context) {
        super(context);
    }

    @Override
    public void createPrivateChannel(String deviceId, ICMMember meMember, ICMMember otherMember) {
        // The request carries the caller's device id, the friend's device id and serial number,
        // and the caller's serial number as its nickname.
        ICMReqPrivateChannel req = new ICMReqPrivateChannel();
        req.setDeviceId(deviceId);
        req.setFriendId(otherMember.getDeviceId());
        req.setSerialNumber(otherMember.getSerialNumber());
        req.setMeNickname(meMember.getSerialNumber());

        createPrivateChannel(req);
    }

    @Override
    public void onPrivateChannel(int resultCode, ICMChannel resp) {
        super.onPrivateChannel(resultCode, resp);
        // Replies that arrive before setCallback is called are handled by the superclass only.
        if (callback != null) {
            callback.onPrivateChannel(resultCode, resp);
        }
    }

    /**
     * Releases the service model through destroy.
     */
    public void onDestroy() {
        destroy();
    }

    @Override
    public void setCallback(IPersonalCallback cb) {
        this.callback = cb;
    }
}
