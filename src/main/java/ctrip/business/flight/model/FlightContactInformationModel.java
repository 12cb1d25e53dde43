/*
 * Holds a contact's name and phone number; only the phone is marked required.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** 联系人信息 */
public class FlightContactInformationModel extends CtripBusinessBean implements Cloneable
{

    /** 构造方法 */
    public FlightContactInformationModel()
    {
        // Uses the same service code as FlightCoordinateModel.
        realServiceCode = "10401002";
    }

    /** 联系人姓名 <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 0,
        type = SerializeType.Dynamic,
        require = false)
    public String contactName = "";

    /** 联系人电话  <font color="red">[必填字段]</font> */
    @SerializeField(
        index = 1,
        type = SerializeType.Dynamic,
        require = true)
    public String contactPhone = "";

    /** 克隆 */
    @Override
    public FlightContactInformationModel clone()
    {
        FlightContactInformationModel model = null;
        try
        {
            // Both fields are strings, so nothing more needs copying.
            model = (FlightContactInformationModel) super.clone();
        }
        catch (Exception e)
        {
            // Logs the failure, and the method returns null.
            ExceptionLogger.logException("Exception", e);
        }
        return model;
    }
}
