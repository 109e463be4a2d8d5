/*
 * Maps ICMMessage objects to the nine-column ICMMESSAGE table. The columns mix nullable text
 * (UNIQUE_ID, GID, DEVICE_ID, FILE_PATH, TARGET) with NOT NULL integers (SEND_TIME, MID,
 * TARGET_LANG), and one order runs through Properties, createTable, bindValues (parameters 1 to 9)
 * and readEntity (cursor columns offset+0 to offset+8), so adding or moving a field means changing
 * all four together. Inserted messages get their _id written back by updateKeyAfterInsert.
 */
package com.fenrorex.intercom.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrorex.intercom.entity.ICMMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ICMMESSAGE".
 */
public class ICMMessageDao extends AbstractDao<ICMMessage, Long> {

    public static final String TABLENAME = "ICMMESSAGE";

    /**
     * Properties of entity ICMMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal matches the column position; Id alone is the primary key, on _id, and
         * UniqueId is an ordinary TEXT column with no UNIQUE constraint in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UniqueId = new Property(1, String.class, "uniqueId", false, "UNIQUE_ID");
        public final static Property Gid = new Property(2, String.class, "gid", false, "GID");
        public final static Property DeviceId = new Property(3, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property SendTime = new Property(4, long.class, "sendTime", false, "SEND_TIME");
        public final static Property FilePath = new Property(5, String.class, "filePath", false, "FILE_PATH");
        public final static Property Mid = new Property(6, int.class, "mid", false, "MID");
        public final static Property Target = new Property(7, String.class, "target", false, "TARGET");
        public final static Property TargetLang = new Property(8, int.class, "targetLang", false, "TARGET_LANG");
    }

    public ICMMessageDao(DaoConfig config) {
        super(config);
    }

    public ICMMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // sendTime, mid and targetLang are primitives, so their columns are NOT NULL; every other
        // column besides _id accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ICMMESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UNIQUE_ID\" TEXT," + // 1: uniqueId
                "\"GID\" TEXT," + // 2: gid
                "\"DEVICE_ID\" TEXT," + // 3: deviceId
                "\"SEND_TIME\" INTEGER NOT NULL ," + // 4: sendTime
                "\"FILE_PATH\" TEXT," + // 5: filePath
                "\"MID\" INTEGER NOT NULL ," + // 6: mid
                "\"TARGET\" TEXT," + // 7: target
                "\"TARGET_LANG\" INTEGER NOT NULL);"); // 8: targetLang
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ICMMESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ICMMessage entity) {
        // Bindings from the previous entity are cleared, so each null string skipped below is
        // stored as NULL rather than a stale value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // With no id bound, the AUTOINCREMENT column picks the next key on insert.
            stmt.bindLong(1, id);
        }

        String uniqueId = entity.getUniqueId();
        if (uniqueId != null) {
            stmt.bindString(2, uniqueId);
        }

        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(3, gid);
        }

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(4, deviceId);
        }
        // Primitive columns are bound every time, even when 0; sendTime is parameter 5 because
        // parameters count from 1 and it sits at position 4.
        stmt.bindLong(5, entity.getSendTime());

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(6, filePath);
        }
        stmt.bindLong(7, entity.getMid());

        String target = entity.getTarget();
        if (target != null) {
            stmt.bindString(8, target);
        }
        stmt.bindLong(9, entity.getTargetLang());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ICMMessage entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the entity's first column, offset + 0; NULL maps to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ICMMessage readEntity(Cursor cursor, int offset) {
        // Columns are read in order; text columns are null-checked, while sendTime (offset+4), mid
        // (offset+6) and targetLang (offset+8) are read directly since they cannot be NULL.
        ICMMessage entity = new ICMMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uniqueId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceId
            cursor.getLong(offset + 4), // sendTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // filePath
            cursor.getInt(offset + 6), // mid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // target
            cursor.getInt(offset + 8) // targetLang
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ICMMessage entity, int offset) {
        // Same mapping as the readEntity above, written into an existing instance through its
        // setters instead of a new one.
        entity.setId((cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)));
        entity.setUniqueId((cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)));
        entity.setGid((cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)));
        entity.setDeviceId((cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)));
        entity.setSendTime(cursor.getLong(offset + 4));
        entity.setFilePath((cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)));
        entity.setMid(cursor.getInt(offset + 6));
        entity.setTarget((cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7)));
        entity.setTargetLang(cursor.getInt(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(ICMMessage entity, long rowId) {
        // Copies SQLite's row id into the message so the inserted object knows its key; for
        // example, the first message in a new table gets id 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ICMMessage entity) {
        // A null message yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ICMMessage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
