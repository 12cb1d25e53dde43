/*
 * Holds the itinerary receipt text of an order as two optional strings, a title and a body, with
 * no nested beans to copy.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 行程单信息 对应于国内机票结构体FlightInlandOrderInvoiceInformationModel。
 */
public class FlightInlandOrderInvoiceInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * 行程单标题 */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String title= "";

    /**
     * 行程单内容 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String body= "";

    public FlightInlandOrderInvoiceInformationModel() {
        // Shares its service code string with the other order detail models.
        this.realServiceCode = "10200301";
    }

    /**
     * Returns null after logging if super.clone() throws; the String fields need no separate
     * copying because Strings are immutable.
     */
    public FlightInlandOrderInvoiceInformationModel clone()
    {
        FlightInlandOrderInvoiceInformationModel result= null;
        try
        {
            result= (FlightInlandOrderInvoiceInformationModel) super.clone();

        }
        catch(Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }

        return result;
    }

}
