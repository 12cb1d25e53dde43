/*
 * Builds and caches the option lists for an advanced train filter: train types, seat types grouped
 * by train type, departure and arrival time bands, and the stations of the chosen cities.
 * getInstance hands out one shared instance and rebuilds it whenever the requested page mode
 * differs from the previous call; the mode only changes the labels of the "any" entries. The
 * constructor fills the train-type, seat-type and time lists, while the station lists stay empty
 * until initAvaliableStationList is called. getSeatTypeList looks up seat options by the dataID of
 * a selected train-type entry, so the keys of seatTypeMap must match the dataIDs built in
 * initTrainTypeList.
 */
package ctrip.viewcache.widget;

import ctrip.business.database.TrainDatabase;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.model.TrainSeniorFilterModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Instances come only from getInstance; the public lists are fields of the cached instance, so
 * every caller reads and can modify the same objects.
 */
public class TrainSeniorFilterCacheBean extends TourActivityCache
{
    /**
     * Replaced rather than updated when the mode changes, so a reference kept from an earlier call
     * keeps pointing at the old lists.
     */
    private static TrainSeniorFilterCacheBean seniorFilterCacheBean = null;

    /**
     * Mode passed to the previous getInstance call, compared on the next call to decide whether to
     * rebuild.
     */
    private static boolean isInquirePage = false;

    public ArrayList<FilterSimpleDataModel> trainTypeList = new ArrayList<FilterSimpleDataModel>();

    /**
     * Keys are "-1", TRAINTYPE_FAST and TRAINTYPE_NORMAL, matching the dataIDs in trainTypeList;
     * read only through getSeatTypeList.
     */
    private HashMap<String, ArrayList<FilterSimpleDataModel>> seatTypeMap = new HashMap<String, ArrayList<FilterSimpleDataModel>>();

    public ArrayList<FilterSimpleDataModel> departTimeList = new ArrayList<FilterSimpleDataModel>();

    public ArrayList<FilterSimpleDataModel> arriveTimeList = new ArrayList<FilterSimpleDataModel>();

    /**
     * Both station lists stay empty until initAvaliableStationList replaces them.
     */
    public ArrayList<CityModel> departStationList = new ArrayList<CityModel>();

    public ArrayList<CityModel> arriveStationList = new ArrayList<CityModel>();

    private TrainSeniorFilterCacheBean(boolean isInquirePage)
    {
        // Each init method assigns fresh lists to its own fields, so they do not depend on one
        // another's order.
        initTrainTypeList(isInquirePage);
        initSeatTypeList(isInquirePage);
        initTimeList();
    }

    // isInquirePage 是否从查询界面进入
    public static TrainSeniorFilterCacheBean getInstance(boolean isInquirePage)
    {
        // The first call builds the instance with whatever mode it is given.
        if (seniorFilterCacheBean == null)
        {
            seniorFilterCacheBean = new TrainSeniorFilterCacheBean(isInquirePage);
        }
        else if (TrainSeniorFilterCacheBean.isInquirePage != isInquirePage)
        {
            // Example: a call with true followed by a call with false finds the stored true
            // differs, so a new instance is built with the "不限" and "全部" labels.
            seniorFilterCacheBean = new TrainSeniorFilterCacheBean(isInquirePage);
        }
        // Stored after either branch so the next call compares against the latest mode.
        TrainSeniorFilterCacheBean.isInquirePage = isInquirePage;
        return seniorFilterCacheBean;
    }

    private void initSeatTypeList(boolean isInquirePage)
    {
        // A fresh map, so no entries survive from earlier data.
        seatTypeMap = new HashMap<String, ArrayList<FilterSimpleDataModel>>();
        FilterSimpleDataModel SEAT_TOTALMODEL = new FilterSimpleDataModel();
        // The "any" entry uses "-1" for both id and value, the same marker used by the train-type,
        // time and station "any" entries.
        SEAT_TOTALMODEL.dataID = "-1";
        if (isInquirePage)
        {
            SEAT_TOTALMODEL.dataName = "不限座席";
        }
        else
        {
            SEAT_TOTALMODEL.dataName = "不限";
        }
        SEAT_TOTALMODEL.dataValue = "-1";

        FilterSimpleDataModel SEAT_FIRSTCLASSMODEL = new FilterSimpleDataModel();
        SEAT_FIRSTCLASSMODEL.dataID = TrainSeniorFilterModel.SEAT_FIRSTCLASS;
        SEAT_FIRSTCLASSMODEL.dataName = "一等座";
        SEAT_FIRSTCLASSMODEL.dataValue = TrainSeniorFilterModel.SEAT_FIRSTCLASS;

        FilterSimpleDataModel SEAT_SECONDCLASSMODEL = new FilterSimpleDataModel();
        SEAT_SECONDCLASSMODEL.dataID = TrainSeniorFilterModel.SEAT_SECONDCLASS;
        SEAT_SECONDCLASSMODEL.dataName = "二等座";
        SEAT_SECONDCLASSMODEL.dataValue = TrainSeniorFilterModel.SEAT_SECONDCLASS;

        FilterSimpleDataModel SEAT_BUSINESSMODEL = new FilterSimpleDataModel();
        SEAT_BUSINESSMODEL.dataID = TrainSeniorFilterModel.SEAT_BUSINESS;
        SEAT_BUSINESSMODEL.dataName = "商务座";
        SEAT_BUSINESSMODEL.dataValue = TrainSeniorFilterModel.SEAT_BUSINESS;

        FilterSimpleDataModel SEAT_sOFTBEDMODEL = new FilterSimpleDataModel();
        SEAT_sOFTBEDMODEL.dataID = TrainSeniorFilterModel.SEAT_SOFTBED;
        SEAT_sOFTBEDMODEL.dataName = "软卧";
        SEAT_sOFTBEDMODEL.dataValue = TrainSeniorFilterModel.SEAT_SOFTBED;

        FilterSimpleDataModel SEAT_HARDBEDMODEL = new FilterSimpleDataModel();
        SEAT_HARDBEDMODEL.dataID = TrainSeniorFilterModel.SEAT_HARDBED;
        SEAT_HARDBEDMODEL.dataName = "硬卧";
        SEAT_HARDBEDMODEL.dataValue = TrainSeniorFilterModel.SEAT_HARDBED;

        FilterSimpleDataModel SEAT_HARDSEATMODEL = new FilterSimpleDataModel();
        SEAT_HARDSEATMODEL.dataID = TrainSeniorFilterModel.SEAT_HARDSEAT;
        SEAT_HARDSEATMODEL.dataName = "硬座";
        SEAT_HARDSEATMODEL.dataValue = TrainSeniorFilterModel.SEAT_HARDSEAT;

        FilterSimpleDataModel SEAT_SOFTSEATMODEL = new FilterSimpleDataModel();
        SEAT_SOFTSEATMODEL.dataID = TrainSeniorFilterModel.SEAT_SOFTSEAT;
        SEAT_SOFTSEATMODEL.dataName = "软座";
        SEAT_SOFTSEATMODEL.dataValue = TrainSeniorFilterModel.SEAT_SOFTSEAT;

        FilterSimpleDataModel SEAT_NOSEATMODEL = new FilterSimpleDataModel();
        SEAT_NOSEATMODEL.dataID = TrainSeniorFilterModel.SEAT_NOSEAT;
        SEAT_NOSEATMODEL.dataName = "无座";
        SEAT_NOSEATMODEL.dataValue = TrainSeniorFilterModel.SEAT_NOSEAT;

        ArrayList<FilterSimpleDataModel> totalSeatTypeList = new ArrayList<FilterSimpleDataModel>();
        ArrayList<FilterSimpleDataModel> fastSeatTypeList = new ArrayList<FilterSimpleDataModel>();
        ArrayList<FilterSimpleDataModel> nomalSeatTypeList = new ArrayList<FilterSimpleDataModel>();

        // Every list gets entries from clone() instead of the template objects themselves; the
        // full list has nine entries, "any" first.
        totalSeatTypeList.add(SEAT_TOTALMODEL.clone());
        totalSeatTypeList.add(SEAT_FIRSTCLASSMODEL.clone());
        totalSeatTypeList.add(SEAT_SECONDCLASSMODEL.clone());
        totalSeatTypeList.add(SEAT_BUSINESSMODEL.clone());
        totalSeatTypeList.add(SEAT_HARDSEATMODEL.clone());
        totalSeatTypeList.add(SEAT_SOFTSEATMODEL.clone());
        totalSeatTypeList.add(SEAT_HARDBEDMODEL.clone());
        totalSeatTypeList.add(SEAT_sOFTBEDMODEL.clone());
        totalSeatTypeList.add(SEAT_NOSEATMODEL.clone());

        // Fast trains get five entries: "any", first class, second class, soft sleeper and
        // business.
        fastSeatTypeList.add(SEAT_TOTALMODEL.clone());
        fastSeatTypeList.add(SEAT_FIRSTCLASSMODEL.clone());
        fastSeatTypeList.add(SEAT_SECONDCLASSMODEL.clone());
        fastSeatTypeList.add(SEAT_sOFTBEDMODEL.clone());
        fastSeatTypeList.add(SEAT_BUSINESSMODEL.clone());

        // Normal trains get six entries: "any", hard seat, soft seat, hard sleeper, soft sleeper
        // and no seat.
        nomalSeatTypeList.add(SEAT_TOTALMODEL.clone());
        nomalSeatTypeList.add(SEAT_HARDSEATMODEL.clone());
        nomalSeatTypeList.add(SEAT_SOFTSEATMODEL.clone());
        nomalSeatTypeList.add(SEAT_HARDBEDMODEL.clone());
        nomalSeatTypeList.add(SEAT_sOFTBEDMODEL.clone());
        nomalSeatTypeList.add(SEAT_NOSEATMODEL.clone());

        // Because the "any" train type also has dataID "-1", choosing it yields the full
        // nine-entry list.
        seatTypeMap.put("-1", totalSeatTypeList);
        seatTypeMap.put(TrainSeniorFilterModel.TRAINTYPE_FAST, fastSeatTypeList);
        seatTypeMap.put(TrainSeniorFilterModel.TRAINTYPE_NORMAL, nomalSeatTypeList);

    }

    /**
     * Fills both lists with the same five entries: "any" plus four six-hour bands.
     */
    private void initTimeList()
    {
        departTimeList = new ArrayList<FilterSimpleDataModel>();
        arriveTimeList = new ArrayList<FilterSimpleDataModel>();
        FilterSimpleDataModel totalTimeModel = new FilterSimpleDataModel();
        totalTimeModel.dataID = "-1";
        totalTimeModel.dataName = "不限";
        totalTimeModel.dataValue = "-1";
        // Cloned separately for each list, so the departure and arrival lists do not add the same
        // template object.
        departTimeList.add(totalTimeModel.clone());
        arriveTimeList.add(totalTimeModel.clone());

        FilterSimpleDataModel time1Model = new FilterSimpleDataModel();
        time1Model.dataID = "1";
        time1Model.dataName = "00:00-06:00";
        // dataValue holds the band as "HHMM|HHMM" start and end, e.g. "0600|1200" for 06:00 to
        // 12:00; the last band ends at "2400" rather than "0000".
        time1Model.dataValue = "0000|0600";
        departTimeList.add(time1Model.clone());
        arriveTimeList.add(time1Model.clone());

        FilterSimpleDataModel time2Model = new FilterSimpleDataModel();
        time2Model.dataID = "2";
        time2Model.dataName = "06:00-12:00";
        time2Model.dataValue = "0600|1200";
        departTimeList.add(time2Model.clone());
        arriveTimeList.add(time2Model.clone());

        FilterSimpleDataModel time3Model = new FilterSimpleDataModel();
        time3Model.dataID = "3";
        time3Model.dataName = "12:00-18:00";
        time3Model.dataValue = "1200|1800";
        departTimeList.add(time3Model.clone());
        arriveTimeList.add(time3Model.clone());

        FilterSimpleDataModel time4Model = new FilterSimpleDataModel();
        time4Model.dataID = "4";
        time4Model.dataName = "18:00-24:00";
        time4Model.dataValue = "1800|2400";
        departTimeList.add(time4Model.clone());
        arriveTimeList.add(time4Model.clone());
    }

    /**
     * Three entries; only the "any" label depends on the page mode.
     */
    private void initTrainTypeList(boolean isInquirePage)
    {
        trainTypeList = new ArrayList<FilterSimpleDataModel>();
        FilterSimpleDataModel totalModel = new FilterSimpleDataModel();
        totalModel.dataID = "-1";
        if (isInquirePage)
        {
            totalModel.dataName = "不限车次";
        }
        else
        {
            totalModel.dataName = "全部";
        }
        totalModel.dataValue = "-1";
        trainTypeList.add(totalModel.clone());

        FilterSimpleDataModel fastModel = new FilterSimpleDataModel();
        // This dataID doubles as the seatTypeMap key, so the two must stay in step.
        fastModel.dataID = TrainSeniorFilterModel.TRAINTYPE_FAST;
        fastModel.dataName = "高铁/动车(G/D/C)";
        fastModel.dataValue = TrainSeniorFilterModel.TRAINTYPE_FAST;
        trainTypeList.add(fastModel.clone());

        FilterSimpleDataModel nomalModel = new FilterSimpleDataModel();
        nomalModel.dataID = TrainSeniorFilterModel.TRAINTYPE_NORMAL;
        nomalModel.dataName = "普通(Z/K/T数字等开头)";
        nomalModel.dataValue = TrainSeniorFilterModel.TRAINTYPE_NORMAL;
        trainTypeList.add(nomalModel.clone());

    }

    /**
     * Returns a new empty list for a null map, a null argument or an unknown dataID; otherwise it
     * returns the cached list itself, so a caller's changes alter the cache. Example: a model with
     * dataID TRAINTYPE_FAST yields the five-entry fast list.
     */
    public ArrayList<FilterSimpleDataModel> getSeatTypeList(FilterSimpleDataModel trainTypeModel)
    {
        ArrayList<FilterSimpleDataModel> arrayList = new ArrayList<FilterSimpleDataModel>();
        if (seatTypeMap == null || trainTypeModel == null)
        {
            return arrayList;
        }
        if (seatTypeMap.containsKey(trainTypeModel.dataID))
        {
            return seatTypeMap.get(trainTypeModel.dataID);
        }
        else
        {
            return arrayList;
        }
    }

    public void initAvaliableStationList(CityModel departCityModel, CityModel arriveCityModel)
    {
        // If either city is missing, neither station list is touched.
        if (departCityModel == null || arriveCityModel == null)
        {
            return;
        }

        // Tests bit 0 of stationProperty: 3 & 1 gives 1 and loads stations, 2 & 1 gives 0 and
        // leaves the previous list unchanged.
        if ((departCityModel.stationProperty & 0x0001) == 1)
        {
            // The field takes whatever the query returns, including null or an empty list.
            departStationList = TrainDatabase.getAvailableStationsByCity(departCityModel);
            if (departStationList == null || departStationList.size() <= 0)
            {
            }
            else
            {

                // The "any" station with cityID and stationID -1 is put at index 0, only when the
                // query found stations.
                CityModel totalStationModel = new CityModel();
                totalStationModel.cityID = -1;
                totalStationModel.stationID = -1;
                totalStationModel.cityName = "不限";
                totalStationModel.cityName_Combine = "不限";
                departStationList.add(0, totalStationModel);
            }
        }

        // The arrival city is checked on its own, so one side can reload while the other keeps its
        // earlier list.
        if ((arriveCityModel.stationProperty & 0x0001) == 1)
        {
            arriveStationList = TrainDatabase.getAvailableStationsByCity(arriveCityModel);
            if (arriveStationList == null || arriveStationList.size() <= 0)
            {
            }
            else
            {
                // Same "any" station as on the departure side, placed first.
                CityModel totalStationModel = new CityModel();
                totalStationModel.cityID = -1;
                totalStationModel.stationID = -1;
                totalStationModel.cityName = "不限";
                totalStationModel.cityName_Combine = "不限";
                arriveStationList.add(0, totalStationModel);

            }
        }

    }
}
