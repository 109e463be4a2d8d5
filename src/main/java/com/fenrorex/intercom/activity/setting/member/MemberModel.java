/*
 * Fetches a group's member list through the service layer and keeps a local nickname table in step
 * with it. getMemberList remembers the device and group ids and sends the request. Results arrive
 * in onMemberList and go to the callback set by setCallback. insertOrUpdateDBNicknames then writes
 * each member's serial number as that member's nickname.
 */
package com.fenrorex.intercom.activity.setting.member;

import android.content.Context;
import android.text.TextUtils;

import com.fenrorex.intercom.database.NicknameDB;
import com.fenrorex.intercom.entity.ICMMember;
import com.fenrorex.intercom.entity.ICMReqMemberList;
import com.fenrorex.intercom.entity.NicknameEntity;
import com.fenrorex.intercom.service.ServiceModel;

import java.util.List;

public class MemberModel extends ServiceModel implements MemberContract.IMemberModel {
    private IMemberCallback callback;
    private NicknameDB mNicknameDB;


    /**
     * The last requested ids, kept so the request can be sent again when the service connects.
     */
    private String deviceId;
    private String gid;

    public MemberModel(Context context) {
        super(context);
        mNicknameDB = new NicknameDB(context);
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        // Both ids must be non-empty, so a connection that happens before any getMemberList call
        // sends nothing.
        if(!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(gid)) {
            getMemberList(deviceId, gid);
        }
    }

    @Override
    public void getMemberList(String deviceId, String gid) {
        this.deviceId = deviceId;
        this.gid = gid;
        ICMReqMemberList reqMemberList = new ICMReqMemberList();
        reqMemberList.setDeviceId(deviceId);
        reqMemberList.setGid(gid);
        getMemberList(reqMemberList);
    }

    @Override
    public void onMemberList(int resultId, List<ICMMember> arrayList) {
        // The callback is optional; without one, only the parent class's handling runs.
        super.onMemberList(resultId, arrayList);
        if(callback != null){
            callback.onMemberList(resultId,arrayList);
        }
    }

    @Override
    public void insertOrUpdateDBNicknames(List<ICMMember> arrayList) {
        if(arrayList != null){
            for (ICMMember member : arrayList) {
                updateDBNickname(member);
            }
        }
    }

    /**
     * Members without a device id are skipped because the table is keyed by device id, and only
     * the first matching row is updated. For example, a stored nickname of "A" with serial "B" is
     * rewritten to "B", while a stored "B" causes no write.
     */
    private void updateDBNickname(ICMMember member) {
        if(member == null
           || member.getDeviceId() == null) return;

        List<NicknameEntity> nicknamelist =  mNicknameDB.queryWithDeviceId(member.getDeviceId());

        if(nicknamelist != null && nicknamelist.size() > 0){
            //update
            NicknameEntity nickname = nicknamelist.get(0);
            if(TextUtils.isEmpty(nickname.getNickname())
                    || !nickname.getNickname().equals(member.getSerialNumber())){
                nickname.setNickname(member.getSerialNumber());
                mNicknameDB.update(nickname);
            }
        }else {
            NicknameEntity nickname = new NicknameEntity();
            nickname.setDeviceId(member.getDeviceId());
            nickname.setNickname(member.getSerialNumber());
            mNicknameDB.insert(nickname);
        }
    }


    @Override
    public void onDestroy() {
        destroy();
    }

    @Override
    public void setCallback(IMemberCallback callback) {
        this.callback = callback;

    }
}
