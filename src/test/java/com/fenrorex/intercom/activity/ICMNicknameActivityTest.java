/*
 * Drives the nickname screen against the running server for its three modes, which the tests open
 * by ICMSetType: 0 renames the user, 1 renames the group, and 2 renames a friend. Each test types
 * a name, taps submit and runs the main looper until the server's answer closes the screen or
 * shows a toast. It then checks NicknameDB, ICMChannelDB or a fresh member list. Two further cases
 * check that nothing is sent without a network and that a refused rename keeps the screen open.
 */
package com.fenrorex.intercom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrorex.intercom.IntercomTestBase;
import com.fenrorex.intercom.R;
import com.fenrorex.intercom.activity.setting.member.MemberModel;
import com.fenrorex.intercom.activity.setting.nickname.ICMNicknameActivity;
import com.fenrorex.intercom.activity.setting.personal.PersonalActivity;
import com.fenrorex.intercom.database.ICMChannelDB;
import com.fenrorex.intercom.database.NicknameDB;
import com.fenrorex.intercom.entity.ICMChannel;
import com.fenrorex.intercom.entity.ICMMember;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ICMNicknameActivityTest extends IntercomTestBase {

    /** The group is stored, as the channel list stores it. */
    @Before
    public void storeChannel() {
        // Stored before each test so the group rename finds row 1001 to update.
        new ICMChannelDB(app).insert(new ICMChannel(null, "1001", "Front desk", null, null, null, 0, 1L, 0));
    }

    private ICMNicknameActivity open(int type, String deviceId, String name) {
        // The same name goes into both the nickname and the gname extras, so one helper serves all
        // three modes.
        Intent intent = new Intent(app, ICMNicknameActivity.class).putExtra("ICMSetType", type)
                .putExtra("ICMDeviceId", deviceId).putExtra("ICMChannelGid", "1001")
                .putExtra("ICMChannelnickname", name).putExtra("ICMChannelGname", name);
        return Robolectric.buildActivity(ICMNicknameActivity.class, intent).setup().get();
    }

    private static void submit(ICMNicknameActivity activity, String name) {
        ((EditText) activity.findViewById(R.id.et_nickname)).setText(name);
        // tap moves the clock one second ahead before clicking, so the submit counts as a fresh
        // tap.
        tap(activity.findViewById(R.id.tv_submit));
    }

    private String nickname(String deviceId) {
        // get(0) throws when no row exists, so callers use it only after a rename that should have
        // been stored.
        return new NicknameDB(app).queryWithDeviceId(deviceId).get(0).getNickname();
    }

    @Test
    public void renamingAFriendFromTheProfile() throws Exception {
        PersonalActivity profile = openProfile(member("dev-bob", "Bob"));
        tap(profile.findViewById(R.id.rt_nickname));
        // The profile opens the nickname screen for a result. The test builds that screen from the
        // same intent, then hands its result back through receiveResult, because Robolectric does
        // not pass results between activities on its own.
        Intent request = shadowOf(profile).getNextStartedActivityForResult().intent;
        ICMNicknameActivity activity = Robolectric.buildActivity(ICMNicknameActivity.class, request).setup().get();
        assertEquals("Bob", ((EditText) activity.findViewById(R.id.et_nickname)).getText().toString());

        submit(activity, "Bobby");
        // The screen finishes only after the server accepts the rename, so the wait covers the
        // whole round trip.
        waitFor(activity::isFinishing);
        assertEquals(app.getString(R.string.icm_set_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Bobby", nickname("dev-bob"));
        ShadowActivity result = shadowOf(activity);
        shadowOf(profile).receiveResult(request, result.getResultCode(), result.getResultIntent());
        assertEquals("Bobby", ((TextView) profile.findViewById(R.id.personal_name)).getText().toString());
    }

    @Test
    public void ownNicknameIsWhatOthersThenSee() throws Exception {
        ICMNicknameActivity activity = open(0, "dev-alice", "Alice");
        submit(activity, "Ali");
        waitFor(activity::isFinishing);
        assertEquals("Ali", nickname("dev-alice"));

        // A separate MemberModel asking as dev-bob shows that the server kept the rename: Bob's
        // list carries "Ali" as the first member's serialNumber.
        final List<ICMMember> seenByBob = new ArrayList<>();
        MemberModel model = new MemberModel(app);
        model.setCallback((result, members) -> seenByBob.addAll(members));
        model.getMemberList("dev-bob", "1001");
        waitFor(() -> !seenByBob.isEmpty());
        assertEquals("Ali", seenByBob.get(0).getSerialNumber());
    }

    @Test
    public void renamingTheGroupStoresItAndCloses() throws Exception {
        ICMNicknameActivity activity = open(1, "dev-alice", "Front desk");
        assertEquals(app.getString(R.string.icm_nick_gname_title),
                ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        submit(activity, "Lobby");
        waitFor(activity::isFinishing);
        assertEquals("Lobby", new ICMChannelDB(app).query("1001").getGname());
    }

    @Test
    public void withoutNetworkNothingIsSent() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the device look offline to the screen.
        shadowOf(manager).setActiveNetworkInfo(null);
        ICMNicknameActivity activity = open(2, "dev-bob", "Bob");
        submit(activity, "Bobby");
        // No answer is expected, so there is nothing to wait on; the pause gives a stray answer
        // time to arrive before the checks run.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.prompt_network_error), ShadowToast.getTextOfLatestToast());
        assertTrue(new NicknameDB(app).queryWithDeviceId("dev-bob").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRefusalKeepsTheScreenAndBackAsksFirst() throws Exception {
        // The server answers a rename for this friend with a failure.
        ICMNicknameActivity activity = open(2, "dev-nobody", "Nobody");
        submit(activity, "Somebody");
        waitFor(() -> app.getString(R.string.icm_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // After the failure, back asks in a dialog first, and confirming with tv_sure closes the
        // screen.
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertTrue(activity.isFinishing());
    }
}
