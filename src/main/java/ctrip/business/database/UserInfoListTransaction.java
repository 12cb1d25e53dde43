/*
 * Updates or inserts each UserSelectRecord into the user-info store. For every record, a
 * needInsert lookup on cachebean, item_key and user decides between insertUserInfo and
 * updateUserInfo. Records are handled in list order, so two records with the same key end with the
 * later record's value.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.viewmodel.UserSelectRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class UserInfoListTransaction implements TransactionBody {

    /**
     * Raw list of UserSelectRecord, cast element by element.
     */
    final ArrayList list;

    UserInfoListTransaction(final ArrayList list) {
        this.list = list;
    }

    @Override
    public void run(SQLiteDatabase db) throws SqliteException {
        boolean isNeedInsert;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            UserSelectRecord item = (UserSelectRecord) list.get(i);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("cachebean", item.getCacheBeanName());
            map.put("item_key", item.getItem_key());
            map.put("item_value", item.getItem_value());
            map.put("user", item.getUserid());
            // This local list shadows the field only for the rest of the loop body; the next
            // pass's list.get(i) reads the field again.
            ArrayList<HashMap<String, String>> list = (ArrayList<HashMap<String, String>>) DbManage.getAccessor(DBType.ctripUserInfo).selectForList("needInsert",
                    HashMap.class, map);
            // Any existing row for the key means an update; an empty or null result means an
            // insert.
            if (list != null && list.size() > 0) {
                isNeedInsert = false;
            } else {
                isNeedInsert = true;
            }
            if (isNeedInsert) {
                DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("insertUserInfo", map);
            } else {
                DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("updateUserInfo", map);
            }
        }
    }

}
