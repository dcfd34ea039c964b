/*
 * Binds one entity class to a single SQLite connection borrowed from the application's pool, so
 * callers can insert, query, update, delete and reset that class's table without touching the pool
 * directly. The constructor takes the connection and creates the table if it does not exist yet,
 * and every later method runs on that same connection. Callers construct the handler, use it, then
 * call releaseSQLiteDatabase to hand the connection back.
 */
package cn.alrolix.driver.app.dataoperate;

import cn.alrolix.driver.MyApplication;

import com.ta.util.db.TASQLiteDatabase;
import com.ta.util.db.TASQLiteDatabasePool;

import java.util.List;

public class SqliteHanler<T> {

	private TASQLiteDatabasePool sqLiteDatabasePool;

	private TASQLiteDatabase sqLiteDatabase;

	private Class<T> claz;

	public SqliteHanler(Class<T> claz) {
		this.claz = claz;
		sqLiteDatabasePool = MyApplication.getApplication().getSQLiteDatabasePool();
		// This connection stays held by the instance until releaseSQLiteDatabase; when the pool
		// returns null, table creation is skipped.
		sqLiteDatabase = sqLiteDatabasePool.getSQLiteDatabase();
		if (sqLiteDatabase != null) {
			if (sqLiteDatabase.hasTable(claz)) {
			}
			else {
				// 创建表
				sqLiteDatabase.creatTable(claz);
			}
		}
	}

	/**
	 * 插入数据
	 * 
	 * @param entity
	 * @return
	 */
	public boolean insertData(T entity) {
		try {
			// Only insertion catches exceptions, turning any failure into false; the other
			// operations let exceptions reach the caller.
			return sqLiteDatabase.insert(entity);
		}
		catch (Exception e) {
			System.out.println("数据库插入异常：" + e.getMessage());
			return false;
		}
	}

	/**
	 * 选择数据
	 * 
	 * @param distinct
	 * @param where
	 * @param groupBy
	 * @param having
	 * @param orderBy
	 * @param limit
	 * @return
	 */
	public List<T> selectData(boolean distinct, String where, String groupBy, String having,
			String orderBy, String limit) {

		return sqLiteDatabase.query(claz, distinct, where, groupBy, having, orderBy, limit);
	}

	/**
	 * 更新数据
	 * 
	 * @param entity
	 * @param where
	 * @return
	 */
	public boolean updateData(T entity, String where) {

		return sqLiteDatabase.update(entity, where);
	}

	/**
	 * 删除数据
	 * 
	 * @param where
	 * @return
	 */
	public boolean deleteData(String where) {
		return sqLiteDatabase.delete(claz, where);
	}

	/**
	 * 释放连接池连接
	 */
	public void releaseSQLiteDatabase() {
		// Returns the connection taken in the constructor to the pool, so call it once, after the
		// last database call on this instance.
		sqLiteDatabasePool.releaseSQLiteDatabase(sqLiteDatabase);
	};

	public boolean deleteObj(Object Obj) {
		return sqLiteDatabase.delete(Obj);
	}

	public boolean clear() {

		// The result reflects only whether the table was recreated, not whether the drop
		// succeeded; all existing rows are lost.
		sqLiteDatabase.dropTable(claz);
		return sqLiteDatabase.creatTable(claz);
	}
}
