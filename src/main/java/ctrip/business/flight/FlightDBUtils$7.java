/*
 * Deletes expired flight-status message records by running focusMessageListDeleteAllExpierRecord
 * with a null parameter map, so the statement is given no parameters.
 */
package ctrip.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;

final class FlightDBUtils$7
  implements TransactionBody
{
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    DbManage.getInstance(DbManage.DBType.ctripUserInfo).execute(database, "focusMessageListDeleteAllExpierRecord", null);
  }
}
