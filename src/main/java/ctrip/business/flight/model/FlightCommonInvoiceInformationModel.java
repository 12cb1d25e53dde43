/*
 * Holds one entry of reimbursement-document information: an ordering index plus a title and body
 * text. invoiceIndex is the only required field and defaults to 0, so entries that have not been
 * set all share index 0.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** 报销凭证信息 */
public class FlightCommonInvoiceInformationModel extends CtripBusinessBean implements Cloneable
{

    /** 构造方法 */
    public FlightCommonInvoiceInformationModel()
    {
        // Sets this model's fixed service code.
        realServiceCode = "10200301";
    }

    /** 发票排序 <font color="red">[必填字段]</font> */
    @SerializeField(
        index = 0,
        type = SerializeType.Int4,
        require = true)
    public int invoiceIndex = 0;

    /** 标题 <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 1,
        type = SerializeType.Dynamic,
        require = false)
    public String title = "";

    /** 内容 <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 2,
        type = SerializeType.Dynamic,
        require = false)
    public String body = "";

    /** 克隆 */
    @Override
    public FlightCommonInvoiceInformationModel clone()
    {
        FlightCommonInvoiceInformationModel model = null;
        try
        {
            // The int and the two strings carry over fully in this copy.
            model = (FlightCommonInvoiceInformationModel) super.clone();
        }
        catch (Exception e)
        {
            // Logs the failure and leaves model null.
            ExceptionLogger.logException("Exception", e);
        }
        // Returns the copy or null.
        return model;
    }
}
