/*
 * Applies a batch of dictionary config changes inside a transaction that is already open. For each
 * entry it picks a named statement from the entry's operateType and passes all of the entry's
 * fields as parameters.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.train.model.DictConfigModel;

import java.util.ArrayList;
import java.util.Map;

final class SaveDictConfigTransaction implements TransactionBody {
    final ArrayList models;

    SaveDictConfigTransaction(ArrayList arrayList) {
        this.models = arrayList;
    }

    @Override
    public void run(SQLiteDatabase sQLiteDatabase) throws SqliteException {
        int size = this.models.size();
        for (int i = 0; i < size; i++) {
            DictConfigModel dictConfigModel = (DictConfigModel) this.models.get(i);
            Map modelToFullMap = DbModelUtil.modelToFullMap(dictConfigModel);
            // Types 1, 2 and 3 select update, delete by type and delete by code. Any other value
            // leaves the string empty, so that entry is skipped silently and the rest of the batch
            // goes on.
            String str = "";
            if (dictConfigModel.operateType == 1) {
                str = "updateDictConfig";
            } else if (dictConfigModel.operateType == 2) {
                str = "deleteDictConfigByDictType";
            } else if (dictConfigModel.operateType == 3) {
                str = "deleteDictConfigByDictCode";
            }
            if (str.length() > 0) {
                DbManage.getAccessor(DBType.ctripTrainInfo).executeWithDatabase(sQLiteDatabase, str, modelToFullMap);
            }
        }
    }
}
