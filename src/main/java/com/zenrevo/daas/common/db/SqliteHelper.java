/*
 * Stores string values under unique string keys in a single table, which is created when the
 * database is first opened. One shared helper, built from the application context, serves all
 * calls. get, put and remove are package-private, so only MainDb in the same package reaches them.
 */
package com.zenrevo.daas.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local SQLite database: one key/value table that MainDb keeps its records in.
 */
public class SqliteHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "abb_main.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "main_record";
    private static final String COLUMN_KEY = "record_key";
    private static final String COLUMN_VALUE = "record_value";

    private static SqliteHelper instance;

    private SqliteHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Creates the database on first use and opens it; later calls reuse it.
     */
    public static synchronized void initDataBase(Context context) {
        helper(context).getWritableDatabase();
    }

    /**
     * Synchronized lazy singleton; using the application context means an activity passed in is
     * not held for the life of the app.
     */
    private static synchronized SqliteHelper helper(Context context) {
        if (instance == null) {
            instance = new SqliteHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // record_key is the primary key, so each key has at most one row.
        db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_KEY + " TEXT PRIMARY KEY, " + COLUMN_VALUE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    static String get(Context context, String key) {
        try (Cursor cursor = helper(context).getReadableDatabase().query(TABLE, new String[]{COLUMN_VALUE},
                COLUMN_KEY + " = ?", new String[]{key}, null, null, null)) {
            // The bound ? argument keeps the key out of the SQL text, try-with-resources closes
            // the cursor, and no matching row gives null.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    static void put(Context context, String key, String value) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_KEY, key);
        values.put(COLUMN_VALUE, value);
        // CONFLICT_REPLACE turns a second put on the same key into an overwrite instead of a
        // constraint error.
        helper(context).getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    static void remove(Context context, String key) {
        helper(context).getWritableDatabase().delete(TABLE, COLUMN_KEY + " = ?", new String[]{key});
    }

    /**
     * Deletes every record except the one under the given key.
     */
    static void removeAllBut(Context context, String keptKey) {
        // The <> test deletes every row whose key differs from keptKey; if no row with keptKey is
        // stored, the table ends up empty.
        helper(context).getWritableDatabase().delete(TABLE, COLUMN_KEY + " <> ?", new String[]{keptKey});
    }
}
