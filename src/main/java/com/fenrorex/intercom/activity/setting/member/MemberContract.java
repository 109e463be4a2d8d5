/*
 * Groups the three roles of the member screen. The model fetches the list for a device id and
 * group id, stores nicknames, and reports back through a set callback. The view shows the adapter,
 * the title and refreshed data, and the presenter triggers requests.
 */
package com.fenrorex.intercom.activity.setting.member;

import com.fenrorex.intercom.adapter.MemberAdapter;
import com.fenrorex.intercom.entity.ICMMember;
import com.fenrorex.universal.mvp.IModel;
import com.fenrorex.universal.mvp.IView;

import java.util.List;

public interface MemberContract {

    interface IMemberModel extends IModel {

        void getMemberList(String deviceId, String gid);
        void insertOrUpdateDBNicknames(List<ICMMember> memberList);
        void setCallback(IMemberCallback callback);
    }

    interface IMemberView extends IView {

        void setAdapter(MemberAdapter adapter);
        void showTitle(String title);
        void refreshAdapter(MemberAdapter adapter, List<ICMMember> datas);

    }

    interface IMemberPresenter {

        void requestMemberList();


    }
}
