/*
 * Applies a batch of server-sent city changes to the vacation ticket city table, then stores the
 * highest data version seen under DbUtil.KEY_23. run starts from the stored version and walks the
 * models in list order. Each model whose dataFor carries bit 0x1000 gets a named update, insert or
 * delete command chosen by operateType. Each model is handled in its own try, so a failing model
 * is printed and the loop goes on, and the version row is written only after the loop.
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
import java.util.HashMap;
import java.util.Map;

final class DefaultCitySync implements TransactionBody {
    /**
     * The batch that run applies in index order; the constructor keeps the caller's reference as
     * given.
     */
    final ArrayList<OtherCityDataSynchronizeModel> models;

    DefaultCitySync(ArrayList<OtherCityDataSynchronizeModel> models) {
        this.models = models;
    }

    @Override
    public void run(SQLiteDatabase db) throws SqliteException {
        // The stored version, parsed to int, is the floor for the version written at the end.
        int citylistVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_23));
        int size = models.size();
        for (int i = 0; i < size; i++) {
            OtherCityDataSynchronizeModel otherCityDataSynchronizeModel = models.get(i);
            int dataFor = otherCityDataSynchronizeModel.dataFor;
            try {
                // The returned map is not kept; if this call throws, the catch skips the version
                // check for this model too.
                DbModelUtil.modelToFullMap(otherCityDataSynchronizeModel);
                // The version rises for every model that gets this far, even one without bit
                // 0x1000 or one whose command later fails; for example, stored 5 with dataVersion
                // 3, 7, 6 ends as 7.
                if (citylistVersion < otherCityDataSynchronizeModel.dataVersion) {
                    citylistVersion = otherCityDataSynchronizeModel.dataVersion;
                }
                // 度假门票城市
                if ((dataFor & 0x1000) == 4096) {
                    {
                        if (otherCityDataSynchronizeModel.operateType == 4) {// 更新对应城市
                            Map<String, Object> paragMap = DbModelUtil.modelToNonEmptyMap(otherCityDataSynchronizeModel);
                            paragMap.put("cityEName", otherCityDataSynchronizeModel.cityNameEN);
                            paragMap.put("jianPin", otherCityDataSynchronizeModel.cityNameJP);
                            paragMap.put("cityId", otherCityDataSynchronizeModel.cityID);
                            int falg = otherCityDataSynchronizeModel.flag;
                            // FLAG is 1 only when every bit of VacationFlags.extraFlag is set in
                            // flag, otherwise 0.
                            paragMap.put("FLAG", ((falg & VacationFlags.extraFlag) == VacationFlags.extraFlag) ? 1 : 0);
                            paragMap.put("weightFlag", Double.valueOf(otherCityDataSynchronizeModel.hotFlag));
                            // weightFlag and hotFlag both take hotFlag, boxed as a Double.
                            paragMap.put("hotFlag", Double.valueOf(otherCityDataSynchronizeModel.hotFlag));
                            // cityDataId becomes a String by concatenation and is stored under
                            // cityDataId_c for the update command.
                            paragMap.put("cityDataId_c", otherCityDataSynchronizeModel.cityDataId + "");
                            DbManage.getAccessor(DbManage.DBType.ctripBusiness).executeCommand("updateVacationTicketCityData", paragMap);
                        } else if (otherCityDataSynchronizeModel.operateType == 1) {// 插入对应城市
                            Map<String, Object> paragMap = DbModelUtil.modelToNonEmptyMap(otherCityDataSynchronizeModel);
                            paragMap.put("cityEName", otherCityDataSynchronizeModel.cityNameEN);
                            paragMap.put("jianPin", otherCityDataSynchronizeModel.cityNameJP);
                            paragMap.put("cityId", otherCityDataSynchronizeModel.cityID);
                            int falg = otherCityDataSynchronizeModel.flag;
                            paragMap.put("FLAG", ((falg & VacationFlags.extraFlag) == VacationFlags.extraFlag) ? 1 : 0);
                            paragMap.put("weightFlag", Double.valueOf(otherCityDataSynchronizeModel.hotFlag));
                            paragMap.put("hotFlag", Double.valueOf(otherCityDataSynchronizeModel.hotFlag));
                            DbManage.getAccessor(DbManage.DBType.ctripBusiness).executeCommand("insertVacationTicketCityData", paragMap);
                        } else if (otherCityDataSynchronizeModel.operateType == 2) {// 删除对应城市
                            // The delete command gets a fresh map holding only cityDataId as a
                            // String; operateType values other than 4, 1 and 2 run no command.
                            Map<String, Object> paragMap = new HashMap<String, Object>();
                            paragMap.put("cityDataId", otherCityDataSynchronizeModel.cityDataId + "");
                            DbManage.getAccessor(DbManage.DBType.ctripBusiness).executeCommand("deleteVacationTicketCityData", paragMap);
                        }
                    }
                }
            } catch (SqliteException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs once after every model on the transaction's db, storing the same version string in
        // two slots and "0" in the third.
        DatabaseAccess.updateListVersionWithDb(db, DbUtil.KEY_23, citylistVersion + "", citylistVersion + "", 0 + "");
    }
}
