/*
 * Opens the member list of a channel against the running server. The list fills once the
 * memberList answer arrives, and the test lays it out so the rows exist. It checks the title, the
 * rows and the names stored in NicknameDB, then checks the extras passed to the profile screen
 * when a row is tapped.
 */
package com.fenrorex.intercom.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrorex.intercom.IntercomTestBase;
import com.fenrorex.intercom.R;
import com.fenrorex.intercom.activity.setting.member.MemberActivity;
import com.fenrorex.intercom.activity.setting.personal.PersonalActivity;
import com.fenrorex.intercom.database.NicknameDB;
import com.fenrorex.intercom.entity.ICMMember;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MemberActivityTest extends IntercomTestBase {

    @Test
    public void listsTheMembersStoresTheirNamesAndOpensOne() throws Exception {
        MemberActivity activity = openMemberList("1001");
        final RecyclerView list = activity.findViewById(R.id.icm_recycleview);
        // Channel 1001 has three members in the seed data; the adapter stays empty until the
        // answer reaches the main thread.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        layOut(list);

        // The title is the ICMgnameAndcount extra exactly as openMemberList passed it.
        assertEquals("Front desk(3)", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Alice", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Carol", ((TextView) list.getChildAt(2)).getText().toString());
        // Loading the list also stores each member's name under their deviceId.
        assertEquals("Bob", new NicknameDB(app).queryWithDeviceId("dev-bob").get(0).getNickname());

        // The second row is Bob. Tapping it passes Bob as ICMmember, the user as ICMmember_ME and
        // the channel gid.
        tap(list.getChildAt(1));
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("Bob", profile.<ICMMember>getParcelableExtra("ICMmember").getSerialNumber());
        assertEquals("dev-alice", profile.<ICMMember>getParcelableExtra("ICMmember_ME").getDeviceId());
        assertEquals("1001", profile.getStringExtra("ICMChannelGid"));
    }

    @Test
    public void anUnknownChannelShowsTheFailure() throws Exception {
        // The server answers 9999 with a failure, which shows as the icm_getmember_fail toast.
        openMemberList("9999");
        waitFor(() -> app.getString(R.string.icm_getmember_fail).equals(ShadowToast.getTextOfLatestToast()));
    }
}
