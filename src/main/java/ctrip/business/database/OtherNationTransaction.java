/*
 * Applies synced nation changes in one transaction. Each OtherNationDataSynchronizeModel is passed
 * directly as the statement parameter, and its operateType chooses the update, insert or delete.
 * The highest data version seen is then stored under DbUtil.KEY_11 on the same database handle.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.OtherNationDataSynchronizeModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

final class OtherNationTransaction implements TransactionBody {

    /**
     * Raw list of OtherNationDataSynchronizeModel, cast element by element.
     */
    final ArrayList list;

    OtherNationTransaction(final ArrayList list) {
        this.list = list;
    }

    @Override
    public void run(SQLiteDatabase db) throws SqliteException {
        int version = 0;
        version = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_11));
        int size = list.size();
        for (int i = 0; i < size; i++) {
            OtherNationDataSynchronizeModel nation = (OtherNationDataSynchronizeModel) list.get(i);
            // An item raises the version even when its operateType is none of 4, 1 or 2 and
            // nothing is written for it.
            if (version < nation.dataVersion) {
                version = nation.dataVersion;
            }
            if (nation.operateType == 4) {// 4为更新
                DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "updateOtherNation", nation);
            } else if (nation.operateType == 1) {// 1为新添加
                DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "insertOtherNation", nation);
            } else if (nation.operateType == 2) {// 2为删除
                DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "deleteOtherNation", nation);
            }
        }
        // 更新版本
        DatabaseAccess.updateListVersionWithDb(db, DbUtil.KEY_11, version + "", version + "", "0");
    }

}
