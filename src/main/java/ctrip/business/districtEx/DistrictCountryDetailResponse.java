/*
 * Holds the country detail reply: district ids and names, want-to-go and been-there flags, a list
 * of hot-city items, a cover image, an image count, and flag and extension fields. The list field
 * starts as an empty ArrayList rather than null, so code that iterates it on a fresh instance
 * needs no null check. clone uses the superclass copy for the plain fields and replaces cityList
 * through BeanListCloner, so the copy does not keep the original list reference.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictHotCityItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * The SerializeField indexes run from 0 to 9 in declaration order. cityList is the only field of
 * SerializeType.List.
 */
public class DistrictCountryDetailResponse extends CtripBusinessBean implements Cloneable {

    /** 目的地ID */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    /** 目的地名 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    /** 目的地英文名 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtEName = "";

    /** 是否想去 */
    @SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isWantTo = false;

    /** 是否去过 */
    @SerializeField(format = "", index = 4, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isBeen = false;

    /** 城市列表 */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "DistrictHotCityItem", type = SerializeType.List)
    public ArrayList<DistrictHotCityItemModel> cityList = new ArrayList<DistrictHotCityItemModel>();

    /** 国家封面图 */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImg = "";

    /** 图片数量 */
    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int imgCount = 0;

    /** 标识 */
    @SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /** 扩展字段 */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictCountryDetailResponse() {
        // Same service code as DistrictCountryDetailRequest.
        realServiceCode = "22007901";
    }

    @Override
    public DistrictCountryDetailResponse clone() {
        // cloneData starts as null. It stays null only if super.clone() itself throws.
        DistrictCountryDetailResponse cloneData = null;
        try {
            cloneData = (DistrictCountryDetailResponse) super.clone();
            // Without this line, the copy would keep the list reference that the superclass clone
            // produced. If cloneBeans throws after super.clone() has succeeded, the exception is
            // logged and the already-assigned clone is returned, with its cityList left as the
            // superclass set it.
            cloneData.cityList = BeanListCloner.cloneBeans(cityList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneData;
    }

}
