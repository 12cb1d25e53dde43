/*
 * Saves a followed route for the current user unless FlightDBUtils already reports it as stored.
 * run converts the route model to a parameter map, then overwrites the user id and both city codes
 * before calling insertAttentionAirLineModel on the user-info database.
 */
package ctrip.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.flight.model.FlightAttentionAirLineInformationModel;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

final class FlightDBUtils$16
  implements TransactionBody
{
  final FlightAttentionAirLineInformationModel attentionAirLine;

  FlightDBUtils$16(FlightAttentionAirLineInformationModel attentionAirLine)
  {
    this.attentionAirLine = attentionAirLine;
  }
  
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    Map<String, Object> map = DbModelUtil.modelToFullMap(attentionAirLine);
    String userId;
    // An empty user id is stored as returned, while a non-empty one is trimmed of surrounding
    // whitespace first.
    if (StringUtil.isEmpty(BusinessController.getAttribute(CacheKeyEnum.user_id))) {
      userId = BusinessController.getAttribute(CacheKeyEnum.user_id);
    } else {
      userId = BusinessController.getAttribute(CacheKeyEnum.user_id).trim();
    }
    map.put("userId", userId);
    // Each city code is first set to an empty string and replaced only when the model holds a
    // non-empty value, so a missing code is written as empty text.
    map.put("departCityCode", "");
    if (!StringUtil.isEmpty(attentionAirLine.departCityCode)) {
      map.put("departCityCode", attentionAirLine.departCityCode);
    }
    map.put("arriveCityCode", "");
    if (!StringUtil.isEmpty(attentionAirLine.arriveCityCode)) {
      map.put("arriveCityCode", attentionAirLine.arriveCityCode);
    }
    // The map is built before the duplicate check, so it is simply discarded when the route
    // already exists.
    if (!FlightDBUtils.isContainAttentionAirLine(attentionAirLine)) {
      DbManage.getInstance(DbManage.DBType.ctripUserInfo).execute(database, "insertAttentionAirLineModel", map);
    }
  }
}
