/*
 * Holds one recommended cabin-class entry as five annotated public fields that default to zero or
 * an empty string, and provides a typed clone. The constructor fixes the service code, and clone
 * depends only on the superclass copy.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/// <summary>
/// 推荐仓信息
/// </summary>

public class FlightRecommendClassInformationModel extends CtripBusinessBean implements Cloneable{
    public FlightRecommendClassInformationModel()
    {
        // Every instance gets the same service code string that FlightRecommendInformationModel,
        // FlightRecommendLowPriceInformationModel and FlightRecommendNearAirportInformationModel
        // also set.
        realServiceCode = "10002401";
    }

    /**
     * 1
     */
    @SerializeField(index = 0, format = "", require = false ,type = SerializeType.Int4)
    public int indexNo= 0;

    /**
     * 2
     */
    @SerializeField(index = 1, format = "0=Y(经济舱);2=C(公务舱);3=F(头等舱)", require = false ,type = SerializeType.Int4)
    public int classGrade= 0;

    /**
     * 3
     */
    @SerializeField(index = 2, format = "", require = false ,type = SerializeType.Int4)
    public int classGradeIndex= 0;

    /**
     * 4
     */
    @SerializeField(index = 3, format = "1=高端;;2=超值;;3=豪华;;4=商务舱(5.3后弃用); ;5=头等舱(5.3后弃用); ;6=经济舱(5.3后弃用);;7=空中;", require = false ,type = SerializeType.Int4)
    public int classForDisplay= 0;

    /**
     * 5
     */
    @SerializeField(index = 4, format = "", require = false ,type = SerializeType.Dynamic)
    public String subClass="";

    @Override
    public FlightRecommendClassInformationModel clone()
    {
        FlightRecommendClassInformationModel cloneObj = null;
        try
        {
            // No field here is a list or a nested model, so the cast superclass copy is returned
            // with no further per-field work.
            cloneObj = (FlightRecommendClassInformationModel)super.clone();

        }catch (Exception ex) {
            // Any exception is logged and swallowed, which leaves cloneObj null, so callers must
            // check the result.
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }
}
