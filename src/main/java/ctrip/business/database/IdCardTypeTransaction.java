/*
 * Applies synced ID card type changes in one transaction and then stores the highest data version
 * under DbUtil.KEY_18. Each item becomes a small map of sort order, dataFor, key, id and name.
 * That map is updated, inserted or deleted according to the item's BasicOperateTypeEnum. The final
 * version write uses the same database handle as the row writes.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.enumclass.BasicOperateTypeEnum;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.BaseDataSyncModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class IdCardTypeTransaction implements TransactionBody {

    /**
     * Raw list of BaseDataSyncModel, cast element by element.
     */
    final ArrayList list;

    IdCardTypeTransaction(final ArrayList list) {
        this.list = list;
    }

    @Override
    public void run(SQLiteDatabase db) throws SqliteException {
        int version = 0;
        // Starts from the stored version, parsed by StringUtil.toInt from the string returned by
        // getCityListVersionByKey.
        version = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_18));
        int size = list.size();
        for (int i = 0; i < size; i++) {
            BaseDataSyncModel item = (BaseDataSyncModel) list.get(i);
            // Every item counts toward the version before its operate type is checked, so items
            // with an unhandled type still raise it.
            if (version < item.baseDataActionInfoModel.dataVersion) {
                version = item.baseDataActionInfoModel.dataVersion;
            }
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("dataSort", item.baseDataActionInfoModel.dataSort);
            // dataFor is the code that getIdCardList later filters on under the DataFor key.
            map.put("dataFor", item.baseDataActionInfoModel.dataFor);
            map.put("itemKey", item.itemKey);
            map.put("itemID", item.itemID);
            map.put("itemName", item.itemName);
            if (item.baseDataActionInfoModel.operateType == BasicOperateTypeEnum.Update) {// 更新
                DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "updateTableIDCard", map);
            } else if (item.baseDataActionInfoModel.operateType == BasicOperateTypeEnum.Add) {// 新增
                DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "insertTableIDCard", map);
            } else if (item.baseDataActionInfoModel.operateType == BasicOperateTypeEnum.Delete) {// 删除
                DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "deleteTableIDCard", map);
            }
        }
        // Writes the highest version as both local and server version, with isNeedUpdate "0".
        DatabaseAccess.updateListVersionWithDb(db, DbUtil.KEY_18, version + "", version + "", "0");
    }

}
