/*
 * Applies a batch of city changes to the vacation hot city table, then stores the highest data
 * version seen under DbUtil.KEY_21. A model is handled when dataFor carries any of bits 0x40,
 * 0x400, 0x800 or 0x2000. For insert and update, its parameters are rebuilt from the model's
 * non-empty fields plus renamed name, id and hotFlag keys. A vacationtype and FLAG come from the
 * first VacationDBTypeEnum value whose bits are all present in dataFor. Commands run on the
 * transaction's db handle with each model in its own try, and the version row is written after the
 * loop.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.database.model.VacationDBTypeEnum;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.OtherCityDataSynchronizeModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

final class VacationHotCitySync implements TransactionBody {
    /**
     * The batch applied by run in index order; the constructor keeps the given reference.
     */
    final ArrayList<OtherCityDataSynchronizeModel> models;

    VacationHotCitySync(ArrayList<OtherCityDataSynchronizeModel> models) {
        this.models = models;
    }

    @Override
    public void run(SQLiteDatabase db) throws SqliteException {
        // The stored version as an int, the floor for the version written at the end.
        int citylistVersion = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_21));
        int size = models.size();
        for (int i = 0; i < size; i++) {
            OtherCityDataSynchronizeModel otherCityDataSynchronizeModel = models.get(i);
            int dataFor = otherCityDataSynchronizeModel.dataFor;
            try {
                // Deletes and models outside the four bits never send this full map, and insert
                // and update replace it below.
                Map<String, Object> paramMap = DbModelUtil.modelToFullMap(otherCityDataSynchronizeModel);
                // The version is raised before the bit test, so models this body skips still
                // count; stored 10 with dataVersion 8, 12 ends as 12.
                if (citylistVersion < otherCityDataSynchronizeModel.dataVersion) {
                    citylistVersion = otherCityDataSynchronizeModel.dataVersion;
                }
                // 度假热门城市
                if ((dataFor & 0x40) == 64
                        || (dataFor & 0x400) == 1024
                        || (dataFor & 0x800) == 2048
                        || (dataFor & 0x2000) == 8192) {
                    if (otherCityDataSynchronizeModel.operateType == 4 || otherCityDataSynchronizeModel.operateType == 1) {// 更新或插入对应城市
                        // The full map from above is discarded here, so insert and update see only
                        // the model's non-empty fields plus the keys added next.
                        paramMap = DbModelUtil.modelToNonEmptyMap(otherCityDataSynchronizeModel);
                        paramMap.put("cityEName", otherCityDataSynchronizeModel.cityNameEN);
                        paramMap.put("jianPin", otherCityDataSynchronizeModel.cityNameJP);
                        paramMap.put("cityId", otherCityDataSynchronizeModel.cityID);
                        int falg = otherCityDataSynchronizeModel.flag;
                        // weightFlag and hotFlag both take hotFlag as a Double.
                        paramMap.put("weightFlag", Double.valueOf(otherCityDataSynchronizeModel.hotFlag));
                        paramMap.put("hotFlag", Double.valueOf(otherCityDataSynchronizeModel.hotFlag));
                        // The checks run in the order depart, arrive, nearby, cruise, and the
                        // first value whose bits are all in dataFor wins. A model carrying both
                        // the depart and arrive values is stored as depart only. If none match,
                        // vacationtype and FLAG are left out of the map.
                        if ((otherCityDataSynchronizeModel.dataFor & VacationDBTypeEnum.VACATIONGROUP_DEPARTCITYLIST.getValue()) == VacationDBTypeEnum.VACATIONGROUP_DEPARTCITYLIST.getValue()) {
                            paramMap.put("vacationtype", VacationDBTypeEnum.VACATIONGROUP_DEPARTCITYLIST.getValue());
                            // FLAG is 1 only when flag holds every bit of the same enum value
                            // chosen for vacationtype, otherwise 0.
                            paramMap.put("FLAG", ((falg & VacationDBTypeEnum.VACATIONGROUP_DEPARTCITYLIST.getValue()) == VacationDBTypeEnum.VACATIONGROUP_DEPARTCITYLIST.getValue()) ? 1 : 0);
                        } else if ((otherCityDataSynchronizeModel.dataFor & VacationDBTypeEnum.VACATIONGROUP_ARRIVECITYLIST.getValue()) == VacationDBTypeEnum.VACATIONGROUP_ARRIVECITYLIST.getValue()) {
                            paramMap.put("vacationtype", VacationDBTypeEnum.VACATIONGROUP_ARRIVECITYLIST.getValue());
                            paramMap.put("FLAG", ((falg & VacationDBTypeEnum.VACATIONGROUP_ARRIVECITYLIST.getValue()) == VacationDBTypeEnum.VACATIONGROUP_ARRIVECITYLIST.getValue()) ? 1 : 0);
                        } else if ((otherCityDataSynchronizeModel.dataFor & VacationDBTypeEnum.VACATIONNEARBY_CITYLIST.getValue()) == VacationDBTypeEnum.VACATIONNEARBY_CITYLIST.getValue()) {
                            paramMap.put("vacationtype", VacationDBTypeEnum.VACATIONNEARBY_CITYLIST.getValue());
                            paramMap.put("FLAG", ((falg & VacationDBTypeEnum.VACATIONNEARBY_CITYLIST.getValue()) == VacationDBTypeEnum.VACATIONNEARBY_CITYLIST.getValue()) ? 1 : 0);
                        } else if ((otherCityDataSynchronizeModel.dataFor & VacationDBTypeEnum.VACATIONCRUISE_CITYLIST.getValue()) == VacationDBTypeEnum.VACATIONCRUISE_CITYLIST.getValue()) {
                            paramMap.put("vacationtype", VacationDBTypeEnum.VACATIONCRUISE_CITYLIST.getValue());
                            paramMap.put("FLAG", ((falg & VacationDBTypeEnum.VACATIONCRUISE_CITYLIST.getValue()) == VacationDBTypeEnum.VACATIONCRUISE_CITYLIST.getValue()) ? 1 : 0);
                        }
                    }
                    if (otherCityDataSynchronizeModel.operateType == 4) {// 更新对应城市
                        // Only updates add cityDataId, as a String, to the map.
                        paramMap.put("cityDataId", otherCityDataSynchronizeModel.cityDataId + "");
                        DbManage.getAccessor(DbManage.DBType.ctripBusiness).executeWithDatabase(db, "updateVacationHotCityData", paramMap);
                    } else if (otherCityDataSynchronizeModel.operateType == 1) {// 插入对应城市
                        DbManage.getAccessor(DbManage.DBType.ctripBusiness).executeWithDatabase(db, "insertVacationHotCityData", paramMap);
                    } else if (otherCityDataSynchronizeModel.operateType == 2) {// 删除对应城市
                        // Delete builds its own map holding cityDataId and, by the same ordered
                        // checks, the vacationtype; no other fields are sent.
                        Map<String, Object> paragMap = new HashMap<String, Object>();
                        paragMap.put("cityDataId", otherCityDataSynchronizeModel.cityDataId + "");
                        if ((otherCityDataSynchronizeModel.dataFor & VacationDBTypeEnum.VACATIONGROUP_DEPARTCITYLIST.getValue()) == VacationDBTypeEnum.VACATIONGROUP_DEPARTCITYLIST.getValue()) {
                            paragMap.put("vacationtype", VacationDBTypeEnum.VACATIONGROUP_DEPARTCITYLIST.getValue());
                        } else if ((otherCityDataSynchronizeModel.dataFor & VacationDBTypeEnum.VACATIONGROUP_ARRIVECITYLIST.getValue()) == VacationDBTypeEnum.VACATIONGROUP_ARRIVECITYLIST.getValue()) {
                            paragMap.put("vacationtype", VacationDBTypeEnum.VACATIONGROUP_ARRIVECITYLIST.getValue());
                        } else if ((otherCityDataSynchronizeModel.dataFor & VacationDBTypeEnum.VACATIONNEARBY_CITYLIST.getValue()) == VacationDBTypeEnum.VACATIONNEARBY_CITYLIST.getValue()) {
                            paragMap.put("vacationtype", VacationDBTypeEnum.VACATIONNEARBY_CITYLIST.getValue());
                        } else if ((otherCityDataSynchronizeModel.dataFor & VacationDBTypeEnum.VACATIONCRUISE_CITYLIST.getValue()) == VacationDBTypeEnum.VACATIONCRUISE_CITYLIST.getValue()) {
                            paragMap.put("vacationtype", VacationDBTypeEnum.VACATIONCRUISE_CITYLIST.getValue());
                        }
                        // If no enum value matched, the delete runs with cityDataId alone.
                        DbManage.getAccessor(DbManage.DBType.ctripBusiness).executeWithDatabase(db, "deleteVacationHotCityData", paragMap);
                    }
                }
            } catch (SqliteException e) {
                // Errors are printed and the loop continues with the next model.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs once after every model, with the version string in two slots and "0" in the third.
        DatabaseAccess.updateListVersionWithDb(db, DbUtil.KEY_21, citylistVersion + "", citylistVersion + "", 0 + "");
    }
}
