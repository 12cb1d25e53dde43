/*
 * Saves and restores the flight search screen's last choices as text records: the class filter
 * (kept apart for domestic and other countries), the sort type and the list mode. Each record is
 * keyed by a record group, a bean name and a field name. Each save method writes a string that its
 * matching read method parses back. Each of the three read methods falls back to a default when no
 * record exists. getFlightClassIndex maps a stored class value back to a position in a filter
 * option list.
 */
package ctrip.sender.flight.common.util;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.business.viewmodel.UserSelectRecord;
import ctrip.enumclass.FlightSortTypeEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;
import ctrip.viewcache.util.SaveRecordUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class CommFlightUtil {
    private static final String LAST_SEARCH_LIST_MODE = "LAST_SEARCH_LIST_MODE";

    /**
     * Returns the position of the first entry whose dataValue equals classValue; a null list or no
     * match both give 0, so a miss selects the first entry.
     */
    public static int getFlightClassIndex(String classValue, ArrayList<FlightFilterSimpleDataModel> arrayList) {
        if (arrayList == null) {
            return 0;
        }
        Iterator<FlightFilterSimpleDataModel> it = arrayList.iterator();
        int i = 0;
        while (it.hasNext()) {
            // Calls equals on the entry's value, so classValue may be null but a null dataValue throws.
            if (it.next().dataValue.equals(classValue)) {
                return i;
            }
            i++;
        }
        return 0;
    }

    /**
     * Domestic and other class choices are stored under different field names in the same bean, so
     * each is remembered on its own; with no record the result is the text "0".
     */
    public static String getLastFilterClassFromRecord(CountryEnum countryEnum) {
        UserSelectRecord userInfo;
        if (countryEnum == CountryEnum.Domestic) {
            userInfo = DatabaseAccess.getUserInfo("Ctrip&NonMember%Record", "FlightInquireCacheBean", "lastFilterClassSimpleIndex");
        } else {
            userInfo = DatabaseAccess.getUserInfo("Ctrip&NonMember%Record", "FlightInquireCacheBean", "lastIntFilterClassSimpleIndex");
        }
        return userInfo != null ? userInfo.getItem_value() : String.valueOf(0);
    }

    public static FlightSortTypeEnum getLastInlandSortType() {
        UserSelectRecord userInfo = DatabaseAccess.getUserInfo("Ctrip&NonMember%Record", "inlandFlightListCacheBean", "lastInlandFlightSortType");
        FlightSortTypeEnum flightSortTypeEnum = FlightSortTypeEnum.FLIGHT_TIME_UP;
        if (userInfo != null) {
            // Integer.parseInt throws NumberFormatException if the stored text is not a whole
            // number. A number that matches none of the four checked values falls through to
            // FLIGHT_TIME_UP, which is also the result when nothing is stored.
            int parseInt = Integer.parseInt(userInfo.getItem_value());
            if (parseInt == FlightSortTypeEnum.FLIGHT_PRICE_DOWN.getValue()) {
                return FlightSortTypeEnum.FLIGHT_PRICE_DOWN;
            }
            if (parseInt == FlightSortTypeEnum.FLIGHT_TIME_UP.getValue()) {
                return FlightSortTypeEnum.FLIGHT_TIME_UP;
            }
            if (parseInt == FlightSortTypeEnum.FLIGHT_TIME_DOWN.getValue()) {
                return FlightSortTypeEnum.FLIGHT_TIME_DOWN;
            }
            if (parseInt == FlightSortTypeEnum.FLIGHT_PRICE_UP.getValue()) {
                return FlightSortTypeEnum.FLIGHT_PRICE_UP;
            }
            return flightSortTypeEnum;
        }
        return flightSortTypeEnum;
    }

    public static boolean getLastSearchListMode() {
        // Reads the text written by saveLastSearchListMode: no record means true, and any stored
        // text other than exactly "true" means false.
        UserSelectRecord userInfo = DatabaseAccess.getUserInfo("Ctrip&NonMember%Record", "inlandFlightListCacheBean", "LAST_SEARCH_LIST_MODE");
        if (userInfo != null) {
            return "true".equals(userInfo.getItem_value());
        }
        return true;
    }

    public static void saveLastFilterClassToRecord(FlightFilterSimpleDataModel flightFilterSimpleDataModel, CountryEnum countryEnum) {
        if (flightFilterSimpleDataModel == null) {
            return;
        }
        // The value is stored as text. An empty value, such as the "不限" entry built by
        // IntlFlightUtil whose dataValue is "", is not written, so this call leaves the existing
        // record untouched.
        String valueOf = String.valueOf(flightFilterSimpleDataModel.dataValue);
        if (StringUtil.isEmpty(valueOf)) {
            return;
        }
        if (countryEnum == CountryEnum.Domestic) {
            SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", "FlightInquireCacheBean", "lastFilterClassSimpleIndex", valueOf);
        } else {
            SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", "FlightInquireCacheBean", "lastIntFilterClassSimpleIndex", valueOf);
        }
    }

    public static void saveLastInlandSortTypeToRecord(FlightSortTypeEnum flightSortTypeEnum) {
        // Writes the enum's numeric value as decimal text, the form getLastInlandSortType parses
        // back; a null argument throws NullPointerException.
        SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", "inlandFlightListCacheBean", "lastInlandFlightSortType", "" + flightSortTypeEnum.getValue());
    }

    public static void saveLastSearchListMode(boolean listMode) {
        // Stores "true" or "false"; the empty-string prefix does not change the text.
        SaveRecordUtil.saveRecord("Ctrip&NonMember%Record", "inlandFlightListCacheBean", "LAST_SEARCH_LIST_MODE", "" + String.valueOf(listMode));
    }
}
