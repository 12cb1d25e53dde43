/*
 * Writes each UserSelectRecord with the saveAllUserInfo statement on the transaction's database
 * handle, in list order and without checking for existing rows; a failing write throws
 * SqliteException out of run.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.viewmodel.UserSelectRecord;

import java.util.ArrayList;

final class AllUserInfoTransaction implements TransactionBody {

    /**
     * Raw list; each element is cast to UserSelectRecord and the list must not be null.
     */
    final ArrayList list;

    AllUserInfoTransaction(final ArrayList list) {
        this.list = list;
    }

    @Override
    public void run(SQLiteDatabase db) throws SqliteException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            UserSelectRecord item = (UserSelectRecord) list.get(i);
            DbManage.getAccessor(DBType.ctripUserInfo).executeWithDatabase(db, "saveAllUserInfo", item);
        }
    }

}
