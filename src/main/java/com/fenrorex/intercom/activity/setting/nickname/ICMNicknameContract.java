package com.fenrorex.intercom.activity.setting.nickname;

import android.content.Intent;

import com.fenrorex.intercom.entity.ICMChannel;
import com.fenrorex.universal.mvp.IModel;
import com.fenrorex.universal.mvp.IView;

/**
 * Groups the model, view and presenter roles of the nickname and group-name screen.
 */
public interface ICMNicknameContract {

    interface ICMNicknameModel extends IModel {
        /**
         * Null when the channel table has no row with gid.
         */
        ICMChannel getICMChannelByGid(String gid);

        void setCallback(INKCallback callback);

        /**
         * Writes nickname to the nickname table row of deviceId.
         */
        void updateDBNickName(int channelType, String deviceId, String nickname);

        void updateDBGname(String gid, String gname);

        /**
         * The results come back through the callback given to setCallback.
         */
        void setMeNickname(String deviceId, String nick);

        void setFriendNickname(String deviceId, String friendId, String nick);

        void setGname(String deviceId, String gid, String gname);
    }

    interface ICMNickNameView extends IView {
        void showEditContent(String content);

        void showTitle(String title);

        /**
         * Returns RESULT_OK with the "nickname_key" extra and closes the screen.
         */
        void setActivityResult(String nickname);

        void showExitDialog();
    }

    interface IICMNicknamePresenter {
        void initContextView(Intent intent);

        void submit(String nick);

        void exit();
    }
}
