/*
 * Holds a map point: the coordinate system type plus latitude and longitude, all three marked
 * required. The same latitude and longitude text names different points depending on the
 * coordinate system, so coordinateEType has to be read together with them. Both coordinates are
 * kept as strings and default to empty, which is what an unset point holds.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightInlandCoordinateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** 坐标信息 */
public class FlightCoordinateModel extends CtripBusinessBean implements Cloneable
{

    /** 构造方法 */
    public FlightCoordinateModel()
    {
        // Uses the same service code as FlightContactInformationModel.
        realServiceCode = "10401002";
    }
    
    /** 坐标系统类型 <font color="red">[必填字段]</font> 
     * 1=MP=Mapbar;2=GG=Google;3=GD=高德
     * */
    @SerializeField(
        index = 0,
        type = SerializeType.Enum,
        require = true,
        serverType = "FlightInlandCoordinateType",
        format = "1=MP=Mapbar;2=GG=Google;3=GD=高德")
    public FlightInlandCoordinateTypeEnum coordinateEType = FlightInlandCoordinateTypeEnum.NULL;
    
    /** 纬度  <font color="red">[必填字段]</font> */
    @SerializeField(
        index = 1,
        type = SerializeType.Decimal6,
        require = true)
    public String latitude = "";

    /** 经度  <font color="red">[必填字段]</font> */
    @SerializeField(
        index = 2,
        type = SerializeType.Decimal6,
        require = true)
    public String longitude = "";

    /** 克隆 */
    @Override
    public FlightCoordinateModel clone()
    {
        FlightCoordinateModel model = null;
        try
        {
            // One enum and two strings make up the state, so this copy is complete.
            model = (FlightCoordinateModel) super.clone();
        }
        catch (Exception e)
        {
            // The exception is logged and swallowed, leaving model null.
            ExceptionLogger.logException("Exception", e);
        }
        // Callers get the copy or null.
        return model;
    }
}
