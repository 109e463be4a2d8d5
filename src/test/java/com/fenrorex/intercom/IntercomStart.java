package com.fenrorex.intercom;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenrorex.intercom.activity.setting.member.MemberActivity;

import org.junit.Test;

/**
 * The app's start in its host, Robolectric: with the server stand-in running on its seed data,
 * device dev-alice opens the member list of channel 1001 and the screen is printed. Run it with
 * the README's start command; it is not part of the test run.
 */
public class IntercomStart extends IntercomTestBase {

    @Test
    public void start() throws Exception {
        MemberActivity activity = openMemberList("1001");
        final RecyclerView list = activity.findViewById(R.id.icm_recycleview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        layOut(list);

        System.out.println("[" + ((TextView) activity.findViewById(R.id.tv_title)).getText() + "]");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i)).getText());
        }
    }
}
