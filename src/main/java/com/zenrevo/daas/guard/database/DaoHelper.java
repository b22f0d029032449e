/*
 * Opens the greenDAO database through DaoMaster.OpenHelper and, when the schema version rises,
 * logs the old and new version numbers and passes the database to DbUpdate.updateSql.
 */
package com.zenrevo.daas.guard.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenrevo.daas.guard.database.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库升级时记录版本并交给DbUpdate处理
 */
public class DaoHelper extends DaoMaster.OpenHelper {
    public DaoHelper(Context context, String name) {
        super(context, name);
    }

    public DaoHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

     /**
      * super.onUpgrade is not called, so the only upgrade work is what DbUpdate.updateSql does.
      */
     @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
         Log.e("Database update", "数据库旧版本是：" + oldVersion + " 数据库新版本是：" + newVersion);
         DbUpdate.updateSql(db, oldVersion, newVersion);

     }
}
