/*
 * Clears the train station data by running the named statement deleteTrainStation, with no
 * parameters, on the database that the caller's transaction hands in.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;

final class DeleteTrainStationTransaction implements TransactionBody {
    DeleteTrainStationTransaction() {
    }

    @Override
    public void run(SQLiteDatabase sQLiteDatabase) throws SqliteException {
        DbManage.getAccessor(DBType.ctripTrainInfo).executeWithDatabase(sQLiteDatabase, "deleteTrainStation", null);
    }
}
