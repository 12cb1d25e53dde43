package ctrip.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.OtherAirlineDataSynchronizeModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Transaction body that applies a batch of airline sync records and records the highest data
 * version under the airline key.
 */
final class FlightDBUtils$13
  implements TransactionBody
{
  final ArrayList airlines;

  FlightDBUtils$13(ArrayList airlines)
  {
    this.airlines = airlines;
  }
  
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    // the highest data version seen is stored as the new list version
    int version = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_AIRLINE));
    // With no records, the stored version is written back as it was.
    int size = airlines.size();
    for (int i = 0; i < size; i++)
    {
      OtherAirlineDataSynchronizeModel model = (OtherAirlineDataSynchronizeModel)airlines.get(i);
      if (version < model.dataVersion) {
        version = model.dataVersion;
      }
      // Unknown operateType values are skipped but still raise the version.
      Map<String, Object> map = DbModelUtil.modelToFullMap(model);
      // 4 = update, 1 = insert, 2 = delete
      if (model.operateType == 4) {
        DbManage.getInstance(DbManage.DBType.ctripBusiness).execute(database, "updateTableFlightCompany", map);
      } else if (model.operateType == 1) {
        DbManage.getInstance(DbManage.DBType.ctripBusiness).execute(database, "insertTableFlightCompany", map);
      } else if (model.operateType == 2) {
        DbManage.getInstance(DbManage.DBType.ctripBusiness).execute(database, "deleteTableFlightCompany", map);
      }
    }
    // Example: stored 3 and records at 5 and 4 store 5. The version is written in the same
    // transaction as the rows.
    DatabaseAccess.updateListVersionWithDb(database, DbUtil.KEY_AIRLINE, "" + version, "" + version, "0");
  }
}
