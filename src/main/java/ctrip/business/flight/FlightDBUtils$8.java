/*
 * Inserts one flight-status message for a followed flight. run takes the flight's variable model
 * as the base map, adds the follow date, message text, last update time and a read flag, then
 * calls focusMessageListInsertMessage on the user-info database.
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

final class FlightDBUtils$8
  implements TransactionBody
{
  final FocusFlightModel focusFlight;
  final String message;
  final boolean isRead;

  FlightDBUtils$8(FocusFlightModel focusFlight, String message, boolean isRead)
  {
    this.focusFlight = focusFlight;
    this.message = message;
    this.isRead = isRead;
  }
  
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    Map<String, Object> map = DbModelUtil.modelToFullMap(focusFlight.flightVarModel);
    // The follow date and update time use different DateUtil format codes, 6 and 1; changing
    // either code changes the text written for that value.
    map.put("focus_date", DateUtil.formatCalendar(focusFlight.getFouceDate(), 6));
    map.put("message", message);
    map.put("update_time", DateUtil.formatCalendar(focusFlight.getLastUpdateDate(), 1));
    // The boolean flag is stored as integer 1 or 0.
    if (isRead) {
      map.put("isRead", Integer.valueOf(1));
    } else {
      map.put("isRead", Integer.valueOf(0));
    }
    DbManage.getInstance(DbManage.DBType.ctripUserInfo).execute(database, "focusMessageListInsertMessage", map);
  }
}
