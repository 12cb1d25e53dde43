/*
 * Work that DbAccess.transaction runs between beginning and ending one transaction.
 */
package ctrip.business.orm;

import android.database.sqlite.SQLiteDatabase;

public interface TransactionBody
{
    public abstract void run(SQLiteDatabase db) throws SqliteException;
}
