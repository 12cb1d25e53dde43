/*
 * Stores IData records in the history table of a TempSqlite database, using key and type
 * concatenated as the row id. addItem first tries update, which checks for an existing row through
 * getData, and inserts only when nothing was updated. Queries go through DataCursorFactory, so the
 * cursor is a DataContainerCursor, and its rows are copied into detached IData objects before the
 * cursor is closed. The static context must be set before any constructor runs, since each
 * constructor passes it to TempSqlite.getInstance.
 */
package ctrip.sender.destination.core.tempdata;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import ctrip.sender.destination.core.entity.IData;

import java.util.ArrayList;
import java.util.List;

public class TempDataDao implements ITempDataDao {
	/**
	 * 上下文。
	 */
	public static Context context;

	private TempSqlite sqlLite;

	/***
	 * 构造函数。
	 */
	public TempDataDao() {
		this.sqlLite = TempSqlite.getInstance(context);
	}

	/**
	 * Uses the second cached helper; a strAppId passed after the first call has no effect.
	 */
	public TempDataDao(String strAppId) {
		this.sqlLite = TempSqlite.getInstance(context, strAppId);
	}

	private TempDataDao.DataContainerCursor getDataCursor(IData data, Integer offset, Integer length, boolean bdesc) {
		String sqlKeyType = " SELECT key,type,content from history  where type=? limit ?,?";
		String sqlKey = " SELECT key,type,content from history  where key=? and type = ? limit ?,?";
		if (bdesc) {
			sqlKeyType = " SELECT key,type,content from history  where type=? order by key desc limit ?,?";
			sqlKey = " SELECT key,type,content from history  where key=? and type = ? order by key desc limit ?,?";
		}
		Cursor cursor = null;
		// A non-empty key filters by key and type, while a null or empty key filters by type
		// alone. Offset and length fill the LIMIT placeholders, e.g. offset 0 and length 1000
		// return rows 1 to 1000.
		if (data.getKey() != null && data.getKey().length() > 0) {
			cursor = (DataContainerCursor) this.sqlLite.getReadableDatabase().rawQueryWithFactory(new DataCursorFactory(), sqlKey,
					new String[] { data.getKey(), data.getType(), offset.toString(), length.toString() }, null);
		} else {
			cursor = (DataContainerCursor) this.sqlLite.getReadableDatabase().rawQueryWithFactory(new DataCursorFactory(), sqlKeyType,
					new String[] { data.getType(), offset.toString(), length.toString() }, null);
		}
		return (DataContainerCursor) cursor;
	}

	private boolean update(IData data) {
		boolean rtn = false;
		// Runs only when getData finds a matching row; the row id is key followed by type, e.g.
		// key "k1" and type "t" give "k1t".
		if (this.getData(data).size() > 0) {
			String id = data.getKey() + data.getType();
			String where = "id=?";
			ContentValues values = new ContentValues();
			values.put("content", data.getString());
			// Only content changes; the result is true when at least one row with that id was
			// changed.
			int r = this.sqlLite.getWritableDatabase().update(TempSqlite.TB_NAME_HIS, values, where, new String[] { id });
			if (r > 0) {
				rtn = true;
			}
		}

		return rtn;
	}

	@Override
	public boolean addItem(IData data) {
		// Inserts when no row was updated; the method returns true whatever the insert returns.
		if (!this.update(data)) {
			ContentValues values = new ContentValues();
			values.put("id", data.getKey() + data.getType());
			values.put("key", data.getKey());
			values.put("type", data.getType());
			values.put("content", data.getString());
			this.sqlLite.getWritableDatabase().insert(TempSqlite.TB_NAME_HIS, null, values);

		}
		return true;
	}

	@Override
	public List<IData> getData(IData data) {
		// Reads at most the first 1000 matching rows, with no ORDER BY.
		return getDataWithSizeOrder(0, 1000, data, false);
	}

	public List<IData> getDataWithSizeOrder(int offset, int length, IData data, boolean bdesc) {
		DataContainerCursor dataCursor = this.getDataCursor(data, offset, length, bdesc);
		// get data
		List<IData> list = new ArrayList<IData>();
		while (dataCursor.moveToNext()) {
			// Each row's values are read into final fields when the object is built, because the
			// cursor moves on and is closed after the loop.
			IData dataObj = new IData() {

				final String type = dataCursor.getType();

				final String content = dataCursor.getString();

				final String key = dataCursor.getKey();

				@Override
				public String getString() {
					return content;
				}

				@Override
				public String getType() {
					return type;
				}

				@Override
				public String getKey() {
					return key;
				}

			};
			list.add(dataObj);
		}
		dataCursor.deactivate();
		dataCursor.close();
		return list;
	}

	@Override
	public boolean removeItem(IData data) {
		String where = "";
		// A null or empty key deletes every row of that type; otherwise only rows matching both
		// key and type are deleted. The result is always true.
		if (data.getKey() == null || data.getKey().equals("")) {
			where = "type=?";
			this.sqlLite.getWritableDatabase().delete(TempSqlite.TB_NAME_HIS, where, new String[] { data.getType() });
		} else {
			where = "key=? and type=?";
			this.sqlLite.getWritableDatabase().delete(TempSqlite.TB_NAME_HIS, where, new String[] { data.getKey(), data.getType() });
		}
		return true;
	}

	/**
	 * A cursor that is also an IData: each getter reads the named column of the current row, so
	 * its values change as the cursor moves, and a missing column throws.
	 */
	public static class DataContainerCursor extends SQLiteCursor implements IData {
		private static final String LIST_KEY_TYPE = " SELECT key,type,content from history  where key=? and type = ? limit ?,?";
		private static final String LIST_TYPE = " SELECT key,type,content from history  where type=? limit ?,?";
		private static final String LIST_KEY_TYPE_DESC = " SELECT key,type,content from history  where key=? and type = ? order by key desc limit ?,?";
		private static final String LIST_TYPE_DESC = " SELECT key,type,content from history  where type=? order by key desc limit ?,?";
		private static final String LIST_ALL = " SELECT key,type,content from history ";

		public DataContainerCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
			super(db, driver, editTable, query);
		}

		@Override
		public String getString() {
			return getString(getColumnIndexOrThrow("content"));
		}

		@Override
		public String getType() {
			return getString(getColumnIndexOrThrow("type"));
		}

		@Override
		public String getKey() {
			return getString(getColumnIndexOrThrow("key"));
		}

	}

}
