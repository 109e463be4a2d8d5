/*
 * Checks the three stores directly, with no server involved. For ICMChannelDB it checks
 * insert-or-update by gid, ordering by timestamp, partial-match search, lookups by friend and
 * device, and bulk replace. For ICMMessageDB it checks paging by id, deleting messages with their
 * audio files and removing expired ones. For NicknameDB it checks insert-or-update by id and bulk
 * replace.
 */
package com.fenrorex.intercom.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.fenrorex.intercom.common.ICMConstant;
import com.fenrorex.intercom.entity.ICMChannel;
import com.fenrorex.intercom.entity.ICMMessage;
import com.fenrorex.intercom.entity.NicknameEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

/**
 * Runs under Robolectric so the stores get a real Android context and database.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only gid, gname, serialNumber, friendId, type and timestamp vary between the test channels.
     */
    private static ICMChannel channel(String gid, String gname, String serialNumber, String friendId, int type, long timestamp) {
        return new ICMChannel(null, gid, gname, serialNumber, null, friendId, type, timestamp, 0);
    }

    /**
     * Each message gets a real temporary file so the tests can check that deleting it removes the
     * file. The text is used as both uniqueId and target.
     */
    private ICMMessage message(String gid, long sendTime, String text) throws Exception {
        File file = File.createTempFile("msg", ".amr", app.getCacheDir());
        return new ICMMessage(null, text, gid, "dev-bob", sendTime, file.getPath(), 0, text, 0);
    }

    @Test
    public void channelStore() {
        ICMChannelDB db = new ICMChannelDB(app);
        db.insert(channel("1001", "Front desk", null, null, 0, 10));
        db.insert(channel("p1", "", "Bob", "dev-bob", 1, 30));
        long id = db.insertOrUpdate(channel("1002", "Kitchen", null, null, 0, 20));
        // A second insertOrUpdate with the same gid changes the row and returns the same key.
        assertEquals(id, db.insertOrUpdate(channel("1002", "Cellar", null, null, 0, 20)));
        assertEquals("Cellar", db.query("1002").getGname());

        // Newest timestamp first: p1 (30), then 1002 (20), then 1001 (10).
        List<ICMChannel> all = db.query();
        assertEquals("p1", all.get(0).getGid());
        assertEquals("1001", all.get(2).getGid());
        assertEquals("1001", db.queryBlurry("desk").get(0).getGid());
        // "Bo" finds p1 even though its gname is empty.
        assertEquals("p1", db.queryBlurry("Bo").get(0).getGid());
        assertEquals("p1", db.queryPrivateChannelWithFriendId("dev-bob").get(0).getGid());
        assertEquals("p1", db.queryByDeviceId("dev-bob").getGid());

        db.delete("1002");
        assertNull(db.query("1002"));
        // A list insert replaces the whole table: 1001 and p1 are gone, leaving only 1003.
        db.insert(java.util.Collections.singletonList(channel("1003", "Yard", null, null, 0, 1)));
        assertEquals(1, db.query().size());
    }

    @Test
    public void messageStore() throws Exception {
        ICMMessageDB db = new ICMMessageDB(app);
        long now = System.currentTimeMillis();
        Long first = db.insert(message("1001", now, "one"));
        Long second = db.insert(message("1001", now, "two"));
        Long third = db.insert(message("1001", now, "three"));
        // Keys are consecutive, which the paging query relies on.
        assertEquals(first + 1, (long) second);
        // Asks for up to five messages before key third. Only one and two qualify, and they come
        // back newest first, so "two" is first.
        List<ICMMessage> page = db.query("1001", third, 5);
        assertEquals(2, page.size());
        assertEquals("two", page.get(0).getTarget());

        ICMMessage gone = db.queryById("one");
        db.delete(gone);
        // delete also removes the message's audio file.
        assertFalse(new File(gone.getFilePath()).exists());
        assertEquals(2, db.query("1001").size());
        assertEquals(2, db.queryWithDeviceId("dev-bob").size());

        ICMMessage old = message("1001", now - ICMConstant.MESSAGE_VALIDITY - 1000, "old");
        db.insert(old);
        // Creating a store removes messages older than MESSAGE_VALIDITY, together with their
        // files; one second past the limit is enough.
        new ICMMessageDB(app);
        assertNull(db.queryById("old"));
        assertFalse(new File(old.getFilePath()).exists());

        // deleteChannel removes every message of that gid.
        db.deleteChannel("1001");
        assertEquals(0, db.query("1001").size());
    }

    @Test
    public void nicknameStore() {
        NicknameDB db = new NicknameDB(app);
        NicknameEntity entity = new NicknameEntity(42L, "dev-bob", "Bob");
        // With a set id of 42, the row keeps that key and insertOrUpdate returns it.
        Long id = db.insertOrUpdate(entity);
        assertEquals(id, db.queryWithDeviceId("dev-bob").get(0).getId());
        entity.setNickname("Bobby");
        // The same id updates the row in place instead of adding a second one.
        db.insertOrUpdate(entity);
        assertEquals("Bobby", db.query(id).getNickname());
        // A list insert replaces every row, so dev-bob's name is gone.
        db.insert(java.util.Collections.singletonList(new NicknameEntity(null, "dev-carol", "Carol")));
        assertEquals(0, db.queryWithDeviceId("dev-bob").size());
    }
}
