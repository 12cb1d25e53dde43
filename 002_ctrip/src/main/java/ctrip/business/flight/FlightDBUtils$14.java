package ctrip.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.OtherCraftTypeDataSynchronizeModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Transaction body that applies a batch of craft type sync records and records the highest data
 * version under the craft type key.
 */
final class FlightDBUtils$14
  implements TransactionBody
{
  final ArrayList craftTypes;

  FlightDBUtils$14(ArrayList craftTypes)
  {
    this.craftTypes = craftTypes;
  }
  
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    // the highest data version seen is stored as the new list version
    int version = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_CRAFT_TYPE));
    // With no records, the stored version is written back unchanged.
    int size = craftTypes.size();
    for (int i = 0; i < size; i++)
    {
      OtherCraftTypeDataSynchronizeModel model = (OtherCraftTypeDataSynchronizeModel)craftTypes.get(i);
      if (version < model.dataVersion) {
        version = model.dataVersion;
      }
      // Unknown operateType values write nothing but still count toward the version.
      Map<String, Object> map = DbModelUtil.modelToFullMap(model);
      // 4 = update, 1 = insert, 2 = delete
      if (model.operateType == 4) {
        DbManage.getInstance(DbManage.DBType.ctripBusiness).execute(database, "updateTableCrafType", map);
      } else if (model.operateType == 1) {
        DbManage.getInstance(DbManage.DBType.ctripBusiness).execute(database, "insertTableCrafType", map);
      } else if (model.operateType == 2) {
        DbManage.getInstance(DbManage.DBType.ctripBusiness).execute(database, "deleteTableCrafType", map);
      }
    }
    // Example: stored 20 and records at 22 and 21 store 22. This is committed together with the
    // row changes.
    DatabaseAccess.updateListVersionWithDb(database, DbUtil.KEY_CRAFT_TYPE, "" + version, "" + version, "0");
  }
}
