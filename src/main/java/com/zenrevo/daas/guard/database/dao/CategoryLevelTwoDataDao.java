package com.zenrevo.daas.guard.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenrevo.daas.guard.database.entity.CategoryLevelTwoData;

/**
 * DAO for table "CATEGORY_LEVEL_TWO_DATA".
 */
public class CategoryLevelTwoDataDao extends AbstractDao<CategoryLevelTwoData, Long> {

    public static final String TABLENAME = "CATEGORY_LEVEL_TWO_DATA";

    /**
     * Properties of entity CategoryLevelTwoData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Level1Code = new Property(1, String.class, "level1Code", false, "LEVEL1_CODE");
        public final static Property CategoryLevelTwoListStr = new Property(2, String.class, "categoryLevelTwoListStr", false, "CATEGORY_LEVEL_TWO_LIST_STR");
    }


    public CategoryLevelTwoDataDao(DaoConfig config) {
        super(config);
    }

    public CategoryLevelTwoDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_LEVEL_TWO_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEVEL1_CODE\" TEXT UNIQUE ," + // 1: level1Code
                "\"CATEGORY_LEVEL_TWO_LIST_STR\" TEXT);"); // 2: categoryLevelTwoListStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_LEVEL_TWO_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoryLevelTwoData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String level1Code = entity.getLevel1Code();
        if (level1Code != null) {
            stmt.bindString(2, level1Code);
        }
        String categoryLevelTwoListStr = entity.getCategoryLevelTwoListStr();
        if (categoryLevelTwoListStr != null) {
            stmt.bindString(3, categoryLevelTwoListStr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryLevelTwoData entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String level1Code = entity.getLevel1Code();
        if (level1Code != null) {
            stmt.bindString(2, level1Code);
        }
        String categoryLevelTwoListStr = entity.getCategoryLevelTwoListStr();
        if (categoryLevelTwoListStr != null) {
            stmt.bindString(3, categoryLevelTwoListStr);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CategoryLevelTwoData readEntity(Cursor cursor, int offset) {
        CategoryLevelTwoData entity = new CategoryLevelTwoData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // level1Code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // categoryLevelTwoListStr
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CategoryLevelTwoData entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLevel1Code(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategoryLevelTwoListStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(CategoryLevelTwoData entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CategoryLevelTwoData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategoryLevelTwoData entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
