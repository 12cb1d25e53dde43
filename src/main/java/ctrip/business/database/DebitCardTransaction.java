/*
 * Applies a batch of synced bank-card changes in one transaction and then records the newest data
 * version under DbUtil.KEY_24. Each BaseDataSyncModel is turned into a parameter map, with its
 * sub-items spread into SubID columns. It is then updated, inserted or deleted according to its
 * operate type. The version write goes through updateListVersionWithDb on the same database
 * handle, so it commits with the card changes.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.BaseDataSyncModel;
import ctrip.business.other.model.SubBaseDataModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

final class DebitCardTransaction implements TransactionBody {

    /**
     * Raw list of BaseDataSyncModel, cast element by element.
     */
    final ArrayList list;

    DebitCardTransaction(final ArrayList list) {
        this.list = list;
    }

    @Override
    public void run(SQLiteDatabase db) throws SqliteException {
        int version = 0;
        // Starts from the stored version, parsed by StringUtil.toInt from the string returned by
        // getCityListVersionByKey.
        version = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_24));
        for (Object obj : list) {
            BaseDataSyncModel item = (BaseDataSyncModel) obj;
            // The version is raised before the dataFor filter, so skipped items still count. With
            // a start of 5 and items of versions 7 and 6, 7 is written.
            if (version < item.baseDataActionInfoModel.dataVersion) {
                version = item.baseDataActionInfoModel.dataVersion;
            }
            // Only items whose dataFor has every bit of 11 set, that is 1, 2 and 8, are written.
            // For example, 15 passes while 9 and 3 are skipped.
            if ((item.baseDataActionInfoModel.dataFor & 11) != 11) {
                continue;
            }
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("itemKey", item.itemKey);
            params.put("itemID", item.itemID);
            params.put("itemCode", item.itemCode);
            params.put("itemName", item.itemName);
            params.put("itemShortName", item.itemShortName);
            params.put("itemNameEN", item.itemNameEN);
            params.put("itemNamePY", item.itemNamePY);
            params.put("itemNameJP", item.itemNameJP);
            params.put("itemFirstLetterEN", item.itemFirstLetterEN);
            params.put("itemFirstLetterPY", item.itemFirstLetterPY);
            params.put("categoryBitMap", item.baseDataActionInfoModel.categoryBitMap);
            params.put("dataSort", item.baseDataActionInfoModel.dataSort);
            // Sub-item names are matched case-insensitively, so a later duplicate overwrites an
            // earlier one. Names other than the four listed are ignored, and their SubID keys stay
            // absent from the map.
            for (SubBaseDataModel subItem : item.subBaseDataList) {
                if ("CCD".equalsIgnoreCase(subItem.subItemName)) {
                    params.put("SubID_CCD", subItem.subItemCode);
                } else if ("CCY".equalsIgnoreCase(subItem.subItemName)) {
                    params.put("SubID_CCY", subItem.subItemCode);
                } else if ("DC".equalsIgnoreCase(subItem.subItemName)) {
                    params.put("SubID_DC", subItem.subItemCode);
                } else if ("ALI".equalsIgnoreCase(subItem.subItemName)) {
                    params.put("SubID_ALI", subItem.subItemCode);
                }
            }

            // Operate types other than 4, 1 and 2 write nothing for the item, though its version
            // was already counted.
            if (item.baseDataActionInfoModel.operateType.getValue() == 4) {// 4为更新
                DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "updateDebitCardData", params);
            } else if (item.baseDataActionInfoModel.operateType.getValue() == 1) {// 1为新添加
                DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "insertDebitCardData", params);
            } else if (item.baseDataActionInfoModel.operateType.getValue() == 2) {// 2为删除
                DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "deleteDebitCardData", params);
            }
        }
        // Writes the highest version as both the local and the server version and sets
        // isNeedUpdate to "0", inside this same transaction.
        DatabaseAccess.updateListVersionWithDb(db, DbUtil.KEY_24, version + "", version + "", "0");
    }

}
