/*
 * Maps CategoryResultData objects to a two-column SQLite table for greenDAO: a nullable integer
 * key in "_id" and one text column. On insert or update greenDAO calls bindValues to copy the
 * entity into a prepared statement, and on load it calls readKey and readEntity on a cursor. A
 * null id lets SQLite pick the row id, which updateKeyAfterInsert writes back, so the object and
 * its row then share one key.
 */
package com.zenrevo.daas.guard.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenrevo.daas.guard.database.entity.CategoryResultData;

/**
 * DAO for table "CATEGORY_RESULT_DATA".
 */
public class CategoryResultDataDao extends AbstractDao<CategoryResultData, Long> {

    public static final String TABLENAME = "CATEGORY_RESULT_DATA";

    /**
     * Properties of entity CategoryResultData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the flag true marks the primary key; each ordinal is the cursor position
         * readEntity reads, counted from its offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CategoryResultBeanStr = new Property(1, String.class, "categoryResultBeanStr", false, "CATEGORY_RESULT_BEAN_STR");
    }


    public CategoryResultDataDao(DaoConfig config) {
        super(config);
    }

    public CategoryResultDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An "_id" declared INTEGER PRIMARY KEY is the SQLite row id itself, so a row inserted
        // with it NULL gets the next free id.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_RESULT_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CATEGORY_RESULT_BEAN_STR\" TEXT);"); // 1: categoryResultBeanStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_RESULT_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoryResultData entity) {
        // One prepared statement is bound for entity after entity, so old values are cleared
        // first; otherwise a null field would keep the previous entity's value instead of being
        // stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // An unbound id stays NULL, so SQLite chooses the key: a new entity inserted where the
        // largest id is 4 gets 5.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String categoryResultBeanStr = entity.getCategoryResultBeanStr();
        if (categoryResultBeanStr != null) {
            stmt.bindString(2, categoryResultBeanStr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryResultData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String categoryResultBeanStr = entity.getCategoryResultBeanStr();
        if (categoryResultBeanStr != null) {
            stmt.bindString(2, categoryResultBeanStr);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CategoryResultData readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward in property order, so with offset 0 the id is at 0
        // and the text at 1.
        CategoryResultData entity = new CategoryResultData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // categoryResultBeanStr
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CategoryResultData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategoryResultBeanStr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(CategoryResultData entity, long rowId) {
        // rowId is the key SQLite assigned, so the id-5 example above now reads 5 from getId.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CategoryResultData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategoryResultData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
