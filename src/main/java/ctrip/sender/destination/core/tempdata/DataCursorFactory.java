/*
 * Makes SQLiteDatabase.rawQueryWithFactory build TempDataDao.DataContainerCursor objects, so query
 * results can be cast to that class and read as IData by column name.
 */
package ctrip.sender.destination.core.tempdata;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

class DataCursorFactory implements SQLiteDatabase.CursorFactory {
    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable,
            SQLiteQuery query) {
        return new TempDataDao.DataContainerCursor(db, masterQuery, editTable, query);
    }
}
