package ctrip.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.OtherIntlCityDataSynchronizeModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Transaction body that applies a batch of international flight city sync records, then stores the
 * highest data version seen in the same transaction.
 */
final class FlightDBUtils$12
  implements TransactionBody
{
  final ArrayList intlCities;

  FlightDBUtils$12(ArrayList intlCities)
  {
    this.intlCities = intlCities;
  }
  
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    // the highest data version seen is stored as the new list version
    int version = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_INTL_FLIGHT_CITY));
    // An empty list rewrites the current version unchanged.
    int size = intlCities.size();
    for (int i = 0; i < size; i++)
    {
      OtherIntlCityDataSynchronizeModel model = (OtherIntlCityDataSynchronizeModel)intlCities.get(i);
      if (version < model.dataVersion) {
        version = model.dataVersion;
      }
      // Records whose operateType is not 4, 1 or 2 write nothing, yet they still raise the
      // version.
      Map<String, Object> map = DbModelUtil.modelToFullMap(model);
      // 4 = update, 1 = insert, 2 = delete
      if (model.operateType == 4) {
        DbManage.getInstance(DbManage.DBType.ctripBusiness).execute(database, "updateTableGlobalFlightCity", map);
      } else if (model.operateType == 1) {
        DbManage.getInstance(DbManage.DBType.ctripBusiness).execute(database, "insertTableGlobalFlightCity", map);
      } else if (model.operateType == 2) {
        DbManage.getInstance(DbManage.DBType.ctripBusiness).execute(database, "deleteTableGlobalFlightCity", map);
      }
    }
    // Example: stored 7 and records at 9 and 8 store 9; the version never goes down.
    DatabaseAccess.updateListVersionWithDb(database, DbUtil.KEY_INTL_FLIGHT_CITY, "" + version, "" + version, "0");
  }
}
