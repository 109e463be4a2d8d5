/*
 * Robolectric tests of what PrefsModel's setters store and what they send out. The test registers
 * itself on the default EventBus to collect each ICMEventMSG in events, and it reads the
 * broadcasts Robolectric records on the application. The first test expects a channel write to be
 * stored, mirrored in IntercomUtils.IntercomGid and posted as a type-2 event carrying the gid,
 * followed by a type-1 event for the audio write. The second expects the unread flag to send one
 * bubble broadcast per change.
 */
package com.fenrorex.intercom.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fenrorex.intercom.common.ICMEventMSG;
import com.fenrorex.langcommon.util.IntercomUtils;
import com.fenrorex.moui.common.entity.pagerBean.BubbleMessage;
import com.fenrorex.moui.common.utils.BroadcastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrefsModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ICMEventMSG> events = new ArrayList<>();

    @Subscribe
    public void onEvent(ICMEventMSG event) {
        events.add(event);
    }

    @Test
    public void activeChannelAndAudioArePostedAndStored() {
        assertEquals("", PrefsModel.getActiveChannel(app));
        // Registers just before the setters so their posts are caught; the finally block always
        // unregisters, so a failing setter cannot leave this instance on the shared default bus.
        EventBus.getDefault().register(this);
        try {
            PrefsModel.setActiveChannel(app, "1001");
            PrefsModel.setAudioEnabled(app, false);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("1001", PrefsModel.getActiveChannel(app));
        assertEquals("1001", IntercomUtils.IntercomGid);
        assertEquals(2, events.get(0).getType());
        assertEquals("1001", events.get(0).getData());
        assertEquals(1, events.get(1).getType());
        assertFalse(PrefsModel.isAudioEnabled(app));
        // Set after unregistering, so only the stored value is checked here, not any event.
        PrefsModel.setNicknameChange(app, true);
        assertTrue(PrefsModel.isNicknameChange(app));
    }

    @Test
    public void unreadFlagBroadcastsTheBubble() {
        PrefsModel.setHasUnreadMessage(app, false);
        PrefsModel.isHasUnreadMessage(app);
        PrefsModel.setHasUnreadMessage(app, true);
        PrefsModel.setHasUnreadMessage(app, true);
        PrefsModel.setHasUnreadMessage(app, false);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Four writes and a read give three broadcasts, and the last two are show then hide; this
        // holds only if the repeated true write sends nothing.
        assertEquals(3, sent.size());
        assertEquals(BroadcastUtil.ACTION_BUBBLE, sent.get(0).getAction());
        BubbleMessage shown = (BubbleMessage) sent.get(1).getSerializableExtra(BroadcastUtil.EXTRA_BUBBLE);
        assertTrue(shown.isShow());
        assertEquals(2, shown.getModelType());
        assertFalse(((BubbleMessage) sent.get(2).getSerializableExtra(BroadcastUtil.EXTRA_BUBBLE)).isShow());
        assertFalse(PrefsModel.isHasUnreadMessage(app));
    }
}
