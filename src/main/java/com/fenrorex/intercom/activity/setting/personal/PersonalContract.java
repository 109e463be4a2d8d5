/*
 * Defines the view, presenter and model roles of the profile screen and the calls they make to
 * each other.
 */
package com.fenrorex.intercom.activity.setting.personal;

import android.content.Intent;

import com.fenrorex.intercom.entity.ICMMember;
import com.fenrorex.universal.mvp.IModel;
import com.fenrorex.universal.mvp.IView;

public interface PersonalContract {
    interface IPersonalView extends IView {
        void showPrivateChannelLayout(boolean show);
        void showPrivateChannelDialog(String content);

        void showName(String name);
    }
    /**
     * Called by the activity for clicks, dialog confirmation and returned activity results.
     */
    interface IPersonalPresenter {
        void jump2NickName();

        void confirmCreatePrivateChannel();

        void showPrivateChannelDialog();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface IPersonalModel extends IModel {
        void setCallback(IPersonalCallback callback);

        /**
         * The result arrives asynchronously through the callback set with setCallback.
         */
        void createPrivateChannel(String deviceId, ICMMember meMember, ICMMember otherMember);
    }
}
