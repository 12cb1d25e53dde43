/*
 * Removes one followed route and its detail rows for the current user by task id. run builds a
 * single map of taskId and user id and runs two delete statements with it on the same database
 * handle.
 */
package ctrip.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;

import java.util.HashMap;
import java.util.Map;

final class FlightDBUtils$19
  implements TransactionBody
{
  final int taskId;

  FlightDBUtils$19(int taskId)
  {
    this.taskId = taskId;
  }
  
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    Map<String, Object> map = new HashMap<>();
    map.put("taskId", Integer.valueOf(taskId));
    map.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
    // The route row is deleted before its detail rows, and both statements receive the identical
    // parameter map.
    DbManage.getInstance(DbManage.DBType.ctripUserInfo).execute(database, "deleteAttentionAirLineByTaskID", map);
    DbManage.getInstance(DbManage.DBType.ctripUserInfo).execute(database, "deleteAttentionAirLineDetailByTaskID", map);
  }
}
