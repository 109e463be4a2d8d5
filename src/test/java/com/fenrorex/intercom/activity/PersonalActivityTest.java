/*
 * Exercises the member profile screen against the running server. The tests check the shown name,
 * and that the private-chat row is hidden on the user's own profile. They follow the private-chat
 * flow through its confirm dialog to the server and ICMChannelDB and into ICMChatActivity, then
 * reuse the stored channel with the server stopped. Cancel and a refused request leave no channel
 * stored.
 */
package com.fenrorex.intercom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenrorex.intercom.IntercomTestBase;
import com.fenrorex.intercom.R;
import com.fenrorex.intercom.activity.chat.ICMChatActivity;
import com.fenrorex.intercom.activity.setting.personal.PersonalActivity;
import com.fenrorex.intercom.database.ICMChannelDB;
import com.fenrorex.intercom.entity.ICMChannel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PersonalActivityTest extends IntercomTestBase {

    /**
     * Reads a TextView's text inside a dialog, such as its content or buttons.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMemberAndHidesPrivateChatOnOwnProfile() {
        PersonalActivity bob = openProfile(member("dev-bob", "Bob"));
        assertEquals("Bob", ((TextView) bob.findViewById(R.id.personal_name)).getText().toString());
        assertEquals(View.VISIBLE, bob.findViewById(R.id.rt_private).getVisibility());

        // openProfile always passes dev-alice as the user, so a profile for dev-alice is the
        // user's own.
        PersonalActivity me = openProfile(member("dev-alice", "Alice"));
        assertEquals(View.GONE, me.findViewById(R.id.rt_private).getVisibility());
    }

    @Test
    public void privateChannelIsCreatedStoredAndOpenedThenReused() throws Exception {
        final PersonalActivity activity = openProfile(member("dev-bob", "Bob"));
        tap(activity.findViewById(R.id.rt_private));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm text is icm_privatechannel_dialog_content with the member's name filled in.
        assertEquals(app.getString(R.string.icm_privatechannel_dialog_content, "Bob"), text(dialog, R.id.tv_content));

        tap(dialog.findViewById(R.id.tv_sure));
        assertFalse(dialog.isShowing());
        // The chat screen starts only after the server's answer is stored, so the test waits for
        // the started intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        ICMChannel channel = chat.getParcelableExtra("ICMChannelResponse");
        assertEquals(app.getString(R.string.icm_set_success), ShadowToast.getTextOfLatestToast());
        // The channel handed to the chat screen is the same one stored under friendId dev-bob.
        assertEquals(channel.getGid(), new ICMChannelDB(app).queryPrivateChannelWithFriendId("dev-bob").get(0).getGid());
        // The chat screen built from that intent shows the friend's name as its title.
        ICMChatActivity chatActivity = Robolectric.buildActivity(ICMChatActivity.class, chat).setup().get();
        assertEquals("Bob", ((TextView) chatActivity.findViewById(R.id.tv_title)).getText().toString());

        // the stored channel opens with no server at all
        server.stop();
        // No wait is needed this time: the channel comes straight from ICMChannelDB, and the
        // second request reuses its gid.
        tap(activity.findViewById(R.id.rt_private));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        ICMChannel again = shadowOf(activity).getNextStartedActivity().getParcelableExtra("ICMChannelResponse");
        assertEquals(channel.getGid(), again.getGid());
    }

    @Test
    public void cancelClosesTheDialogAndARefusedRequestShowsTheFailure() throws Exception {
        // The server refuses a private channel with this member.
        PersonalActivity activity = openProfile(member("dev-nobody", "Nobody"));
        tap(activity.findViewById(R.id.rt_private));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog and sends nothing; the second attempt goes on to the
        // server.
        tap(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());

        tap(activity.findViewById(R.id.rt_private));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        waitFor(() -> app.getString(R.string.icm_fail).equals(ShadowToast.getTextOfLatestToast()));
        // A refused request stores no channel at all.
        assertTrue(new ICMChannelDB(app).query().isEmpty());
    }
}
