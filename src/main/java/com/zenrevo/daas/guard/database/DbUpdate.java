/*
 * Holds the schema upgrade hook that DaoHelper.onUpgrade calls, which only logs the two version
 * numbers, and three public static flags that resetMark sets back to false.
 */
package com.zenrevo.daas.guard.database;

import com.zenrevo.daas.common.utils.log.LogUtil;

import org.greenrobot.greendao.database.Database;

public class DbUpdate {

    private static final String TAG = DbUpdate.class.getName();
    public static boolean needTotalRoom = false;
    public static boolean needTotalCard = false;
    public static boolean needTotalHouseHolder = false;

    /**
     * Runs inside onUpgrade with the database being upgraded; no table is changed here.
     */
    public static void updateSql(Database db, int oldVersion, int newVersion) {
        LogUtil.i(TAG, "转换数据库updateSql oldVersion:" + oldVersion + "  newVersion" + newVersion);
    }

    public static void resetMark() {
        needTotalRoom = false;
        needTotalCard = false;
        needTotalHouseHolder = false;
    }
}
