/*
 * Each test opens the app's databases through DbManage.init on the Robolectric application and
 * closes them with DbManage.closeAll afterwards. The tests store rows through the app's own
 * writers: sync records for flight and hotel cities, airlines, address cantons and train stations,
 * plus user settings, hotel orders and followed-flight messages. They read the rows back through
 * the matching lookups, and several apply a second sync whose records carry operateType 2
 * (deleted, removed) or 4 (updated, renamed) to see rows go or change. The last test gathers every
 * named statement from the sql_ resource files and requires each to compile in at least one opened
 * database.
 */
package ctrip.business.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.hotel.model.HotelCityDataSynchronizeModel;
import ctrip.business.hotel.model.HotelOrderCommentNoticeModel;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.SqlStatementUtils;
import ctrip.business.other.model.OtherAirlineDataSynchronizeModel;
import ctrip.business.other.model.OtherAirportCityDataSynchronizeModel;
import ctrip.business.other.model.OtherCantonDataSynchronizeModel;
import ctrip.business.other.model.OtherIntlCityDataSynchronizeModel;
import ctrip.business.train.model.TrainStationModel;
import ctrip.business.viewmodel.AirlineModel;
import ctrip.business.viewmodel.CityCantonModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.FocusFlightMessageModel;
import ctrip.foundation.util.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opens the app's databases through DbManage and reads back, through the app's own lookups, rows
 * that the app's own writers stored: the flight city lists, airlines, a user setting, hotel orders,
 * followed flights' messages, the address forms' cantons and train stations; and every named
 * statement compiles against the schema.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BusinessDatabaseTest {

    /**
     * init must run before any accessor, DatabaseAccess, FlightDBUtils or TrainDatabase call,
     * since each of these works on the databases DbManage holds.
     */
    @Before
    public void setUp() {
        DbManage.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        DbManage.closeAll();
    }

    /**
     * Builds an insert record (operateType 1, version 1) for one airport; the English and pinyin
     * names are both the lower-cased city code, and cityAirportName joins the city and airport
     * names, e.g. 上海浦东国际机场.
     */
    private static OtherAirportCityDataSynchronizeModel city(int dataId, int cityID, String name, String code,
            String airportCode, String airportName, String letter, String hotFlag) {
        OtherAirportCityDataSynchronizeModel model = new OtherAirportCityDataSynchronizeModel();
        model.airportCityDataId = dataId;
        model.operateType = 1;
        model.dataVersion = 1;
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
    public void flightCitiesWrittenBySyncAreFoundByTheLookups() throws Exception {
        // from empty tables, not the shipped rows
        DbManage.getAccessor(DbManage.DBType.ctripBusiness).exec("delFlightCity", new HashMap<String, Object>());
        // The international table is emptied too, because the searches below look through both
        // tables.
        DbManage.getAccessor(DbManage.DBType.ctripBusiness).exec("delIntlFlightCity", new HashMap<String, Object>());
        ArrayList<OtherAirportCityDataSynchronizeModel> cities = new ArrayList<OtherAirportCityDataSynchronizeModel>();
        // Shanghai appears twice, with one cityID and two airports, so lookups by airport and
        // lookups by city give different counts.
        cities.add(city(1, 1, "北京", "BJS", "PEK", "首都国际机场", "B", "1"));
        cities.add(city(2, 2, "上海", "SHA", "PVG", "浦东国际机场", "S", "2"));
        cities.add(city(3, 2, "上海", "SHA", "SHA", "虹桥国际机场", "S", "2"));
        cities.add(city(4, 477, "武汉", "WUH", "WUH", "天河国际机场", "W", "0"));
        FlightDBUtils.updateTableFlightCity(cities);

        // With 4 and the airport code PVG, the Pudong row comes back with its city id 2.
        CityModel byAirport = FlightDBUtils.getFlightCityModelByStr(4, "PVG");
        assertNotNull(byAirport);
        assertEquals(2, byAirport.cityID);
        assertEquals("上海", byAirport.cityName);
        assertEquals("浦东国际机场", byAirport.airportName);

        // With city id "2" and airport SHA the Hongqiao row is found; its displayNameForFlight
        // joins city and airport name.
        CityModel byCityAndAirport = FlightDBUtils.getFlightCityModelByStr("2", "SHA");
        assertNotNull(byCityAndAirport);
        assertEquals("上海虹桥国际机场", byCityAndAirport.displayNameForFlight);

        // An unknown airport code gives null, not an empty model.
        assertNull(FlightDBUtils.getFlightCityModelByStr(4, "XXX"));

        HashMap<String, ArrayList<CityModelForCityList>> groups = FlightDBUtils.getFlightCities();
        // hot cities (hotFlag above 0) in their order, once per city
        ArrayList<CityModelForCityList> hot = groups.get("-1");
        assertNotNull(hot);
        // Shanghai's two rows give one hot entry and Wuhan, flag 0, gives none; Beijing (flag 1)
        // comes before Shanghai (flag 2).
        assertEquals(2, hot.size());
        assertEquals("北京", hot.get(0).cityModel.cityName);
        assertEquals("上海", hot.get(1).cityModel.cityName);

        // the board's route picker: one row per airport, grouped by letter, hot airports first
        OtherIntlCityDataSynchronizeModel tokyo = new OtherIntlCityDataSynchronizeModel();
        tokyo.intlCityDataId = 1;
        tokyo.operateType = 1;
        tokyo.cityID = 228;
        tokyo.cityName = "东京";
        tokyo.cityCode = "TYO";
        tokyo.cityNamePY = "dongjing";
        tokyo.firstLetterPY = "D";
        tokyo.airportCode = "NRT";
        tokyo.airportName = "成田国际机场";
        tokyo.cityAirportName = "东京成田";
        tokyo.countryID = 78;
        tokyo.countryName = "日本";
        tokyo.hotFlag = "1";
        ArrayList<OtherIntlCityDataSynchronizeModel> intl = new ArrayList<OtherIntlCityDataSynchronizeModel>();
        intl.add(tokyo);
        FlightDBUtils.updateTableIntlFlightCity(intl);
        HashMap<String, ArrayList<CityModelForCityList>> board = FlightDBUtils.getFlightConcernCities();
        // The board's hot group counts airports, not cities: Beijing's one, Shanghai's two and
        // Tokyo's one, minus none for Wuhan, gives 3 for domestic rows, while the city list above
        // had 2.
        assertEquals(3, board.get("-1").size());
        assertEquals(2, board.get("S").size());
        // Within S the Pudong row comes first, and the combined name is shorter than the stored
        // airport name 浦东国际机场.
        assertEquals("上海浦东机场", board.get("S").get(0).cityModel.cityName_Combine);
        assertEquals("上海虹桥机场", board.get("S").get(1).cityModel.cityName_Combine);
        assertEquals("WUH", board.get("W").get(0).cityModel.airportCode);
        HashMap<String, ArrayList<CityModelForCityList>> boardIntl = FlightDBUtils.getFlightConcernGlobalCities();
        // International rows combine as name, then code and country in brackets separated by a
        // backslash.
        assertEquals("东京成田(NRT\\日本)", boardIntl.get("D").get(0).cityModel.cityName_Combine);
        assertEquals(1, boardIntl.get("-1").size());

        // searches: the board's by airport (both tables), the city lists' by city, a code falls back abroad
        assertEquals(2, FlightDBUtils.getResultCities("sha", 4115).size());
        assertEquals("NRT", FlightDBUtils.getResultCities("成田", 4116).get(0).cityModel.airportCode);
        assertEquals(1, FlightDBUtils.getResultCities("sh", 4113).size());
        assertEquals("东京", FlightDBUtils.getResultCities("TYO", 4117).get(0).cityModel.cityName);
        assertEquals(0, FlightDBUtils.getResultCities("dongjing", 4132).size());
        // The airport-code lookup accepts lower case and still finds the international NRT row.
        assertEquals("东京", FlightDBUtils.getFlightCityLikeByAirportCode("nrt").cityName);
        assertEquals("上海", FlightDBUtils.getFlightCityLikeDestinationCityName("海").cityName);
        assertEquals("东京成田", FlightDBUtils.getCityAirportNamebyAirportCode("NRT"));
        assertEquals("北京首都", FlightDBUtils.getALLFlightCitiesMap().get("PEK").cityName_Combine);


        // a later sync applies its records on the rows there: a deleted airport goes, an updated one
        // changes, the others stay; the highest version is kept and the list needs no update
        int version = Integer.parseInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_4));
        ArrayList<OtherAirportCityDataSynchronizeModel> second = new ArrayList<OtherAirportCityDataSynchronizeModel>();
        OtherAirportCityDataSynchronizeModel deleted = city(1, 1, "北京", "BJS", "PEK", "首都国际机场", "B", "1");
        deleted.operateType = 2;
        deleted.dataVersion = version + 2;
        second.add(deleted);
        OtherAirportCityDataSynchronizeModel updated = city(4, 477, "武汉", "WUH", "WUH", "天河机场", "W", "0");
        // The update keeps the ids and changes only the airport name, 天河国际机场 to 天河机场.
        updated.operateType = 4;
        updated.dataVersion = version + 1;
        second.add(updated);
        FlightDBUtils.updateTableFlightCity(second);
        assertNull(FlightDBUtils.getFlightCityModelByStr(4, "PEK"));
        assertEquals("天河机场", FlightDBUtils.getFlightCityModelByStr(3, "WUH").airportName);
        assertEquals("浦东国际机场", FlightDBUtils.getFlightCityModelByStr(4, "PVG").airportName);
        // The stored version is the highest one in the batch, version + 2 from the deleted record,
        // not that of the record applied last.
        assertEquals(String.valueOf(version + 2), DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_4));
        assertEquals(0, DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_4));
    }

    @Test
    public void userSettingsAreSavedReadAndRemoved() {
        // A missing setting reads as an empty string, not null; the apostrophe in the value checks
        // that quotes are stored and read back intact.
        assertEquals("", DatabaseAccess.getUserSetting("12306.user.name"));
        DatabaseAccess.saveUserSetting("12306.user.name", "O'Neil");
        assertEquals("O'Neil", DatabaseAccess.getUserSetting("12306.user.name"));
        // Saving under a key already present replaces its value rather than adding a second one.
        DatabaseAccess.saveUserSetting("12306.user.name", "second");
        assertEquals("second", DatabaseAccess.getUserSetting("12306.user.name"));
        DatabaseAccess.removeUserSetting("12306.user.name");
        assertEquals("", DatabaseAccess.getUserSetting("12306.user.name"));
    }

    @Test
    public void listVersionsStartAtZeroAndMarkedForUpdate() {
        // Before any sync a list's version reads "0" and it is flagged with DbUtil.ISUPDATE;
        // updateListVersion with "0" as last argument clears the flag.
        assertEquals("0", DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_4));
        assertEquals(DbUtil.ISUPDATE, DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_4));
        DatabaseAccess.updateListVersion(DbUtil.KEY_4, "15", "15", "0");
        assertEquals("15", DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_4));
        assertEquals(0, DatabaseAccess.getIsNeedUpdate(DbUtil.KEY_4));
    }

    /**
     * dataFor 4 makes a domestic record with country 1, any other value a foreign one with country
     * 66; every record is an insert at version 7, the version the list then reports.
     */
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
        // An applied batch is expected to give the empty string.
        assertEquals("", HotelDBUtils.updateCityData(cities));
        assertEquals("7", DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_111));

        CityModel shanghai = HotelDBUtils.getCityModelById(2);
        assertNotNull(shanghai);
        assertEquals("上海", shanghai.cityName);
        // countryEnum follows the record: the dataFor 4 row reads as Domestic, the dataFor 128 row
        // as Global, and the Global row's combined name adds the country name after a comma.
        assertEquals(CityModel.CountryEnum.Domestic, shanghai.countryEnum);
        CityModel bangkok = HotelDBUtils.getCityModelById(623);
        assertEquals(CityModel.CountryEnum.Global, bangkok.countryEnum);
        assertEquals("曼谷,Thailand", bangkok.cityName_Combine);
        assertNull(HotelDBUtils.getCityModelById(99));

        HashMap<String, ArrayList<CityModelForCityList>> groups = HotelDBUtils.getCityGroups();
        // the hot cities: the shipped Beijing and Guangzhou, and Shanghai; Hangzhou is not hot
        assertEquals(3, groups.get("-1").size());
        // Hangzhou is grouped under H, the first letter of its pinyin, as set by hotelCity.
        assertEquals("杭州", groups.get("H").get(0).cityModel.cityName);
        // A pinyin prefix search with 4128 finds Hangzhou alone among the stored cities.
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

    /**
     * The short name is the first two characters of the full name, e.g. 中国 from 中国国际航空.
     */
    private static OtherAirlineDataSynchronizeModel airline(int id, String code, String name, String hotFlag) {
        OtherAirlineDataSynchronizeModel model = new OtherAirlineDataSynchronizeModel();
        model.airlineID = id;
        model.operateType = 1;
        model.airlineCode = code;
        model.airlineName = name;
        model.airlineShortName = name.substring(0, 2);
        model.hotFlag = hotFlag;
        return model;
    }

    @Test
    public void airlinesAreFoundByCodeInTheirHotOrder() throws Exception {
        // The airline table is emptied first, so only these three rows can match.
        DbManage.getAccessor(DbManage.DBType.ctripBusiness).exec("delflightcompany", new HashMap<String, Object>());
        ArrayList<OtherAirlineDataSynchronizeModel> airlines = new ArrayList<OtherAirlineDataSynchronizeModel>();
        airlines.add(airline(1, "CA", "中国国际航空", "0"));
        airlines.add(airline(2, "MU", "东方航空", "2"));
        airlines.add(airline(3, "CZ", "南方航空", "1"));
        FlightDBUtils.updateTableFlightCompany(airlines);
        assertEquals("东方航空", FlightDBUtils.getAirlineNameByCode("MU").airlineName);
        // The result is in hot order with the flag 0 row last: CZ (1), then MU (2), then CA (0).
        ArrayList<AirlineModel> found = FlightDBUtils.getAirlinesOrderByHotByCodes(new ArrayList<String>(Arrays.asList("CA", "MU", "CZ")));
        assertEquals(3, found.size());
        assertEquals("CZ", found.get(0).airlineCode);
        assertEquals("MU", found.get(1).airlineCode);
        assertEquals("中国", found.get(2).airlineNameShort);
        // A code holding a quote breaks nothing; it matches no row and only CA is found.
        assertEquals(1, FlightDBUtils.getAirlinesOrderByHotByCodes(new ArrayList<String>(Arrays.asList("O'X", "CA"))).size());
    }

    @Test
    public void hotelOrdersAreKeptFlaggedAndDroppedAfterTheirDay() {
        String today = DateUtil.getCurrentDate();
        Calendar yesterday = DateUtil.getCurrentCalendar();
        yesterday.add(Calendar.DATE, -1);
        DatabaseAccess.addHotelOrder("3001", today, "F");
        DatabaseAccess.addHotelOrder("3002", today, "F");
        DatabaseAccess.addHotelOrder("3003", DateUtil.formatCalendar(yesterday, 6), "F");
        // Only 3002 is flagged T, so it alone is returned as ready, with its flag.
        DatabaseAccess.updateHotelOrderFlag("3002", "T");
        ArrayList<HotelOrderCommentNoticeModel> orders = DatabaseAccess.getTodayHotelOrders();
        // The two orders dated today are returned; yesterday's 3003 is not.
        assertEquals(2, orders.size());
        ArrayList<HotelOrderCommentNoticeModel> ready = DatabaseAccess.getTodayReadyHotelOrders();
        assertEquals(1, ready.size());
        assertEquals("3002", ready.get(0).getOrderId());
        assertEquals("T", ready.get(0).getIsReady());
        // yesterday's order went with the first read; booked again, an order keeps one row
        DatabaseAccess.addHotelOrder("3001", today, "F");
        // Adding 3001 again leaves the count at 2, so no second row was made.
        assertEquals(2, DatabaseAccess.getTodayHotelOrders().size());
    }

    /**
     * Every followed flight runs PEK to SHA; the follow date is what the expiry cleanup goes by,
     * and the last update is now.
     */
    private static FocusFlightModel followed(String flightNo, Calendar date) {
        FocusFlightModel model = new FocusFlightModel();
        model.flightVarModel.flightNo = flightNo;
        model.flightVarModel.departAirportCode = "PEK";
        model.flightVarModel.arriveAirportCode = "SHA";
        model.setFouceDate(date);
        model.setLastUpdateDate(DateUtil.getCurrentCalendar());
        return model;
    }

    @Test
    public void followedFlightMessagesAreKeptReadAndExpired() {
        Calendar today = DateUtil.getCurrentCalendar();
        Calendar lastWeek = DateUtil.getCurrentCalendar();
        lastWeek.add(Calendar.DATE, -7);
        FocusFlightModel mu = followed("MU5101", today);
        FocusFlightModel ca = followed("CA1501", lastWeek);
        FlightDBUtils.focusMessageListInsertMessage(mu, "航班延误", false);
        FlightDBUtils.focusMessageListInsertMessage(mu, "登机口 A12", false);
        // The CA message is stored as already read, so only the two MU messages count as unread.
        FlightDBUtils.focusMessageListInsertMessage(ca, "已到达", true);
        assertEquals(2, FlightDBUtils.focusMessageListGetUnread(mu));
        assertEquals(0, FlightDBUtils.focusMessageListGetUnread(ca));
        ArrayList<FocusFlightMessageModel> messages = FlightDBUtils.focusMessageListGetAllListByFocusFlight(mu);
        assertEquals(2, messages.size());
        assertEquals("MU5101", messages.get(0).flightNo);
        // Either message may come first, so the list's order is not fixed here; startsWith allows
        // the stored text to carry more after the message.
        assertTrue(messages.get(0).messageStr.startsWith("航班延误") || messages.get(0).messageStr.startsWith("登机口"));

        FlightDBUtils.focusMessageListUpdatetoRead(mu);
        assertEquals(0, FlightDBUtils.focusMessageListGetUnread(mu));
        // After focusMessageListUpdatetoRead, the second MU message is marked read as well.
        assertTrue(FlightDBUtils.focusMessageListGetAllListByFocusFlight(mu).get(1).isRead);

        // messages of flights followed more than three days off are dropped, the others stay as they were
        FlightDBUtils.focusMessageListInsertMessage(mu, "已起飞", false);
        // The cleanup drops only the CA message of last week; three MU messages remain, and only
        // the one just added is unread.
        FlightDBUtils.focusMessageListDeleteAllExpierRecord();
        assertEquals(3, FlightDBUtils.focusMessageListGetAllListOfDataBase().size());
        assertEquals(0, FlightDBUtils.focusMessageListGetAllListByFocusFlight(ca).size());
        assertEquals(1, FlightDBUtils.focusMessageListGetUnread(mu));
        // focusMessageListUpdateAlltoRead marks every stored message read, whichever flight it
        // belongs to.
        FlightDBUtils.focusMessageListUpdateAlltoRead();
        assertEquals(0, FlightDBUtils.focusMessageListGetUnread(mu));
    }

    /**
     * Province rows have cityId 0, city rows cantonId 0, and county rows carry all three ids; each
     * record is an insert at version 3.
     */
    private static OtherCantonDataSynchronizeModel canton(int treeKey, String name, int provinceId, int cityId, int cantonId) {
        OtherCantonDataSynchronizeModel model = new OtherCantonDataSynchronizeModel();
        model.treeKey = treeKey;
        model.cantonName = name;
        model.provinceId = provinceId;
        model.cityId = cityId;
        model.cantonId = cantonId;
        model.dataVersion = 3;
        model.operateType = 1;
        return model;
    }

    @Test
    public void cantonsOfTheAddressFormAreFoundByNameAndId() {
        ArrayList<OtherCantonDataSynchronizeModel> cantons = new ArrayList<OtherCantonDataSynchronizeModel>();
        cantons.add(canton(1, "上海", 2, 0, 0));
        cantons.add(canton(2, "上海", 2, 2, 0));
        cantons.add(canton(3, "浦东新区", 2, 2, 31));
        cantons.add(canton(4, "浙江", 15, 0, 0));
        cantons.add(canton(5, "杭州", 15, 17, 0));
        cantons.add(canton(6, "西湖区", 15, 17, 41));
        DatabaseAccess.saveOtherCantons(cantons);
        // The cantons list reports the records' dataVersion, 3, as its version.
        assertEquals("3", DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_6));

        // The two provinces are Shanghai and Zhejiang; the name lookup needs the exact name, while
        // the like lookup also matches 浙江省 and gives null for an empty name.
        assertEquals(2, DatabaseAccess.getProvinces().size());
        assertEquals("15", DatabaseAccess.getProvinceByName("浙江").getId());
        assertNull(DatabaseAccess.getProvinceByName("浙江省"));
        assertEquals("15", DatabaseAccess.getProvinceModelLikeName("浙江省").getId());
        assertNull(DatabaseAccess.getProvinceModelLikeName(""));
        assertEquals("17", DatabaseAccess.getCitiesByProvinceId("15").get(0).getId());
        // The city row of 杭州 within province 15 carries cityId 17.
        assertEquals(17, DatabaseAccess.getCantonByNameAndProvince("杭州", 15).cityId);
        ArrayList<CityCantonModel> districts = DatabaseAccess.getDistrictsByCityId("17");
        assertEquals(1, districts.size());
        // Only the county row with cantonId 41 belongs to city 17, returned as the string "41".
        assertEquals("41", districts.get(0).getCanton());
        assertEquals(41, DatabaseAccess.getCantonByNameProvinceCity("西湖区", 15, 17).cantonId);
        assertEquals("杭州", DatabaseAccess.getCantonByCityId("17").cantonName);
        assertEquals(15, DatabaseAccess.getProvinceIdByCityId("17").provinceId);
        assertEquals("浙江", DatabaseAccess.getProvinceNameById("15").cantonName);
        assertEquals(17, DatabaseAccess.getCantonByName("杭州").cityId);
        // a direct-controlled city is found through its province
        assertEquals(2, DatabaseAccess.getCantonByName("上海市").cityId);
        assertEquals("杭州", DatabaseAccess.getCantonByProvinceAndCity(15, 17).cantonName);

        // the next sync renames a county and removes another
        cantons.clear();
        OtherCantonDataSynchronizeModel renamed = canton(6, "西湖", 15, 17, 41);
        renamed.operateType = 4;
        // The rename carries version 4, the delete keeps version 3.
        renamed.dataVersion = 4;
        cantons.add(renamed);
        OtherCantonDataSynchronizeModel removed = canton(3, "浦东新区", 2, 2, 31);
        removed.operateType = 2;
        cantons.add(removed);
        DatabaseAccess.saveOtherCantons(cantons);
        assertEquals("西湖", DatabaseAccess.getDistrictsByCityId("17").get(0).getCantonName());
        // Shanghai's only county is removed, so city "2" has no districts left.
        assertEquals(0, DatabaseAccess.getDistrictsByCityId("2").size());
    }

    private static TrainStationModel station(int id, String name, String pinYin, int cityId, String cityName) {
        TrainStationModel model = new TrainStationModel();
        model.stationID = id;
        model.stationName = name;
        model.pinYin = pinYin;
        model.ctripCityID = cityId;
        model.cityName = cityName;
        // The telecode is the first three pinyin letters in upper case, so 上海虹桥 gets SHA, which
        // findStationByName returns as its cityCode.
        model.teleCode = pinYin.substring(0, 3).toUpperCase();
        return model;
    }

    @Test
    public void trainStationsAndTheDictionaryAreKept() {
        ArrayList<TrainStationModel> stations = new ArrayList<TrainStationModel>();
        stations.add(station(101, "北京南", "beijingnan", 1, "北京"));
        stations.add(station(102, "北京西", "beijingxi", 1, "北京"));
        stations.add(station(201, "上海虹桥", "shanghaihongqiao", 2, ""));
        TrainDatabase.saveTrainStations(stations, true);
        assertEquals("北京西", TrainDatabase.getCityByStationId("102").cityName);
        assertEquals("SHA", TrainDatabase.findStationByName("上海虹桥").cityCode);
        assertEquals("北京", TrainDatabase.getCityNameByStation("北京南"));
        // a station without a city name keeps its own name
        assertEquals("上海虹桥", TrainDatabase.getCityNameByStation("上海虹桥"));
        // getCityByCode matches the full pinyin and returns the Beijing West row, id 102.
        assertEquals(102, TrainDatabase.getCityByCode("beijingxi").stationID);
        CityModel beijing = new CityModel();
        beijing.cityID = 1;
        // Only the city id is set: both Beijing stations carry 1, so two come back.
        assertEquals(2, TrainDatabase.getAvailableStationsByCity(beijing).size());
        // clearTrainStations empties the station table, so any station saved above is gone.
        TrainDatabase.clearTrainStations();
        assertNull(TrainDatabase.getCityByStationId("101"));

        // a saved value replaces the one of its type and code; a type-wide replace drops the others
        TrainDatabase.saveHashConfig("last.update.dict.time", "20270101");
        TrainDatabase.saveHashConfig("last.update.dict.time", "20270102");
        assertEquals("20270102", TrainDatabase.getHashConfig("last.update.dict.time"));
        // After two saves under one code the dictionary keeps one row for it, holding the later
        // value.
        assertEquals(1, TrainDatabase.getDictConfigList("config.hash.map", "last.update.dict.time").size());
        TrainDatabase.deleteHashConfig("last.update.dict.time");
        // A deleted value reads back as the empty string.
        assertEquals("", TrainDatabase.getHashConfig("last.update.dict.time"));
    }

    /** The names and texts of the statements in the sql_*.xml files, as the app reads them. */
    private static Map<String, String> namedStatements() throws Exception {
        // The resource files are read from the source tree, relative to the working directory, and
        // each name's text is fetched through SqlStatementUtils as the app does.
        Application app = RuntimeEnvironment.getApplication();
        Map<String, String> statements = new HashMap<String, String>();
        for (File file : new File("src/main/res/values").listFiles((dir, name) -> name.startsWith("sql_"))) {
            // Each string entry in a sql_ file counts as one statement; a name found in two files
            // keeps the text read last.
            Matcher names = Pattern.compile("<string name=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            while (names.find()) {
                statements.put(names.group(1), SqlStatementUtils.getSqlFromResources(app, names.group(1)));
            }
        }
        return statements;
    }

    @Test
    public void everyNamedStatementCompilesAgainstTheTablesOfADatabase() throws Exception {
        // the databases as the app opens them, with the keyword table that is made on first use
        List<SQLiteDatabase> databases = new ArrayList<SQLiteDatabase>();
        for (DbManage.DBType type : DbManage.DBType.values()) {
            // transaction hands each accessor's open database to the callback, which keeps it in
            // the list.
            DbManage.getAccessor(type).transaction(databases::add);
        }
        DbManage.getAccessor(DbManage.DBType.ctripUserInfo).exec("createDestinationKeywordTable", new HashMap<String, Object>());
        Map<String, Object> fragments = new HashMap<String, Object>();
        // Statements built from text fragments get "1 = 1" for each of the three placeholders, a
        // condition always true, so the built SQL is complete.
        for (String fragment : new String[] {"sqlStr", "whereQuery", "taskIDs"}) {
            fragments.put(fragment, "1 = 1");
        }
        List<String> broken = new ArrayList<String>();
        for (Map.Entry<String, String> statement : namedStatements().entrySet()) {
            // an entry that is only its name in words compiles nowhere, and fails too
            String sql = SqlStatementUtils.buildStatement(statement.getValue(), fragments, new ArrayList<Object>());
            // A statement passes when it compiles in at least one of the databases.
            boolean compiles = false;
            for (SQLiteDatabase db : databases) {
                try {
                    // compileStatement only prepares the statement, so nothing runs or changes,
                    // and the compiled statement is closed at once.
                    db.compileStatement(sql).close();
                    compiles = true;
                } catch (RuntimeException e) {
                    // not a statement of this database
                }
            }
            if (!compiles) {
                broken.add(statement.getKey());
            }
        }
        // Comparing with an empty list makes a failure print the names of all failing statements
        // together.
        assertEquals(new ArrayList<String>(), broken);
    }
}
