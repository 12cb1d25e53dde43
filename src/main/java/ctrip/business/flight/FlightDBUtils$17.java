/*
 * Stores one pushed route message for the current user under the given task id. run starts from
 * the message model's fields, adds taskId, the user id read from BusinessController and isReaded,
 * then calls insertPushMessageModel on the user-info database.
 */
package ctrip.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.flight.model.AttentionPushMessageInformationModel;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;

import java.util.Map;

final class FlightDBUtils$17
  implements TransactionBody
{
  final AttentionPushMessageInformationModel pushMessage;
  final int taskId;

  FlightDBUtils$17(AttentionPushMessageInformationModel pushMessage, int taskId)
  {
    this.pushMessage = pushMessage;
    this.taskId = taskId;
  }
  
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    Map<String, Object> map = DbModelUtil.modelToFullMap(pushMessage);
    map.put("taskId", Integer.valueOf(taskId));
    map.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
    // Zero marks the message unread and replaces any isReaded value the model's map already held,
    // so each inserted message starts unread.
    map.put("isReaded", Integer.valueOf(0));
    DbManage.getInstance(DbManage.DBType.ctripUserInfo).execute(database, "insertPushMessageModel", map);
  }
}
