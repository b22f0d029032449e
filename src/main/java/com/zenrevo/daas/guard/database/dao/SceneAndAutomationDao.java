/*
 * Persists a home's scene list text in SQLite through greenDAO, one row per home keyed by homeId.
 * bindValues turns an entity into statement parameters for insert or update, readKey and
 * readEntity turn a cursor row back into an entity, and updateKeyAfterInsert copies the resulting
 * row id into homeId. The key column is an SQLite row id alias, so a supplied homeId becomes the
 * row's key as is.
 */
package com.zenrevo.daas.guard.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenrevo.daas.guard.database.entity.SceneAndAutomation;

/**
 * DAO for table "SCENE_AND_AUTOMATION".
 */
public class SceneAndAutomationDao extends AbstractDao<SceneAndAutomation, Long> {

    public static final String TABLENAME = "SCENE_AND_AUTOMATION";

    /**
     * Properties of entity SceneAndAutomation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the key and the first cursor column; ordinal 1 is the scene list text.
         */
        public final static Property HomeId = new Property(0, Long.class, "homeId", true, "HOME_ID");
        public final static Property NormalSceneListStr = new Property(1, String.class, "normalSceneListStr", false, "NORMAL_SCENE_LIST_STR");
    }


    public SceneAndAutomationDao(DaoConfig config) {
        super(config);
    }

    public SceneAndAutomationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring HOME_ID as INTEGER PRIMARY KEY makes it the row id, so rows are found directly
        // by home id.
        db.execSQL("CREATE TABLE " + constraint + "\"SCENE_AND_AUTOMATION\" (" + //
                "\"HOME_ID\" INTEGER PRIMARY KEY ," + // 0: homeId
                "\"NORMAL_SCENE_LIST_STR\" TEXT);"); // 1: normalSceneListStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCENE_AND_AUTOMATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SceneAndAutomation entity) {
        // Clearing matters because the statement is reused: without it, an entity whose scene text
        // is null would silently take the previous entity's text.
        stmt.clearBindings();
        Long homeId = entity.getHomeId();
        // Parameter 1 is HOME_ID; leaving it unbound when homeId is null lets SQLite assign a
        // fresh row id.
        if (homeId != null) {
            stmt.bindLong(1, homeId);
        }
        String normalSceneListStr = entity.getNormalSceneListStr();
        if (normalSceneListStr != null) {
            stmt.bindString(2, normalSceneListStr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SceneAndAutomation entity) {
        stmt.clearBindings();
        Long homeId = entity.getHomeId();
        if (homeId != null) {
            stmt.bindLong(1, homeId);
        }
        String normalSceneListStr = entity.getNormalSceneListStr();
        if (normalSceneListStr != null) {
            stmt.bindString(2, normalSceneListStr);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SceneAndAutomation readEntity(Cursor cursor, int offset) {
        // Reads position offset as the home id and offset + 1 as the scene text, turning SQL NULL
        // into Java null for each.
        SceneAndAutomation entity = new SceneAndAutomation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // homeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // normalSceneListStr
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SceneAndAutomation entity, int offset) {
        entity.setHomeId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNormalSceneListStr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(SceneAndAutomation entity, long rowId) {
        // For an entity inserted with homeId 7, rowId is 7; for one inserted with null, it is the
        // id SQLite assigned.
        entity.setHomeId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SceneAndAutomation entity) {
        if(entity != null) {
            return entity.getHomeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SceneAndAutomation entity) {
        // Expects a non-null entity, unlike getKey, which returns null for one.
        return entity.getHomeId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
