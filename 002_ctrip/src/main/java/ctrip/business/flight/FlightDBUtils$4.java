package ctrip.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.foundation.util.DateUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Transaction body that updates a stored focus flight. A null flight does nothing.
 */
final class FlightDBUtils$4
  implements TransactionBody
{
  final FocusFlightModel focusFlight;

  FlightDBUtils$4(FocusFlightModel focusFlight)
  {
    this.focusFlight = focusFlight;
  }
  
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    if (focusFlight != null)
    {
      FlightFullVarItemModel flightVarModel = focusFlight.flightVarModel;
      // A null flightVarModel leaves only the date and gate keys, so the update matches on those
      // alone.
      Map<String, Object> map = new HashMap<>();
      if (flightVarModel != null) {
        map = DbModelUtil.modelToFullMap(flightVarModel);
      }
      if (focusFlight.flightVarExModel != null) {
        map.put("boardingGate", focusFlight.flightVarExModel.boardingGate);
      }
      // The dates must use the same formats as in addFocusFlights, 1 and 6, so the update finds
      // the row.
      map.put("update_date", DateUtil.formatCalendar(focusFlight.getLastUpdateDate(), 1));
      map.put("date", DateUtil.formatCalendar(focusFlight.getFouceDate(), 6));
      DbManage.getInstance(DbManage.DBType.ctripUserInfo).execute(database, "updateFlights", map);
    }
  }
}
