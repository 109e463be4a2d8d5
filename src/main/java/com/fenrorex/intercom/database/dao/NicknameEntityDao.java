/*
 * Maps NicknameEntity objects to the NICKNAME_ENTITY table, which holds an autoincrement _id and
 * two nullable text columns, DEVICE_ID and NICKNAME. bindValues fills parameters 1 to 3 and
 * readEntity reads cursor columns offset to offset+2 in that same order; insert writes the
 * assigned row id back through updateKeyAfterInsert.
 */
package com.fenrorex.intercom.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrorex.intercom.entity.NicknameEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NICKNAME_ENTITY".
 */
public class NicknameEntityDao extends AbstractDao<NicknameEntity, Long> {

    public static final String TABLENAME = "NICKNAME_ENTITY";

    /**
     * Properties of entity NicknameEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Neither DeviceId nor Nickname has a UNIQUE constraint in createTable, so several rows
         * may share one device id.
         */
        public final static Property DeviceId = new Property(1, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
    }

    public NicknameEntityDao(DaoConfig config) {
        super(config);
    }

    public NicknameEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id carries a constraint; both text columns are plain TEXT without NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NICKNAME_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_ID\" TEXT," + // 1: deviceId
                "\"NICKNAME\" TEXT);"); // 2: nickname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NICKNAME_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NicknameEntity entity) {
        // Every column here can be skipped when null, so clearing is what makes an unbound
        // parameter NULL instead of the last entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(2, deviceId);
        }

        String nickname = entity.getNickname();
        // A null nickname leaves parameter 3 unbound and the row keeps NULL in NICKNAME.
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NicknameEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NicknameEntity readEntity(Cursor cursor, int offset) {
        // All three columns go through isNull, so a row with NULL text yields null fields, with no
        // default put in their place.
        NicknameEntity entity = new NicknameEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // nickname
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NicknameEntity entity, int offset) {
        // Overwrites every field of the passed instance, the id included, from the cursor row.
        entity.setId((cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)));
        entity.setDeviceId((cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)));
        entity.setNickname((cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)));
     }

    @Override
    protected final Long updateKeyAfterInsert(NicknameEntity entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NicknameEntity entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NicknameEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
