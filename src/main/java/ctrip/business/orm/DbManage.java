/*
 * Keeps one DbAccess per database type, created on first request once init has stored the
 * application context, and closes them all on demand.
 */
package ctrip.business.orm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class DbManage {
	private static Context appContext;
	
	public enum DBType {
		ctripBusiness,
		ctripUserInfo,
		ctripTrainInfo
	}
	
	public static Map<DBType, DbAccess> dbAccessors = new HashMap<DBType, DbAccess>();

	public static synchronized DbAccess getAccessor(DBType dbType) {
		// Without init no accessor is built: a stack trace is printed and null returned, so
		// callers must check for null.
		if (appContext == null) {
			Exception exception = null;
			try {
				exception = new Exception(
						"Need to call setContext(Context) before using this API.");
				throw exception;
			} catch (Exception ex) {
				exception = ex;
				exception.printStackTrace();
			}
			return null;
		}
		DbAccess accessor = dbAccessors.get(dbType);
		if (accessor == null) {
			accessor = new DbAccess(appContext, dbType);
			dbAccessors.put(dbType, accessor);
		}

		return accessor;
	}

	public static void closeAll() {
		// Closed accessors stay in the map, so a later getAccessor hands back the same instance.
		for (DBType dbType : dbAccessors.keySet()) {
			DbAccess accessor = dbAccessors.get(dbType);
			if (accessor != null) {
				accessor.close();
			}
		}
	}
	
	public static synchronized void init(Context context) {
		if (appContext == null) {
			// Only the first context is kept, as its application context; later calls change
			// nothing.
			appContext = context.getApplicationContext();
		}
	}
}
