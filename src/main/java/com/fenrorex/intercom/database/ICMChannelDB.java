/*
 * Stores chat channels in the "Intercom" SQLite database through greenDAO. The constructor opens
 * one writable connection and keeps it. Each method then calls getDao, which wraps that connection
 * in a fresh DaoMaster and session, so no call relies on a DAO set up by an earlier one. Channels
 * are written by entity or by gid, or a list can replace the whole table. They are read newest
 * first, or one at a time by gid or friend id.
 */
package com.fenrorex.intercom.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenrorex.intercom.database.dao.DaoMaster;
import com.fenrorex.intercom.database.dao.DaoSession;
import com.fenrorex.intercom.database.dao.ICMChannelDao;
import com.fenrorex.intercom.entity.ICMChannel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class ICMChannelDB {
    private SQLiteDatabase sqlite;

    public ICMChannelDB(Context context) {
        DaoMaster.DevOpenHelper dbHelper = new DaoMaster.DevOpenHelper(context, "Intercom");
        sqlite = dbHelper.getWritableDatabase();

    }

    /**
     * A new session is built on every call, so entities cached by one call's session are not
     * shared with the next.
     */
    private ICMChannelDao getDao() {
        DaoMaster master = new DaoMaster(sqlite);
        DaoSession daoSession = master.newSession();
        return daoSession.getICMChannelDao();
    }

    /**
     * 插入聊天组
     */
    public long insert(ICMChannel channel) {
        return getDao().insert(channel);
    }

    /**
     * Matches by gid, not by row id. If a channel with this gid is stored, it takes the new
     * values, keeps its own row id and returns it; otherwise the channel is inserted and its new
     * id is returned. Example: if gid "g1" is row 5, passing a channel for "g1" updates row 5 and
     * returns 5.
     */
    public long insertOrUpdate(ICMChannel channel) {
        long id = 0;
        ICMChannel tmp = query(channel.getGid());
        if (tmp != null) {
            id = tmp.getId();
            tmp.copy(channel);
            // Puts the stored id back after copying, so the update targets the existing row and
            // not whatever id the incoming channel carries.
            tmp.setId(id);
            update(tmp);
            id = tmp.getId();
        } else {
            id = insert(channel);
        }
        return id;
    }

    /**
     * Replaces the table, since every channel is deleted first; a null or empty list leaves it
     * empty.
     */
    public void insert(List<ICMChannel> list) {
        ICMChannelDao dao = getDao();
        dao.deleteAll();
        int size = list == null ? 0 : list.size();
        if (size > 0) {
            for (ICMChannel c : list) {
                insert(c);
            }
        }
    }

    public void update(ICMChannel channel) {
        getDao().update(channel);
    }

    public void update(List<ICMChannel> list) {
        getDao().updateInTx(list);
    }

    public void delete(ICMChannel channel) {
        getDao().delete(channel);
    }

    public void delete() {
        getDao().deleteAll();
    }

    public void delete(String gid) {
        DeleteQuery<ICMChannel> dq = getDao().queryBuilder().where(ICMChannelDao.Properties.Gid.eq(gid)).buildDelete();
        // Deletes the matching rows directly in SQL, and entities already loaded stay attached to
        // their session.
        dq.executeDeleteWithoutDetachingEntities();
    }

    public List<ICMChannel> query() {
        QueryBuilder<ICMChannel> qb = getDao().queryBuilder();
        // Quick only orders channels whose timestamps are equal.
        qb.orderDesc(ICMChannelDao.Properties.Timestamp);
        qb.orderDesc(ICMChannelDao.Properties.Quick);
        Query<ICMChannel> query = qb.build();
        return query.list();
    }

    /**
     * 根据friendId查询私聊
     */
    public List<ICMChannel> queryPrivateChannelWithFriendId(String friendId) {
        QueryBuilder<ICMChannel> qb = getDao().queryBuilder();
        qb.where(ICMChannelDao.Properties.Type.eq(1));
        // Separate where calls are joined with AND, so both the type and the friend id must match.
        qb.where(ICMChannelDao.Properties.FriendId.eq(friendId));
        qb.orderDesc(ICMChannelDao.Properties.Timestamp);
        qb.orderDesc(ICMChannelDao.Properties.Quick);
        Query<ICMChannel> query = qb.build();
        return query.list();
    }

    /**
     * 模糊查询
     */
    public List<ICMChannel> queryBlurry(String blurry) {
        // Runs two LIKE searches, one on Gname and one on SerialNumber, each newest first. The
        // serial matches are appended after the name matches, so a channel matching both appears
        // in each part.
        QueryBuilder<ICMChannel> qb = getDao().queryBuilder();
        qb.orderDesc(ICMChannelDao.Properties.Timestamp);
        qb.where(ICMChannelDao.Properties.Gname.like("%" + blurry + "%"));
        List<ICMChannel> list1 = qb.build().list();
        QueryBuilder<ICMChannel> qb2 = getDao().queryBuilder();
        qb2.orderDesc(ICMChannelDao.Properties.Timestamp);
        qb2.where(ICMChannelDao.Properties.SerialNumber.like("%" + blurry + "%"));
        List<ICMChannel> list2 = qb2.build().list();

        List<ICMChannel> list = new ArrayList<>();
        list.addAll(list1);
        list.addAll(list2);

        return list;
    }

    /**
     * 精确查询
     */
    public ICMChannel query(String gid) {
        QueryBuilder<ICMChannel> qb = getDao().queryBuilder();
        qb.where(ICMChannelDao.Properties.Gid.eq(gid));
        Query<ICMChannel> query = qb.build();
        // Returns null when no channel has this gid, and throws if more than one does.
        return query.unique();
    }

    /**
     * 根据设备id进行查询私聊
     */
    public ICMChannel queryByDeviceId(String deviceId) {
        QueryBuilder<ICMChannel> qb = getDao().queryBuilder();
        // Matches FriendId without the Type filter used above.
        qb.where(ICMChannelDao.Properties.FriendId.eq(deviceId));
        Query<ICMChannel> query = qb.build();
        return query.unique();
    }
}
