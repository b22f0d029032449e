/*
 * Stores one text value per home in SQLite through greenDAO, keyed by the home's own id.
 * bindValues copies an entity into a prepared statement for insert or update, readEntity rebuilds
 * or refills one from a cursor, and updateKeyAfterInsert keeps the entity's homeId equal to the
 * row key after an insert. Because the caller usually supplies homeId, each home maps to a single
 * row.
 */
package com.zenrevo.daas.guard.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenrevo.daas.guard.database.entity.HomeCollectionData;

/**
 * DAO for table "HOME_COLLECTION_DATA".
 */
public class HomeCollectionDataDao extends AbstractDao<HomeCollectionData, Long> {

    public static final String TABLENAME = "HOME_COLLECTION_DATA";

    /**
     * Properties of entity HomeCollectionData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is HOME_ID rather than "_id"; ordinal 0 and the true flag mark it as the
         * primary key.
         */
        public final static Property HomeId = new Property(0, Long.class, "homeId", true, "HOME_ID");
        public final static Property CollectionListStr = new Property(1, String.class, "collectionListStr", false, "COLLECTION_LIST_STR");
    }


    public HomeCollectionDataDao(DaoConfig config) {
        super(config);
    }

    public HomeCollectionDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // HOME_ID is INTEGER PRIMARY KEY, so it is the row id: a homeId of 42 is stored as row 42,
        // and a second insert with 42 hits the same key.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_COLLECTION_DATA\" (" + //
                "\"HOME_ID\" INTEGER PRIMARY KEY ," + // 0: homeId
                "\"COLLECTION_LIST_STR\" TEXT);"); // 1: collectionListStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_COLLECTION_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeCollectionData entity) {
        // Earlier bindings are dropped because the statement is reused, so a null list text is
        // written as NULL rather than the last entity's text.
        stmt.clearBindings();
        Long homeId = entity.getHomeId();
        // If homeId is null the column stays NULL and SQLite picks a row id instead of using the
        // home's id.
        if (homeId != null) {
            stmt.bindLong(1, homeId);
        }
        String collectionListStr = entity.getCollectionListStr();
        if (collectionListStr != null) {
            stmt.bindString(2, collectionListStr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeCollectionData entity) {
        stmt.clearBindings();
        Long homeId = entity.getHomeId();
        if (homeId != null) {
            stmt.bindLong(1, homeId);
        }
        String collectionListStr = entity.getCollectionListStr();
        if (collectionListStr != null) {
            stmt.bindString(2, collectionListStr);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeCollectionData readEntity(Cursor cursor, int offset) {
        // The constructor's argument order must match the column order: homeId at offset, list
        // text at offset + 1.
        HomeCollectionData entity = new HomeCollectionData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // homeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // collectionListStr
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeCollectionData entity, int offset) {
        entity.setHomeId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCollectionListStr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(HomeCollectionData entity, long rowId) {
        // With homeId 42 supplied, rowId is 42 and this rewrites the same value; with null it
        // stores the id SQLite chose.
        entity.setHomeId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeCollectionData entity) {
        if(entity != null) {
            return entity.getHomeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeCollectionData entity) {
        return entity.getHomeId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
