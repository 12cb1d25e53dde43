/*
 * Applies synced subnet-mask rows in one transaction and stores the highest data version under
 * DbUtil.KEY_12. Unlike the other sync bodies, each row's write is wrapped in its own catch, so a
 * failing row is printed and the loop moves on. The version update then runs regardless of how
 * many rows failed. getServerIpList reads these rows back by dataFor.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.OtherSubnetMaskDataSynchronizeModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

final class SubnetMaskTransaction implements TransactionBody {

    /**
     * Raw list of OtherSubnetMaskDataSynchronizeModel, cast element by element.
     */
    final ArrayList list;

    SubnetMaskTransaction(final ArrayList list) {
        this.list = list;
    }

    @Override
    public void run(SQLiteDatabase db) throws SqliteException {
        int maxVersion = 0;
        maxVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_12));// 获取当前版本
        int size = list.size();
        for (int i = 0; i < size; i++) {
            OtherSubnetMaskDataSynchronizeModel item = (OtherSubnetMaskDataSynchronizeModel) list.get(i);
            // The version is raised before the write is tried, so a row that then fails still
            // counts.
            if (maxVersion < item.dataVersion) {
                maxVersion = item.dataVersion;
            }
            // Only the row write is guarded; a ClassCastException from the cast above is not
            // caught here.
            try {
                if (item.operateType == 4) {// 4为更新
                    DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "updateTableSubnetMask", item);
                } else if (item.operateType == 1) {// 1为新增
                    DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "insertTableSubnetMask", item);
                } else if (item.operateType == 2) {// 2为删除
                    DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "deleteTableSubnetMask", item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 更新版本
        DatabaseAccess.updateListVersionWithDb(db, DbUtil.KEY_12, maxVersion + "", maxVersion + "", "0");
    }

}
