/*
 * Receives the integer result of the nickname, friend nickname and group name requests.
 */
package com.fenrorex.intercom.activity.setting.nickname;

public interface INKCallback {
    void onSetNickname(int ret);

    void onSetFriendNickname(int ret);

    void onSetGname(int ret);
}
