/*
 * Holds a train list's advanced filter: train type, seat grade, departure and arrival time, and
 * departure and arrival station, each with a flag saying whether the user set it and a chosen
 * value, plus an isOrigin flag. clean fills the values with defaults from the per-region
 * TrainSeniorFilterCacheBean and clears every flag. isSelectFilter and removeSelectFilter read and
 * clear only the flags. transSeniorFilterModelBetweenInquireWithList swaps the set train and seat
 * choices for clones of the matching cache entries.
 */
package ctrip.model;

import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.viewcache.widget.TrainSeniorFilterCacheBean;

import java.util.ArrayList;

public class TrainSeniorFilterModel implements Cloneable {

    public static String TRAINTYPE_FAST = "1"; // G动，D动
    public static String TRAINTYPE_NORMAL = "2";// Z特，T特，K快
    public static String SEAT_FIRSTCLASS = "207";//一等座
    public static String SEAT_SECONDCLASS = "209";//二等座
    public static String SEAT_HARDSEAT = "201";//硬座
    public static String SEAT_SOFTSEAT = "203";//软座
    public static String SEAT_HARDBED = "213";//硬卧
    public static String SEAT_SOFTBED = "215";//软卧
    public static String SEAT_BUSINESS = "222";//商务座
    public static String SEAT_NOSEAT = "233";//无座

    /**
     * Each isSet flag records whether the user picked that filter; when the flag is false, the
     * paired value may still hold a default placed there by clean.
     */
    public boolean isSetTrainType = false;
    public FilterSimpleDataModel selectTrainType = new FilterSimpleDataModel();

    public boolean isSetSeatGrade = false;
    public FilterSimpleDataModel selectSeatType = new FilterSimpleDataModel();

    public boolean isSetDepartTime = false;
    public FilterSimpleDataModel selectDepartTime = new FilterSimpleDataModel();

    public boolean isSetArriveTime = false;
    public FilterSimpleDataModel selectArriveTime = new FilterSimpleDataModel();

    public boolean isSetDepartStation = false;
    public CityModel selectDepartStation = new CityModel();

    public boolean isSetArriveStation = false;
    public CityModel selectArriveStation = new CityModel();
    public boolean isOrigin = false;

    /**
     * Leaves every value as the empty model from its field initializer and never reads the cache.
     */
    public TrainSeniorFilterModel() {

    }

    /**
     * Same as the no-argument form, except the defaults come from the cache for the given region
     * through clean.
     */
    public TrainSeniorFilterModel(boolean isOversea) {
        clean(isOversea);
    }

    public void clean(boolean isOversea) {
        TrainSeniorFilterCacheBean filterBean = TrainSeniorFilterCacheBean.getInstance(isOversea);
        isSetTrainType = false;
        // An empty or null train type list leaves an empty model in place instead of failing.
        if (filterBean.trainTypeList != null && filterBean.trainTypeList.size() > 0) {
            selectTrainType = filterBean.trainTypeList.get(0);
        } else {
            selectTrainType = new FilterSimpleDataModel();
        }

        isSetSeatGrade = false;
        // The seat list depends on the train type chosen just above, so this step has to follow
        // it.
        ArrayList<FilterSimpleDataModel> seatTypeList = filterBean.getSeatTypeList(selectTrainType);
        if (seatTypeList != null && seatTypeList.size() > 0) {
            selectSeatType = seatTypeList.get(0);
        } else {
            selectSeatType = new FilterSimpleDataModel();
        }

        isSetDepartTime = false;
        selectDepartTime = new FilterSimpleDataModel();

        isSetArriveTime = false;
        selectArriveTime = new FilterSimpleDataModel();

        isSetDepartStation = false;
        selectDepartStation = new CityModel();
        isSetArriveStation = false;
        selectArriveStation = new CityModel();
        isOrigin = false;
    }

    @Override
    public TrainSeniorFilterModel clone() {
        TrainSeniorFilterModel obj = null;
        try {
            obj = (TrainSeniorFilterModel) super.clone();
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return obj;
    }

    /**
     * True when any one of the seven flags is set, isOrigin included.
     */
    public boolean isSelectFilter() {
        return isSetArriveStation || isSetArriveTime || isSetDepartStation
                || isSetSeatGrade || isSetTrainType || isOrigin || isSetDepartTime;
    }

    /**
     * Clears only the flags. The chosen values stay, so isSelectFilter turns false while the old
     * selections remain readable.
     */
    public void removeSelectFilter() {
        isSetArriveStation = false;
        isOrigin = false;
        isSetDepartStation = false;
        isSetDepartTime = false;
        isSetSeatGrade = false;
        isSetTrainType = false;
        isSetArriveTime = false;
    }

    /**
     * Changes and returns the same seniorFilterModel it was given; isOversea picks which cache to
     * search, and this instance's own fields are not used.
     */
    public TrainSeniorFilterModel transSeniorFilterModelBetweenInquireWithList(boolean isOversea,
                                                                               TrainSeniorFilterModel seniorFilterModel) {
        TrainSeniorFilterCacheBean filterBean = TrainSeniorFilterCacheBean.getInstance(isOversea);
        if (seniorFilterModel.isSetTrainType && seniorFilterModel.selectTrainType != null) {// 设置火车类型
            for (FilterSimpleDataModel simpleModel : filterBean.trainTypeList) {
                // The comparison ignores case. If several entries match, the last one wins; if
                // none match, the old object stays.
                if (seniorFilterModel.selectTrainType.dataID.equalsIgnoreCase(simpleModel.dataID)) {
                    seniorFilterModel.selectTrainType = simpleModel.clone();
                }
            }
        }
        if (seniorFilterModel.isSetSeatGrade && seniorFilterModel.selectSeatType != null
                && seniorFilterModel.selectTrainType != null) {// 设置座位类型
            // Looks up seats for the train type as mapped above, so the seat list belongs to the
            // cached train type.
            for (FilterSimpleDataModel simpleModel : filterBean.getSeatTypeList(seniorFilterModel.selectTrainType)) {
                if (seniorFilterModel.selectSeatType.dataID.equalsIgnoreCase(simpleModel.dataID)) {
                    seniorFilterModel.selectSeatType = simpleModel.clone();
                }
            }
        }
        return seniorFilterModel;
    }

}
