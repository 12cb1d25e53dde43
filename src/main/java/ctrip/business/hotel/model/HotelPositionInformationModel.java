/*
 * Holds a hotel's map position: a coordinate-system enum plus latitude, longitude and raduis kept
 * as text. The constructor sets its own realServiceCode value, and clone makes a shallow copy that
 * is complete because enum constants and Strings are never modified in place.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒店位置信息
 */
public class HotelPositionInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * The format text lists three coordinate systems numbered 1 to 3; the default NULL constant
     * stands for none chosen yet.
     */
    @SerializeField(serverType="BasicCoordinateType", type= SerializeType.Enum, index=0, length=0, require=true, format="1=MP=Mapbar;2=GG=Google;3=GD=高德")
    public BasicCoordinateTypeEnum coordinateEType = BasicCoordinateTypeEnum.NULL;

    /**
     * Coordinates are strings, not numbers, so any arithmetic needs parsing first and must allow
     * for the empty default.
     */
    @SerializeField(serverType="", type= SerializeType.Dynamic, index=1, length=0, require=true, format="")
    public String latitude = "";

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=2, length=0, require=true, format="")
    public String longitude = "";

    @SerializeField(serverType="", type= SerializeType.Dynamic, index=3, length=0, require=true, format="")
    public String raduis = "";

    public HotelPositionInformationModel() {
        realServiceCode = "15004401";
    }

    /**
     * 克隆
     */
    @SuppressWarnings("unchecked")
    @Override
    public HotelPositionInformationModel clone() {
        HotelPositionInformationModel result = null;
        try {
            result = ((HotelPositionInformationModel) super.clone());

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
