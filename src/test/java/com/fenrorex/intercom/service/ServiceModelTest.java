package com.fenrorex.intercom.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.fenrorex.intercom.IntercomTestBase;
import com.fenrorex.intercom.activity.setting.personal.PersonalModel;
import com.fenrorex.intercom.entity.ICMChannel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ServiceModelTest extends IntercomTestBase {

    @Test
    public void aPrivateChannelIsCreatedOnceForBothFriends() throws Exception {
        final List<ICMChannel> channels = new ArrayList<>();
        PersonalModel model = new PersonalModel(app);
        model.setCallback((ret, channel) -> {
            assertEquals(0, ret);
            channels.add(channel);
        });
        model.createPrivateChannel("dev-alice", member("dev-alice", "Alice"), member("dev-bob", "Bob"));
        model.createPrivateChannel("dev-bob", member("dev-bob", "Bob"), member("dev-alice", "Alice"));
        model.createPrivateChannel("dev-alice", member("dev-alice", "Alice"), member("dev-carol", "Carol"));
        waitFor(() -> channels.size() == 3);

        assertEquals(channels.get(0).getGid(), channels.get(1).getGid());
        assertEquals(1, channels.get(0).getType());
        assertEquals("dev-alice", channels.get(1).getFriendId());
        assertNotEquals(channels.get(0).getGid(), channels.get(2).getGid());
        model.onDestroy();
    }
}
