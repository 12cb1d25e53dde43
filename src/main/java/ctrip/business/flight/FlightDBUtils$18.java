/*
 * Marks the current user's low-price messages as read by passing only the user id to
 * updateLowPriceAllMsgIsRead on the user-info database.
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

final class FlightDBUtils$18
  implements TransactionBody
{
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    Map<String, Object> map = new HashMap<>();
    // The id is used exactly as read from the cached attributes, without trimming.
    map.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
    DbManage.getInstance(DbManage.DBType.ctripUserInfo).execute(database, "updateLowPriceAllMsgIsRead", map);
  }
}
