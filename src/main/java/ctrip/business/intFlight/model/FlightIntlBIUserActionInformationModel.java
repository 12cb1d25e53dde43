/*
 * Carries a single nested FlightIntlCoordinateModel position, marked require=true with
 * SerializeType.NullableClass and created non-null at declaration. clone copies the bean and then
 * gives the copy its own clone of that position.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 说明：收集用户在页面操作的一些信息，用于前端BI分析
 */
public class FlightIntlBIUserActionInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 位置信息	FlightIntlCoordinate
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "FlightIntlCoordinate", type = SerializeType.NullableClass)
    public FlightIntlCoordinateModel positionInfoModel = new FlightIntlCoordinateModel();

    public FlightIntlBIUserActionInformationModel()
    {
        // Sets the inherited realServiceCode; no other model in this package uses this code.
        this.realServiceCode = "11000502";
    }

    @Override
    public FlightIntlBIUserActionInformationModel clone()
    {
        FlightIntlBIUserActionInformationModel result = null;
        try
        {
            result = (FlightIntlBIUserActionInformationModel) super.clone();
            // Skipped when the position has been set to null, which leaves the copy's field as
            // super.clone() set it.
            if (this.positionInfoModel != null)
            {
                result.positionInfoModel = this.positionInfoModel.clone();
            }
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
