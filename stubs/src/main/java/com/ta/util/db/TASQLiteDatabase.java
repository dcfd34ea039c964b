// Stand-in for ThinkAndroid (com.ta.util.db.TASQLiteDatabase): a small ORM on Android's SQLite. A class maps to a
// table of the same simple name; its String/number/boolean fields are the columns (other fields are not stored).
// A class without an `id` field gets an `id INTEGER PRIMARY KEY AUTOINCREMENT` column.
// Values go in through ContentValues (bound parameters); where/orderBy strings come from the caller.
package com.ta.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class TASQLiteDatabase {
    private final SQLiteOpenHelper helper;
    private SQLiteDatabase db;

    public TASQLiteDatabase(Context context, String dbName, int dbVersion) {
        helper = new SQLiteOpenHelper(context, dbName, null, dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        db = helper.getWritableDatabase();
    }

    public boolean isOpen() {
        return db != null && db.isOpen();
    }

    public void close() {
        helper.close();
        db = null;
    }

    private static String table(Class<?> clazz) {
        return clazz.getSimpleName();
    }

    private static List<Field> columns(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static boolean hasIdField(List<Field> fields) {
        for (Field f : fields) {
            if (f.getName().equals("id")) {
                return true;
            }
        }
        return false;
    }

    public boolean hasTable(Class<?> clazz) {
        try (Cursor c = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{table(clazz)})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    public boolean creatTable(Class<?> clazz) {
        List<Field> fields = columns(clazz);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(clazz)).append(" (");
        boolean first = true;
        if (!hasIdField(fields)) {
            sql.append("id INTEGER PRIMARY KEY AUTOINCREMENT");
            first = false;
        }
        for (Field f : fields) {
            if (!first) {
                sql.append(", ");
            }
            first = false;
            sql.append(f.getName()).append(' ').append(sqlType(f.getType()));
            if (f.getName().equals("id")) {
                sql.append(" PRIMARY KEY");
            }
        }
        sql.append(')');
        try {
            db.execSQL(sql.toString());
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean dropTable(Class<?> clazz) {
        try {
            db.execSQL("DROP TABLE IF EXISTS " + table(clazz));
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static ContentValues values(Object entity, boolean withNullId) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : columns(entity.getClass())) {
                Object v = f.get(entity);
                if (v == null) {
                    if (!f.getName().equals("id") || withNullId) {
                        cv.putNull(f.getName());
                    }
                } else if (v instanceof Boolean) {
                    cv.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (v instanceof Number) {
                    cv.put(f.getName(), v.toString());
                } else {
                    cv.put(f.getName(), String.valueOf(v));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }

    public boolean insert(Object entity) {
        return db.insert(table(entity.getClass()), null, values(entity, false)) != -1;
    }

    public boolean update(Object entity, String where) {
        return db.update(table(entity.getClass()), values(entity, true), where, null) >= 0;
    }

    public boolean delete(Class<?> clazz, String where) {
        return db.delete(table(clazz), where, null) >= 0;
    }

    /** Deletes the rows whose stored columns all equal the object's non-null values. */
    public boolean delete(Object entity) {
        ContentValues cv = values(entity, false);
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (String key : cv.keySet()) {
            Object v = cv.get(key);
            if (v == null) {
                continue;
            }
            if (where.length() > 0) {
                where.append(" AND ");
            }
            where.append(key).append("=?");
            args.add(String.valueOf(v));
        }
        return db.delete(table(entity.getClass()), where.length() == 0 ? null : where.toString(),
                args.toArray(new String[0])) >= 0;
    }

    public <T> List<T> query(Class<T> clazz, boolean distinct, String where, String groupBy, String having,
                             String orderBy, String limit) {
        List<T> result = new ArrayList<>();
        List<Field> fields = columns(clazz);
        String[] cols = new String[fields.size()];
        for (int i = 0; i < cols.length; i++) {
            cols[i] = fields.get(i).getName();
        }
        try (Cursor c = db.query(distinct, table(clazz), cols, where, null, groupBy, having, orderBy, limit)) {
            while (c.moveToNext()) {
                T obj = newInstance(clazz);
                for (int i = 0; i < cols.length; i++) {
                    if (!c.isNull(i)) {
                        set(fields.get(i), obj, c, i);
                    }
                }
                result.add(obj);
            }
        }
        return result;
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            java.lang.reflect.Constructor<T> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No default constructor in " + clazz, e);
        }
    }

    private static void set(Field f, Object obj, Cursor c, int i) {
        Class<?> t = f.getType();
        try {
            if (t == String.class) {
                f.set(obj, c.getString(i));
            } else if (t == int.class || t == Integer.class) {
                f.set(obj, c.getInt(i));
            } else if (t == long.class || t == Long.class) {
                f.set(obj, c.getLong(i));
            } else if (t == short.class || t == Short.class) {
                f.set(obj, c.getShort(i));
            } else if (t == byte.class || t == Byte.class) {
                f.set(obj, (byte) c.getInt(i));
            } else if (t == boolean.class || t == Boolean.class) {
                f.set(obj, c.getInt(i) != 0);
            } else if (t == float.class || t == Float.class) {
                f.set(obj, c.getFloat(i));
            } else if (t == double.class || t == Double.class) {
                f.set(obj, c.getDouble(i));
            } else if (t == char.class || t == Character.class) {
                String s = c.getString(i);
                if (s != null && !s.isEmpty()) {
                    f.set(obj, s.charAt(0));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
