// Stand-in for ThinkAndroid (com.ta.util.db.TASQLiteDatabasePool): hands out TASQLiteDatabase connections on one
// Android SQLite database file and takes them back.
package com.ta.util.db;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Deque;

public class TASQLiteDatabasePool {
    public static final String DEFAULT_DB_NAME = "think_android.db";
    public static final int DEFAULT_DB_VERSION = 1;

    private static TASQLiteDatabasePool instance;

    private final Context context;
    private final String dbName;
    private final int dbVersion;
    private final Deque<TASQLiteDatabase> idle = new ArrayDeque<>();

    public TASQLiteDatabasePool(Context context, String dbName, int dbVersion) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.dbName = dbName;
        this.dbVersion = dbVersion;
    }

    public static synchronized TASQLiteDatabasePool getInstance(Context context) {
        if (instance == null) {
            instance = new TASQLiteDatabasePool(context, DEFAULT_DB_NAME, DEFAULT_DB_VERSION);
        }
        return instance;
    }

    public synchronized TASQLiteDatabase getSQLiteDatabase() {
        TASQLiteDatabase db = idle.poll();
        if (db == null || !db.isOpen()) {
            db = new TASQLiteDatabase(context, dbName, dbVersion);
        }
        return db;
    }

    public synchronized void releaseSQLiteDatabase(TASQLiteDatabase db) {
        if (db != null && db.isOpen() && !idle.contains(db)) {
            idle.push(db);
        }
    }

    public synchronized void closeAll() {
        for (TASQLiteDatabase db : idle) {
            db.close();
        }
        idle.clear();
    }
}
