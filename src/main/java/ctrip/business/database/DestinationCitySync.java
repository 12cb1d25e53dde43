/*
 * Applies a batch of city changes to the destination city and destination default city tables on
 * the transaction's db handle, then stores the highest data version seen under DbUtil.KEY_22. For
 * each model a full map is built once. Bit 0x10 of dataFor sends the model to the destination
 * commands and bit 0x200 sends it to the default-city commands, and a model with both bits is
 * applied to both, in that order. Failures are caught per model, so later models still run.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.OtherCityDataSynchronizeModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Map;

final class DestinationCitySync implements TransactionBody {
    final ArrayList<OtherCityDataSynchronizeModel> models;

    DestinationCitySync(ArrayList<OtherCityDataSynchronizeModel> models) {
        this.models = models;
    }

    @Override
    public void run(SQLiteDatabase db) throws SqliteException {
        int citylistVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_22));
        int size = models.size();
        for (int i = 0; i < size; i++) {
            OtherCityDataSynchronizeModel otherCityDataSynchronizeModel = models.get(i);
            int dataFor = otherCityDataSynchronizeModel.dataFor;
            try {
                // One map serves both tables, so when both bits are set the second block
                // overwrites the isHot written by the first.
                Map<String, Object> paramMap = DbModelUtil.modelToFullMap(otherCityDataSynchronizeModel);
                // The version is raised before any command runs, so a model whose command fails
                // still lifts it; stored 5 with dataVersion 9 ends as 9.
                if (citylistVersion < otherCityDataSynchronizeModel.dataVersion) {
                    citylistVersion = otherCityDataSynchronizeModel.dataVersion;
                }
                //目的地城市
                if ((dataFor & 0x10) == 16) {
                    // isHot is 1 when bit 0x10 of flag is set; for example, flag 0x12 gives 1 and
                    // flag 0x02 gives 0.
                    if ((otherCityDataSynchronizeModel.flag & 0x10) != 0) {
                        paramMap.put("isHot", 1);
                    } else {
                        paramMap.put("isHot", 0);
                    }
                    if (otherCityDataSynchronizeModel.operateType == 4) {// 更新对应城市
                        DbManage.getAccessor(DbManage.DBType.ctripBusiness).executeWithDatabase(db, "updatedestinationcity", paramMap);
                    } else if (otherCityDataSynchronizeModel.operateType == 1) {// 插入对应城市
                        DbManage.getAccessor(DbManage.DBType.ctripBusiness).executeWithDatabase(db, "insertdestinationcity", paramMap);
                    } else if (otherCityDataSynchronizeModel.operateType == 2) {// 删除对应城市
                        // Delete passes the model itself rather than the map.
                        DbManage.getAccessor(DbManage.DBType.ctripBusiness).executeWithDatabase(db, "deletedestinationcity", otherCityDataSynchronizeModel);
                    }
                }
                //目的地默认城市
                if ((dataFor & 0x200) == 512) {
                    // Same rule on bit 0x200; flag 0x210 gives 1 here and also gave 1 in the block
                    // above.
                    if ((otherCityDataSynchronizeModel.flag & 0x200) != 0) {
                        paramMap.put("isHot", 1);
                    } else {
                        paramMap.put("isHot", 0);
                    }
                    if (otherCityDataSynchronizeModel.operateType == 4) {// 更新对应城市
                        DbManage.getAccessor(DbManage.DBType.ctripBusiness).executeWithDatabase(db, "updatedestinationdefaultcity", paramMap);
                    } else if (otherCityDataSynchronizeModel.operateType == 1) {// 插入对应城市
                        DbManage.getAccessor(DbManage.DBType.ctripBusiness).executeWithDatabase(db, "insertdestinationdefaultcity", paramMap);
                    } else if (otherCityDataSynchronizeModel.operateType == 2) {// 删除对应城市
                        DbManage.getAccessor(DbManage.DBType.ctripBusiness).executeWithDatabase(db, "deletedestinationdefaultcity", otherCityDataSynchronizeModel);
                    }
                }
            } catch (SqliteException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Written once after every model, with the version string in two slots and "0" in the
        // third.
        DatabaseAccess.updateListVersionWithDb(db, DbUtil.KEY_22, citylistVersion + "", citylistVersion + "", 0 + "");
    }
}
