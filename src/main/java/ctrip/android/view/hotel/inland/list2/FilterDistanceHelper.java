/*
 * Adjusts a hotel filter model in place after the user changes filters. Depending on the location
 * type, brand, keyword type and wise-hotel mode, it clears the keyword, forces either a 4 km or an
 * unlimited distance, and flags a latitude/longitude reset. saveModel must run before
 * applyDistanceRule, because the coordinate rule compares the new location type against that saved
 * copy. It reads the "position" entry of the FilterDataStore singleton and may change that shared
 * object's keywordType. It can also write "reset_latlng" into the same store.
 */
package ctrip.android.view.hotel.inland.list2;

import ctrip.business.hotel.model.CurrentPosotionEntityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelSeniorFilterModel;

/**
 * 根据筛选条件调整关键词和距离
 */
public class FilterDistanceHelper {
    //原始数据
    private HotelSeniorFilterModel savedModel;

    private FilterDistanceHelper() {
    }

    public static FilterDistanceHelper create() {
        return new FilterDistanceHelper();
    }

    /**
     * 是否为行政区
     */
    private boolean isDistrictType(HotelSeniorFilterModel model) {
        // True only when a location is set and its type is "6", "4" or "3", the three codes
        // applyDistanceRule also excludes from its distance rules.
        return model.isSetLocation && ("6".equals(model.locationType) || "4".equals(model.locationType) || "3".equals(model.locationType));
    }

    /**
     * 是否为地铁或地标类型
     */
    private boolean isMetroOrLandmarkType(HotelSeniorFilterModel model) {
        // 地标类型 (标识码)：
        // "7"(地铁) ；
        // "8"(酒店常去地标列表) ；
        // "-15"(点评地标列表)
        return model.isSetLocation
                && ("7".equals(model.locationType)
                || "8".equals(model.locationType)
                || "-15".equals(model.locationType));
    }

    public void saveModel(HotelSeniorFilterModel savedFilter) {
        // Keeps a clone as the baseline, so the caller's model is not held here.
        this.savedModel = savedFilter.clone();
    }

    /**
     * Each reset flag is built up with |= across several rules and applied only once at the end,
     * and the 4 km distance wins over the unlimited one. Example: in wise mode, location type "7"
     * with no distance set makes resetDistanceFromFilter true, so selectDistance becomes the 4 km
     * entry. resetDistanceFromCache stays false because "7" counts as metro or landmark.
     */
    public void applyDistanceRule(HotelSeniorFilterModel mFilterModel, boolean isWiseHotel) {
        boolean resetKeyword = false;
        boolean resetDistanceFromCache = false;
        boolean resetDistanceFromFilter = false;

        //-------------------------处理关键词或品牌
        CurrentPosotionEntityModel currentPosition = (CurrentPosotionEntityModel) FilterDataStore.getInstance().get("position");
        // Without a stored position, only the distance rules run; the brand and keyword rules are
        // skipped.
        if (currentPosition != null) {

            // 1.brand
            resetKeyword |= mFilterModel.isSetBrand && currentPosition.keywordType == 2;
            if (resetKeyword) {
                // This changes the shared position object in the store, so later readers see
                // keywordType 0.
                currentPosition.keywordType = 0;
            }

            // 3.distance
            if (mFilterModel.isSetLocation) {
                //注释：排除"6"(行政区) ；"4"(热门) ；"3"(全城)
                if (!("6".equals(mFilterModel.locationType) || "4".equals(mFilterModel.locationType) || "3".equals(mFilterModel.locationType))) {
                    //1.最外层 关键词
                    resetKeyword |= currentPosition.keywordType == 0;
                    //2.地铁
                    resetDistanceFromFilter |= ("7".equals(mFilterModel.locationType) && !mFilterModel.isSetDistance);
                    //3.酒店常去
                    resetDistanceFromFilter |= ("8".equals(mFilterModel.locationType) && !mFilterModel.isSetDistance);
                    //4.点评的地标
                    resetDistanceFromFilter |= "-15".equals(mFilterModel.locationType);
                    //5.智能搜索则要将距离改为4
                    resetDistanceFromFilter &= isWiseHotel;
                }
            }

            //4.关键词+关键词非定位
            boolean keywordIsNormal = mFilterModel.isSetLocation && mFilterModel.isSetKeyword && mFilterModel.selectKeywordModel != null && mFilterModel.selectKeywordModel.dataType.equals("-1");
            // A plain keyword (dataType "-1") with a set location is cleared when the position
            // keywordType is positive, is not 2, and the keyword has a non-empty value.
            resetKeyword |= (keywordIsNormal && currentPosition.keywordType > 0 && currentPosition.keywordType != 2 && !StringUtil.isEmpty(mFilterModel.selectKeywordModel.dataValue));

        } else {// 如果 currentPosition == null
            if (mFilterModel.isSetLocation) {
//                注释：排除"6"(行政区) ；"4"(热门) ；"3"(全城)
                if (!("6".equals(mFilterModel.locationType) || "4".equals(mFilterModel.locationType) || "3".equals(mFilterModel.locationType))) {
                    //1.地铁
                    resetDistanceFromFilter |= ("7".equals(mFilterModel.locationType) && !mFilterModel.isSetDistance);
                    //2.酒店常去
                    resetDistanceFromFilter |= ("8".equals(mFilterModel.locationType) && !mFilterModel.isSetDistance);
                    //3.点评的地标
                    resetDistanceFromFilter |= "-15".equals(mFilterModel.locationType);
                    //4.智能搜索则要将距离改为4
                    resetDistanceFromFilter &= isWiseHotel;
                }
            }
        }

        // Any set location with a keyword dataType of "1", "5", "7" or "8" clears the keyword.
        // Despite its name, this flag only feeds resetKeyword.
        boolean resetDistance = mFilterModel.isSetLocation &&
                (mFilterModel.selectKeywordModel.dataType.equals("1") ||
                        mFilterModel.selectKeywordModel.dataType.equals("5") ||
                        mFilterModel.selectKeywordModel.dataType.equals("7") ||
                        mFilterModel.selectKeywordModel.dataType.equals("8"));
        resetKeyword |= resetDistance;


        // -------------------------- 算经纬度的处理
        Boolean resetLatLng = false;
        // Flags a coordinate reset when the saved filter used a district-type location and the new
        // one does not.
        resetLatLng |= isDistrictType(savedModel) && !isDistrictType(mFilterModel);

        // 智能搜索且非地铁、地标时，距离改为不限
        if (isWiseHotel &&
                !(isMetroOrLandmarkType(mFilterModel))) {
            // In wise mode, any location that is not metro or landmark, including no location at
            // all, falls back to an unlimited distance unless the 4 km rule fired.
            resetDistanceFromCache = true;
        }

        if (resetKeyword) {
            mFilterModel.isSetKeyword = false;
            mFilterModel.selectKeywordModel = new FilterSimpleDataModel();
        }

        if (resetDistanceFromFilter) {
            //设置4公里
            mFilterModel.isSetDistance = true;
            mFilterModel.selectDistance = new FilterSimpleDataModel();
            mFilterModel.selectDistance.dataName = "4公里内";
            mFilterModel.selectDistance.dataID = "4";
            mFilterModel.selectDistance.dataValue = "4";
            mFilterModel.selectDistance.dataType = "-16";
        } else if (resetDistanceFromCache) {
            // The unlimited entry clears isSetDistance but still carries dataID "-1" and dataValue
            // "50".
            mFilterModel.isSetDistance = false;
            mFilterModel.selectDistance = new FilterSimpleDataModel();
            mFilterModel.selectDistance.dataName = "不限";
            mFilterModel.selectDistance.dataID = "-1";
            mFilterModel.selectDistance.dataValue = "50";
        }

        if (resetLatLng) {
            // Only true is ever written here; if no reset is needed, any earlier value in the
            // store is left as it is.
            FilterDataStore.getInstance().put("reset_latlng", true);
        }
    }

}
