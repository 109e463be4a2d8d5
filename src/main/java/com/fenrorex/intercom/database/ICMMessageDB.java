/*
 * Stores chat messages and their attached files in the "Intercom" database. Building an instance
 * opens the database through ICMMessageDBHelper and at once purges messages older than
 * ICMConstant.MESSAGE_VALIDITY. Every removal goes through delete(ICMMessage), which deletes the
 * message's file before its row. Purging, deleting a channel and single deletes therefore all
 * clean up files. Messages are read by gid or device id in ascending id order, or in pages that
 * walk back from a given id.
 */
package com.fenrorex.intercom.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.fenrorex.intercom.common.ICMConstant;
import com.fenrorex.intercom.common.ICMUtils;
import com.fenrorex.intercom.database.dao.DaoMaster;
import com.fenrorex.intercom.database.dao.DaoSession;
import com.fenrorex.intercom.database.dao.ICMMessageDao;
import com.fenrorex.intercom.entity.ICMMessage;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class ICMMessageDB {
    private SQLiteDatabase sqlite;

    public ICMMessageDB(Context context) {
        DaoMaster.DevOpenHelper dbHelper = new ICMMessageDBHelper(context, "Intercom");
        sqlite = dbHelper.getWritableDatabase();
        // Runs once per instance, so expired messages are cleared only when a new ICMMessageDB is
        // built.
        deleteOverdue();
    }

    private ICMMessageDao getDao() {
        DaoMaster master = new DaoMaster(sqlite);
        DaoSession daoSession = master.newSession();
        return daoSession.getICMMessageDao();
    }

    /**
     * After the insert, reads back the row with the largest id and returns that as the new
     * message's id. It returns null only if that read finds no row.
     */
    public Long insert(ICMMessage message) {
        Long result = null;
        getDao().insert(message);
        QueryBuilder<ICMMessage> qb = getDao().queryBuilder();
        qb.orderDesc(ICMMessageDao.Properties.Id);
        qb.limit(1);
        List<ICMMessage> list = qb.list();
        if (list != null && list.size() > 0) {
            ICMMessage c = list.get(0);
            result = c.getId();
        }
        return result;
    }

    /**
     * Appends to the existing rows and deletes nothing first; a null or empty list does nothing.
     */
    public void insert(List<ICMMessage> list) {
        int size = list == null ? 0 : list.size();
        if (size > 0) {
            ICMMessageDao dao = getDao();
            for (ICMMessage m : list) {
                dao.insert(m);
            }
        }
    }

    public ICMMessage queryById(String uniqueId) {
        // A null or empty id returns null without querying, and more than one match makes unique
        // throw.
        if (TextUtils.isEmpty(uniqueId)) {
            return null;
        }
        QueryBuilder<ICMMessage> qb = getDao().queryBuilder();
        qb.where(ICMMessageDao.Properties.UniqueId.eq(uniqueId));
        return qb.build().unique();
    }

    public void update(ICMMessage message) {
        getDao().update(message);
    }

    public void delete(ICMMessage message) {
        if (message != null) {
            String path = message.getFilePath();
            // The row is deleted even when no file path is set.
            if (!TextUtils.isEmpty(path)) {
                ICMUtils.deleteFile(path);
            }
            getDao().delete(message);
        }
    }

    public List<ICMMessage> query(String gid) {
        // An empty gid gives null rather than an empty list.
        if (TextUtils.isEmpty(gid)) {
            return null;
        }
        QueryBuilder<ICMMessage> qb = getDao().queryBuilder();
        qb.where(ICMMessageDao.Properties.Gid.eq(gid));
        qb.orderAsc(ICMMessageDao.Properties.Id);
        Query<ICMMessage> query = qb.build();
        return query.list();
    }

    public List<ICMMessage> queryWithDeviceId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        QueryBuilder<ICMMessage> qb = getDao().queryBuilder();
        qb.where(ICMMessageDao.Properties.DeviceId.eq(deviceId));
        qb.orderAsc(ICMMessageDao.Properties.Id);
        Query<ICMMessage> query = qb.build();
        return query.list();
    }

    /**
     * 分页查询
     *
     * @param offset 偏移量（当前列表最顶部记录id）
     * @param count  单页个数
     */
    public List<ICMMessage> query(String gid, long offset, int count) {
        if (TextUtils.isEmpty(gid)) {
            return null;
        }
        if (offset < 0) {
            return query(gid, count);
        }

        QueryBuilder<ICMMessage> qb = getDao().queryBuilder();
        qb.where(ICMMessageDao.Properties.Gid.eq(gid),
                ICMMessageDao.Properties.Id.lt(offset));
        qb.orderDesc(ICMMessageDao.Properties.Id);
        qb.limit(count);
        Query<ICMMessage> query = qb.build();
        return query.list();
    }

    /**
     * 查询最新消息
     *
     * @param count 单页个数
     */
    public List<ICMMessage> query(String gid, int count) {
        if (TextUtils.isEmpty(gid)) {
            return null;
        }

        QueryBuilder<ICMMessage> qb = getDao().queryBuilder();
        qb.where(ICMMessageDao.Properties.Gid.eq(gid));
        qb.orderDesc(ICMMessageDao.Properties.Id);
        qb.limit(count);
        Query<ICMMessage> query = qb.build();
        return query.list();
    }

    public void deleteChannel(String gid) {
        // Loads every message of the channel so that each one's file is deleted along with its
        // row.
        QueryBuilder<ICMMessage> qb = getDao().queryBuilder();
        qb.where(ICMMessageDao.Properties.Gid.eq(gid));
        Query<ICMMessage> query = qb.build();
        List<ICMMessage> list = query.list();
        delete(list);
    }

    private void deleteOverdue() {
        // The cutoff is the current time in milliseconds minus the validity period. Every message
        // sent before it is loaded and removed one by one together with its file.
        long time = System.currentTimeMillis() - ICMConstant.MESSAGE_VALIDITY;
        QueryBuilder<ICMMessage> qb = getDao().queryBuilder();
        qb.where(ICMMessageDao.Properties.SendTime.lt(time));
        List<ICMMessage> list = qb.build().list();
        delete(list);
    }

    private void delete(List<ICMMessage> list) {
        int size = list == null ? 0 : list.size();
        if (size > 0) {
            for (ICMMessage b : list) {
                delete(b);
            }
        }
    }
}
