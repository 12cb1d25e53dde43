/*
 * Saves a batch of city-list version rows in one transaction. Each CitylistVersionTableModel is
 * turned into a map of all its fields by DbModelUtil and passed to updateListVersion on the
 * transaction's database handle. An element of another type throws ClassCastException and ends the
 * run.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.viewmodel.CitylistVersionTableModel;

import java.util.ArrayList;
import java.util.Map;

final class CityListVersionTransaction implements TransactionBody {

    final ArrayList list;

    CityListVersionTransaction(final ArrayList list) {
        this.list = list;
    }

    @Override
    public void run(SQLiteDatabase db) throws SqliteException {
        for (Object obj : list) {
            CitylistVersionTableModel item = (CitylistVersionTableModel) obj;
            Map<String, Object> map = DbModelUtil.modelToFullMap(item);
            DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "updateListVersion", map);
        }
    }

}
