/*
 * Turns a query cursor into a result, using the model class and its ClassInfo.
 */
package ctrip.business.orm;

import android.database.Cursor;

/**
 * 把查询结果游标转换为结果对象
 */
public interface ResultSetHandler<T> {
	T handleFromCursor(Cursor cursor, Class<?> modelcls, ClassInfo info) throws SqliteException;
}
