/*
 * Holds a map point: a coordinate-system enum plus latitude and longitude, all three marked
 * required for the serializer. The coordinates are Strings written as Decimal6, so callers parse
 * them when they need numbers. The enum starts as NULL until it is set.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightIntlBasicCoordinateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightIntlCoordinateModel  extends CtripBusinessBean implements Cloneable {
	/** 地图类型 MP=Mapbar;GG=Google;GD=高德 */
	@SerializeField (serverType = "FlightIntlBasicCoordinateType", type = SerializeType.Enum, index = 0, require = true, format = "1=MP=Mapbar;2=GG=Google;3=GD=高德")
	public FlightIntlBasicCoordinateTypeEnum coordinateEType = FlightIntlBasicCoordinateTypeEnum.NULL;
    
	/** 纬度*/
	@SerializeField (type = SerializeType.Decimal6,index = 1, require = true)
	 public String latitude = "";
	/** 经度 */
	@SerializeField (type = SerializeType.Decimal6, index = 2, require = true)
	public String longitude = "";
	
	/**
	 * Sets the inherited realServiceCode to a fixed code.
	 */
	public FlightIntlCoordinateModel() {
        realServiceCode = "11000502";
    }
    
    @Override
    public FlightIntlCoordinateModel clone(){
    	FlightIntlCoordinateModel cloneBean = null;
        try {
            // The enum and both Strings are immutable, so the copy from super.clone() is used as
            // is. On an exception the log call runs and null is returned.
            cloneBean = (FlightIntlCoordinateModel) super.clone();
        }catch (Exception e){
            ExceptionLogger.logException("Exception", e);
        }
        
        return cloneBean;
    }
}
