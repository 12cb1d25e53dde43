/*
 * Brings the train database schema up to date inside a transaction. It adds a unique index on the
 * dict table and creates the TrainMap, TrainStationHistory and train_station tables.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.TransactionBody;
import ctrip.business.util.LogUtil;

final class UpgradeTrainDbTransaction implements TransactionBody {
    UpgradeTrainDbTransaction() {
    }

    @Override
    public void run(SQLiteDatabase sQLiteDatabase) {
        LogUtil.e("upgradeTrainDB----> ");
        // Every statement uses IF NOT EXISTS, so running the body again is harmless. Creating the
        // unique index fails if dict already holds two rows with the same type and code.
        sQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS idx_dict_type_code ON dict(dictType,dictCode)");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS TrainMap(_id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , train_no VARCHAR, train_code VARCHAR, date VARCHAR)");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS TrainStationHistory(_id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL , train_no VARCHAR, station_json VARCHAR)");
        sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS train_station(stationID integer PRIMARY KEY, stationName varchar, pinYin varchar, pinYinHead varchar, ctripCityID integer, cityName varchar, teleCode varchar, stationDesc varchar, stationFlag varchar, stationValue varchar)");
    }
}
