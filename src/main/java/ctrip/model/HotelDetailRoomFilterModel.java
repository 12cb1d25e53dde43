/*
 * Filters a hotel's rooms by bed type, breakfast and other features, using bit flags. The option
 * lists hold what can be chosen and the select lists hold what is chosen. Each option's dataValue
 * is a bit, and a room passes when its bedFlag, breakfastFlag and otherFlag contain the selected
 * bits. Bed and other selections must all match, while breakfast uses only its first selection.
 * initFilterModelIfNecessary builds the option lists once. filterRoomList and reduceRoomFilter
 * refill caller-owned result lists, splitting rooms with no vendor code from vendor rooms.
 */
package ctrip.model;

import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.viewcache.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class HotelDetailRoomFilterModel implements Serializable, Cloneable {
    /**
     * These strings serve both as each option's dataType and as the keys of createSelectListMap,
     * so they must stay in step with the options built below.
     */
    public static final String BEDTYPE = "1";
    public static final String BREAKFASTTYPE = "2";
    public static final String OTHERTYPE = "9";

    public ArrayList<FilterSimpleDataModel> bedTypeList = new ArrayList();
    public ArrayList<FilterSimpleDataModel> breakfastList = new ArrayList();
    public ArrayList<FilterSimpleDataModel> otherList = new ArrayList();

    public ArrayList<FilterSimpleDataModel> selectBedTypeList = new ArrayList();
    public ArrayList<FilterSimpleDataModel> selectBreakfastList = new ArrayList();
    public ArrayList<FilterSimpleDataModel> selectOtherList = new ArrayList();

    /**
     * Set after the first build so that later init calls keep the existing option lists. clone
     * copies it, so a clone of a built model is never rebuilt.
     */
    private boolean roomFilterModelInited = false;

    /**
     * 创建选中条件列表映射，便于过滤
     */
    private HashMap<String, ArrayList<FilterSimpleDataModel>> createSelectListMap() {
        // Maps each dataType to the live select list rather than a copy, so removals made through
        // the map change this model's selections.
        HashMap<String, ArrayList<FilterSimpleDataModel>> resultMap = new HashMap<>();
        resultMap.put(BEDTYPE, selectBedTypeList);
        resultMap.put(BREAKFASTTYPE, selectBreakfastList);
        resultMap.put(OTHERTYPE, selectOtherList);
        return resultMap;
    }

    /**
     * Unlike the breakfast and other builders, this one appends to the existing list. Only the
     * init flag keeps it from adding duplicates. The "不限" entry has no dataType, so
     * reduceRoomFilter finds no list for it.
     */
    private void initBedTypeList() {
        FilterSimpleDataModel dmodel = new FilterSimpleDataModel();
        dmodel.dataID = "-1";
        dmodel.dataValue = "-1";
        dmodel.dataName = "不限";
        bedTypeList.add(dmodel);

        dmodel = new FilterSimpleDataModel();
        dmodel.dataID = "1";
        dmodel.dataType = BEDTYPE;
        dmodel.dataValue = "2";
        dmodel.dataName = "大床";
        bedTypeList.add(dmodel);

        dmodel = new FilterSimpleDataModel();
        dmodel.dataID = "2";
        dmodel.dataType = BEDTYPE;
        dmodel.dataValue = "4";
        dmodel.dataName = "双床";
        bedTypeList.add(dmodel);
    }

    private void initBreakfastList() {
        breakfastList = new ArrayList();
        FilterSimpleDataModel dmodel = new FilterSimpleDataModel();
        dmodel.dataID = "-1";
        dmodel.dataValue = "-1";
        dmodel.dataName = "不限";
        breakfastList.add(dmodel);

        dmodel = new FilterSimpleDataModel();
        dmodel.dataID = "1";
        dmodel.dataType = BREAKFASTTYPE;
        dmodel.dataValue = "1";
        dmodel.dataName = "含早餐";
        breakfastList.add(dmodel);

        dmodel = new FilterSimpleDataModel();
        dmodel.dataID = "2";
        dmodel.dataType = BREAKFASTTYPE;
        dmodel.dataValue = "2";
        dmodel.dataName = "单份早餐";
        breakfastList.add(dmodel);

        dmodel = new FilterSimpleDataModel();
        dmodel.dataID = "3";
        dmodel.dataType = BREAKFASTTYPE;
        dmodel.dataValue = "4";
        dmodel.dataName = "双份早餐";
        breakfastList.add(dmodel);
    }

    /**
     * The instant-confirm option is added for a normal hotel, or for other hotel types when there
     * is an airport location condition. targetPrivateRoomType only records whether to add it.
     */
    private void initOtherList(
            HotelOrderDetailCacheBean.HotelDataType hotelDataType, boolean hasAirportLocationCondition) {
        // 其他
        otherList = new ArrayList();
        FilterSimpleDataModel dmodel = new FilterSimpleDataModel();
        dmodel.dataID = "-1";
        dmodel.dataValue = "-1";
        dmodel.dataName = "不限";
        otherList.add(dmodel);

        int targetPrivateRoomType = -1;
        if (hotelDataType == HotelOrderDetailCacheBean.HotelDataType.NormalHotel) {
            targetPrivateRoomType = 1;
        } else if (hasAirportLocationCondition) {
            targetPrivateRoomType = 1;
        }

        if (targetPrivateRoomType != -1) {
            dmodel = new FilterSimpleDataModel();
            dmodel.dataID = "1";
            dmodel.dataType = OTHERTYPE;
            dmodel.dataValue = "1";
            dmodel.dataName = "立即确认";
            otherList.add(dmodel);
        }

        dmodel = new FilterSimpleDataModel();
        dmodel.dataID = "2";
        dmodel.dataType = OTHERTYPE;
        dmodel.dataValue = "2";
        dmodel.dataName = "可加床";
        otherList.add(dmodel);
    }

    /**
     * 用于判断每项都要包括才是目标项
     */
    private static boolean isMatchAndFilter(ArrayList<FilterSimpleDataModel> selectList, int filterValue) {
        // All selected bits must be present. For example, bedFlag 6 with selections 2 and 4 gives
        // 6&2=2 and 6&4=4, a match, while bedFlag 2 with selection 4 gives 0, a reject. An empty
        // list matches every room.
        for (FilterSimpleDataModel dataModel : selectList) {
            int targetValue = StringUtil.toInt(dataModel.dataValue);
            if ((filterValue & targetValue) != targetValue) {
                return false;
            }
        }
        return true;
    }

    /**
     * 用于判断包括任一项即可
     */
    private static boolean isMatchOrFilter(ArrayList<FilterSimpleDataModel> selectList, int filterValue) {
        // Passes when any selected value's bits are all present. An empty list passes every room.
        if (selectList.size() > 0) {
            for (FilterSimpleDataModel dataModel : selectList) {
                int targetValue = StringUtil.toInt(dataModel.dataValue);
                if ((filterValue & targetValue) == targetValue) {
                    return true;
                }
            }
            return false;
        }

        return true;
    }

    /**
     * 用于判断包括单独项即可
     */
    private static boolean isMatchSingleFilter(ArrayList<FilterSimpleDataModel> selectList, int filterValue) {
        // Only the first selection is tested, since breakfast is single-choice. For example,
        // breakfastFlag 5 with selection 4 gives 5&4=4, a match, and an empty list matches all
        // rooms.
        if (selectList.size() > 0) {
            int targetValue = StringUtil.toInt(selectList.get(0).dataValue);
            if ((filterValue & targetValue) != targetValue) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否需要加入筛选结果
     */
    private boolean needAddToFilterResult(HotelRoomInfoViewModel roomInfo) {
        // 床型为多选(与)，早餐为单选，其他为多选(与)
        return isMatchAndFilter(selectBedTypeList, roomInfo.bedFlag) &&
                isMatchSingleFilter(selectBreakfastList, roomInfo.breakfastFlag) &&
                isMatchAndFilter(selectOtherList, roomInfo.otherFlag);
    }

    /**
     * The superclass is Object, so the copy is shallow. The option and select lists are shared
     * with the original, and changing a selection in one changes it in both.
     */
    public HotelDetailRoomFilterModel clone() {
        HotelDetailRoomFilterModel model = null;
        try{
            model = (HotelDetailRoomFilterModel)super.clone();
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return model;
    }

    /**
     * 针对可能改变的房型列表进行筛选
     */
    public void filterRoomList(ArrayList<HotelRoomInfoViewModel> tempTenoceLowRoom, ArrayList<HotelRoomInfoViewModel> tempVenderRoom, ArrayList<HotelRoomInfoViewModel> newRoomList) {
        // The caller's result lists are cleared first, so they must be non-null, and their old
        // contents are lost even when newRoomList is null or empty.
        tempTenoceLowRoom.clear();
        tempVenderRoom.clear();

        final HotelCacheableDB hotelCacheableDB = HotelCacheableDB.instance();
        final boolean hasVendorFeature = hotelCacheableDB.getVendorFeature();

        if(newRoomList != null && newRoomList.size() > 0) {
            for (HotelRoomInfoViewModel room : newRoomList) {
                if(room != null && needAddToFilterResult(room)){
                    // Rooms without a vendor code go to the first list. Vendor rooms are kept only
                    // when the cached vendor feature is on, otherwise they are dropped.
                    if (StringUtil.isEmpty(room.vendorCode)) {
                        tempTenoceLowRoom.add(room);
                    } else if (hasVendorFeature) {
                        tempVenderRoom.add(room);
                    }
                }
            }
        }
    }

    /**
     * 获取无结果筛选条目
     */
    public ArrayList<FilterSimpleDataModel> getNoResultFilterList() {
        // Returns a new list in the order breakfast, bed type, other, but its elements are the
        // same selection objects held by this model.
        ArrayList<FilterSimpleDataModel> modelList = new ArrayList();
        modelList.addAll(selectBreakfastList);
        modelList.addAll(selectBedTypeList);
        modelList.addAll(selectOtherList);
        return modelList;
    }

    /**
     * 是否存在优惠价格
     */
    public boolean hasPreferentialPrice(ArrayList<HotelRoomInfoViewModel> tempTenoceLowRoom,
                                        ArrayList<HotelRoomInfoViewModel> tempVenderRoom) {
        // The vendor list is scanned only if the first list had no discounted room. A null list
        // counts as empty.
        boolean hasPrivilegePrice = false;
        if (tempTenoceLowRoom != null && tempTenoceLowRoom.size() > 0) {
            for (HotelRoomInfoViewModel room : tempTenoceLowRoom) {
                if (room.hasPreferentialPrice) {
                    hasPrivilegePrice = true;
                    break;
                }
            }
        }

        if (!hasPrivilegePrice && tempVenderRoom != null && tempVenderRoom.size() > 0) {
            for (HotelRoomInfoViewModel room : tempVenderRoom) {
                if (room.hasPreferentialPrice) {
                    hasPrivilegePrice = true;
                    break;
                }
            }
        }

        return hasPrivilegePrice;
    }

    public void initFilterModelIfNecessary(HotelOrderDetailCacheBean.HotelDataType hotelDataType,
                                           boolean hasAirportLocationCondition) {
        // Only the first call builds the lists. A later call with a different hotel type or
        // airport condition does not change whether the instant-confirm option appears.
        if (!roomFilterModelInited) {
            initBedTypeList();
            initBreakfastList();
            initOtherList(hotelDataType, hasAirportLocationCondition);

            roomFilterModelInited = true;
        }
    }

    /**
     * 判断是否存在床型筛选
     */
    public boolean isBedTypeSelected() {
        return selectBedTypeList.size() > 0;
    }

    /**
     * 判断是否存在早餐筛选
     */
    public boolean isBreakfastSelected() {
        return selectBreakfastList.size() > 0;
    }

    /**
     * 判断是否存在其他筛选
     */
    public boolean isOtherSelected() {
        return selectOtherList.size() > 0;
    }

    /**
     * 缩小已存在的选择条件
     */
    public void reduceRoomFilter(FilterSimpleDataModel fromModel,
                                 ArrayList<HotelRoomInfoViewModel> tempTenoceLowRoom,
                                 ArrayList<HotelRoomInfoViewModel> tempVenderRoom,
                                 ArrayList<HotelRoomInfoViewModel> newRoomList) {
        // Removes every selection in fromModel's category whose dataValue equals fromModel's, then
        // always refilters. For example, a bed item with dataType "1" and value "2" drops the 大床
        // selection. A null fromModel or an unknown dataType only refilters.
        HashMap<String, ArrayList<FilterSimpleDataModel>> selectMap = createSelectListMap();
        if (fromModel != null) {
            ArrayList<FilterSimpleDataModel> selectModelList = selectMap.get(fromModel.dataType);
            if (selectModelList != null) {
                final String onceDataValue = fromModel.dataValue;
                // Walking from the end lets remove(index) run without shifting the elements still
                // to be visited.
                for (int index = selectModelList.size() - 1; index >= 0; index--) {
                    final FilterSimpleDataModel model = selectModelList.get(index);
                    // fromModel.dataValue must be non-null whenever the matching list has
                    // elements, or equals throws.
                    if (model != null && onceDataValue.equals(model.dataValue)) {
                        selectModelList.remove(index);
                    }
                }
            }
        }
        filterRoomList(tempTenoceLowRoom, tempVenderRoom, newRoomList);
    }
}
