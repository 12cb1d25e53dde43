/*
 * Deletes the stored message of one followed flight. run identifies the record by the fields of
 * the flight's variable model plus its follow date, formatted with DateUtil format code 6 as in
 * the read-update and insert bodies, and calls focusMessageListDeleteMessage.
 */
package ctrip.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.foundation.util.DateUtil;

import java.util.Map;

final class FlightDBUtils$9
  implements TransactionBody
{
  final FocusFlightModel focusFlight;

  FlightDBUtils$9(FocusFlightModel focusFlight)
  {
    this.focusFlight = focusFlight;
  }
  
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    Map<String, Object> map = DbModelUtil.modelToFullMap(focusFlight.flightVarModel);
    map.put("focus_date", DateUtil.formatCalendar(focusFlight.getFouceDate(), 6));
    DbManage.getInstance(DbManage.DBType.ctripUserInfo).execute(database, "focusMessageListDeleteMessage", map);
  }
}
