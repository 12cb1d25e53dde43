/*
 * Gives query access to a bundled destination database that is copied from a raw resource into the
 * app's database directory on first use. It also forwards named queries to the DbManage accessors.
 * queryDestination copies the file if it is absent, lazily opens a shared DbOpenHelper, loads a
 * SQL template by name and binds the argument values as string parameters. It then maps the cursor
 * either to maps or to beans described by a cached ClassInfo. The helper and the ClassInfo are
 * static state shared across calls, and closeDatabase drops the helper so the next query reopens
 * it.
 */
package ctrip.business.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;

import ctrip.business.ResourceIds;
import ctrip.business.controller.BusinessController;
import ctrip.business.orm.ClassInfo;
import ctrip.business.orm.DBProp;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.DbOpenHelper;
import ctrip.business.orm.ListBeanHandler;
import ctrip.business.orm.ListMapHandler;
import ctrip.business.orm.ReflectUtil;
import ctrip.business.orm.ResultSetHandler;
import ctrip.business.orm.SqlStatementUtils;
import ctrip.business.orm.SqliteException;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.FileStore;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 *目的地数据库 
 */
public class DestinationDb {
	/**
	 * Created on the first queryDestination call and cleared by closeDatabase.
	 */
	public static DbOpenHelper dbHelper;
	/**
	 * Cached for the bean model type last queried and rebuilt when modelType is a different class.
	 */
	public static ClassInfo classInfo;
	/**
	 * The class that classInfo was built for, compared by identity to decide whether classInfo can
	 * be reused.
	 */
	private static Class<?> classInfoType;
	
	private static <T> T readCursorResult(final Cursor cursor,
			Class<?> modelType, ClassInfo tableInfo, ResultSetHandler<T> handler)
			throws SqliteException {
		if (cursor == null) {
			throw new SqliteException("参数cursor为null");
		}

		// Map handlers read columns directly, so only bean handlers need table info.
		if (!(handler instanceof ListMapHandler) && tableInfo == null) {
			throw new SqliteException("参数tableInfo为null");
		}

		return handler.handleFromCursor(cursor, modelType, tableInfo);
	}
	
	private static String escapeQuotes(String str) {
		// Doubles each single quote, so O'Hare becomes O''Hare and can sit inside a quoted SQL
		// literal.
		return (str.replace("'", "''"));
	}
	
	public static final <T> ArrayList<T> queryWithDbType(DBType type, String sql, Class<T> clz, Map<String, Object> map) {
		// On error the empty list is returned; a null from the accessor is passed on unchanged.
		ArrayList<T> result = new ArrayList<T>();
		try {
			result = DbManage.getAccessor(type).query(sql, clz, map);
		} catch (Exception e) {
			Log.e("DestinationDBUtils", "catched exception", e);
		}
		return result;
	}
	
	public static final <T> ArrayList<T> queryDestination(String sql,
			Class<T> modelType, Map<String, Object> argMap) {
		// The copy runs before the existence check, so if the copy failed and deleted the file,
		// the query returns null.
		copyDatabaseIfAbsent();
		if (!BusinessController.getApplication().getDatabasePath("ctripdestination.db").exists())
			return null;
		if (dbHelper == null)
			dbHelper = DbOpenHelper.create(BusinessController.getApplication(),
					new DBProp("ctripdestination.db", 1));

		ArrayList<T> tempList = null;
		try {
			SQLiteDatabase db = dbHelper.getReadableDatabase();

			// sql is a statement name looked up in resources, not SQL text.
			String template = SqlStatementUtils.getSqlFromResources(BusinessController.getApplication(), sql);
			// 模版解析: the values of argMap are bound to the statement's placeholders
			ArrayList<Object> args = new ArrayList<Object>();
			String query = SqlStatementUtils.buildStatement(template, argMap, args);
			// rawQuery takes only strings, so every bound argument goes through String.valueOf and
			// a null becomes "null".
			String[] params = new String[args.size()];
			for (int i = 0; i < params.length; i++) {
				params[i] = String.valueOf(args.get(i));
			}

			// 获得Cursor对象
			Cursor cursor = db.rawQuery(query, params);
			// Any AbstractMap subclass gets one map per row, and every other model type is read as
			// a bean.
			if (ReflectUtil.isSubclassOf(modelType, AbstractMap.class)) {
				// Map类型的model特殊处理
				tempList = (ArrayList<T>) readCursorResult(cursor, modelType, null,
						(ResultSetHandler) new ListMapHandler());
			} else {
				// Only one ClassInfo is cached, so alternating between two model types rebuilds it
				// on every call.
				if (classInfo == null || classInfoType != modelType) {
					// 针对model解析出model的信息
					classInfo = new ClassInfo(modelType);
					classInfoType = modelType;
				}

				// 按model解析
				tempList = readCursorResult(cursor, modelType, classInfo,
						new ListBeanHandler<T>());
			}
		} catch (Exception e) {
			// Any failure returns null, the same result as a missing database file.
			e.printStackTrace();
		}
		return tempList;
	}
	
	public static Map<String, Object> escapeMapValues(Map<String, Object> argMap){
		Map<String, Object> map = new HashMap<String, Object>();
		// Null values are dropped, and every other value becomes an escaped string.
		for (String key : argMap.keySet())
		{
			if (argMap.get(key) != null)
				map.put(key, escapeQuotes(argMap.get(key).toString()));
		}
		return map;
	}
	
	public static void copyDatabaseIfAbsent() {
		try {
			if (!new File(BusinessController.getApplication()
					.getDatabasePath("ctripdestination.db").getAbsolutePath())
					.exists()) {
				File targetFile = null;
				if (DensityUtil.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
					targetFile = new File(BusinessController.getApplication()
							.getDatabasePath("ctripdestination.db")
							.getAbsolutePath());
				} else {
					targetFile = new File(BusinessController.getApplication()
							.getDatabasePath("ctripdestination.db")
							.getAbsolutePath());
				}
				// The bundled database is streamed from the raw resource
				// ResourceIds.ctripdestination.
				InputStream inputStream = BusinessController.getApplication()
						.getResources()
						.openRawResource(ResourceIds.ctripdestination);
				BufferedInputStream bis = new BufferedInputStream(inputStream);
				// Parent directories are created first so that FileOutputStream can open the
				// target file.
				targetFile.getParentFile().mkdirs();
				FileOutputStream outStream = new FileOutputStream(targetFile);
				// Copies the resource in chunks until the end of the stream.
				if (!FileStore.copyStream(bis, outStream)) {
					// A failed copy becomes an IOException so that the catch below deletes the
					// partial file.
					throw new IOException("database copy failed");
				}
				outStream.close();
				bis.close();

				LogUtil.e("database copy finish");
				Log.e("Database", "Database cp ok");
			}
		} catch (FileNotFoundException e) {
			// Deleting the partial file makes the next call retry the copy instead of opening a
			// truncated database.
			BusinessController.getApplication().getDatabasePath("ctripdestination.db").delete();
			Log.e("Database", "File not found");
			e.printStackTrace();
		} catch (IOException e) {
			BusinessController.getApplication().getDatabasePath("ctripdestination.db").delete();
			Log.e("Database", "IO exception");
			e.printStackTrace();
		}
	}
	
	public static void closeDatabase() {
		if (dbHelper != null) {
			dbHelper.close();
			// Nulling the field makes queryDestination create a new helper on its next call.
			dbHelper = null;
		}
	}
}
