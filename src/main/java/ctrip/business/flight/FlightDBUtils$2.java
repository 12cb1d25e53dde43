/*
 * Removes several followed routes and their detail rows for the current user in one run. The task
 * ids are joined into a single string that two delete statements receive with the user id.
 */
package ctrip.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class FlightDBUtils$2
  implements TransactionBody
{
  final ArrayList taskIds;

  FlightDBUtils$2(ArrayList taskIds)
  {
    this.taskIds = taskIds;
  }
  
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    Map<String, Object> map = new HashMap<>();
    // comma-separated list of the task ids
    String ids = "";
    // For ids 3 and 7 the loop builds "3,7," and the trailing comma is cut to give "3,7"; an empty
    // list leaves the empty string.
    if (taskIds.size() > 0)
    {
      Iterator iterator = taskIds.iterator();
      ids = "";
      while (iterator.hasNext()) {
        // Each element is cast to Integer, so a list holding any other type fails here with a
        // ClassCastException.
        ids = ids + (Integer)iterator.next() + ",";
      }
      if (ids.endsWith(",")) {
        ids = ids.substring(0, ids.length() - 1);
      }
    }
    map.put("taskIds", ids);
    map.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
    DbManage.getInstance(DbManage.DBType.ctripUserInfo).execute(database, "deleteAttentionAirLineByTaskIDs", map);
    DbManage.getInstance(DbManage.DBType.ctripUserInfo).execute(database, "deleteAttentionAirLineDetailByTaskIDs", map);
  }
}
