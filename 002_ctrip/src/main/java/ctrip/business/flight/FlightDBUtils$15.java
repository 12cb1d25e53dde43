package ctrip.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.BaseDataSyncModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Transaction body that applies airport strategy sync records. Unlike the other lists, the version
 * and operation type come from the nested action info.
 */
final class FlightDBUtils$15
  implements TransactionBody
{
  final ArrayList airportStrategies;

  FlightDBUtils$15(ArrayList airportStrategies)
  {
    this.airportStrategies = airportStrategies;
  }
  
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    // the highest data version seen is stored as the new list version
    int version = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_AIRPORT_STRATEGY));
    int size = airportStrategies.size();
    for (int i = 0; i < size; i++)
    {
      // baseDataActionInfoModel must be non-null for each record, because it is dereferenced here
      // without a check.
      BaseDataSyncModel model = (BaseDataSyncModel)airportStrategies.get(i);
      if (version < model.baseDataActionInfoModel.dataVersion) {
        version = model.baseDataActionInfoModel.dataVersion;
      }
      Map<String, Object> map = DbModelUtil.modelToFullMap(model);
      Map<String, Object> actionMap = DbModelUtil.modelToFullMap(model.baseDataActionInfoModel);
      Map<String, Object> regionMap = DbModelUtil.modelToFullMap(model.baseDataRegionInfoModel);
      // Order matters: action fields, then region fields, overwrite same-named keys from the outer
      // model.
      map.putAll(actionMap);
      map.putAll(regionMap);
      // Operation types other than Update, Add and Delete are skipped, yet their version still
      // counts.
      if (model.baseDataActionInfoModel.operateType == BasicOperateTypeEnum.Update) {
        DbManage.getInstance(DbManage.DBType.ctripBusiness).execute(database, "updateAirportStrategy", map);
      } else if (model.baseDataActionInfoModel.operateType == BasicOperateTypeEnum.Add) {
        DbManage.getInstance(DbManage.DBType.ctripBusiness).execute(database, "insertAirportStrategy", map);
      } else if (model.baseDataActionInfoModel.operateType == BasicOperateTypeEnum.Delete) {
        DbManage.getInstance(DbManage.DBType.ctripBusiness).execute(database, "deleteAirportStrategy", map);
      }
    }
    // Example: stored 4 and records at 6 and 5 store 6.
    DatabaseAccess.updateListVersionWithDb(database, DbUtil.KEY_AIRPORT_STRATEGY, "" + version, "" + version, "0");
  }
}
