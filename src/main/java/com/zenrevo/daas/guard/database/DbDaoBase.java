/*
 * Builds one greenDAO session that every instance and subclass shares through a static field. init
 * picks a helper that opens the file "dev" either through a GreenDaoContext for a given path or
 * through mContext directly. It then opens a plain or encrypted writable database depending on
 * mPassword, and creates the session from it. mContext and mPassword must be set before the first
 * init or getDaoSession call, because once the session exists every later init returns at once.
 */
package com.zenrevo.daas.guard.database;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenrevo.daas.common.utils.log.LogUtil;
import com.zenrevo.daas.guard.database.dao.DaoMaster;
import com.zenrevo.daas.guard.database.dao.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * <p>
 * DB dao基类
 * </p>
 */
public class DbDaoBase {

    private Database db;

    public static final String DB_NAME = "dev";

    /**
     * Static and built once, so a later init with a different path or password has no effect on
     * the open session.
     */
    protected static DaoSession daoSession;

    public Context mContext;

    public String mPassword;

    private static final String TAG = "DbDaoBase";

    /**
     * Returns the argument unchanged, or throws NullPointerException with message when it is null.
     */
    static <T> T checkNotNull(T object, String message) {
        if (object == null) { throw new NullPointerException(message); }
        return object;
    }

    /**
     * 初始化
     */
    protected void init(String dbPath) {
        if (daoSession != null) { return; }

        DaoMaster.OpenHelper helper;

        // A non-empty dbPath goes through GreenDaoContext; an empty or null one uses mContext as
        // given.
        if (!TextUtils.isEmpty(dbPath)) {
            helper = new DaoHelper(new GreenDaoContext(mContext, dbPath), DB_NAME);
        } else {
            helper = new DaoHelper(mContext, DB_NAME);
        }

        // An empty or null password opens an unencrypted database; any other value opens the
        // encrypted one with that password.
        if (TextUtils.isEmpty(mPassword)) {

            db = helper.getWritableDb();
        } else {

            db = helper.getEncryptedWritableDb(mPassword);
        }

        DaoMaster daoMaster = new DaoMaster(db);

        daoSession = daoMaster.newSession();

        Log.e(TAG, "数据库初始化结束");
    }

    /**
     * 获取daoSession，未初始化时先初始化
     *
     * @return DaoSession
     */
    public synchronized DaoSession getDaoSession() {

        // Lazy start with an empty path, so the default helper is used; synchronized stops two
        // callers of this method from each building a session.
        if (daoSession == null)
            init("");

        return daoSession;
    }


    /**
     * Joins each name as "name=? " with "and " between them, then trims the last "and ". Example:
     * ("a", "b") builds "where a=? and b=? and " and returns "where a=? and b=? "; with no names
     * it returns "where ".
     */
    protected static String constructWhereByAnd(String... columnName) {
        StringBuilder whereBuild = new StringBuilder();
        whereBuild.append("where");
        whereBuild.append(" ");
        for (String wherename : columnName) {
            whereBuild.append(wherename);
            whereBuild.append("=?");
            whereBuild.append(" ");
            whereBuild.append("and ");
        }

        String where = whereBuild.toString();
        LogUtil.i(TAG, "where查询语句：" + where);
        if(where.endsWith("and ")){
            return where.substring(0, where.length() - 4);
        }
        return where;
    }
}
