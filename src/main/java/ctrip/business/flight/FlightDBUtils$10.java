/*
 * Marks the stored flight-status message of one followed flight as read. run builds the parameter
 * map from the fields of the flight's variable model, adds the follow date and an isRead value of
 * 1, and runs the named statement focusMessageListUpdatetoRead on the user-info database through
 * the handle passed in.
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

final class FlightDBUtils$10
  implements TransactionBody
{
  final FocusFlightModel focusFlight;

  FlightDBUtils$10(FocusFlightModel focusFlight)
  {
    this.focusFlight = focusFlight;
  }
  
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    Map<String, Object> map = DbModelUtil.modelToFullMap(focusFlight.flightVarModel);
    map.put("focus_date", DateUtil.formatCalendar(focusFlight.getFouceDate(), 6));
    map.put("isRead", Integer.valueOf(1));
    DbManage.getInstance(DbManage.DBType.ctripUserInfo).execute(database, "focusMessageListUpdatetoRead", map);
  }
}
