package ctrip.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.foundation.util.DateUtil;

import java.util.Map;

/**
 * Transaction body that adds one focus flight row built from its flight fields.
 */
final class FlightDBUtils$3
  implements TransactionBody
{
  final FocusFlightModel focusFlight;

  FlightDBUtils$3(FocusFlightModel focusFlight)
  {
    this.focusFlight = focusFlight;
  }
  
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    Map<String, Object> map = DbModelUtil.modelToFullMap(focusFlight.flightVarModel);
    // The focus date uses format 6 and the update date uses format 1; the matching queries depend
    // on the same formats.
    map.put("date", DateUtil.formatCalendar(focusFlight.getFouceDate(), 6));
    map.put("update_date", DateUtil.formatCalendar(focusFlight.getLastUpdateDate(), 1));
    // boardingGate is set only when extra data exists, otherwise the key is left absent.
    if (focusFlight.flightVarExModel != null) {
      map.put("boardingGate", focusFlight.flightVarExModel.boardingGate);
    }
    DbManage.getInstance(DbManage.DBType.ctripUserInfo).execute(database, "addFocusFlights", map);
  }
}
