/*
 * Describes a facility near a hotel: flag and id, name and description, coordinates and distance
 * values, contact details, rating, opening time, a detail link and a bitmap of promotion tags.
 * Coordinates and distances are kept as strings but tagged Decimal6, and only longitude and
 * latitude among them are required. No field is a collection, so clone() does no copying beyond
 * super.clone().
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 * 酒店周边设施信息
 * 
 *
 */
public class HotelNearbyFacilityInformationModel extends CtripBusinessBean implements Cloneable {

    public HotelNearbyFacilityInformationModel() {
        super();
        // Same service code as HotelNearbyFacilityOptionInformationModel.
        this.realServiceCode = "15003501";

    }

    @Override
    public HotelNearbyFacilityInformationModel clone() {
        HotelNearbyFacilityInformationModel bean = null;
        try {
            bean = (HotelNearbyFacilityInformationModel) super.clone();
        } catch (Exception e) {
            // Failures are logged and produce a null result.
            ExceptionLogger.logException("Exception", e);
        }
        return bean;
    }

    /**
     * 设施标记
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long flag = 0;

    /**
     * 周边设施ID
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long iD = 0;

    /**
     * 周边设施名称
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String name = "";

    /**
     * 设施描述
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String hotelDescription = "";

    /**
     * 经度
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "decimal", type = SerializeType.Decimal6)
    public String longitude = "";

    /**
     * 纬度
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "decimal", type = SerializeType.Decimal6)
    public String latitude = "";

    /**
     * 酒店与设施的距离
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Decimal6)
    public String distance = "";

    /**
     * Optional display text for the distance, kept apart from the Decimal6 distance string at
     * index 6.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String distanceDisplayText = "";

    /**
     * Optional free text about the distance, continuing the 0-based index sequence after the
     * display text.
     */
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String distanceDescription = "";

    /**
     * Another Decimal6 string with a decimal server type like the coordinates, but optional where
     * they are required.
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "decimal", type = SerializeType.Decimal6)
    public String distanceCoord = "";

    /**
     * 设施的联系电话
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String telephone = "";

    /**
     * 设施的地址
     */
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String address = "";

    /**
     * Rating is an optional plain string, so any numeric use has to parse it first.
     */
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String rating = "";

    /**
     * 设施的营业时间
     */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String openTime = "";

    /**
     * Optional detail link; tagBitMap after it treats 1 as discount and 2 as cashback bits, so a
     * value of 3 means both apply.
     */
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String productDetailUrl = "";

    /**
     * 优惠标记：位设置 1=折扣 2=返现
     */
    @SerializeField(format = "1=折扣;2=返现", index = 15, length = 0, require = true, serverType = "", type = SerializeType.Int10)
    public int tagBitMap = 0;

}
