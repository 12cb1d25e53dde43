/*
 * Static helpers that read and write two SQLite databases through DbManage accessors. The
 * user-info database holds focused flights, their message list, passenger airline cards and
 * low-price attention tasks with their push messages; the business database holds synced city,
 * airport, airline, airport-guide and craft-type tables. Every call names a stored statement and
 * passes a Map of parameters; reads turn the returned HashMap rows into view models, and writes
 * run inside an IAction or a TransactionBody. The sync methods apply a batch through
 * applySyncRecord and then store the highest data version seen, in the same transaction. The only
 * shared state is craftTypeCache; most methods print or log exceptions and return an empty, null
 * or partial result instead of throwing.
 */
package ctrip.business.flight;

import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.DbUtil;
import ctrip.business.flight.model.AttentionPushMessageInformationModel;
import ctrip.business.flight.model.FlightAttentionAirLineInformationModel;
import ctrip.business.flight.model.FlightFullVarItemExModel;
import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.flight.model.FocusFlightModel.GateStateEnum;
import ctrip.business.flight.model.PushMessageIsReadModel;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.DbModelUtil;
import ctrip.business.orm.IAccessor;
import ctrip.business.orm.IAction;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.BaseDataSyncModel;
import ctrip.business.other.model.OtherAirlineDataSynchronizeModel;
import ctrip.business.other.model.OtherAirportCityDataSynchronizeModel;
import ctrip.business.other.model.OtherCraftTypeDataSynchronizeModel;
import ctrip.business.other.model.OtherIntlCityDataSynchronizeModel;
import ctrip.business.util.ListUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SystemParamUtil;
import ctrip.business.viewmodel.AirlineModel;
import ctrip.business.viewmodel.AttentionAirLineIsReadModel;
import ctrip.business.viewmodel.BasicLocationDataModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.CraftKindModel;
import ctrip.business.viewmodel.FocusFlightMessageModel;
import ctrip.business.viewmodel.MoreThanOneCityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.FileStore;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

/**
 * 航班管家数据库读写类
 */
public class FlightDBUtils {

    /**
     * Craft models keyed by craft type code, filled only by getCraftKindModel after a successful
     * query and never cleared here. The cached object is the same one that is then normalised, so
     * later hits return the already formatted values. Hashtable rejects null keys, so lookups need
     * a non-null code.
     */
    private static Hashtable<String, CraftKindModel> craftTypeCache = new Hashtable<String, CraftKindModel>();

    /**
     * 获得关注的航班列表
     */
    public static ArrayList<FocusFlightModel> getAllFocusFlights() {
        // Starts empty and is returned as is when there are no rows; if a row throws while being
        // mapped, the rows added before it are still returned.
        ArrayList<FocusFlightModel> result = new ArrayList<FocusFlightModel>();
        try {
            // Rows come back as HashMaps keyed by column name; every value is cast to String, so
            // the statement must return text columns or the cast throws and ends the loop.
            ArrayList<HashMap> list = DbManage.getAccessor(DBType.ctripUserInfo).getDataList("getAllFocusFlights",
                    HashMap.class, null);
            if (list == null || list.size() <= 0) {
                return result;
            }
            for (HashMap item : list) {
                FocusFlightModel ffModel = new FocusFlightModel();
                FlightFullVarItemModel varItem = new FlightFullVarItemModel();
                // Column names do not follow the field names; for example the "status" column
                // fills statusRemark and "flight_no" fills flightNo, so a renamed column silently
                // leaves the field null.
                varItem.airlineName = (String) item.get("airlineName");
                varItem.airlineCode = (String) item.get("airlineCode");
                varItem.flightNo = (String) item.get("flight_no");
                varItem.departAirportCode = (String) item.get("depart_airport_code");
                varItem.planDepartDate = (String) item.get("depart_plan_time");
                varItem.departTerminal = (String) item.get("depart_terminal");
                varItem.arriveAirportCode = (String) item.get("arrive_airport_code");
                varItem.planArriveDate = (String) item.get("arrive_plan_time");
                varItem.arriveTerminal = (String) item.get("arrive_terminal");
                varItem.statusRemark = (String) item.get("status");
                varItem.actualDepartDate = (String) item.get("depart_actual_time");
                varItem.actualArriveDate = (String) item.get("arrive_actual_time");

                // 对于保留字段没有内容为空值处理，包括空字符串的情况
                if (ffModel.flightVarExModel == null) {
                    // Makes sure the extra-data model exists before the boarding gate is written
                    // into it, so later readers can use flightVarExModel.boardingGate without a
                    // null check.
                    ffModel.flightVarExModel = new FlightFullVarItemExModel();
                }
                String boardingGate = (String) item.get("boardingGate");
                if (boardingGate != null && !"".equals(boardingGate)) {
                    ffModel.flightVarExModel.boardingGate = boardingGate;
                } else {
                    ffModel.flightVarExModel.boardingGate = "";
                }

                ffModel.flightVarModel = varItem;
                // The state is only mapped when the column is present and parses to zero or more;
                // codes other than 0, 1 or 2 map to null, and a missing column leaves
                // gateStateEnum at the model's own default.
                if (item.get("boardingGateState") != null) {
                    int bordingGateStateCode = StringUtil.toInt((String) item.get("boardingGateState"));
                    if (bordingGateStateCode >= 0) {
                        ffModel.gateStateEnum = getBordingGateStateByCode(bordingGateStateCode);
                    }
                }

                String focusFlightDate = (String) item.get("date");
                // The stored focus date is text; a value that DateUtil cannot parse yields null
                // and takes the recovery branch below.
                Calendar focusFlightCalendar = DateUtil.toCalendar(focusFlightDate);

                if (focusFlightCalendar == null) {
                    // The failed parse is replaced by whatever DateUtil.ensureCalendar returns for
                    // null, and a diagnostic line is appended to a log file before the row is
                    // kept.
                    focusFlightCalendar = DateUtil.ensureCalendar(focusFlightCalendar);
                    // 收集异常信息
                    Date databaseTime = new Date(DateUtil.getCurrentCalendar().getTimeInMillis());
                    // The log line carries the current time formatted as year, month, day, hour,
                    // minute and second, fourteen digits with no separators.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                    String sb = "5|" + sdf.format(databaseTime) + "| wifi |P9999 | showboard_attendDate数据库读出不合法";
                    // From API level 16 the log file sits in the parent of the app's files
                    // directory; older devices write to a fixed absolute path instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        FileStore.appendFile(
                                sb,
                                BusinessController.getApplication().getFilesDir().getParentFile()
                                        .getAbsolutePath()
                                        + File.separator + "CtripUserOperation");
                    } else {
                        FileStore.appendFile(sb, "/data/data/ctrip.android.unicom/CtripUserOperation");
                    }
                }
                // The update time has no fallback, so an unparsable update_date leaves the last
                // update date as whatever toCalendar returns for bad input.
                ffModel.setFouceDate(focusFlightCalendar);
                ffModel.setLastUpdateDate(DateUtil.toCalendar((String) item.get("update_date")));
                result.add(ffModel);
            }
        } catch (Exception e) {
            // One bad row stops the whole loop; the exception is only printed and the caller
            // cannot tell a partial list from a complete one.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 根据登机口状态码获取登机口状态
     */
    public static GateStateEnum getBordingGateStateByCode(int code) {
        // Maps the stored gate state code to the enum: 0 normal, 1 creat, 2 change. Any other code
        // returns null, so callers must handle a null state.
        GateStateEnum state;
        switch (code) {
            case 0:
                state = GateStateEnum.normal;
                break;
            case 1:
                state = GateStateEnum.creat;
                break;
            case 2:
                state = GateStateEnum.change;
                break;
            default:
                state = null;
                break;
        }
        return state;
    }

    /**
     * 添加关注航班到数据库
     */
    public static void addFocusFlights(final FocusFlightModel focusFlightModelIn) {
        // A null model or a model without flight data makes the call a no-op, since the row is
        // keyed on that data.
        if (focusFlightModelIn != null && focusFlightModelIn.flightVarModel != null) {
            try {
                // the row is written from the flight's fields and its dates
                DbManage.getAccessor(DBType.ctripUserInfo).transaction(new TransactionBody() {
                    @Override
                    public void run(SQLiteDatabase database) throws SqliteException {
                        // Every field of the flight model becomes a parameter; the focus date uses
                        // format code 6 and the update time format code 1, the same codes the
                        // message methods use, so the stored text lines up with their lookups.
                        Map<String, Object> map = DbModelUtil.modelToFullMap(focusFlightModelIn.flightVarModel);
                        map.put("date", DateUtil.formatCalendar(focusFlightModelIn.getFouceDate(), 6));
                        map.put("update_date", DateUtil.formatCalendar(focusFlightModelIn.getLastUpdateDate(), 1));
                        // Without the extra-data model the boardingGate key is simply absent from
                        // the parameters.
                        if (focusFlightModelIn.flightVarExModel != null) {
                            map.put("boardingGate", focusFlightModelIn.flightVarExModel.boardingGate);
                        }
                        // Uses the database handle given to run, so the insert belongs to the same
                        // transaction as the surrounding call.
                        DbManage.getAccessor(DBType.ctripUserInfo).executeWithDatabase(database, "addFocusFlights", map);
                    }
                });
            } catch (SqliteException e) {
                // Failures are printed only; the caller gets no result telling it whether the
                // flight was stored.
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新关注的航班信息
     */
    public static void updateFlights(final FocusFlightModel focusFlightModelIn) {
        // There is no null guard here, unlike addFocusFlights; a null model updates nothing.
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).transaction(new TransactionBody() {
                @Override
                public void run(SQLiteDatabase database) throws SqliteException {
                    if (focusFlightModelIn != null) {
                        FlightFullVarItemModel flightVarModel = focusFlightModelIn.flightVarModel;
                        // With no flight data the map starts empty and only the gate and the two
                        // dates are set, so the update has only those values to work with.
                        Map<String, Object> map = new HashMap<>();
                        if (flightVarModel != null) {
                            map = DbModelUtil.modelToFullMap(flightVarModel);
                        }
                        if (focusFlightModelIn.flightVarExModel != null) {
                            map.put("boardingGate", focusFlightModelIn.flightVarExModel.boardingGate);
                        }
                        // Both dates are always written, using the same format codes as
                        // addFocusFlights so the stored text stays comparable.
                        map.put("update_date", DateUtil.formatCalendar(focusFlightModelIn.getLastUpdateDate(), 1));
                        map.put("date", DateUtil.formatCalendar(focusFlightModelIn.getFouceDate(), 6));
                        DbManage.getAccessor(DBType.ctripUserInfo).executeWithDatabase(database, "updateFlights", map);
                    }
                }
            });
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新国内机场城市表
     */
    public static void updateTableFlightCity(final ArrayList<OtherAirportCityDataSynchronizeModel> lastCityList) {
        try {
            // Applies the batch of flight city sync records and then stores the highest data version
            // seen, so both writes commit together.
            DbManage.getAccessor(DBType.ctripBusiness).transaction(new TransactionBody() {
                @Override
                public void run(SQLiteDatabase database) throws SqliteException {
                    // the highest data version seen is stored as the new list version
                    int version = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_4));
                    // The list must be non-null. An empty list still rewrites the stored version,
                    // with the value just read.
                    for (OtherAirportCityDataSynchronizeModel model : lastCityList) {
                        Map<String, Object> map = DbModelUtil.modelToFullMap(model);
                        // Each record carries its own version; for example a stored 120 and
                        // records at 121, 125 and 123 leave version at 125.
                        version = applySyncRecord(database, version, model.dataVersion, model.operateType, map,
                                "updateTableFlightCity", "insertFlightCity", "deleteTableFlightCity");
                    }
                    // Writes the final version into both version arguments, in the same
                    // transaction as the row changes, so the version only moves forward together
                    // with them.
                    DatabaseAccess.updateListVersionWithDb(database, DbUtil.KEY_4, "" + version, "" + version, "0");
                }
            });
        } catch (SqliteException e) {
            // A failed batch is only printed; the caller is not told that neither the rows nor the
            // version were written.
            e.printStackTrace();
        }
    }

    /**
     * Applies one base-data sync record inside the caller's transaction and returns the highest
     * data version seen so far.
     */
    private static int applySyncRecord(SQLiteDatabase database, int version, int dataVersion, int operateType,
            Map<String, Object> map, String updateSql, String insertSql, String deleteSql) throws SqliteException {
        // Any operateType other than 4, 1 or 2 is skipped, but its dataVersion still counts toward
        // the stored version.
        // 4 = update, 1 = insert, 2 = delete
        if (operateType == 4) {
            // Runs the named statement on the caller's database handle, so it joins the open
            // transaction; a SqliteException propagates out of the transaction body.
            DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(database, updateSql, map);
        } else if (operateType == 1) {
            DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(database, insertSql, map);
        } else if (operateType == 2) {
            DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(database, deleteSql, map);
        }
        // The version is taken even when the record changes nothing; for example current 120 and a
        // delete record at 118 returns 120, while a skipped type 7 record at 130 returns 130.
        return Math.max(version, dataVersion);
    }

    /**
     * 更新国际机场城市表
     */
    public static void updateTableIntlFlightCity(final ArrayList<OtherIntlCityDataSynchronizeModel> list) {
        try {
            // Applies the batch of international flight city sync records, then stores the highest
            // data version seen in the same transaction.
            DbManage.getAccessor(DBType.ctripBusiness).transaction(new TransactionBody() {
                @Override
                public void run(SQLiteDatabase database) throws SqliteException {
                    // International cities keep their version under KEY_3, separate from the
                    // domestic list, so each table syncs on its own.
                    int version = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_3));
                    for (OtherIntlCityDataSynchronizeModel model : list) {
                        Map<String, Object> map = DbModelUtil.modelToFullMap(model);
                        // Each record's operateType picks the update, insert or delete statement
                        // for the global city table, and the running maximum of dataVersion
                        // becomes the stored version.
                        version = applySyncRecord(database, version, model.dataVersion, model.operateType, map,
                                "updateTableGlobalFlightCity", "insertIntlFlightCity", "deleteTableGlobalFlightCity");
                    }
                    DatabaseAccess.updateListVersionWithDb(database, DbUtil.KEY_3, "" + version, "" + version, "0");
                }
            });
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新机场攻略表
     */
    public static void updateAirportStrategy(final ArrayList<BaseDataSyncModel> list) {
        try {
            // Unlike the other lists, the version and operation type come from the nested action info.
            DbManage.getAccessor(DBType.ctripBusiness).transaction(new TransactionBody() {
                @Override
                public void run(SQLiteDatabase database) throws SqliteException {
                    // Airport guide data keeps its version under KEY_14.
                    int version = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_14));
                    for (BaseDataSyncModel model : list) {
                        Map<String, Object> map = DbModelUtil.modelToFullMap(model);
                        Map<String, Object> actionMap = DbModelUtil.modelToFullMap(model.baseDataActionInfoModel);
                        Map<String, Object> regionMap = DbModelUtil.modelToFullMap(model.baseDataRegionInfoModel);
                        // The three maps are merged in order, so a key present in more than one
                        // takes the region value, then the action value, then the record's own.
                        map.putAll(actionMap);
                        map.putAll(regionMap);
                        // The nested action info must be non-null; its operateType is an enum, and
                        // getValue supplies the integer code that applySyncRecord compares against
                        // 4, 1 and 2.
                        version = applySyncRecord(database, version, model.baseDataActionInfoModel.dataVersion,
                                model.baseDataActionInfoModel.operateType.getValue(), map,
                                "updateAirportStrategy", "insertAirportStrategy", "deleteAirportStrategy");
                    }
                    // Stores the highest action data version seen under KEY_14 in the same
                    // transaction as the row changes.
                    DatabaseAccess.updateListVersionWithDb(database, DbUtil.KEY_14, "" + version, "" + version, "0");
                }
            });
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据城市代码获取机场列表
     */
    public static ArrayList<CityModel> getAirportListByCityCode(String cityCode) {
        ArrayList<CityModel> cityList = new ArrayList<CityModel>();
        Map<String, Object> param = new HashMap<String, Object>();
        try {
            param.put("cityCode", cityCode);
            // Returns whatever getDataList produces; the empty list made above is only returned
            // when the query throws.
            cityList = DbManage.getAccessor(DBType.ctripBusiness).getDataList("getAirportListByCityCode",
                    CityModel.class, param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityList;
    }

    /**
     * AirPort strategy by airportCode
     * 
     * @param airportCode
     */
    public static BasicLocationDataModel getAirportStrategyByCode(String airportCode) {
        Map<String, Object> param = new HashMap<String, Object>();
        BasicLocationDataModel result = null;
        try {
            param.put("airportCode", airportCode);
            // Looks up a single bean; if none comes back, the next line throws and the catch
            // returns null.
            result = DbManage.getAccessor(DBType.ctripBusiness).getDataBean("getAirportStrategyByCode",
                    BasicLocationDataModel.class, param);
            // The country kind is not stored in the row; it is derived from countryID with
            // getCityWhichCountry.
            result.countryEnum = getCityWhichCountry(result.countryID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 按国内/国际获取机场攻略列表，并插入分组标题
    private static ArrayList<BasicLocationDataModel> getAirportStrategyListIsInland(Boolean isInland) {
        // Builds a sectioned list for display: a header entry is inserted before the hot group and
        // before each new first-letter group, followed by the real entries.
        ArrayList<BasicLocationDataModel> result = new ArrayList<BasicLocationDataModel>();
        try {
            ArrayList<BasicLocationDataModel> list = null;
            // isInland is a Boolean that is unboxed here, so null throws; the catch then returns
            // an empty list.
            if (isInland) {
                list = DbManage.getAccessor(DBType.ctripBusiness).getDataList("getInlandAirportStrategyList",
                        BasicLocationDataModel.class, null);
            } else {
                list = DbManage.getAccessor(DBType.ctripBusiness).getDataList("getOutlandAirportStrategyList",
                        BasicLocationDataModel.class, null);
            }

            if (list != null && list.size() > 0) {
                // Holds the name of the last header added; it stays null until the first hot row
                // creates the hot header.
                String firstLetterPY = null;
                for (BasicLocationDataModel item : list) {
                    // categoryBitmap 1 marks a hot entry; all hot entries share one header, added
                    // only before the first of them.
                    if (item.categoryBitmap == 1) {
                        if (firstLetterPY == null) {
                            // Header entries use -1 ids, the code "-1" and empty coordinates,
                            // which lets them be told apart from real locations.
                            BasicLocationDataModel cityTItle = new BasicLocationDataModel();
                            cityTItle.countryID = -1;
                            cityTItle.countryName = "";
                            cityTItle.itemCode = "-1";
                            cityTItle.itemID = -1;
                            cityTItle.itemKey = 0;
                            if (isInland) {
                                cityTItle.itemName = "国内城市热门机场";
                            } else {
                                cityTItle.itemName = "国际城市热门机场";
                            }
                            cityTItle.itemShortName = "热门";
                            cityTItle.countryEnum = CountryEnum.Domestic;
                            cityTItle.latitude = "";
                            cityTItle.longitude = "";
                            result.add(cityTItle);
                            firstLetterPY = cityTItle.itemName;
                        }
                    } else {
                        // The statement must return hot rows first: if the first row is not hot,
                        // this comparison runs on null, throws, and the catch returns the empty
                        // list.
                        if (!firstLetterPY.equals(item.itemFirstLetterPY)) {
                            BasicLocationDataModel cityTItle = new BasicLocationDataModel();
                            cityTItle.countryID = -1;
                            cityTItle.countryName = "";
                            cityTItle.itemCode = "-1";
                            cityTItle.itemID = -1;
                            cityTItle.itemKey = 0;
                            // A letter header uses the letter itself as both name and short name,
                            // so the comparison above matches the next row with the same letter
                            // and adds no second header.
                            cityTItle.itemName = item.itemFirstLetterPY;
                            cityTItle.itemShortName = item.itemFirstLetterPY;
                            cityTItle.countryEnum = CountryEnum.Domestic;
                            cityTItle.latitude = "";
                            cityTItle.longitude = "";
                            result.add(cityTItle);
                            firstLetterPY = cityTItle.itemName;
                        }
                    }
                    // Every real row is added after any header it triggered. For example hot A,
                    // hot B, then X and Y under "B" and Z under "C" gives: hot header, A, B,
                    // header B, X, Y, header C, Z.
                    result.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Domestic airport guide list, sectioned with headers.
     */
    public static ArrayList<BasicLocationDataModel> getInlandAirportStrategyList() {
        return getAirportStrategyListIsInland(true);
    }

    /**
     * International airport guide list, with the same sectioning as the domestic one.
     */
    public static ArrayList<BasicLocationDataModel> getOutlandAirportStrategyList() {
        return getAirportStrategyListIsInland(false);
    }

    /**
     * 更新航空公司表
     */
    public static void updateTableFlightCompany(final ArrayList<OtherAirlineDataSynchronizeModel> list) {
        try {
            // Applies the batch of airline sync records and records the highest data version under
            // the airline key.
            DbManage.getAccessor(DBType.ctripBusiness).transaction(new TransactionBody() {
                @Override
                public void run(SQLiteDatabase database) throws SqliteException {
                    // Airline data keeps its version under KEY_8.
                    int version = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_8));
                    for (OtherAirlineDataSynchronizeModel model : list) {
                        Map<String, Object> map = DbModelUtil.modelToFullMap(model);
                        // The insert statement name is all lower case, unlike the others;
                        // statement names must match their definitions exactly.
                        version = applySyncRecord(database, version, model.dataVersion, model.operateType, map,
                                "updateTableFlightCompany", "insertflightcompany", "deleteTableFlightCompany");
                    }
                    DatabaseAccess.updateListVersionWithDb(database, DbUtil.KEY_8, "" + version, "" + version, "0");
                }
            });
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 航线操作之根据代码获取航空公司
     */
    public static AirlineModel getAirlineNameByCode(String code) {
        ArrayList<AirlineModel> list = new ArrayList<AirlineModel>();
        AirlineModel model = new AirlineModel();
        try {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("airlineCode", code);
            // When several rows match, the first one is used; with no row or a failing query a
            // fresh, empty AirlineModel is returned rather than null.
            list = DbManage.getAccessor(DBType.ctripBusiness).getDataList("getAirlineNameByCode", AirlineModel.class,
                    param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (list.size() > 0) {
            model = list.get(0);
        }
        return model;
    }

    /**
     * 航线操作之根据代码列表获取航空公司列表
     */
    public static ArrayList<AirlineModel> getAirlinesOrderByHotByCodes(ArrayList<String> codes) {
        ArrayList<AirlineModel> list = new ArrayList<AirlineModel>();

        // A null list returns an empty list without querying; an empty list still runs the query
        // with a where clause of a single space.
        if (codes != null) {
            StringBuffer sqlBuffer = new StringBuffer(" ");
            for (int i = 0; i < codes.size(); i++) {
                String code = codes.get(i);
                // Empty codes add nothing, but the separator depends only on the index, so an
                // empty last code leaves the clause ending in the separator.
                if (!StringUtil.emptyOrNull(code)) {
                    // Each code becomes a suffix match; for example CA and MU give " airlineCode
                    // like  '%CA'  or  airlineCode like  '%MU'".
                    sqlBuffer.append("airlineCode like  '%").append(escapeSql(code)).append("'");
                    if (i == codes.size() - 1) {
                    } else {
                        sqlBuffer.append("  or  ");
                    }

                }
            }

            Map<String, Object> param = new HashMap<String, Object>();
            param.put("whereQuery", sqlBuffer.toString());

            try {
                // Rows are copied field by field into AirlineModel, keeping the order in which the
                // statement returns them.
                ArrayList<HashMap> result = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                        "getAirlineListByCondition", HashMap.class, param);

                if (result != null && result.size() > 0) {
                    for (HashMap item : result) {
                        AirlineModel airlineModel = new AirlineModel();
                        airlineModel.airlineCode = (String) item.get("airlineCode");
                        airlineModel.airlineName = (String) item.get("airlineName");
                        airlineModel.airlineNameEN = (String) item.get("airlineNameEN");
                        airlineModel.airlineNamePY = (String) item.get("airlineNamePY");
                        airlineModel.airlineNameShort = (String) item.get("airlineNameShort");
                        list.add(airlineModel);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    /**
     * 航班管管家-获取出发城市
     */
    public static HashMap<String, ArrayList<CityModelForCityList>> getFlightConcernCities() {
        ArrayList<CityModelForCityList> ctyListB = new ArrayList<CityModelForCityList>();
        // The result map holds the hot cities under the key "-1" and each other group under its
        // upper-cased first letter.
        HashMap<String, ArrayList<CityModelForCityList>> ctyList = new HashMap<String, ArrayList<CityModelForCityList>>();

        // 临时集合
        ArrayList<CityModelForCityList> cityList = new ArrayList<CityModelForCityList>();
        ArrayList<CityModelForCityList> hotCityList = new ArrayList<CityModelForCityList>();
        String firstLetterUpper = "";
        try {
            ArrayList<HashMap> cityHashMap = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                    "getFlightConcernCities", HashMap.class, null);

            ArrayList<HashMap> cityHashMaphot = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                    "getHotFlightConcernCities", HashMap.class, null);

            // Hot rows are mapped the same way as ordinary rows but are not grouped by letter.
            if (cityHashMaphot != null && cityHashMaphot.size() > 0) {
                for (HashMap item : cityHashMaphot) {

                    CityModelForCityList cityM = new CityModelForCityList();

                    String countryID = (String) item.get("countryID");
                    int cID = StringUtil.toInt(countryID);
                    cityM.cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));

                    cityM.cityModel.cityName = (String) item.get("cityName");
                    cityM.cityModel.cityNameEn = (String) item.get("cityNameEN");
                    cityM.cityModel.cityCode = (String) item.get("cityCode");
                    cityM.cityModel.countryEnum = getCityWhichCountry(cID);
                    cityM.cityModel.airportCode = (String) item.get("airportCode");
                    cityM.cityModel.airportName = (String) item.get("airportName");
                    // 把机场name处理下
                    String tempAirportName = cityM.cityModel.airportName.replace("国际", "");
                    if (tempAirportName.contains(cityM.cityModel.cityName)) {
                        tempAirportName = tempAirportName.replace(cityM.cityModel.cityName, "");
                    }
                    cityM.cityModel.cityName_Combine = cityM.cityModel.cityName + tempAirportName;

                    hotCityList.add(cityM);
                }
                if (hotCityList != null && hotCityList.size() > 0) {
                    ctyList.put("-1", hotCityList);
                }
            }

            // Grouping relies on the rows arriving sorted by first letter; a group is stored only
            // when the letter changes and once more after the loop.
            if (cityHashMap != null && cityHashMap.size() > 0) {

                for (HashMap item : cityHashMap) {
                    String firstLetter = (String) item.get("firstLetter");
                    // A null first letter throws here; the catch then returns only what was stored
                    // before that row.
                    firstLetter = firstLetter.toUpperCase();

                    CityModelForCityList cityM = new CityModelForCityList();

                    String countryID = (String) item.get("countryID");
                    int cID = StringUtil.toInt(countryID);
                    cityM.cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));
                    cityM.cityModel.cityName = (String) item.get("cityName");
                    cityM.cityModel.cityNameEn = (String) item.get("cityNameEN");
                    cityM.cityModel.cityCode = (String) item.get("cityCode");
                    cityM.cityModel.countryEnum = getCityWhichCountry(cID);
                    cityM.cityModel.airportCode = (String) item.get("airportCode");
                    cityM.cityModel.airportName = (String) item.get("airportName");
                    // 把机场name处理下
                    String tempAirportName = cityM.cityModel.airportName.replace("国际", "");
                    if (tempAirportName.contains(cityM.cityModel.cityName)) {
                        tempAirportName = tempAirportName.replace(cityM.cityModel.cityName, "");
                    }
                    cityM.cityModel.cityName_Combine = cityM.cityModel.cityName + tempAirportName;
                    // On a letter change, the finished group goes into the map under the previous
                    // letter. For example A1, A2, B1 stores a copy of [A1, A2] under "A" at B1,
                    // and the loop end stores [B1] under "B".
                    if (!firstLetterUpper.equalsIgnoreCase(firstLetter)) {

                        if (!StringUtil.emptyOrNull(firstLetterUpper)) {
                            // If the new letter already has a list, this city is also appended to
                            // it and the finished group is not stored at this point.
                            if (ctyList.containsKey(firstLetter)) {
                                ArrayList<CityModelForCityList> ar = ctyList.get(firstLetter);
                                ar.add(cityM);
                            } else {
                                // A copy is stored because cityList is cleared and reused for the
                                // next group right after.
                                ctyList.put(firstLetterUpper, ListUtil.cloneList(cityList));
                            }
                        }

                        cityList.clear();
                        cityList.add(cityM);
                    } else {
                        cityList.add(cityM);
                    }
                    firstLetterUpper = firstLetter;
                }
                // Stores the last group, which no later letter change would flush.
                ctyList.put(firstLetterUpper, ListUtil.cloneList(cityList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ctyList;
    }

    /**
     * 航班管管家-获取国际及港澳台出发城市
     */
    public static HashMap<String, ArrayList<CityModelForCityList>> getFlightConcernGlobalCities() {
        ArrayList<CityModelForCityList> ctyListB = new ArrayList<CityModelForCityList>();
        HashMap<String, ArrayList<CityModelForCityList>> ctyList = new HashMap<String, ArrayList<CityModelForCityList>>();

        // 临时集合
        ArrayList<CityModelForCityList> cityList = new ArrayList<CityModelForCityList>();
        ArrayList<CityModelForCityList> hotCityList = new ArrayList<CityModelForCityList>();
        ArrayList<String> airPortList = new ArrayList<String>();
        try {
            String firstLetterPYUpper = "";
            // The codes of cities with more than one airport are fetched before the city queries
            // run.
            airPortList = getCityCodePutIntoListByMoreThanOneAirport();
            ArrayList<HashMap> cityHashMap = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                    "getFlightConcernGlobalCities", HashMap.class, null);

            ArrayList<HashMap> cityHashMaphot = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                    "getHotFlightConcernGlobalCities", HashMap.class, null);

            if (cityHashMaphot != null && cityHashMaphot.size() > 0) {
                for (HashMap item : cityHashMaphot) {

                    CityModelForCityList cityM = new CityModelForCityList();

                    String countryID = (String) item.get("countryID");
                    int cID = StringUtil.toInt(countryID);
                    String countryName = (String) item.get("countryName");
                    cityM.cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));

                    cityM.cityModel.cityName = (String) item.get("cityName");
                    cityM.cityModel.cityNameEn = (String) item.get("cityNameEN");
                    cityM.cityModel.cityCode = (String) item.get("cityCode");
                    cityM.cityModel.countryEnum = getCityWhichCountry(cID);
                    cityM.cityModel.airportCode = (String) item.get("airportCode");
                    cityM.cityModel.airportName = (String) item.get("airportName");
                    String cityAirport = (String) item.get("cityAirportName");
                    // The label has the form city-airport name, then the airport code and country
                    // name in brackets split by a single backslash, for example X(ABC\Y).
                    cityM.cityModel.cityName_Combine = cityAirport + "(" + cityM.cityModel.airportCode + "\\" + countryName + ")";
                    hotCityList.add(cityM);
                }
                if (hotCityList != null && hotCityList.size() > 0) {
                    ctyList.put("-1", hotCityList);
                }
            }

            // Groups by the pinyin first letter using the same letter-change rules as
            // getFlightConcernCities.
            if (cityHashMap != null && cityHashMap.size() > 0) {

                for (HashMap item : cityHashMap) {
                    String firstLetterPy = (String) item.get("firstLetterPY");
                    firstLetterPy = firstLetterPy.toUpperCase();

                    CityModelForCityList cityM = new CityModelForCityList();

                    String countryID = (String) item.get("countryID");
                    int cID = StringUtil.toInt(countryID);
                    String countryName = (String) item.get("countryName");
                    cityM.cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));
                    cityM.cityModel.cityName = (String) item.get("cityName");
                    cityM.cityModel.cityNameEn = (String) item.get("cityNameEN");
                    cityM.cityModel.cityCode = (String) item.get("cityCode");
                    cityM.cityModel.countryEnum = getCityWhichCountry(cID);
                    cityM.cityModel.airportCode = (String) item.get("airportCode");
                    cityM.cityModel.airportName = (String) item.get("airportName");
                    String cityAirport = (String) item.get("cityAirportName");
                    cityM.cityModel.cityName_Combine = cityAirport + "(" + cityM.cityModel.airportCode + "\\" + countryName + ")";
                    if (!firstLetterPYUpper.equalsIgnoreCase(firstLetterPy)) {

                        if (!StringUtil.emptyOrNull(firstLetterPYUpper)) {
                            if (ctyList.containsKey(firstLetterPy)) {
                                ArrayList<CityModelForCityList> ar = ctyList.get(firstLetterPy);
                                ar.add(cityM);
                            } else {
                                ctyList.put(firstLetterPYUpper, ListUtil.cloneList(cityList));
                            }
                        }

                        cityList.clear();
                        cityList.add(cityM);
                    } else {
                        cityList.add(cityM);
                    }
                    firstLetterPYUpper = firstLetterPy;
                }
                // Stores the final group, which no later letter change would flush.
                ctyList.put(firstLetterPYUpper, ListUtil.cloneList(cityList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ctyList;
    }

    /** 根据城市ID和机场三字码获取city */
    public static CityModel getFlightCityModelByStr(String cityID, String airPortCode) {
        CityModel cityModel = null;
        // A null or empty cityID skips the query and returns null.
        if (!StringUtil.emptyOrNull(cityID)) {
            Map<String, Object> param = new HashMap<String, Object>();
            try {
                /****** 拼接sql str ***/
                StringBuilder sqlBuilder = new StringBuilder();
                // Values are quoted with escapeSql and joined into a where fragment; for example
                // cityID 2 with airport ABC gives "cityID = '2' and airportCode = 'ABC'".
                sqlBuilder.append("cityID = '").append(escapeSql(cityID)).append("'");

                if (!StringUtil.emptyOrNull(airPortCode)) {
                    sqlBuilder.append(" and airportCode = '").append(escapeSql(airPortCode)).append("'");
                }
                param.put("sqlStr", sqlBuilder.toString());

                ArrayList<HashMap> cityHashMap = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                        "getFlightCityByStr1", HashMap.class, param);
                // Only the first row is used; no rows returns null, which lets
                // getWorldFlightCityModelByStr fall back to the international table.
                if (cityHashMap.size() > 0) {
                    cityModel = new CityModel();
                    HashMap item = cityHashMap.get(0);

                    String countryID = (String) item.get("countryID");
                    int cID = StringUtil.toInt(countryID);
                    cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));
                    cityModel.cityName = (String) item.get("cityName");
                    cityModel.cityNameEn = (String) item.get("cityNameEN");
                    cityModel.cityCode = (String) item.get("cityCode");
                    cityModel.countryEnum = getCityWhichCountry(cID);
                    cityModel.airportCode = (String) item.get("airportCode");
                    cityModel.airportName = (String) item.get("airportName");
                    cityModel.cityName_Combine = cityModel.cityName;
                    // This statement's column is read as "CityAirportName"; HashMap keys are
                    // case-sensitive, so the key must match the alias the statement returns.
                    cityModel.displayNameForFlight = (String) item.get("CityAirportName");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cityModel;
    }

    /** 根据类型（1城市ID，2城市名，3城市代码，4机场代码，5机场名）获取国内city */
    public static CityModel getFlightCityModelByStr(int i, String airPortCode) {
        CityModel cityModel = null;
        // Only an empty string is rejected. A null value reaches escapeSql, which returns null,
        // and the builder then appends the text "null".
        if (!"".equals(airPortCode)) {
            Map<String, Object> param = new HashMap<String, Object>();
            try {
                /****** 拼接sql str ***/
                StringBuilder sqlBuilder = new StringBuilder();
                // The type picks the column: 1 city ID, 2 city name, 3 city code, 4 airport code,
                // 5 airport name.
                if (i == 1) {
                    sqlBuilder.append("cityID = '").append(escapeSql(airPortCode)).append("'");
                } else if (i == 2) {
                    sqlBuilder.append("cityName = '").append(escapeSql(airPortCode)).append("'");
                } else if (i == 3) {
                    sqlBuilder.append("cityCode = '").append(escapeSql(airPortCode)).append("'");
                } else if (i == 4) {
                    sqlBuilder.append("airportCode = '").append(escapeSql(airPortCode)).append("'");
                } else if (i == 5) {
                    sqlBuilder.append("airportName = '").append(escapeSql(airPortCode)).append("'");
                }
                // For any other type no sqlStr is put, and the statement runs without that
                // parameter.
                if (sqlBuilder.length() > 0) {
                    param.put("sqlStr", sqlBuilder.toString());
                }

                ArrayList<HashMap> cityHashMap = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                        "getFlightCityByStr", HashMap.class, param);
                if (cityHashMap.size() > 0) {
                    cityModel = new CityModel();
                    HashMap item = cityHashMap.get(0);

                    String countryID = (String) item.get("countryID");
                    int cID = StringUtil.toInt(countryID);
                    cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));
                    cityModel.cityName = (String) item.get("cityName");
                    cityModel.cityNameEn = (String) item.get("cityNameEN");
                    cityModel.cityCode = (String) item.get("cityCode");
                    cityModel.countryEnum = getCityWhichCountry(cID);
                    cityModel.airportCode = (String) item.get("airportCode");
                    cityModel.airportName = (String) item.get("airportName");
                    cityModel.cityName_Combine = cityModel.cityName;
                    // Here the display name is just the city name, unlike the cityID variant,
                    // which reads the combined city-airport column.
                    cityModel.displayNameForFlight = cityModel.cityName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cityModel;
    }

    /** 根据类型（1城市ID，2城市名，3城市代码，4机场代码，5机场名）获取国际city */
    public static CityModel getIntlFlightCityModelByStr(int i, String value) {
        CityModel cityModel = null;
        if (!"".equals(value)) {
            Map<String, Object> param = new HashMap<String, Object>();
            try {
                // Same type codes as the domestic lookup, but the fragment goes straight into the
                // parameter map, so an unknown type also leaves sqlStr unset.
                if (i == 1) {
                    param.put("sqlStr", "cityID = '" + escapeSql(value) + "'");
                } else if (i == 2) {
                    param.put("sqlStr", "cityName = '" + escapeSql(value) + "'");
                } else if (i == 3) {
                    param.put("sqlStr", "cityCode = '" + escapeSql(value) + "'");
                } else if (i == 4) {
                    param.put("sqlStr", "airportCode = '" + escapeSql(value) + "'");
                } else if (i == 5) {
                    param.put("sqlStr", "airportName = '" + escapeSql(value) + "'");
                }
                ArrayList<HashMap> cityHashMap = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                        "getIntlFlightCityModelByStr", HashMap.class, param);
                if (cityHashMap.size() > 0) {
                    cityModel = new CityModel();
                    HashMap item = cityHashMap.get(0);
                    int cID = StringUtil.toInt((String) item.get("countryID"));
                    cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));
                    cityModel.cityName = (String) item.get("cityName");
                    cityModel.cityNameEn = (String) item.get("cityNameEN");
                    cityModel.cityCode = (String) item.get("cityCode");
                    cityModel.countryEnum = getCityWhichCountry(cID);
                    cityModel.airportCode = (String) item.get("airportCode");
                    cityModel.airportName = (String) item.get("airportName");
                    // The international table also provides the English airport name, which the
                    // domestic lookups do not read.
                    cityModel.airportNameEn = (String) item.get("airportNameEn");
                    cityModel.cityName_Combine = cityModel.cityName;
                    cityModel.displayNameForFlight = cityModel.cityName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cityModel;
    }

    /** 根据城市ID和机场三字码获取国际city */
    public static CityModel getIntlFlightCityModelByStr(String cityID, String airPortCode) {
        CityModel cityModel = null;
        // Only an empty cityID is rejected; the airport code condition is added only when a code
        // is given.
        if (!"".equals(cityID)) {
            Map<String, Object> param = new HashMap<String, Object>();
            try {
                String sqlStr = "cityID = '" + escapeSql(cityID) + "'";
                param.put("sqlStr", !StringUtil.emptyOrNull(airPortCode) ? sqlStr + " and airportCode = '"
                        + escapeSql(airPortCode) + "'" : sqlStr);
                ArrayList<HashMap> cityHashMap = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                        "getIntlFlightCityModelByStr1", HashMap.class, param);
                if (cityHashMap.size() > 0) {
                    cityModel = new CityModel();
                    HashMap item = cityHashMap.get(0);
                    int cID = StringUtil.toInt((String) item.get("countryID"));
                    cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));
                    cityModel.cityName = (String) item.get("cityName");
                    cityModel.cityNameEn = (String) item.get("cityNameEN");
                    cityModel.cityCode = (String) item.get("cityCode");
                    cityModel.countryEnum = getCityWhichCountry(cID);
                    cityModel.airportCode = (String) item.get("airportCode");
                    cityModel.airportName = (String) item.get("airportName");
                    cityModel.airportNameEn = (String) item.get("airportNameEn");
                    cityModel.cityName_Combine = cityModel.cityName;
                    // Display name comes from the cityAirportName column, in lower camel case
                    // here, unlike the domestic variant's key.
                    cityModel.displayNameForFlight = (String) item.get("cityAirportName");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cityModel;
    }

    /** 根据机场名获取国际city，北京和上海在城市名后追加机场名前两字 */
    public static CityModel getIntlFlightCityModelByAirportName(String airportName) {
        // Looks the city up by airport name through type 5 of the international query.
        CityModel cityModel = getIntlFlightCityModelByStr(5, airportName);
        if (cityModel != null) {
            if (cityModel.cityID != 1 && cityModel.cityID != 2) {
                cityModel.cityName = cityModel.cityName;
            } else {
                // For city IDs 1 and 2 the first two characters of the airport name are appended,
                // for example 北京 plus 首都国际机场 gives 北京首都. The airport name needs at least two
                // characters, or substring throws.
                cityModel.cityName = cityModel.cityName + airportName.substring(0, 2);
            }
        }
        return cityModel;
    }

    /** 先查国内city，查不到再查国际city */
    public static CityModel getWorldFlightCityModelByStr(int i, String value) {
        // The domestic lookup returns null on no row, an empty value or a failed query, and each
        // of those falls through to the international table.
        CityModel cityModel = getFlightCityModelByStr(i, value);
        return cityModel == null ? getIntlFlightCityModelByStr(i, value) : cityModel;
    }

    /** 先查国内city，查不到再查国际city */
    public static CityModel getWorldFlightCityModelByStr(String cityID, String airPortCode) {
        // Same fallback order for the city ID and airport code pair: domestic first, then
        // international.
        CityModel cityModel = getFlightCityModelByStr(cityID, airPortCode);
        return cityModel == null ? getIntlFlightCityModelByStr(cityID, airPortCode) : cityModel;
    }

    /** 根据机场三字码获取city，国内查不到时查国际 */
    public static CityModel getFlightCityLikeByAirportCode(String airportCode) {
        ArrayList<HashMap> cityHashMap = new ArrayList<HashMap>();
        // Never returns null: when neither table matches, the caller gets a CityModel with only
        // default values.
        CityModel cityModel = new CityModel();
        Map<String, Object> param = new HashMap<String, Object>();
        try {
            param.put("airportCode", airportCode);
            cityHashMap = DbManage.getAccessor(DBType.ctripBusiness).getDataList("getFlightCityLikeByAirportCode",
                    HashMap.class, param);
            if (cityHashMap.size() > 0) {
                HashMap item = cityHashMap.get(0);
                int cID = StringUtil.toInt((String) item.get("countryID"));
                cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));
                cityModel.cityName = (String) item.get("cityName");
                cityModel.cityNameEn = (String) item.get("cityNameEN");
                cityModel.cityCode = (String) item.get("cityCode");
                cityModel.countryEnum = getCityWhichCountry(cID);
                cityModel.airportCode = (String) item.get("airportCode");
                cityModel.airportName = (String) item.get("airportName");
                cityModel.cityName_Combine = cityModel.cityName;
            } else {
                // The international query reuses the same parameter map, so it matches on the same
                // airport code.
                ArrayList<HashMap> intlCityHashMap = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                        "getIntlFlightCityLikeByAirportCode", HashMap.class, param);
                if (intlCityHashMap.size() > 0) {
                    HashMap item = intlCityHashMap.get(0);
                    int cID = StringUtil.toInt((String) item.get("countryID"));
                    cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));
                    cityModel.cityName = (String) item.get("cityName");
                    cityModel.cityNameEn = (String) item.get("cityNameEN");
                    cityModel.cityCode = (String) item.get("cityCode");
                    cityModel.countryEnum = getCityWhichCountry(cID);
                    cityModel.airportCode = (String) item.get("airportCode");
                    cityModel.airportName = (String) item.get("airportName");
                    cityModel.cityName_Combine = cityModel.cityName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityModel;
    }

    /** 根据城市名模糊匹配获取city，国内查不到时查国际 */
    public static CityModel getFlightCityLikeDestinationCityName(String cityName) {
        ArrayList<HashMap> cityHashMap = new ArrayList<HashMap>();
        CityModel cityModel = new CityModel();
        Map<String, Object> param = new HashMap<String, Object>();
        try {
            // The name is wrapped in wildcards for a contains match; for example 京 becomes %京%.
            // Only the first returned row is used.
            param.put("cityName", "%" + cityName + "%");
            cityHashMap = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                    "getFlightCityLikeDestinationCityName", HashMap.class, param);
            if (cityHashMap.size() > 0) {
                HashMap item = cityHashMap.get(0);
                int cID = StringUtil.toInt((String) item.get("countryID"));
                cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));
                cityModel.cityName = (String) item.get("cityName");
                cityModel.cityNameEn = (String) item.get("cityNameEN");
                cityModel.cityCode = (String) item.get("cityCode");
                cityModel.countryEnum = getCityWhichCountry(cID);
                cityModel.airportCode = (String) item.get("airportCode");
                cityModel.airportName = (String) item.get("airportName");
                cityModel.cityName_Combine = cityModel.cityName;
            } else {
                // Runs only when the domestic query found nothing; a failed domestic query goes to
                // the catch and skips this fallback.
                ArrayList<HashMap> intlCityHashMap = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                        "getIntlFlightCityLikeDestinationCityName", HashMap.class, param);
                if (intlCityHashMap.size() > 0) {
                    HashMap item = intlCityHashMap.get(0);
                    int cID = StringUtil.toInt((String) item.get("countryID"));
                    cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));
                    cityModel.cityName = (String) item.get("cityName");
                    cityModel.cityNameEn = (String) item.get("cityNameEN");
                    cityModel.cityCode = (String) item.get("cityCode");
                    cityModel.countryEnum = getCityWhichCountry(cID);
                    cityModel.airportCode = (String) item.get("airportCode");
                    cityModel.airportName = (String) item.get("airportName");
                    cityModel.cityName_Combine = cityModel.cityName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityModel;
    }

    public static HashMap<String, ArrayList<CityModelForCityList>> getFlightCities() {

        // Same shape as getFlightConcernCities, with "-1" holding hot cities, but entries carry
        // only the city fields, with no airport or combined name.
        HashMap<String, ArrayList<CityModelForCityList>> ctyList = new HashMap<String, ArrayList<CityModelForCityList>>();

        // 临时集合
        ArrayList<CityModelForCityList> cityList = new ArrayList<CityModelForCityList>();
        ArrayList<CityModelForCityList> hotCityList = new ArrayList<CityModelForCityList>();
        String firstLetterUpper = "";
        try {
            ArrayList<HashMap> cityHashMap = DbManage.getAccessor(DBType.ctripBusiness).getDataList("getFlightCities",
                    HashMap.class, null);

            ArrayList<HashMap> cityHashMaphot = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                    "getHotFlightCities", HashMap.class, null);

            if (cityHashMaphot != null && cityHashMaphot.size() > 0) {
                for (HashMap item : cityHashMaphot) {

                    CityModelForCityList cityM = new CityModelForCityList();
                    String countryID = (String) item.get("countryID");
                    int cID = StringUtil.toInt(countryID);

                    cityM.cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));
                    cityM.cityModel.cityName = (String) item.get("cityName");
                    cityM.cityModel.cityNameEn = (String) item.get("cityNameEN");
                    cityM.cityModel.cityCode = (String) item.get("cityCode");
                    cityM.cityModel.countryEnum = getCityWhichCountry(cID);

                    hotCityList.add(cityM);
                }
                if (hotCityList != null && hotCityList.size() > 0) {
                    ctyList.put("-1", hotCityList);
                }
            }

            if (cityHashMap != null && cityHashMap.size() > 0) {

                for (HashMap item : cityHashMap) {
                    String firstLetter = (String) item.get("firstLetter");
                    firstLetter = firstLetter.toUpperCase();

                    CityModelForCityList cityM = new CityModelForCityList();

                    String countryID = (String) item.get("countryID");
                    int cID = StringUtil.toInt(countryID);

                    cityM.cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));
                    cityM.cityModel.cityName = (String) item.get("cityName");
                    cityM.cityModel.cityNameEn = (String) item.get("cityNameEN");
                    cityM.cityModel.cityCode = (String) item.get("cityCode");
                    cityM.cityModel.countryEnum = getCityWhichCountry(cID);

                    // Groups by first letter with the same change-of-letter rules as
                    // getFlightConcernCities; the rows must be sorted by letter.
                    if (!firstLetterUpper.equalsIgnoreCase(firstLetter)) {

                        if (!StringUtil.emptyOrNull(firstLetterUpper)) {
                            if (ctyList.containsKey(firstLetter)) {
                                ArrayList<CityModelForCityList> ar = ctyList.get(firstLetter);
                                ar.add(cityM);
                            } else {
                                ctyList.put(firstLetterUpper, ListUtil.cloneList(cityList));
                            }
                        }

                        cityList.clear();
                        cityList.add(cityM);
                    } else {
                        cityList.add(cityM);
                    }
                    firstLetterUpper = firstLetter;
                }
                // Stores the final group, which no later letter change would flush.
                ctyList.put(firstLetterUpper, ListUtil.cloneList(cityList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ctyList;
    }

    /**
     * 关注航班消息列表-清除过期消息，保留关注日期3天内的消息
     */
    public static void focusMessageListDeleteAllExpierRecord() {
        // Keeps messages whose focus date is less than three whole days from now, either side, by
        // reading all rows, deleting all and inserting the kept ones back.
        ArrayList<FocusFlightMessageModel> alTemp = focusMessageListGetAllListOfDataBase();
        ArrayList<FocusFlightMessageModel> alfouceDate = new ArrayList<FocusFlightMessageModel>();
        for (FocusFlightMessageModel m : alTemp) {
            // The division treats the difference as milliseconds and truncates to whole days: 2.9
            // days gives 2 and is kept, while 3.0 days gives 3 and is dropped.
            long c = DateUtil.compareCalendar(m.fouceDate, DateUtil.getCurrentTime(), 5);
            c = Math.abs(c / (1000 * 60 * 60 * 24));
            if (c < 3) // rule 3 days
            {
                alfouceDate.add(m);
            }
        }
        IAction action = new IAction() {

            @Override
            public void execute(IAccessor platform) {
                platform.executeSql("focusMessageListDeleteAll");
            }
        };
        try {
            // The delete and the reinsert below are separate executeAction calls, so between them
            // the table is empty.
            DbManage.getAccessor(DBType.ctripUserInfo).executeAction(action);
        } catch (SqliteException e) {
            e.printStackTrace();
        }

        // Runs even if the delete threw, since that exception is only printed; the kept rows are
        // then inserted beside the old ones.
        focusMessageListInsertList(alfouceDate);

    }

    /**
     * Removes the messages of one focused flight; the model and its flight data must be non-null
     * because they are read inside the action.
     */
    public static void focusMessageListDeleteMessage(final FocusFlightModel focusFlightModel) {
        IAction action = new IAction() {

            @Override
            public void execute(IAccessor platform) {
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("flight_no", focusFlightModel.flightVarModel.flightNo);
                param.put("depart_airport", focusFlightModel.flightVarModel.departAirportCode);
                param.put("arrive_airport", focusFlightModel.flightVarModel.arriveAirportCode);
                // The focus date uses format code 6, the same as when messages are inserted, so
                // the stored text matches.
                param.put("focus_date", DateUtil.formatCalendar(focusFlightModel.getFouceDate(), 6));
                platform.deleteData("focusMessageListDeleteMessage", param);
            }
        };
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeAction(action);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关注航班消息列表-获取指定关注航班的消息列表
     */
    public static ArrayList<FocusFlightMessageModel> focusMessageListGetAllListByFocusFlight(FocusFlightModel focusFlightModel) {
        ArrayList<FocusFlightMessageModel> list = new ArrayList<FocusFlightMessageModel>();

        try {
            // Every flight field becomes a parameter, plus the formatted focus date and update
            // time, so the statement can match on any of them.
            Map<String, Object> param = DbModelUtil.modelToFullMap(focusFlightModel.flightVarModel);
            param.put("focus_date", DateUtil.formatCalendar(focusFlightModel.getFouceDate(), 6));
            param.put("update_time", DateUtil.formatCalendar(focusFlightModel.getLastUpdateDate(), 1));
            ArrayList<HashMap> resultList = DbManage.getAccessor(DBType.ctripUserInfo).getDataList(
                    "focusMessageListGetAllListByFocusFlight", HashMap.class, param);
            if (resultList != null && resultList.size() > 0) {
                for (HashMap item : resultList) {
                    FocusFlightMessageModel md = new FocusFlightMessageModel();
                    md.flightNo = (String) item.get("flight_no");
                    md.departAirportCode = (String) item.get("depart_airport");
                    md.arriveAirportCode = (String) item.get("arrive_airport");
                    md.fouceDate = (String) item.get("focus_date");
                    md.lastUpdateDate = (String) item.get("update_time");
                    md.messageStr = (String) item.get("message_str");

                    String isRead = (String) item.get("isread");
                    // Only the stored text "1" counts as read; null, "0" or anything else is
                    // unread.
                    md.isRead = StringUtil.toInt(isRead) == 1 ? true : false;
                    list.add(md);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Reads every stored message regardless of flight; focusMessageListDeleteAllExpierRecord uses
     * it to decide what to keep.
     */
    public static ArrayList<FocusFlightMessageModel> focusMessageListGetAllListOfDataBase() {
        ArrayList<FocusFlightMessageModel> list = new ArrayList<FocusFlightMessageModel>();
        try {
            ArrayList<HashMap> resultList = DbManage.getAccessor(DBType.ctripUserInfo).getDataList(
                    "focusMessageListGetAllListOfDataBase", HashMap.class, null);

            if (resultList != null && resultList.size() > 0) {
                for (HashMap item : resultList) {
                    FocusFlightMessageModel md = new FocusFlightMessageModel();
                    md.flightNo = (String) item.get("flight_no");
                    md.departAirportCode = (String) item.get("depart_airport");
                    md.arriveAirportCode = (String) item.get("arrive_airport");
                    md.fouceDate = (String) item.get("focus_date");
                    md.lastUpdateDate = (String) item.get("update_time");
                    md.messageStr = (String) item.get("message_str");
                    String isRead = (String) item.get("isread");
                    md.isRead = StringUtil.toInt(isRead) == 1 ? true : false;
                    list.add(md);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /** 关注航班消息列表-获取指定关注航班的未读消息数 */
    public static int focusMessageListGetUnread(FocusFlightModel focusFlightModel) {
        // Builds full message models only to count them; the count is the number of rows the
        // unread statement returns.
        ArrayList<FocusFlightMessageModel> list = new ArrayList<FocusFlightMessageModel>();

        try {
            Map<String, Object> param = DbModelUtil.modelToFullMap(focusFlightModel.flightVarModel);
            param.put("focus_date", DateUtil.formatCalendar(focusFlightModel.getFouceDate(), 6));
            param.put("update_time", DateUtil.formatCalendar(focusFlightModel.getLastUpdateDate(), 1));
            ArrayList<HashMap> result = DbManage.getAccessor(DBType.ctripUserInfo).getDataList(
                    "focusMessageListGetUnread", HashMap.class, param);
            if (result != null && result.size() > 0) {
                for (HashMap item : result) {
                    FocusFlightMessageModel md = new FocusFlightMessageModel();
                    md.flightNo = (String) item.get("flight_no");
                    md.departAirportCode = (String) item.get("depart_airport");
                    md.arriveAirportCode = (String) item.get("arrive_airport");
                    md.fouceDate = (String) item.get("focus_date");
                    md.lastUpdateDate = (String) item.get("update_time");
                    md.messageStr = (String) item.get("message_str");

                    String isRead = (String) item.get("isread");
                    md.isRead = StringUtil.toInt(isRead) == 1 ? true : false;

                    list.add(md);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Zero also covers a failed query, since the list then stays empty.
        return list.size() > 0 ? list.size() : 0;
    }

    /**
     * 关注航班消息列表-添加消息到列表
     * 
     * @param focusFlightModel
     * @param message
     */
    public static void focusMessageListInsertMessage(final FocusFlightModel focusFlightModel, final String message,
            final boolean isRead) {

        // Inserts one message for a focused flight; read state is stored as "1" or "0", the form
        // the read methods parse.
        IAction action = new IAction() {

            @Override
            public void execute(IAccessor platform) {
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("flight_no", focusFlightModel.flightVarModel.flightNo);
                param.put("depart_airport", focusFlightModel.flightVarModel.departAirportCode);
                param.put("arrive_airport", focusFlightModel.flightVarModel.arriveAirportCode);
                param.put("focus_date", DateUtil.formatCalendar(focusFlightModel.getFouceDate(), 6));
                param.put("update_time", DateUtil.formatCalendar(focusFlightModel.getLastUpdateDate(), 1));
                param.put("message_str", message);
                // Stored as text so that StringUtil.toInt on read gives 1 for read messages.
                param.put("isread", isRead ? "1" : "0");
                platform.insertData("focusMessageListInsertMessage", param);
            }
        };

        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeAction(action);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    // 添加消息列表到数据库
    private static void focusMessageListInsertList(final ArrayList<FocusFlightMessageModel> list) {
        // Reinserts messages exactly as they were read, so dates keep their stored text form
        // instead of being reformatted.
        IAction action = new IAction() {

            @Override
            public void execute(IAccessor platform) {
                // All inserts run inside one action; the list must be non-null.
                for (FocusFlightMessageModel m : list) {
                    Map<String, Object> param = new HashMap<String, Object>();
                    param.put("flight_no", m.flightNo);
                    param.put("depart_airport", m.departAirportCode);
                    param.put("arrive_airport", m.arriveAirportCode);
                    param.put("focus_date", m.fouceDate);
                    param.put("update_time", m.lastUpdateDate);
                    param.put("message_str", m.messageStr);
                    param.put("isread", m.isRead ? "1" : "0");
                    platform.insertData("focusMessageListInsertMessage", param);
                }
            }
        };

        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeAction(action);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /** 关注航班消息列表-更新所有的消息为已读 */
    public static void focusMessageListUpdateAlltoRead() {
        // Marks every stored message as read in one statement, with no parameters.
        IAction action = new IAction() {

            @Override
            public void execute(IAccessor platform) {
                platform.executeSql("focusMessageListUpdateAlltoRead");
            }
        };

        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeAction(action);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关注航班消息列表-更新消息为已读
     * 
     * @param focusFlightModel
     */
    public static void focusMessageListUpdatetoRead(final FocusFlightModel focusFlightModel) {
        // Matches on the same four keys as the delete, with the focus date in format code 6.
        IAction action = new IAction() {

            @Override
            public void execute(IAccessor platform) {
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("flight_no", focusFlightModel.flightVarModel.flightNo);
                param.put("depart_airport", focusFlightModel.flightVarModel.departAirportCode);
                param.put("arrive_airport", focusFlightModel.flightVarModel.arriveAirportCode);
                param.put("focus_date", DateUtil.formatCalendar(focusFlightModel.getFouceDate(), 6));
                platform.updateData("focusMessageListUpdatetoRead", param);
            }
        };

        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeAction(action);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取国内机票搜索日期参数
     */
    public static String getFlightSearchDate() {
        // The search date comes from the parameter dictionary under the domestic key, returned
        // unchanged.
        return DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_FLIGHTSEARCHDATE);

    }

    /**
     * 获取国际机票搜索日期参数
     */
    public static String getIntlFlightSearchDate() {
        // Same lookup as the domestic one, under the international key.
        return DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_INTFLIGHTSEARCHDATE);
    }

    /** 根据乘机人ID获取保存的航空公司卡号 */
    public static HashMap<String, Object> getPassengerAirlineCard(int badgeID) {
        HashMap<String, Object> result = null;
        try {
            // A badge ID of 0 returns null without querying; otherwise the first matching row is
            // returned as a raw map, or null when there is none or the query fails.
            if (badgeID != 0) {
                HashMap<String, Object> param = new HashMap<String, Object>();
                param.put("passengerID", badgeID + "");
                ArrayList<HashMap> list = DbManage.getAccessor(DBType.ctripUserInfo).getDataList(
                        "getPassengerAirlineCard", HashMap.class, param);
                if (list != null && list.size() > 0) {
                    result = list.get(0);
                }
                return result;
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 保存乘机人航空公司卡号 */
    public static boolean savePassengerAirlineCard(int badgeID, String CardType, String CardName,
            String CardNumber) {
        // Returns true when the inputs are incomplete and nothing is written, so true means either
        // "nothing to save" or "the write reported success".
        boolean flag = false;
        try {
            // Badge, card type and card number are required; the card name may be null or empty
            // and is stored as given.
            if (badgeID != 0 && ((CardType != null) && CardType.length() > 0)
                    && (CardNumber != null && CardNumber.length() > 0)) {
                HashMap<String, Object> checkMap = new HashMap<String, Object>();
                checkMap.put("passengerID", badgeID + "");
                // Works as an upsert: an existing row for the passenger is updated, otherwise a
                // new one is inserted, through two separate accessor calls.
                ArrayList<HashMap> list = DbManage.getAccessor(DBType.ctripUserInfo).getDataList(
                        "getPassengerAirlineCard", HashMap.class, checkMap);
                if (list != null && list.size() > 0) {
                    // 更新
                    HashMap<String, Object> updateMap = new HashMap<String, Object>();
                    updateMap.put("passengerID", badgeID + "");
                    updateMap.put("cardType", CardType);
                    updateMap.put("cardName", CardName);
                    updateMap.put("cardNumber", CardNumber);
                    flag = DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("updatePassengerAirlineCard",
                            updateMap);
                } else {
                    // 添加
                    HashMap<String, Object> insertMap = new HashMap<String, Object>();
                    insertMap.put("passengerID", badgeID + "");
                    insertMap.put("cardType", CardType);
                    insertMap.put("cardName", CardName);
                    insertMap.put("cardNumber", CardNumber);
                    flag = DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("insertPassengerAirlineCard",
                            insertMap);
                }
            } else {
                flag = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;

    }

    public static void insertAttentionAirLineModel(final FlightAttentionAirLineInformationModel md) {
        IAction action = new IAction() {

            @Override
            public void execute(IAccessor platform) {
                // The model object itself is handed to the accessor as the parameter source, so
                // its field names must match the statement's parameters.
                platform.insertData("insertAttentionAirLineModel", md);
            }
        };
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeAction(action);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores one push message under a task ID, copying only the price, discount rate and depart
     * date.
     */
    private static void insertPushMessageModel(final int taskid, final AttentionPushMessageInformationModel m) {

        IAction action = new IAction() {

            @Override
            public void execute(IAccessor platform) {
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("taskId", taskid);
                param.put("price", m.price);
                param.put("discoundRate", m.discoundRate);
                param.put("departDate", m.departDate);
                platform.insertData("insertAttentionPushMessageModel", param);
            }
        };
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeAction(action);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    public static Boolean isContainAttentionAirLine(FlightAttentionAirLineInformationModel md) {
        boolean flag = false;
        ArrayList<HashMap> resultList = null;
        try {
            // Matches on every field of the model plus the current user ID; any returned row means
            // the route is already watched.
            Map<String, Object> param = DbModelUtil.modelToFullMap(md);
            param.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
            resultList = DbManage.getAccessor(DBType.ctripUserInfo).getDataList("isContainAttentionAirLineByDate",
                    HashMap.class, param);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A failed query leaves resultList null, so the answer is false.
        boolean isExists = (resultList != null && resultList.size() > 0);
        if (isExists) {
            flag = true;
        }
        return flag;
    }

    /**
     * 判断城市是否存在，国内查不到时查国际
     * 
     * @param type
     *            1机场代码，2城市代码，3城市名
     */
    public static boolean isContainCity(int type, String value) {
        boolean result = true;
        // Unknown types and empty values return false without querying; type 1 is airport code, 2
        // city code, 3 city name.
        if (type != 1 && type != 2 && type != 3 || StringUtil.emptyOrNull(value)) {
            result = false;
        } else {
            String sqlStr = "";
            Map<String, Object> param = new HashMap<String, Object>();
            if (type == 1) {
                sqlStr = "airportCode = '" + escapeSql(value) + "'";
            } else if (type == 2) {
                sqlStr = "cityCode = '" + escapeSql(value) + "'";
            } else if (type == 3) {
                sqlStr = "cityName = '" + escapeSql(value) + "'";
            }
            param.put("sqlStr", sqlStr);
            int count = 0;
            try {
                count = DbManage.getAccessor(DBType.ctripBusiness).getDataList("isContainCity", HashMap.class, param)
                        .size();
                if (count > 0) {
                    // A domestic match returns true at once and skips the international query.
                    return result;
                }
                count = DbManage.getAccessor(DBType.ctripBusiness).getDataList("isContainGlobalCity", HashMap.class,
                        param).size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If either query throws, count keeps its last value, so a failure counts as no match
            // unless the domestic query already found one.
            result = count > 0;
        }
        return result;
    }

    public static void removeFocusFlights(final String flightNo, final String date, final String departAirportCode,
            final String arriveAirportCode) {

        // The date string is passed through unchanged, so it must be in the same text form as the
        // stored date column, which addFocusFlights writes with format code 6.
        IAction action = new IAction() {

            @Override
            public void execute(IAccessor platform) {
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("flightNo", flightNo);
                param.put("date", date);
                param.put("departAirportCode", departAirportCode);
                param.put("arriveAirportCode", arriveAirportCode);
                platform.deleteData("removeFocusFlights", param);
            }
        };
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeAction(action);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新飞机类型表
     * 
     * @param list
     */
    public static void updateTableCrafType(final ArrayList<OtherCraftTypeDataSynchronizeModel> list) {
        try {
            // Applies the batch of craft type sync records and records the highest data version under
            // the craft type key.
            DbManage.getAccessor(DBType.ctripBusiness).transaction(new TransactionBody() {
                @Override
                public void run(SQLiteDatabase database) throws SqliteException {
                    // Craft type data keeps its version under KEY_9.
                    int version = StringUtil.toInt(DatabaseAccess.getCityListVersionByKey(DbUtil.KEY_9));
                    for (OtherCraftTypeDataSynchronizeModel model : list) {
                        Map<String, Object> map = DbModelUtil.modelToFullMap(model);
                        // Each record's operateType picks the update, insert or delete statement
                        // for the craft type table, and the running maximum of dataVersion is
                        // stored at the end.
                        version = applySyncRecord(database, version, model.dataVersion, model.operateType, map,
                                "updateTableCrafType", "insertFlightCrafType", "deleteTableCrafType");
                    }
                    DatabaseAccess.updateListVersionWithDb(database, DbUtil.KEY_9, "" + version, "" + version, "0");
                }
            });
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    public static ArrayList<AttentionAirLineIsReadModel> getAttentionAirLineList() {

        ArrayList<HashMap> resultList = null;
        ArrayList<AttentionAirLineIsReadModel> list = new ArrayList<AttentionAirLineIsReadModel>();
        Map<String, Object> param;
        try {
            param = new HashMap<String, Object>();
            // Passes the current time and user ID, so the statement can limit the result to that
            // user and to tasks whose push period has not ended.
            param.put("endPushDate", DateUtil.getCurrentTime());
            param.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));
            resultList = DbManage.getAccessor(DBType.ctripUserInfo).getDataList("getAttentionAirLineList",
                    HashMap.class, param);
            if (resultList != null && resultList.size() > 0) {
                for (HashMap item : resultList) {
                    AttentionAirLineIsReadModel md = new AttentionAirLineIsReadModel();
                    md.taskId = StringUtil.toInt((String) item.get("taskId"));
                    // The three code and name fields are trimmed and turned into "" when empty or
                    // null; arriveCityName is copied as is.
                    md.departCityCode = StringUtil.emptyOrNull((String) item.get("departCityCode")) ? "" : ((String) item.get("departCityCode")).trim();
                    md.departCityName = StringUtil.emptyOrNull((String) item.get("departCityName")) ? "" : ((String) item.get("departCityName")).trim();
                    md.arriveCityCode = StringUtil.emptyOrNull((String) item.get("arriveCityCode")) ? "" : ((String) item.get("arriveCityCode")).trim();
                    md.arriveCityName = (String) item.get("arriveCityName");
                    md.beginPushDate = (String) item.get("beginPushDate");
                    md.endPushDate = (String) item.get("endPushDate");
                    md.discoundRate = (String) item.get("discoundRate");
                    md.standPrice = (String) item.get("standPrice");
                    md.mobilephone = (String) item.get("mobilephone");

                    // Runs one extra query per task to attach its push messages, so the cost grows
                    // with the number of tasks.
                    md.setPushMessageIsReadList(getPushMessageModelList(StringUtil.toInt((String) item.get("taskId"))));
                    list.add(md);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    private static ArrayList<PushMessageIsReadModel> getPushMessageModelList(int taskid) {
        ArrayList<PushMessageIsReadModel> list = new ArrayList<PushMessageIsReadModel>();

        ArrayList<HashMap> resultList = null;
        Map<String, Object> param;
        try {
            param = new HashMap<String, Object>();
            // Filters by task, current user and current time.
            param.put("taskId", taskid);
            param.put("BUserId", BusinessController.getAttribute(CacheKeyEnum.user_id));
            param.put("BDepartDate", DateUtil.getCurrentTime());
            resultList = DbManage.getAccessor(DBType.ctripUserInfo).getDataList("getPushMessageModelList",
                    HashMap.class, param);
            if (resultList != null && resultList.size() > 0) {
                for (HashMap item : resultList) {
                    PushMessageIsReadModel md = new PushMessageIsReadModel();
                    md.price = (String) item.get("price");
                    md.discoundRate = (String) item.get("discoundRate");
                    md.departDate = (String) item.get("departDate");
                    String isReaded = (String) item.get("isReaded");
                    // Any non-zero value counts as read here, unlike the focus messages, where
                    // only 1 does.
                    md.setReaded(StringUtil.toInt(isReaded) != 0 ? true : false);
                    list.add(md);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static int getLowPriceNoReadCount() {
        // Counts the rows the unread statement returns for the current user; 0 on failure.
        int count = 0;

        ArrayList<HashMap> resultList = null;
        Map<String, Object> param;
        try {
            param = new HashMap<String, Object>();
            param.put("userId", BusinessController.getAttribute(CacheKeyEnum.user_id));

            resultList = DbManage.getAccessor(DBType.ctripUserInfo).getDataList("getLowPriceNoReadCount",
                    HashMap.class, param);

            if (resultList != null && resultList.size() > 0) {
                count = resultList.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return count;
    }

    public static void deleteAttentionAirLineModelByTaskID(final int taskID) {

        IAction action = new IAction() {

            @Override
            public void execute(IAccessor platform) {
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("taskID", taskID);
                // Detail rows are deleted before the task row, inside the same action.
                platform.deleteData("deleteAttentionAirLineDetailByTaskID", param);
                platform.deleteData("deleteAttentionAirLineByTaskID", param);
            }
        };
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeAction(action);
        } catch (SqliteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Deletes each task's details and task row in one action, then signals the handler with
     * message code 1.
     */
    public static void deleteAttentionAirLineModelByTaskID(final ArrayList<Integer> al, final Handler handler) {

        IAction action = new IAction() {

            @Override
            public void execute(IAccessor platform) {
                for (int id : al) {
                    Map<String, Object> param = new HashMap<String, Object>();
                    param.put("taskID", id);
                    platform.deleteData("deleteAttentionAirLineDetailByTaskID", param);
                    platform.deleteData("deleteAttentionAirLineByTaskID", param);
                }
            }
        };
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeAction(action);
        } catch (SqliteException e) {
            e.printStackTrace();
        }

        // Sent after the action whether or not it succeeded, since failures are only printed;
        // handler must be non-null.
        handler.sendEmptyMessage(1);
    }

    public static boolean isContainPushMessage(AttentionPushMessageInformationModel md) {
        boolean flag = false;
        ArrayList<HashMap> resultList = null;
        Map<String, Object> param;
        try {
            param = new HashMap<String, Object>();
            // The user ID is trimmed only when it is non-empty; a null or empty ID is passed on
            // unchanged.
            param.put("BUserId", StringUtil.emptyOrNull(BusinessController.getAttribute(CacheKeyEnum.user_id)) ? BusinessController.getAttribute(CacheKeyEnum.user_id) : BusinessController.getAttribute(CacheKeyEnum.user_id)
                    .trim());
            // Null or empty fields are replaced by "", so the statement compares against empty
            // text rather than null.
            param.put("BDepartDate", StringUtil.emptyOrNull(md.departDate) ? "" : (md.departDate));
            param.put("BPrice", StringUtil.emptyOrNull(md.price) ? "" : (md.price));
            param.put("BDiscoundRate", StringUtil.emptyOrNull(md.discoundRate) ? "" : (md.discoundRate));
            resultList = DbManage.getAccessor(DBType.ctripUserInfo).getDataList("isContainPushMessage",
                    HashMap.class, param);

        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean isExists = (resultList != null && resultList.size() > 0);

        if (isExists) {
            flag = true;
        }
        return flag;
    }

    public static void updateLowPriceAllMsgIsRead() {
        IAction action = new IAction() {

            @Override
            public void execute(IAccessor platform) {
                // Marks every low-price message as read with one parameterless statement.
                platform.executeSql("updateLowPriceAllMsgIsRead");
            }
        };
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).executeAction(action);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据类型获取搜索日期参数
     * 
     * @param type
     *            1国内，2国际
     */
    public static String getSearchDate(int type) {
        // Type 1 reads the domestic search date and type 2 the international one; any other type
        // returns "".
        String result = "";
        if (type == 1) {
            result = getFlightSearchDate();
        } else if (type == 2) {
            result = getIntlFlightSearchDate();
        }

        return result;
    }

    public static HashMap<String, ArrayList<CityModelForCityList>> getIntlCities() {

        // The result map holds the hot cities under "-1" and each other group under its
        // upper-cased pinyin first letter.
        HashMap<String, ArrayList<CityModelForCityList>> ctyList = new HashMap<String, ArrayList<CityModelForCityList>>();

        // 临时集合
        ArrayList<CityModelForCityList> cityList = new ArrayList<CityModelForCityList>();
        ArrayList<CityModelForCityList> hotCityList = new ArrayList<CityModelForCityList>();
        String firstLetterPYUpper = "";
        try {
            ArrayList<HashMap> cityHashMap = DbManage.getAccessor(DBType.ctripBusiness).getDataList("getIntlCities",
                    HashMap.class, null);

            ArrayList<HashMap> cityHashMaphot = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                    "getIntlHotCities", HashMap.class, null);

            if (cityHashMaphot != null && cityHashMaphot.size() > 0) {
                for (HashMap item : cityHashMaphot) {

                    CityModelForCityList cityM = new CityModelForCityList();

                    String countryID = (String) item.get("countryID");
                    int cID = StringUtil.toInt(countryID);
                    String countryName = (String) item.get("countryName");
                    cityM.cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));

                    cityM.cityModel.cityName = (String) item.get("cityName");
                    cityM.cityModel.cityNameEn = (String) item.get("cityNameEN");
                    cityM.cityModel.cityCode = (String) item.get("cityCode");
                    cityM.cityModel.countryEnum = getCityWhichCountry(cID);
                    // Domestic and special-region cities always show 中国 as the country; others
                    // show their countryName, for example X(ABC\Y), or just X(ABC) when it is
                    // empty.
                    if (cityM.cityModel.countryEnum == CountryEnum.Domestic
                            || cityM.cityModel.countryEnum == CountryEnum.SpecialRegion) {
                        // "cityname+(cityCode\中国)"
                        cityM.cityModel.cityName_Combine = cityM.cityModel.cityName + "(" + cityM.cityModel.cityCode
                                + "\\中国)";
                    } else {
                        // "cityname+(cityCode\countryName)"
                        cityM.cityModel.cityName_Combine = cityM.cityModel.cityName + "(" + cityM.cityModel.cityCode
                                + (StringUtil.emptyOrNull(countryName) ? "" : ("\\" + countryName)) + ")";
                    }
                    hotCityList.add(cityM);
                }
                if (hotCityList != null && hotCityList.size() > 0) {
                    ctyList.put("-1", hotCityList);
                }
            }

            if (cityHashMap != null && cityHashMap.size() > 0) {

                for (HashMap item : cityHashMap) {
                    String firstLetterPY = (String) item.get("firstLetterPY");
                    firstLetterPY = firstLetterPY.toUpperCase();

                    CityModelForCityList cityM = new CityModelForCityList();

                    String countryID = (String) item.get("countryID");
                    int cID = StringUtil.toInt(countryID);
                    String countryName = (String) item.get("countryName");
                    cityM.cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));
                    cityM.cityModel.cityName = (String) item.get("cityName");
                    cityM.cityModel.cityNameEn = (String) item.get("cityNameEN");
                    cityM.cityModel.cityCode = (String) item.get("cityCode");
                    cityM.cityModel.countryEnum = getCityWhichCountry(cID);
                    if (cityM.cityModel.countryEnum == CountryEnum.Domestic
                            || cityM.cityModel.countryEnum == CountryEnum.SpecialRegion) {
                        // "cityname+(cityCode\中国)"
                        cityM.cityModel.cityName_Combine = cityM.cityModel.cityName + "(" + cityM.cityModel.cityCode
                                + "\\中国)";
                    } else {
                        // "cityname+(cityCode\countryName)"
                        cityM.cityModel.cityName_Combine = cityM.cityModel.cityName + "(" + cityM.cityModel.cityCode
                                + (StringUtil.emptyOrNull(countryName) ? "" : ("\\" + countryName)) + ")";
                    }
                    // Groups by pinyin first letter with the same change-of-letter rules as
                    // getFlightConcernCities; rows must be sorted by that letter.
                    if (!firstLetterPYUpper.equalsIgnoreCase(firstLetterPY)) {

                        if (!StringUtil.emptyOrNull(firstLetterPYUpper)) {
                            if (ctyList.containsKey(firstLetterPY)) {
                                ArrayList<CityModelForCityList> ar = ctyList.get(firstLetterPY);
                                ar.add(cityM);
                            } else {
                                ctyList.put(firstLetterPYUpper, ListUtil.cloneList(cityList));
                            }
                        }

                        cityList.clear();
                        cityList.add(cityM);
                    } else {
                        cityList.add(cityM);
                    }
                    firstLetterPYUpper = firstLetterPY;
                }
                // Stores the final group, which no later letter change would flush.
                ctyList.put(firstLetterPYUpper, ListUtil.cloneList(cityList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ctyList;
    }

    /**
     * 根据关键字搜索城市/机场，按调用位置选择查询
     */
    public static ArrayList<CityModelForCityList> getResultCities(String keyword, int position) {
        ArrayList<HashMap> resultList = new ArrayList<HashMap>();
        ArrayList<CityModelForCityList> hotCityList = new ArrayList<CityModelForCityList>();
        try {
            Map<String, Object> param = new HashMap<String, Object>();
            // The keyword is given three ways: exact, prefix and contains; for example sh gives
            // sh, sh% and %sh%. The statement decides how each one is used.
            param.put("keyword", keyword);
            param.put("keywordB", keyword + "%");
            param.put("keywordC", "%" + keyword + "%");
            // The position selects the statement and the label format; a position not listed here
            // returns an empty list.
            if (position == 4113 || position == 4114 || position == 4117 || position == 4118) {
                resultList = DbManage.getAccessor(DBType.ctripBusiness).getDataList("getFlightKeyword",
                        HashMap.class, param);
                if (resultList != null && resultList.size() > 0) {
                    for (HashMap item : resultList) {
                        CityModelForCityList cityM = new CityModelForCityList();
                        String countryID = (String) item.get("countryID");
                        int cID = StringUtil.toInt(countryID);
                        String countryName = (String) item.get("countryName");
                        cityM.cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));
                        cityM.cityModel.cityName = (String) item.get("cityName");
                        cityM.cityModel.cityNameEn = (String) item.get("cityNameEN");
                        cityM.cityModel.cityCode = (String) item.get("cityCode");
                        cityM.cityModel.countryEnum = getCityWhichCountry(cID);
                        cityM.cityModel.airportCode = (String) item.get("airportCode");
                        cityM.cityModel.airportName = (String) item.get("airportName");
                        // Labels use the city name with the city code and country name in
                        // brackets.
                        cityM.cityModel.cityName_Combine = cityM.cityModel.cityName + "(" + cityM.cityModel.cityCode + "\\" + countryName + ")";
                        hotCityList.add(cityM);
                    }
                }
            } else if (position == 4133 || position == 4132) {
                resultList = DbManage.getAccessor(DBType.ctripBusiness).getDataList("getLowFlightKeyword",
                        HashMap.class, param);
                if (resultList != null && resultList.size() > 0) {
                    for (HashMap item : resultList) {
                        CityModelForCityList cityM = new CityModelForCityList();
                        String countryID = (String) item.get("countryID");
                        int cID = StringUtil.toInt(countryID);
                        cityM.cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));
                        cityM.cityModel.cityName = (String) item.get("cityName");
                        cityM.cityModel.cityNameEn = (String) item.get("cityNameEN");
                        cityM.cityModel.cityCode = (String) item.get("cityCode");
                        cityM.cityModel.countryEnum = getCityWhichCountry(cID);
                        cityM.cityModel.airportCode = (String) item.get("airportCode");
                        cityM.cityModel.airportName = (String) item.get("airportName");
                        // This branch labels entries with the bare city name.
                        cityM.cityModel.cityName_Combine = cityM.cityModel.cityName;
                        hotCityList.add(cityM);
                    }
                }
            } else if (position == 4115 || position == 4116) {
                resultList = DbManage.getAccessor(DBType.ctripBusiness).getDataList("getFlightVarKeyword",
                        HashMap.class, param);
                ArrayList<HashMap> resultList2 = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                        "getIntFlightVarKeyword", HashMap.class, param);
                // The international results are appended only when both lists exist; if the
                // domestic list is null the loop below throws and the catch returns an empty list.
                if (resultList != null && resultList2 != null) {
                    resultList.addAll(resultList2);
                }
                for (HashMap item : resultList) {
                    CityModelForCityList cityM = new CityModelForCityList();
                    String countryID = (String) item.get("countryID");
                    int cID = StringUtil.toInt(countryID);
                    String countryName = (String) item.get("countryName");
                    cityM.cityModel.cityID = StringUtil.toInt((String) item.get("cityID"));
                    cityM.cityModel.cityName = (String) item.get("cityName");
                    cityM.cityModel.cityNameEn = (String) item.get("cityNameEN");
                    cityM.cityModel.cityCode = (String) item.get("cityCode");
                    cityM.cityModel.countryEnum = getCityWhichCountry(cID);
                    cityM.cityModel.airportCode = (String) item.get("airportCode");
                    cityM.cityModel.airportName = (String) item.get("airportName");
                    // 把机场name处理下
                    String cityAirportName = (String) item.get("cityAirportName");
                    String tempAirportName = cityM.cityModel.airportName.replace("国际", "");
                    if (tempAirportName.contains(cityM.cityModel.cityName)) {
                        tempAirportName = tempAirportName.replace(cityM.cityModel.cityName, "");
                    }
                    // Domestic entries get the city name plus the trimmed airport name; others get
                    // the city-airport name with the airport code and country in brackets.
                    if (cityM.cityModel.countryEnum == CountryEnum.Domestic) {
                        cityM.cityModel.cityName_Combine = cityM.cityModel.cityName + tempAirportName;
                    } else {
                        cityM.cityModel.cityName_Combine = cityAirportName + "(" + cityM.cityModel.airportCode
                                + "\\" + countryName + ")";
                    }
                    hotCityList.add(cityM);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hotCityList;
    }

    /**
     * 获取所有国内机场城市，以机场三字码为key
     */
    public static HashMap<String, CityModel> getALLFlightCitiesMap() {
        HashMap<String, CityModel> hm = new HashMap<String, CityModel>();
        // Codes of cities with more than one airport; only those get the airport added to their
        // label.
        ArrayList<String> airPortList = FlightDBUtils.getCityCodePutIntoListByMoreThanOneAirport();
        try {

            ArrayList<HashMap> cityHashMap = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                    "getALLFlightCitiesMap", HashMap.class, null);
            if (cityHashMap != null && cityHashMap.size() > 0) {

                for (HashMap item : cityHashMap) {

                    CityModel city = new CityModel();
                    String countryID = (String) item.get("countryID");
                    int cID = StringUtil.toInt(countryID);

                    city.cityID = StringUtil.toInt((String) item.get("cityID"));
                    city.cityName = (String) item.get("cityName");
                    city.cityCode = (String) item.get("cityCode");
                    city.airportCode = (String) item.get("airportCode");
                    city.airportName = (String) item.get("airportName");
                    // This statement's English-name column is read as "cityNameEn", unlike
                    // "cityNameEN" elsewhere; the key must match the statement's alias exactly.
                    city.cityNameEn = (String) item.get("cityNameEn");
                    city.countryEnum = FlightDBUtils.getCityWhichCountry(cID);

                    if (airPortList.contains(city.cityCode)) {
                        // 把机场name处理下
                        String tempAirportName = city.airportName.replace("国际", "");
                        if (tempAirportName.contains(city.cityName)) {
                            tempAirportName = tempAirportName.replace(city.cityName, "");
                        }
                        city.cityName_Combine = city.cityName + tempAirportName;
                    } else {
                        city.cityName_Combine = city.cityName;
                    }
                    // City IDs 1 and 2 always get city plus airport name cut to four characters;
                    // for example a two-character city keeps the first two airport characters. A
                    // shorter result makes substring throw, which ends the loop.
                    if (city.cityID == 1 || city.cityID == 2) {
                        city.cityName_Combine = city.cityName + city.airportName;
                        city.cityName_Combine = city.cityName_Combine.substring(0, 4);
                    }

                    // 以机场三字码为key，避免同城多机场互相覆盖
                    hm.put(city.airportCode, city);
                }
            }

        } catch (Exception e) {
            // Failures are logged through LogUtil, and the entries added before the failing row
            // are returned.
            LogUtil.d("Exception", e);
        }
        return hm;
    }

    /**
     * 通过飞机类型编码获取飞机模型
     * 
     * @param craftTypeCode
     */
    public static CraftKindModel getCraftKindModel(String craftTypeCode) {
        // A cache hit skips both the query and the normalisation below, which is what keeps the
        // seat suffix from being added twice.
        CraftKindModel model = craftTypeCache.get(craftTypeCode);
        if (model == null) {
            Map<String, Object> param = new HashMap<String, Object>();
            try {
                param.put("CraftType", craftTypeCode);
                ArrayList<HashMap> result = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                        "getCraftKindModel", HashMap.class, param);
                // No matching row leaves model null and caches nothing, so the next call with the
                // same code queries again.
                if (result != null && result.size() > 0) {
                    model = new CraftKindModel();
                    HashMap item = result.get(0);
                    model.setCraftType((String) item.get("CraftType"));
                    model.setCraftName((String) item.get("CTName"));
                    model.setCraftEnName((String) item.get("crafttype_ename"));
                    model.setCraftKind((String) item.get("CraftKind"));
                    model.setWidthLevel((String) item.get("WidthLevel"));
                    model.setMinSeats((String) item.get("MinSeats"));
                    model.setMaxSeats((String) item.get("MaxSeats"));
                    model.setCraftNote((String) item.get("note"));
                    // The model is cached before it is normalised, but because it is the same
                    // object, the cache ends up holding the normalised values.
                    craftTypeCache.put(craftTypeCode, model);
                }

                if (model != null) {
                    // The texts "NULL" and "Unknown", in any case, are treated like missing values
                    // and become "".
                    if (StringUtil.emptyOrNull(model.getCraftName()) || "NULL".equalsIgnoreCase(model.getCraftName())
                            || "Unknown".equalsIgnoreCase(model.getCraftName())) {
                        model.setCraftName("");
                    }
                    if (StringUtil.emptyOrNull(model.getMaxSeats()) || "NULL".equalsIgnoreCase(model.getMaxSeats())
                            || "Unknown".equalsIgnoreCase(model.getMaxSeats())) {
                        model.setMaxSeats("");
                    } else {
                        // Seat counts get the 座 suffix, for example 300 becomes 300座.
                        model.setMaxSeats(model.getMaxSeats() + "座");
                    }

                    if (StringUtil.emptyOrNull(model.getMinSeats()) || "NULL".equalsIgnoreCase(model.getMinSeats())
                            || "Unknown".equalsIgnoreCase(model.getMinSeats())) {
                        model.setMinSeats("");
                    } else {
                        model.setMinSeats(model.getMinSeats() + "座");
                    }

                    // The width name is set only for a real width code; otherwise widthLevelName
                    // keeps the model's default.
                    if (!StringUtil.emptyOrNull(model.getWidthLevel()) && !"NULL".equalsIgnoreCase(model.getWidthLevel())
                            && !"Unknown".equalsIgnoreCase(model.getWidthLevel())) {
                        model.setWidthLevelName(getCraftWidthLevelByCode(model.getWidthLevel()));
                    }

                    if (StringUtil.emptyOrNull(model.getCraftType()) || "NULL".equalsIgnoreCase(model.getCraftType())
                            || "Unknown".equalsIgnoreCase(model.getCraftType())) {
                        model.setCraftType("");
                    }

                    if (StringUtil.emptyOrNull(model.getCraftKind()) || "NULL".equalsIgnoreCase(model.getCraftKind())
                            || "Unknown".equalsIgnoreCase(model.getCraftKind())) {
                        model.setCraftKind("");
                    } else {
                        // A real craft kind code also sets the full and short kind names through
                        // the two lookup helpers.
                        model.setCraftKindName(getCraftKindNameByCode(model.getCraftKind()));
                        model.setCraftKindNameShort(getCraftKindShortNameByCode(model.getCraftKind()));
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return model;
    }

    /**
     * Maps the width code to a Chinese label, ignoring case: N narrow-body, W wide-body, anything
     * else "".
     */
    public static String getCraftWidthLevelByCode(String code) {
        String widthLevelChinese = "";
        if ("N".equalsIgnoreCase(code)) {
            widthLevelChinese = "窄体";
        } else if ("W".equalsIgnoreCase(code)) {
            widthLevelChinese = "宽体";
        }
        return widthLevelChinese;
    }

    /**
     * Maps the size code to a Chinese label, ignoring case: L large, M medium, S small, anything
     * else "".
     */
    public static String getCraftKindNameByCode(String code) {
        String craftKindChinese = "";
        if ("L".equalsIgnoreCase(code)) {
            craftKindChinese = "大型机";
        } else if ("M".equalsIgnoreCase(code)) {
            craftKindChinese = "中型机";
        } else if ("S".equalsIgnoreCase(code)) {
            craftKindChinese = "小型机";
        }

        return craftKindChinese;
    }

    /**
     * Same codes as getCraftKindNameByCode, but returns a one-character label.
     */
    public static String getCraftKindShortNameByCode(String code) {
        String craftKindChinese = "";
        if ("L".equalsIgnoreCase(code)) {
            craftKindChinese = "大";
        } else if ("M".equalsIgnoreCase(code)) {
            craftKindChinese = "中";
        } else if ("S".equalsIgnoreCase(code)) {
            craftKindChinese = "小";
        }

        return craftKindChinese;
    }

    /** 根据机场三字码获取城市机场名 */
    public static String getCityAirportNamebyAirportCode(String airportCode) {
        // Returns the cityAirportName of the first matching row, or "" when there is no row, the
        // value is empty or the query fails.
        String result = "";
        HashMap<String, CityModel> hm = new HashMap<String, CityModel>();
        ArrayList<HashMap> cityHashMap = null;
        try {
            Map<String, Object> param = new HashMap<String, Object>();
            param.put("airportCode", airportCode);
            cityHashMap = DbManage.getAccessor(DBType.ctripBusiness).getDataList("getCityAirportNamebyAirportCode",
                    HashMap.class, param);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cityHashMap != null && cityHashMap.size() > 0) {
            HashMap item = cityHashMap.get(0);
            result = (String) item.get("cityAirportName");
        }
        return StringUtil.emptyOrNull(result) ? "" : result;
    }

    /**
     * A city has more than an air port.
     */
    public static ArrayList<String> getCityCodePutIntoListByMoreThanOneAirport() {
        // Collects the city codes that the statement reports as having more than one airport; an
        // empty list on failure means no city gets the airport-specific label.
        ArrayList<MoreThanOneCityModel> result = new ArrayList<MoreThanOneCityModel>();
        ArrayList<String> cityCode = new ArrayList<String>();
        try {
            result = DbManage.getAccessor(DBType.ctripBusiness).getDataList(
                    "getCityCodePutIntoListByMoreThanOneAirport", MoreThanOneCityModel.class, null);
            if (result != null && result.size() > 0) {
                for (MoreThanOneCityModel m : result) {
                    cityCode.add(m.getCityCode());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityCode;
    }

    public static CountryEnum getCityWhichCountry(int cID) {
        // 国家（1国内，0特别行政区:港澳台等，其他国际）
        CountryEnum r = cID == 1 ? CountryEnum.Domestic : (cID == 0 ? CountryEnum.SpecialRegion
                : CountryEnum.Global);
        // Every city-building method in this class derives countryEnum through this mapping, so
        // changing it changes every returned city.
        return r;
    }

    /** 转义SQL字符串中的单引号 */
    private static String escapeSql(String value) {
        // Doubles single quotes so the value stays inside one quoted literal in the hand-built
        // where fragments; for example O'Hare becomes O''Hare, and null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }
}
