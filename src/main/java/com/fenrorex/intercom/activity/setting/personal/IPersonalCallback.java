/*
 * Receives the result code and channel of a private channel creation request.
 */
package com.fenrorex.intercom.activity.setting.personal;

import com.fenrorex.intercom.entity.ICMChannel;

public interface IPersonalCallback {
    void onPrivateChannel(int ret, ICMChannel channel);
}
