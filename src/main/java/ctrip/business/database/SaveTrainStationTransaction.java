/*
 * Writes a list of train stations inside a transaction that is already open, running one named
 * statement per station with that station's fields as parameters.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.train.model.TrainStationModel;

import java.util.ArrayList;

final class SaveTrainStationTransaction implements TransactionBody {
    final ArrayList models;
    /**
     * True runs insertTrainStation for every entry and false runs replaceTrainStation; the choice
     * holds for the whole batch, not per station.
     */
    final boolean insert;

    SaveTrainStationTransaction(ArrayList arrayList, boolean z) {
        this.models = arrayList;
        this.insert = z;
    }

    @Override
    public void run(SQLiteDatabase sQLiteDatabase) throws SqliteException {
        int size = this.models.size();
        for (int i = 0; i < size; i++) {
            DbManage.getAccessor(DBType.ctripTrainInfo).executeWithDatabase(sQLiteDatabase, this.insert ? "insertTrainStation" : "replaceTrainStation", DbModelUtil.modelToFullMap((TrainStationModel) this.models.get(i)));
        }
    }
}
