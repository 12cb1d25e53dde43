/*
 * Deletes followed flights matching a flight number, date, departure airport and arrival airport,
 * passing the four captured strings as parameters of removeFocusFlights on the user-info database.
 */
package ctrip.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;

import java.util.HashMap;
import java.util.Map;

final class FlightDBUtils$5
  implements TransactionBody
{
  final String flightNo;
  final String date;
  final String departAirportCode;
  final String arriveAirportCode;

  FlightDBUtils$5(String flightNo, String date, String departAirportCode, String arriveAirportCode)
  {
    this.flightNo = flightNo;
    this.date = date;
    this.departAirportCode = departAirportCode;
    this.arriveAirportCode = arriveAirportCode;
  }
  
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    Map<String, Object> map = new HashMap<>();
    // Values go into the map exactly as given to the constructor, with no empty or null checks.
    map.put("flight_no", flightNo);
    map.put("date", date);
    map.put("depart_airport_code", departAirportCode);
    map.put("arrive_airport_code", arriveAirportCode);
    DbManage.getInstance(DbManage.DBType.ctripUserInfo).execute(database, "removeFocusFlights", map);
  }
}
