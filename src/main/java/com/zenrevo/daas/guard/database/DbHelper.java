/*
 * Single access point to the shared greenDAO session for video call records, scene and automation
 * rows, home collections and category data. Callers first call init with a context and password,
 * which stores them on the base class and opens the session; otherwise any accessor falls back to
 * getDaoSession, which opens the default database with no password. Each update method uses
 * insertOrReplace, so a row whose key is already stored is replaced, and each get method filters
 * on one column and returns a list, empty when nothing matches. It also lists tables whose names
 * contain _BACKUP and drops tables by name.
 */
package com.zenrevo.daas.guard.database;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.database.dao.CategoryLevelTwoDataDao;
import com.zenrevo.daas.guard.database.dao.CategoryResultDataDao;
import com.zenrevo.daas.guard.database.dao.DaoSession;
import com.zenrevo.daas.guard.database.dao.HomeCollectionDataDao;
import com.zenrevo.daas.guard.database.dao.SceneAndAutomationDao;
import com.zenrevo.daas.guard.database.dao.VideoCallRecordDao;
import com.zenrevo.daas.guard.database.entity.CategoryLevelTwoData;
import com.zenrevo.daas.guard.database.entity.CategoryResultData;
import com.zenrevo.daas.guard.database.entity.HomeCollectionData;
import com.zenrevo.daas.guard.database.entity.SceneAndAutomation;
import com.zenrevo.daas.guard.database.entity.VideoCallRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类用于处理所有表格操作，可继续将新方法添加到此处
 */
public class DbHelper extends DbDaoBase {
    private static final String TAG = "DbHelper";

    // 数据库存放路径
    public static final String DB_PATH = "";

    private static DbHelper INSTANCE = null;

    private DbHelper() {
    }

    /**
     * Creates the one instance lazily; the second null check inside the lock keeps two threads
     * that both passed the first check from each creating one.
     */
    public static DbHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (DbHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DbHelper();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * The base init receives DB_PATH, which is empty, so the session opens through the default
     * helper without GreenDaoContext. If the session already exists, this only updates mContext
     * and mPassword.
     */
    public void init(Context context, String mPassword, String dbPath) {
        mContext = context;
        this.mPassword = mPassword;
        init(DB_PATH);
    }

    /**
     * Only the video call record table is emptied; the other tables keep their rows.
     */
    public void resetDb() {
        LogUtil.i(TAG, "resetDb()");
        DaoSession daoSession = getDaoSession();
        daoSession.getVideoCallRecordDao().deleteAll();
    }


    public void updateVideoCallRecord(VideoCallRecord record) {
        if (record == null) {
            LogUtil.e("updateVideoCallRecord error! object record is null!");
            return;
        }
        // A record is stored only with a non-empty phone, community name and app user id and a
        // nonzero timestamp; anything else is logged and dropped.
        if (TextUtils.isEmpty(record.getUserPhone()) || record.getTimestamp() == 0 || TextUtils.isEmpty(record.getCommunityName()) || TextUtils.isEmpty(record.getAppUserId())) {
            LogUtil.e("updateVideoCallRecord error! some member is null!");
            return;
        }

        VideoCallRecordDao dao = getDaoSession().getVideoCallRecordDao();
        // insertOrReplace overwrites a stored row with the same key instead of failing.
        dao.insertOrReplace(record);
    }

    /**
     * Both where conditions are joined with AND: the phone must match and the timestamp must be
     * strictly greater than startTime. Results come newest first, capped at 500, so with 600
     * matches only the 500 latest are returned.
     */
    public List<VideoCallRecord> getVideoCallRecord(String phone, long startTime) {
        VideoCallRecordDao dao = getDaoSession().getVideoCallRecordDao();
        return dao.queryBuilder()
                .where(VideoCallRecordDao.Properties.UserPhone.eq(phone))
                .orderDesc(VideoCallRecordDao.Properties.Timestamp)
                .where(VideoCallRecordDao.Properties.Timestamp.gt(startTime)).limit(500).list();
    }

    /**
     * Deletes every call record of this phone's user.
     */
    public void deleteVideoCallRecord(String phone) {
        // The SQL delete bypasses the entity cache, so the session cache is cleared afterwards to
        // drop records that would otherwise still be served from memory.
        getDaoSession().getVideoCallRecordDao().queryBuilder()
                .where(VideoCallRecordDao.Properties.UserPhone.eq(phone))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        getDaoSession().clear();
    }

    /**
     * The row of the home replaces any earlier one.
     */
    public void updateSceneAndAutomation(SceneAndAutomation sceneAndAutomation) {
        getDaoSession().getSceneAndAutomationDao().insertOrReplace(sceneAndAutomation);
    }

    /**
     * Returns every row whose HomeId equals homeId.
     */
    public List<SceneAndAutomation> getSceneAndAutomation(long homeId) {
        return getDaoSession().getSceneAndAutomationDao().queryBuilder()
                .where(SceneAndAutomationDao.Properties.HomeId.eq(homeId)).list();
    }

    public void updateHomeCollection(HomeCollectionData homeCollectionData) {
        getDaoSession().getHomeCollectionDataDao().insertOrReplace(homeCollectionData);
    }

    public List<HomeCollectionData> getHomeCollection(long homeId) {
        return getDaoSession().getHomeCollectionDataDao().queryBuilder()
                .where(HomeCollectionDataDao.Properties.HomeId.eq(homeId)).list();
    }

    public void updateCategoryResultData(CategoryResultData categoryResultData) {
        getDaoSession().getCategoryResultDataDao().insertOrReplace(categoryResultData);
    }

    /**
     * Filters on the Id column, so at most the rows sharing that id come back.
     */
    public List<CategoryResultData> getCategoryResultData(long id) {
        return getDaoSession().getCategoryResultDataDao().queryBuilder()
                .where(CategoryResultDataDao.Properties.Id.eq(id)).list();
    }

    /**
     * The row of the level-1 code replaces any earlier one.
     */
    public void updateCategoryLevelTwoData(CategoryLevelTwoData categoryLevelTwoData) {
        getDaoSession().getCategoryLevelTwoDataDao().insertOrReplace(categoryLevelTwoData);
    }

    /**
     * Returns every row whose Level1Code equals level1Code.
     */
    public List<CategoryLevelTwoData> getCategoryLevelTwoDataData(String level1Code) {
        return getDaoSession().getCategoryLevelTwoDataDao().queryBuilder()
                .where(CategoryLevelTwoDataDao.Properties.Level1Code.eq(level1Code)).list();
    }

    /**
     * 查询所有备份表（表名含_BACKUP）
     *
     * @return 备份表名列表
     */
    public ArrayList<String> getSyncTable() {
        ArrayList<String> tableLis = new ArrayList<String>();
        Cursor c = null;
        try {
            // sqlite_master lists every table in the open database, including ones greenDAO did
            // not create.
            String stmt = "select name from sqlite_master where type ='table' ";
            c = getDaoSession().getDatabase().rawQuery(stmt, null);

            while (c.moveToNext()) {
                String str = c.getString(0);
                // A name matches when _BACKUP appears anywhere in it, not only at the end.
                if (str.contains("_BACKUP")) {
                    tableLis.add(str);
                }
            }
        } catch (Exception e) {
            // On an error the names collected so far are still returned, and the cursor is closed
            // in finally either way.
            LogUtil.i(TAG, "查询存在的表出现异常：" + e.getMessage());
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return tableLis;
    }

    /**
     * Each name is dropped in list order; a name that does not exist makes execSQL throw, leaving
     * the later names in place.
     */
    public void dropTempTable(ArrayList<String> backlist) {
        for (String backname : backlist) {
            getDaoSession().getDatabase().execSQL("DROP TABLE " + backname);
        }
    }


    // 删除备份数据表
    public void delBackUpTables(ArrayList<String> tables) {
        // A null list is skipped here, unlike dropTempTable, which needs a non-null list.
        if (tables != null) {
            for (int i = 0; i < tables.size(); i++) {
                String tablename = tables.get(i);
                getDaoSession().getDatabase().execSQL("DROP TABLE " + tablename);
            }
        }
    }
}
