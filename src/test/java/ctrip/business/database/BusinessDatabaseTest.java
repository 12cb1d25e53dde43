package ctrip.business.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import ctrip.business.flight.FlightDBUtils;
import ctrip.business.hotel.model.HotelCityDataSynchronizeModel;
import ctrip.business.orm.DbManage;
import ctrip.business.other.model.OtherAirportCityDataSynchronizeModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Opens the app's databases through DbManage and reads back, through the app's own lookups, rows
 * that the app's own writers stored: the flight city list and a user setting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BusinessDatabaseTest {

    @Before
    public void setUp() {
        DbManage.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        DbManage.closeAll();
    }

    private static OtherAirportCityDataSynchronizeModel city(int cityID, String name, String code,
            String airportCode, String airportName, String letter, String hotFlag) {
        OtherAirportCityDataSynchronizeModel model = new OtherAirportCityDataSynchronizeModel();
        model.cityID = cityID;
        model.cityName = name;
        model.cityNameEN = code.toLowerCase();
        model.cityNamePY = code.toLowerCase();
        model.cityCode = code;
        model.airportCode = airportCode;
        model.airportName = airportName;
        model.firstLetter = letter;
        model.countryID = 1;
        model.hotFlag = hotFlag;
        model.cityAirportName = name + airportName;
        return model;
    }

    @Test
    public void flightCitiesWrittenBySyncAreFoundByTheLookups() {
        ArrayList<OtherAirportCityDataSynchronizeModel> cities = new ArrayList<OtherAirportCityDataSynchronizeModel>();
        cities.add(city(1, "北京", "BJS", "PEK", "首都国际机场", "B", "1"));
        cities.add(city(2, "上海", "SHA", "PVG", "浦东国际机场", "S", "2"));
        cities.add(city(2, "上海", "SHA", "SHA", "虹桥国际机场", "S", "2"));
        cities.add(city(477, "武汉", "WUH", "WUH", "天河国际机场", "W", "0"));
        FlightDBUtils.updateTableFlightCity(cities);

        CityModel byAirport = FlightDBUtils.getFlightCityModelByStr(4, "PVG");
        assertNotNull(byAirport);
        assertEquals(2, byAirport.cityID);
        assertEquals("上海", byAirport.cityName);
        assertEquals("浦东国际机场", byAirport.airportName);

        CityModel byCityAndAirport = FlightDBUtils.getFlightCityModelByStr("2", "SHA");
        assertNotNull(byCityAndAirport);
        assertEquals("上海虹桥国际机场", byCityAndAirport.displayNameForFlight);

        assertNull(FlightDBUtils.getFlightCityModelByStr(4, "XXX"));

        HashMap<String, ArrayList<CityModelForCityList>> groups = FlightDBUtils.getFlightCities();
        // hot cities (hotFlag above 0) in their order, once per city
        ArrayList<CityModelForCityList> hot = groups.get("-1");
        assertNotNull(hot);
        assertEquals(2, hot.size());
        assertEquals("北京", hot.get(0).cityModel.cityName);
        assertEquals("上海", hot.get(1).cityModel.cityName);

        // a second sync replaces the list
        ArrayList<OtherAirportCityDataSynchronizeModel> second = new ArrayList<OtherAirportCityDataSynchronizeModel>();
        second.add(city(477, "武汉", "WUH", "WUH", "天河国际机场", "W", "0"));
        FlightDBUtils.updateTableFlightCity(second);
        assertNull(FlightDBUtils.getFlightCityModelByStr(4, "PEK"));
        assertEquals("武汉", FlightDBUtils.getFlightCityModelByStr(3, "WUH").cityName);
    }

    @Test
    public void userSettingsAreSavedReadAndRemoved() {
        assertEquals("", DatabaseAccess.getUserSetting("12306.user.name"));
        DatabaseAccess.saveUserSetting("12306.user.name", "O'Neil");
        assertEquals("O'Neil", DatabaseAccess.getUserSetting("12306.user.name"));
        DatabaseAccess.saveUserSetting("12306.user.name", "second");
        assertEquals("second", DatabaseAccess.getUserSetting("12306.user.name"));
        DatabaseAccess.removeUserSetting("12306.user.name");
        assertEquals("", DatabaseAccess.getUserSetting("12306.user.name"));
    }

    @Test
    public void listVersionsStartAtZeroAndMarkedForUpdate() {
        assertEquals("0", DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_4));
        assertEquals(DbUtil.ISUPDATE, DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_4));
        DatabaseAccess.updateListVersion(DbUtil.KEY_4, "15", "15", "0");
        assertEquals("15", DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_4));
        assertEquals(0, DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_4));
    }

    private static HotelCityDataSynchronizeModel hotelCity(int cityID, String name, String py, int dataFor, String hotFlag) {
        HotelCityDataSynchronizeModel model = new HotelCityDataSynchronizeModel();
        model.cityID = cityID;
        model.cityName = name;
        model.cityNamePY = py;
        model.cityNameEN = py;
        model.firstLetter = py.substring(0, 1);
        model.countryID = dataFor == 4 ? 1 : 66;
        model.countryName = dataFor == 4 ? "中国" : "Thailand";
        model.dataFor = dataFor;
        model.operateType = 1;
        model.dataVersion = 7;
        model.hotFlag = hotFlag;
        return model;
    }

    @Test
    public void hotelCitiesWrittenBySyncAreFoundByTheLookups() {
        ArrayList<HotelCityDataSynchronizeModel> cities = new ArrayList<HotelCityDataSynchronizeModel>();
        cities.add(hotelCity(2, "上海", "shanghai", 4, "1"));
        cities.add(hotelCity(17, "杭州", "hangzhou", 4, "0"));
        cities.add(hotelCity(623, "曼谷", "bangkok", 128, "1"));
        assertEquals("", HotelDBUtils.updateCityData(cities));
        assertEquals("7", DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_111));

        CityModel shanghai = HotelDBUtils.getCityModelById(2);
        assertNotNull(shanghai);
        assertEquals("上海", shanghai.cityName);
        assertEquals(CityModel.CountryEnum.Domestic, shanghai.countryEnum);
        CityModel bangkok = HotelDBUtils.getCityModelById(623);
        assertEquals(CityModel.CountryEnum.Global, bangkok.countryEnum);
        assertEquals("曼谷,Thailand", bangkok.cityName_Combine);
        assertNull(HotelDBUtils.getCityModelById(99));

        HashMap<String, ArrayList<CityModelForCityList>> groups = HotelDBUtils.getCityGroups();
        // the hot cities: the shipped Beijing and Guangzhou, and Shanghai; Hangzhou is not hot
        assertEquals(3, groups.get("-1").size());
        assertEquals("杭州", groups.get("H").get(0).cityModel.cityName);
        assertEquals(1, HotelDBUtils.searchCityList("hang", 4128).size());

        // an update and a delete of the next sync
        cities.clear();
        HotelCityDataSynchronizeModel renamed = hotelCity(17, "杭州市", "hangzhou", 4, "0");
        renamed.operateType = 4;
        cities.add(renamed);
        HotelCityDataSynchronizeModel removed = hotelCity(2, "上海", "shanghai", 4, "1");
        removed.operateType = 2;
        cities.add(removed);
        assertEquals("", HotelDBUtils.updateCityData(cities));
        assertEquals("杭州市", HotelDBUtils.getCityModelById(17).cityName);
        assertNull(HotelDBUtils.getCityModelById(2));
    }
}
