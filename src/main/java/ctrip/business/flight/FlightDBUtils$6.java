/*
 * Inserts a batch of flight-status messages, making one statement call per message with the handle
 * passed to run.
 */
package ctrip.business.flight;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.viewmodel.FocusFlightMessageModel;

import java.util.ArrayList;
import java.util.Map;

final class FlightDBUtils$6
  implements TransactionBody
{
  final ArrayList messages;

  FlightDBUtils$6(ArrayList messages)
  {
    this.messages = messages;
  }
  
  @Override
  public void run(SQLiteDatabase database)
    throws SqliteException
  {
    // A null or empty list writes nothing and returns without error.
    if ((messages != null) && (messages.size() > 0))
    {
      int size = messages.size();
      for (int i = 0; i < size; i++)
      {
        // Each element is cast to FocusFlightMessageModel, so the list must hold only that type.
        FocusFlightMessageModel message = (FocusFlightMessageModel)messages.get(i);
        Map<String, Object> map = DbModelUtil.modelToFullMap(message);
        // The boolean isRead is stored as integer 1 or 0, replacing whatever the model map held
        // under that key.
        if (message.isRead) {
          map.put("isRead", Integer.valueOf(1));
        } else {
          map.put("isRead", Integer.valueOf(0));
        }
        DbManage.getInstance(DbManage.DBType.ctripUserInfo).execute(database, "focusMessageListInsertList", map);
      }
    }
  }
}
