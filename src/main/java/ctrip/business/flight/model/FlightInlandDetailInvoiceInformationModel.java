/*
 * Pairs an invoice type code with its display name for a domestic-flight package product. Both
 * fields are immutable values, so clone needs only Object.clone.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 国内机票打包产品明细，发票信息
 */
public class FlightInlandDetailInvoiceInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 发票类型
     */
    @SerializeField(index = 0, type = SerializeType.Int4, format = "1=套餐发票;2=行程单+差额发票", length = 0, require = false, serverType = "")
    public int invoiceType;

    /**
     * 发票类型名称
     */
    @SerializeField(index = 1, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String invoiceName;

    public FlightInlandDetailInvoiceInformationModel()
    {
        // invoiceType codes are 1 for a package invoice and 2 for an itinerary plus a difference
        // invoice. The default 0 matches neither code.
        invoiceType = 0;
        invoiceName = "";
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandDetailInvoiceInformationModel clone()
    {
        FlightInlandDetailInvoiceInformationModel o = null;
        try
        {
            o = (FlightInlandDetailInvoiceInformationModel) super.clone();
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
