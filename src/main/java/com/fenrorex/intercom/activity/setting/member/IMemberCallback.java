/*
 * Lets MemberModel hand the presenter a member-list result code and the list.
 */
package com.fenrorex.intercom.activity.setting.member;

import com.fenrorex.intercom.entity.ICMMember;

import java.util.List;

public interface IMemberCallback {
    void onMemberList(int resultId, List<ICMMember>arrayList);
}
