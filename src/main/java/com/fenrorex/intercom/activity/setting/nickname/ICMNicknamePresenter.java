/*
 * Drives a one-field edit screen that renames a group, or sets a nickname for this device or for
 * another device. initData reads the mode and target from the launching Intent, fills the view and
 * registers a callback on the model. submit sends the edited text to the model. The callback then
 * updates the local database, shows the outcome, and either returns a result or closes the screen.
 * The mode, ids and submitted text are kept in fields because the asynchronous callback reads them
 * after the request returns, so initData must run before submit.
 */
package com.fenrorex.intercom.activity.setting.nickname;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenrorex.intercom.R;
import com.fenrorex.intercom.common.ICMUtils;
import com.fenrorex.intercom.entity.ICMChannel;
import com.fenrorex.intercom.model.PrefsModel;
import com.fenrorex.logger.Logger;
import com.fenrorex.universal.dagger.scope.ActivityScope;
import com.fenrorex.universal.mvp.BasePresenter;
import com.fenrorex.universal.utils.NetworkUtils;

import javax.inject.Inject;

@ActivityScope
public class ICMNicknamePresenter extends BasePresenter<ICMNicknameContract.ICMNicknameModel, ICMNicknameContract.ICMNickNameView> implements ICMNicknameContract.IICMNicknamePresenter {
    /**
     * Supplied by member injection after construction, so it cannot be used inside the
     * constructor.
     */
    @Inject
    Context mContext;
    private String deviceId;
    private String nickName;
    private String gname;
    /**
     * Edit mode from the ICMSetType extra: 1 edits a group name, and 0 or 2 edit a nickname; it
     * defaults to 0 when the extra is absent.
     */
    private int type;
    private String gid;
    /**
     * Channel looked up by gid; the nickname database updates are skipped while it is null.
     */
    private ICMChannel mChannel;

    @Inject
    public ICMNicknamePresenter(ICMNicknameContract.ICMNicknameModel model, ICMNicknameContract.ICMNickNameView iView) {
        super(model, iView);
    }

    @Override
    public void initContextView(Intent intent) {

    }

    @Override
    public void initData(Intent intent) {
        super.initData(intent);
        if (intent != null) {
            deviceId = intent.getStringExtra("ICMDeviceId");
            type = intent.getIntExtra("ICMSetType", 0);

            // type 1: group name
            if (type == 1) {
                gname = intent.getStringExtra("ICMChannelGname");
                mView.showEditContent(gname);
                gid = intent.getStringExtra("ICMChannelGid");
                mView.showTitle(mContext.getString(R.string.icm_nick_gname_title));
            } else {
                gid = intent.getStringExtra("ICMChannelGid");
                nickName = intent.getStringExtra("ICMChannelnickname");
                mView.showEditContent(nickName);
                mView.showTitle(mContext.getString(R.string.icm_nick_nick_title));
            }
        }

        // An empty gid is only logged, and the lookup below still runs with it.
        if (TextUtils.isEmpty(gid)) {
            Logger.e("icmNicknamePresenter gid is null");
        }

        mChannel = mModel.getICMChannelByGid(gid);
        mModel.setCallback(new INKCallback() {
            @Override
            public void onSetNickname(int state) {
                mView.hideLoading();
                // A state of 0 is success; any other value only shows the failure message and
                // leaves the database and result untouched.
                if (state == 0) {
                    updateDBNickname();
                    mView.showMessage(mContext.getString(R.string.icm_set_success));
                    PrefsModel.setNicknameChange(mContext, true);
                    mView.setActivityResult(nickName);
                } else {
                    mView.showMessage(mContext.getString(R.string.icm_fail));
                }
            }

            @Override
            public void onSetFriendNickname(int state) {
                mView.hideLoading();
                if (state == 0) {
                    updateFriendDBNickname();
                    mView.showMessage(mContext.getString(R.string.icm_set_success));
                    PrefsModel.setNicknameChange(mContext, true);
                    mView.setActivityResult(nickName);
                } else {
                    mView.showMessage(mContext.getString(R.string.icm_fail));
                }
            }

            @Override
            public void onSetGname(int state) {
                mView.hideLoading();
                if (state == 0) {
                    mView.showMessage(mContext.getString(R.string.icm_set_success));
                    // Uses the gname field set by submit, so the stored name is the text the user
                    // submitted.
                    updateDBGname(gid, gname);
                    mView.killMyself();

                } else {
                    mView.showMessage(mContext.getString(R.string.icm_fail));
                }
            }
        });
    }

    private void updateDBNickname() {
        if (mChannel != null) {
            mModel.updateDBNickName(mChannel.getType(), deviceId, nickName);
        } else {
            Logger.d("updateDBNickname fail channel is null");
        }
    }

    private void updateFriendDBNickname() {
        if (mChannel != null) {
            mModel.updateDBNickName(mChannel.getType(), deviceId, nickName);
        } else {
            Logger.d("updateFriendDBNickname fail channel is null");
        }
    }

    private void updateDBGname(String gid, String gname) {
        mModel.updateDBGname(gid, gname);
    }


    @Override
    public void submit(String nick) {
        if (NetworkUtils.INSTANCE.hasNetwork(mContext)) {
            // Modes 0 and 2 rename a nickname and mode 1 renames the group; any other mode sends
            // nothing and shows neither loading nor a message.
            if (type == 0 || type == 2) {
                mView.showLoading();

                // Stored before the request so the callback can write and return it; the field
                // keeps the new text even if the request fails.
                nickName = nick;
                // Example: if ICMDeviceId equals this device's id, its own nickname is set;
                // otherwise the request carries this device's id and the friend's id.
                if (deviceId != null && deviceId.equals(ICMUtils.getDeviceId(mContext))) {//修改自己的nickname
                    mModel.setMeNickname(deviceId, nick);
                } else {//修改朋友的nickname
                    mModel.setFriendNickname(ICMUtils.getDeviceId(mContext), deviceId, nick);
                }
            } else if (type == 1) {
                gname = nick;
                mView.showLoading();
                mModel.setGname(deviceId, gid, nick);
            }

        } else {
            mView.showMessage(mContext.getString(R.string.prompt_network_error));
        }
    }

    @Override
    public void exit() {
        mView.showExitDialog();
    }
}
