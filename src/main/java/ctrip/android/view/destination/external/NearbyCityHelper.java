/*
 * Looks up a depart city by name in the vacation nearby-city list, where a city counts as nearby
 * only if found with a non-zero cityID, so isNearbyCity(x) equals getNearbyCityId(x) != 0 and
 * unknown names give 0.
 */
package ctrip.android.view.destination.external;

import ctrip.business.database.VacationCityDao;
import ctrip.business.database.model.VacationDBTypeEnum;
import ctrip.business.viewmodel.CityModel;

public class NearbyCityHelper {
    public static boolean isNearbyCity(String departCityName) {
        CityModel cityModel = VacationCityDao.findVacationCity(departCityName, VacationDBTypeEnum.VACATIONNEARBY_CITYLIST);
        return cityModel != null && cityModel.cityID != 0;
    }

    public static int getNearbyCityId(String departCityName) {
        CityModel cityModel = VacationCityDao.findVacationCity(departCityName, VacationDBTypeEnum.VACATIONNEARBY_CITYLIST);
        return cityModel != null && cityModel.cityID != 0 ? cityModel.cityID : 0;
    }
}
