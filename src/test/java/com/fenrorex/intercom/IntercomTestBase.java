package com.fenrorex.intercom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.fenrorex.intercom.activity.setting.member.MemberActivity;
import com.fenrorex.intercom.activity.setting.personal.PersonalActivity;
import com.fenrorex.intercom.common.ButtonUtils;
import com.fenrorex.intercom.entity.ICMMember;
import com.fenrorex.server.IntercomServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Runs each test against the intercom server stand-in with its seed data, as device dev-alice.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class IntercomTestBase {
    protected Application app;
    protected IntercomServer server;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = IntercomServer.start(app.getString(R.string.icm_server_host),
                app.getResources().getInteger(R.integer.icm_server_port), new File("stubs/intercom-seed.json"));
        setDeviceId("dev-alice");
        // the clock starts over in each test: forget the last tap of the one before
        ButtonUtils.isFastDoubleClick(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void setDeviceId(String deviceId) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    /**
     * Runs the main thread until condition holds, for at most 5 s.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Lays view out on a 480 x 800 screen, so that its rows exist.
     */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /**
     * A user's tap, well apart from the one before.
     */
    protected static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static ICMMember member(String deviceId, String serialNumber) {
        ICMMember member = new ICMMember();
        member.setDeviceId(deviceId);
        member.setSerialNumber(serialNumber);
        return member;
    }

    /**
     * The member list of gid, as the channel screen opens it.
     */
    protected MemberActivity openMemberList(String gid) {
        Intent intent = new Intent(app, MemberActivity.class).putExtra("ICMChannelGid", gid)
                .putExtra("ICMgnameAndcount", "Front desk(3)");
        return Robolectric.buildActivity(MemberActivity.class, intent).setup().get();
    }

    /**
     * The profile of other in channel 1001, as the member list opens it for dev-alice.
     */
    protected PersonalActivity openProfile(ICMMember other) {
        Intent intent = new Intent(app, PersonalActivity.class).putExtra("ICMmember", other)
                .putExtra("ICMmember_ME", member("dev-alice", "Alice")).putExtra("ICMChannelGid", "1001");
        return Robolectric.buildActivity(PersonalActivity.class, intent).setup().get();
    }
}
