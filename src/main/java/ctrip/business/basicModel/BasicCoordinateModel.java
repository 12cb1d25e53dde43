/*
 * Holds a latitude and longitude pair as strings with the Decimal6 wire type, both required. It
 * also holds an optional enum for the coordinate system, whose format lists Mapbar, Google, Gaode
 * and Apple as values 1 to 4 and which starts at BasicCoordinateTypeEnum.NULL. clone returns the
 * super.clone copy, or null after logging.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BasicCoordinateModel extends CtripBusinessBean implements Cloneable
{
    public BasicCoordinateModel()
    {
        super();

        this.realServiceCode = "31000301";
    }

    // CoordinateType
    @SerializeField(type = SerializeType.Enum, format = "1=MP=Mapbar;2=GG=Google;3=GD=高德;4=Apple=苹果", serverType = "BasicCoordinateType", index = 0, require = false, length = 0)
    public BasicCoordinateTypeEnum coordinateEType = BasicCoordinateTypeEnum.NULL;

	/**
	 * The coordinates are kept as strings, not doubles, so their written form comes from
	 * SerializeType.Decimal6 rather than from Java number formatting.
	 */
	@SerializeField(type = SerializeType.Decimal6, format = "", serverType = "", index = 1, require = true, length = 0)
    public String latitude = "";

	@SerializeField(type = SerializeType.Decimal6, format = "", serverType = "", index = 2, require = true, length = 0)
    public String longitude = "";

    @Override
    public BasicCoordinateModel clone()
    {
        BasicCoordinateModel oModel = null;
        try {
            oModel = (BasicCoordinateModel) super.clone();
        }
        catch (Exception ex)
        {
            // oModel is still null at this point, so a failure gives a null result.
            ExceptionLogger.logException("Exception", ex);
        }

        return oModel;
    }


}
