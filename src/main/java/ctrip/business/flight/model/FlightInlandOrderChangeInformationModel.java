/*
 * Carries the identifiers used by the order change page: the order id, which is the only required
 * field, the airline order id, both as Int20 longs, and the agency ID string. It has no nested
 * beans, so clone needs only super.clone().
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 更改订单页面规则 对应于国内机票结构体FLIGHTINLANDORDERCHANGEINFORMATION。
 */
public class FlightInlandOrderChangeInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * 订单标识 */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long orderId= 0L;

    /**
     * 航司订单标识 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long airLineOrderId= 0L;

    /**
     * 代理商标识 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String agencyID= "";


    public FlightInlandOrderChangeInformationModel() {
        realServiceCode = "10002001";
    }

    /**
     * Returns null after logging if super.clone() throws; otherwise no further copying is needed,
     * since the fields are two primitive longs and an immutable String.
     */
    public FlightInlandOrderChangeInformationModel clone()
    {
        FlightInlandOrderChangeInformationModel result= null;
        try
        {
            result= (FlightInlandOrderChangeInformationModel) super.clone();

        }
        catch(Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }

        return result;
    }

}
