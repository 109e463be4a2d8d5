/*
 * Maps ICMChannel objects to rows of the ICMCHANNEL table. Properties, createTable, bindValues and
 * both readEntity methods list the nine columns in the same order, _id through QUICK, and that
 * order is the contract: bindValues fills parameters 1 to 9 and readEntity reads cursor columns
 * offset+0 to offset+8. The row id SQLite picks on insert flows back into the entity through
 * updateKeyAfterInsert, and getKey and hasKey let the base class tell a stored channel from a new
 * one by whether id is set.
 */
package com.fenrorex.intercom.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrorex.intercom.entity.ICMChannel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ICMCHANNEL".
 */
public class ICMChannelDao extends AbstractDao<ICMChannel, Long> {

    public static final String TABLENAME = "ICMCHANNEL";

    /**
     * Properties of entity ICMChannel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position and must match its place in createTable and
         * readEntity; only Id is flagged as primary key, mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Gid = new Property(1, String.class, "gid", false, "GID");
        public final static Property Gname = new Property(2, String.class, "gname", false, "GNAME");
        public final static Property SerialNumber = new Property(3, String.class, "serialNumber", false, "SERIAL_NUMBER");
        public final static Property MeNickname = new Property(4, String.class, "meNickname", false, "ME_NICKNAME");
        public final static Property FriendId = new Property(5, String.class, "friendId", false, "FRIEND_ID");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Timestamp = new Property(7, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Quick = new Property(8, int.class, "quick", false, "QUICK");
    }

    public ICMChannelDao(DaoConfig config) {
        super(config);
    }

    public ICMChannelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is present; with false an existing table is an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Text columns accept NULL, while the primitive fields type, timestamp and quick get NOT
        // NULL columns, which is why readEntity reads them without an isNull check.
        db.execSQL("CREATE TABLE " + constraint + "\"ICMCHANNEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GID\" TEXT," + // 1: gid
                "\"GNAME\" TEXT," + // 2: gname
                "\"SERIAL_NUMBER\" TEXT," + // 3: serialNumber
                "\"ME_NICKNAME\" TEXT," + // 4: meNickname
                "\"FRIEND_ID\" TEXT," + // 5: friendId
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 7: timestamp
                "\"QUICK\" INTEGER NOT NULL);"); // 8: quick
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ICMCHANNEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ICMChannel entity) {
        // The statement is reused between entities, so old bindings are cleared first; a null
        // field below is then left unbound and stored as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so the AUTOINCREMENT key column assigns the next
        // id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String gid = entity.getGid();
        if (gid != null) {
            stmt.bindString(2, gid);
        }

        String gname = entity.getGname();
        if (gname != null) {
            stmt.bindString(3, gname);
        }

        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(4, serialNumber);
        }

        String meNickname = entity.getMeNickname();
        if (meNickname != null) {
            stmt.bindString(5, meNickname);
        }

        String friendId = entity.getFriendId();
        if (friendId != null) {
            stmt.bindString(6, friendId);
        }
        // Primitive fields are bound every time, even when 0; parameters count from 1, so type at
        // column position 6 is parameter 7.
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getTimestamp());
        stmt.bindLong(9, entity.getQuick());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ICMChannel entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key sits at
        // offset + 0; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ICMChannel readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which is the column order; NULL text
        // columns become null, and the NOT NULL integer columns are read directly with getInt and
        // getLong.
        ICMChannel entity = new ICMChannel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // serialNumber
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // meNickname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // friendId
            cursor.getInt(offset + 6), // type
            cursor.getLong(offset + 7), // timestamp
            cursor.getInt(offset + 8) // quick
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ICMChannel entity, int offset) {
        // Refills an existing instance through its setters, using the same column mapping as the
        // readEntity above.
        entity.setId((cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)));
        entity.setGid((cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)));
        entity.setGname((cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2)));
        entity.setSerialNumber((cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)));
        entity.setMeNickname((cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)));
        entity.setFriendId((cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)));
        entity.setType(cursor.getInt(offset + 6));
        entity.setTimestamp(cursor.getLong(offset + 7));
        entity.setQuick(cursor.getInt(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(ICMChannel entity, long rowId) {
        // Writes the new row id into the entity so the inserted object carries its key; for
        // example, the third channel inserted into a new table with no explicit ids gets id 3.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ICMChannel entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ICMChannel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
