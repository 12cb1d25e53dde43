package ctrip.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.OtherAirportCityDataSynchronizeModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Transaction body that applies a batch of flight city sync records and then stores the highest
 * data version seen, so both writes commit together.
 */
final class FlightDBUtils$1
  implements TransactionBody
{
  final ArrayList cities;

  FlightDBUtils$1(ArrayList cities)
  {
    this.cities = cities;
  }
  
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    // the highest data version seen is stored as the new list version
    int version = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_FLIGHT_CITY));
    // An empty list leaves the stored version unchanged and only rewrites it with the same value.
    int size = cities.size();
    for (int i = 0; i < size; i++)
    {
      OtherAirportCityDataSynchronizeModel model = (OtherAirportCityDataSynchronizeModel)cities.get(i);
      if (version < model.dataVersion) {
        version = model.dataVersion;
      }
      // Any operateType other than 4, 1 or 2 is skipped, but its dataVersion still counts toward
      // the stored version.
      Map<String, Object> map = DbModelUtil.modelToFullMap(model);
      // 4 = update, 1 = insert, 2 = delete
      if (model.operateType == 4) {
        DbManage.getInstance(DbManage.DBType.ctripBusiness).execute(database, "updateTableFlightCity", map);
      } else if (model.operateType == 1) {
        DbManage.getInstance(DbManage.DBType.ctripBusiness).execute(database, "insertTableFlightCity", map);
      } else if (model.operateType == 2) {
        DbManage.getInstance(DbManage.DBType.ctripBusiness).execute(database, "deleteTableFlightCity", map);
      }
    }
    // Example: stored version 12 and records at 15 and 14 store 15; records at 10 only keep 12.
    DatabaseAccess.updateListVersionWithDb(database, DbUtil.KEY_FLIGHT_CITY, "" + version, "" + version, "0");
  }
}
