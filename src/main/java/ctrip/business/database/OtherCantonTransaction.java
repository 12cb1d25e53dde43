/*
 * Applies synced canton (address) changes in one transaction. Each OtherCantonDataSynchronizeModel
 * is passed directly as the statement parameter, and its operateType chooses the update, insert or
 * delete. The highest data version seen is then stored under DbUtil.KEY_6 on the same handle.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.OtherCantonDataSynchronizeModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

final class OtherCantonTransaction implements TransactionBody {

    /**
     * Raw list of OtherCantonDataSynchronizeModel, cast element by element.
     */
    final ArrayList list;

    OtherCantonTransaction(final ArrayList list) {
        this.list = list;
    }

    @Override
    public void run(SQLiteDatabase db) throws SqliteException {
        int version = 0;
        version = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_6));
        int size = list.size();
        for (int i = 0; i < size; i++) {
            OtherCantonDataSynchronizeModel item = (OtherCantonDataSynchronizeModel) list.get(i);
            // An item raises the version even when its operateType is none of 4, 1 or 2 and
            // nothing is written for it.
            if (version < item.dataVersion) {
                version = item.dataVersion;
            }
            if (item.operateType == 4) {// 4为更新
                DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "updateOtherAddress", item);
            } else if (item.operateType == 1) {// 1为新添加
                DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "insertOtherAddress", item);
            } else if (item.operateType == 2) {// 2为删除
                DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "deleteOtherAddress", item);
            }
        }
        // 更新版本
        DatabaseAccess.updateListVersionWithDb(db, DbUtil.KEY_6, version + "", version + "", "0");
    }

}
