/*
 * Keeps nickname records in the "Intercom" database through greenDAO. The constructor opens one
 * writable connection, and each call gets a new DAO session on it. Records are upserted by row id,
 * replaced as a whole list, looked up by id, or listed by device id.
 */
package com.fenrorex.intercom.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenrorex.intercom.database.dao.DaoMaster;
import com.fenrorex.intercom.database.dao.DaoSession;
import com.fenrorex.intercom.database.dao.NicknameEntityDao;
import com.fenrorex.intercom.entity.NicknameEntity;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class NicknameDB {
    private SQLiteDatabase sqlite;

    public NicknameDB(Context context) {
        DaoMaster.DevOpenHelper dbHelper = new DaoMaster.DevOpenHelper(context, "Intercom");
        sqlite = dbHelper.getWritableDatabase();
    }

    private NicknameEntityDao getDao() {
        DaoMaster master = new DaoMaster(sqlite);
        DaoSession daoSession = master.newSession();
        return daoSession.getNicknameEntityDao();
    }

    /**
     * 插入或更新一条记录，表中已存在相同id时更新
     *
     * @return 表中最新一条记录的id
     */
    public Long insertOrUpdate(NicknameEntity nicknameEntity) {
        Long result = null;
        if (null != nicknameEntity) {
            if (nicknameEntity.getId() != null) {
                NicknameEntity item = query(nicknameEntity.getId());
                if (item != null) {
                    update(nicknameEntity);
                } else {
                    //重新自增
                    nicknameEntity.setId(null);
                    insert(nicknameEntity);
                }
            } else {
                //id为空
                insert(nicknameEntity);
            }
            QueryBuilder<NicknameEntity> qb = getDao().queryBuilder();
            qb.orderDesc(NicknameEntityDao.Properties.Id);
            qb.limit(1);
            List<NicknameEntity> list = qb.list();
            if (list != null && list.size() > 0) {
                NicknameEntity c = list.get(0);
                result = c.getId();
            }
        }
        return result;
    }

    /**
     * Deletes all nicknames first, so the list replaces the table, and a null or empty list
     * empties it.
     */
    public void insert(List<NicknameEntity> list) {
        NicknameEntityDao dao = getDao();
        dao.deleteAll();
        int size = list == null ? 0 : list.size();
        if (size > 0) {
            for (NicknameEntity c : list) {
                insert(c);
            }
        }
    }

    public void insert(NicknameEntity nicknameEntity) {
        getDao().insert(nicknameEntity);
    }

    public void update(NicknameEntity nicknameEntity) {
        getDao().update(nicknameEntity);
    }

    /**
     * 精确查询
     */
    public NicknameEntity query(Long id) {
        // A null id returns null without querying, and more than one match makes unique throw.
        if (id != null) {
            QueryBuilder<NicknameEntity> qb = getDao().queryBuilder();
            qb.where(NicknameEntityDao.Properties.Id.eq(id));
            Query<NicknameEntity> query = qb.build();
            return query.unique();
        } else {
            return null;
        }
    }

    /**
     * 根据设备id查询
     */
    public List<NicknameEntity> queryWithDeviceId(String deviceId) {
        QueryBuilder<NicknameEntity> qb = getDao().queryBuilder();
        // No ordering is applied, so records come back in whatever order the database returns
        // them.
        qb.where(NicknameEntityDao.Properties.DeviceId.eq(deviceId));
        Query<NicknameEntity> query = qb.build();
        return query.list();
    }
}
