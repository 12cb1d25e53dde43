/*
 * Pairs an invoice type code with its name. The codes and fields match
 * FlightInlandDetailInvoiceInformationModel, and clone is a plain Object.clone because the fields
 * are an int and a String.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightInlandInvoiceTypeInformationModel extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index = 0, type = SerializeType.Int4, format = "1=套餐发票;2=行程单+差额发票", length = 0, require = false, serverType = "")
    public int invoiceType;

    @SerializeField(index = 1, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String invoiceName;

    public FlightInlandInvoiceTypeInformationModel()
    {
        // Code 1 is a package invoice and code 2 an itinerary plus a difference invoice. The
        // default 0 matches neither code.
        invoiceType = 0;
        invoiceName = "";
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandInvoiceTypeInformationModel clone()
    {
        FlightInlandInvoiceTypeInformationModel o = null;
        try
        {
            o = (FlightInlandInvoiceTypeInformationModel) super.clone();
        }
        catch (Exception e)
        {
            // On failure the exception is logged and null is returned.
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
