/*
 * Public entry points that run each kind of city batch as one transaction on the ctripBusiness
 * accessor, handing the list to DestinationCitySync, DefaultCitySync or VacationHotCitySync. Each
 * method does nothing for a null or empty list. A SqliteException from the transaction is printed
 * and not rethrown, so callers get no signal that it failed.
 */
package ctrip.business.database;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.SqliteException;
import ctrip.business.other.model.OtherCityDataSynchronizeModel;

import java.util.ArrayList;

public class OtherCitySynchronizer {

    /**
     * The list reference is handed to the body as is, not copied.
     */
    public static void syncDestinationCities(ArrayList<OtherCityDataSynchronizeModel> models) {
        if (models != null && models.size() > 0) {
            DestinationCitySync transaction = new DestinationCitySync(models);
            try {
                DbManage.getAccessor(DbManage.DBType.ctripBusiness).transaction(transaction);
            } catch (SqliteException e) {
                e.printStackTrace();
            }
        }
    }

    public static void syncDefaultCities(ArrayList<OtherCityDataSynchronizeModel> models) {
        if (models != null && models.size() > 0) {
            DefaultCitySync transaction = new DefaultCitySync(models);
            try {
                DbManage.getAccessor(DbManage.DBType.ctripBusiness).transaction(transaction);
            } catch (SqliteException e) {
                e.printStackTrace();
            }
        }
    }

    public static void syncVacationHotCities(ArrayList<OtherCityDataSynchronizeModel> models) {
        if (models != null && models.size() > 0) {
            VacationHotCitySync  transaction = new VacationHotCitySync (models);
            try {
                DbManage.getAccessor(DbManage.DBType.ctripBusiness).transaction(transaction);
            } catch (SqliteException e) {
                e.printStackTrace();
            }
        }
    }
}
