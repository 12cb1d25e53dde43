/*
 * Marks stored flight-status messages as read by running focusMessageListUpdateAlltoRead with
 * isRead set to 1 as its only parameter; no user id or flight key is added to the map.
 */
package ctrip.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;

import java.util.HashMap;
import java.util.Map;

final class FlightDBUtils$11
  implements TransactionBody
{
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    Map<String, Object> map = new HashMap<>();
    map.put("isRead", Integer.valueOf(1));
    DbManage.getInstance(DbManage.DBType.ctripUserInfo).execute(database, "focusMessageListUpdateAlltoRead", map);
  }
}
