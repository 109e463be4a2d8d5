/*
 * Drives the member screen. It reads the group id and title from the launching intent, creates the
 * adapter over an empty list and asks the model for the members. On a successful result it stores
 * them, saves their nicknames and refreshes the view. Tapping a row opens PersonalActivity with
 * the tapped member, the caller's own member entry and the group id. mContext is set only after
 * construction, so it is usable from initData onward.
 */
package com.fenrorex.intercom.activity.setting.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenrorex.intercom.R;
import com.fenrorex.intercom.activity.setting.personal.PersonalActivity;
import com.fenrorex.intercom.adapter.MemberAdapter;
import com.fenrorex.intercom.common.ICMUtils;
import com.fenrorex.intercom.entity.ICMMember;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.dagger.scope.ActivityScope;
import com.fenrorex.universal.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MemberPresenter extends BasePresenter<MemberContract.IMemberModel, MemberContract.IMemberView> implements MemberContract.IMemberPresenter {


    @Inject
    Context mContext;

    private String gid;
    private String deviceId;
    private MemberAdapter adapter;
    /**
     * Starts as the adapter's initial empty list, is replaced by each successful result, and is
     * searched by getSelf.
     */
    private List<ICMMember> memberList;


    @Inject
    public MemberPresenter(MemberContract.IMemberModel model, MemberContract.IMemberView iView) {
        super(model, iView);
    }

    @Override
    public void initData(Intent intent) {
        gid = intent.getStringExtra("ICMChannelGid");
        // An empty gid is only logged. The request below is still sent with it, and the model then
        // skips its resend on service connect.
        if (TextUtils.isEmpty(gid))
            Logger.e("memberPresenter gid is null");
        String title = intent.getStringExtra("ICMgnameAndcount");
        mView.showTitle(title);
        deviceId = ICMUtils.getDeviceId(mContext);
        memberList = new ArrayList<>();
        adapter = new MemberAdapter(memberList);
        mView.setAdapter(adapter);
        mModel.setCallback(new IMemberCallback() {
            @Override
            public void onMemberList(int resultId, List<ICMMember> arrayList) {
                // 0 means the member list was fetched successfully
                if (resultId == 0) {
                    MemberPresenter.this.memberList = arrayList;
                    mModel.insertOrUpdateDBNicknames(arrayList);
                    mView.refreshAdapter(adapter, arrayList);
                } else {
                    mView.showMessage(mContext.getString(R.string.icm_getmember_fail));
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ICMMember member = (ICMMember) adapter.getItem(position);
                Intent intent = new Intent(mContext, PersonalActivity.class);
                intent.putExtra("ICMmember", member);
                // Looked up from the latest list at tap time, so this extra is null if this device
                // is not among the members.
                intent.putExtra("ICMmember_ME", getSelf());
                intent.putExtra("ICMChannelGid", gid);
                mView.launchActivity(intent);
            }
        });
        requestMemberList();
    }

    private ICMMember getSelf() {
        if(memberList != null){
            for (ICMMember member : memberList) {
                // Compares against ICMUtils.getDeviceId on each iteration rather than the deviceId
                // field. Members with no device id never match.
                if (member.getDeviceId() != null && member.getDeviceId().equals(ICMUtils.getDeviceId(mContext)))
                    return member;
            }
        }
        return null;
    }

    @Override
    public void requestMemberList() {
        mModel.getMemberList(deviceId, gid);
    }
}
