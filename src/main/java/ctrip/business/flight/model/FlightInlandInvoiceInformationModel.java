/*
 * Holds the invoice request for a domestic-flight package: an invoice-type enum, a title and a
 * body. The type and title are marked required. clone relies on Object.clone because every field
 * is an enum constant or a String.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightInvoiceTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 国内机票打包产品发票信息 Model
 */
public class FlightInlandInvoiceInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 发票类型
     */
    @SerializeField(index = 0, type = SerializeType.Enum, serverType = "FlightInvoiceType", require = true,
            format = "1=Package=套餐发票;2=Balance=行程单+差额发票", length = 0)
    public FlightInvoiceTypeEnum invoiceType;

    /**
     * 发票抬头
     */
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = true, format = "", length = 0, serverType = "")
    public String title;

    /**
     * 发票内容
     */
    @SerializeField(index = 2, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String body;

    public FlightInlandInvoiceInformationModel()
    {
        // The NULL enum constant and the empty title are placeholders. The listed types are
        // 1=Package, a package invoice, and 2=Balance, an itinerary plus a difference invoice.
        invoiceType = FlightInvoiceTypeEnum.NULL;
        title = "";
        body = "";
        // This model's service code is distinct from that of the other invoice models in this
        // package.
        realServiceCode = "10401002";
    }

    @Override
    public FlightInlandInvoiceInformationModel clone()
    {
        FlightInlandInvoiceInformationModel o = null;
        try
        {
            // Object.clone is enough here, because the enum constant and the strings cannot be
            // mutated through the copy.
            o = (FlightInlandInvoiceInformationModel) super.clone();
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
