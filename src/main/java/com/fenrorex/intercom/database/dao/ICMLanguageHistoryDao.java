/*
 * Maps ICMLanguageHistory objects to the two-column ICMLANGUAGE_HISTORY table, an autoincrement
 * _id and a NOT NULL LANGUAGE_CODE. bindValues fills statement parameters 1 and 2, readEntity
 * reads cursor columns offset and offset+1, and updateKeyAfterInsert stores the row id SQLite
 * assigns back into the entity.
 */
package com.fenrorex.intercom.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrorex.intercom.entity.ICMLanguageHistory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ICMLANGUAGE_HISTORY".
 */
public class ICMLanguageHistoryDao extends AbstractDao<ICMLanguageHistory, Long> {

    public static final String TABLENAME = "ICMLANGUAGE_HISTORY";

    /**
     * Properties of entity ICMLanguageHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * languageCode is a primitive int, so its column is NOT NULL; createTable puts no UNIQUE
         * constraint on it, so the same code can appear in many rows.
         */
        public final static Property LanguageCode = new Property(1, int.class, "languageCode", false, "LANGUAGE_CODE");
    }

    public ICMLanguageHistoryDao(DaoConfig config) {
        super(config);
    }

    public ICMLanguageHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ICMLANGUAGE_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LANGUAGE_CODE\" INTEGER NOT NULL);"); // 1: languageCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ICMLANGUAGE_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ICMLanguageHistory entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's id when this
        // one's id is null; the unbound parameter is then NULL and SQLite assigns the key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally, so a languageCode never set on a new ICMLanguageHistory() is
        // stored as 0.
        stmt.bindLong(2, entity.getLanguageCode());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ICMLanguageHistory entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ICMLanguageHistory readEntity(Cursor cursor, int offset) {
        // The second column is read with getInt and no isNull check, matching its NOT NULL
        // definition.
        ICMLanguageHistory entity = new ICMLanguageHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1) // languageCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ICMLanguageHistory entity, int offset) {
        entity.setId((cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)));
        entity.setLanguageCode(cursor.getInt(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(ICMLanguageHistory entity, long rowId) {
        // Returns the same row id it stores, so the key reaches the caller as a Long.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ICMLanguageHistory entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ICMLanguageHistory entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
