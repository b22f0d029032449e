/*
 * Stores video call records in a ten-column SQLite table through greenDAO. bindValues writes an
 * entity into a prepared statement, parameter n holding the column of ordinal n - 1, and the two
 * readEntity overloads read the columns back from a cursor starting at an offset. The "_id" key is
 * optional on insert: when absent SQLite assigns a row id, which updateKeyAfterInsert stores in
 * the entity. TIMESTAMP is the only column besides the key that is not stored as text, and it
 * alone is declared NOT NULL.
 */
package com.zenrevo.daas.guard.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.zenrevo.daas.guard.database.entity.VideoCallRecord;

/**
 * DAO for table "VIDEO_CALL_RECORD".
 */
public class VideoCallRecordDao extends AbstractDao<VideoCallRecord, Long> {

    public static final String TABLENAME = "VIDEO_CALL_RECORD";

    /**
     * Properties of entity VideoCallRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals fix both the cursor positions read in readEntity and, plus one, the statement
         * parameters bound in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CommunityName = new Property(1, String.class, "communityName", false, "COMMUNITY_NAME");
        public final static Property Point = new Property(2, String.class, "point", false, "POINT");
        /**
         * long.class is primitive, so this field always holds a value and is the one column
         * declared NOT NULL.
         */
        public final static Property Timestamp = new Property(3, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property PicUrl = new Property(4, String.class, "picUrl", false, "PIC_URL");
        public final static Property UserPhone = new Property(5, String.class, "userPhone", false, "USER_PHONE");
        public final static Property AppUserId = new Property(6, String.class, "appUserId", false, "APP_USER_ID");
        public final static Property IsOpenSuccess = new Property(7, String.class, "isOpenSuccess", false, "IS_OPEN_SUCCESS");
        public final static Property IsConnect = new Property(8, String.class, "isConnect", false, "IS_CONNECT");
        public final static Property Duration = new Property(9, String.class, "duration", false, "DURATION");
    }


    public VideoCallRecordDao(DaoConfig config) {
        super(config);
    }

    public VideoCallRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the ordinals in Properties, since binding and reading go by
        // position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_CALL_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"COMMUNITY_NAME\" TEXT ," + // 1: communityName
                "\"POINT\" TEXT ," + // 2: point
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 3: timestamp
                "\"PIC_URL\" TEXT ," + // 4: picUrl
                "\"USER_PHONE\" TEXT ," + // 5: userPhone
                "\"APP_USER_ID\" TEXT ," + // 6: appUserId
                "\"IS_OPEN_SUCCESS\" TEXT ," + // 7: isOpenSuccess
                "\"IS_CONNECT\" TEXT ," + // 8: isConnect
                "\"DURATION\" TEXT);"); // 9: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_CALL_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoCallRecord entity) {
        // Clearing first matters because the statement is reused: each optional text column is
        // bound only when non-null, so stale values from an earlier entity would otherwise stay.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // With id unbound, "_id" stays NULL and SQLite assigns the next row id, which
            // updateKeyAfterInsert then copies in.
            stmt.bindLong(1, id);
        }
        String communityName = entity.getCommunityName();
        if (communityName != null) {
            stmt.bindString(2, communityName);
        }
        String point = entity.getPoint();
        if (point != null) {
            stmt.bindString(3, point);
        }
        // Bound without a null check because getTimestamp yields a primitive; a record that never
        // set it stores 0, which satisfies NOT NULL.
        stmt.bindLong(4, entity.getTimestamp());
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(5, picUrl);
        }
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(6, userPhone);
        }
        String appUserId = entity.getAppUserId();
        if (appUserId != null) {
            stmt.bindString(7, appUserId);
        }
        String isOpenSuccess = entity.getIsOpenSuccess();
        if (isOpenSuccess != null) {
            stmt.bindString(8, isOpenSuccess);
        }
        String isConnect = entity.getIsConnect();
        if (isConnect != null) {
            stmt.bindString(9, isConnect);
        }
        String duration = entity.getDuration();
        if (duration != null) {
            // Duration has ordinal 9, so it is parameter 10, the last one.
            stmt.bindString(10, duration);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoCallRecord entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String communityName = entity.getCommunityName();
        if (communityName != null) {
            stmt.bindString(2, communityName);
        }
        String point = entity.getPoint();
        if (point != null) {
            stmt.bindString(3, point);
        }
        stmt.bindLong(4, entity.getTimestamp());
        String picUrl = entity.getPicUrl();
        if (picUrl != null) {
            stmt.bindString(5, picUrl);
        }
        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(6, userPhone);
        }
        String appUserId = entity.getAppUserId();
        if (appUserId != null) {
            stmt.bindString(7, appUserId);
        }
        String isOpenSuccess = entity.getIsOpenSuccess();
        if (isOpenSuccess != null) {
            stmt.bindString(8, isOpenSuccess);
        }
        String isConnect = entity.getIsConnect();
        if (isConnect != null) {
            stmt.bindString(9, isConnect);
        }
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(10, duration);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoCallRecord readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinals 0 to 9; timestamp at offset + 3 is read with getLong
        // alone, as NOT NULL guarantees a value.
        VideoCallRecord entity = new VideoCallRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // communityName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // point
            cursor.getLong(offset + 3), // timestamp
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // picUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userPhone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appUserId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // isOpenSuccess
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isConnect
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // duration
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoCallRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCommunityName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPoint(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull check is needed, for the same NOT NULL reason as in the constructor path.
        entity.setTimestamp(cursor.getLong(offset + 3));
        entity.setPicUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsOpenSuccess(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsConnect(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDuration(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(VideoCallRecord entity, long rowId) {
        // Makes the entity carry the row id SQLite assigned, so a later update or delete through
        // this DAO targets that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoCallRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoCallRecord entity) {
        // A non-null id means the record is treated as already having a row key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
