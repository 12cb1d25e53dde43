/*
 * Holds one passenger's check-in details within a segment: name, seat-selection and check-in
 * status, current seat, a cancelled-check-in flag, credential type and number, mobile number and
 * ticket number. Only credentialType is marked required. The other fields default to empty
 * strings, false or a NULL enum value until they are set. Instances sit in the passengerList of
 * FlightCheckInInformationModel, and clone gives an independent copy or null.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightBookSeatCheckInStatusTypeEnum;
import ctrip.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** 乘客值机信息model */
public class FlightCheckInPassengerInformationModel extends CtripBusinessBean implements Cloneable
{

    /** 构造方法 */
    public FlightCheckInPassengerInformationModel()
    {
        // Uses the same service code as FlightCheckInInformationModel, the model that holds these
        // entries in its passengerList.
        realServiceCode = "10001901";
    }

    /** 乘客姓名   <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 0,
        type = SerializeType.Dynamic,
        require = false)
    public String passengerName = "";

    /**
     * 选座值机状态   <font color="red">[选填字段]</font>
     * 1=HaveSeat=已选座;2=NoHaveSeat=未选座（可选座）;3=HaveInSeat=选座处理中;4=SupportCheckIn=已值机
     */
    @SerializeField(
        index = 1,
        type = SerializeType.Enum,
        require = false,
        serverType = "FlightBookSeatCheckInStatusType",
        format = "1=HaveSeat=已选座;2=NoHaveSeat=未选座（可选座）;3=HaveInSeat=选座处理中;4=SupportCheckIn=已值机")
    public FlightBookSeatCheckInStatusTypeEnum bookSeatCheckInStatus = FlightBookSeatCheckInStatusTypeEnum.NULL;

    /**
     * 当前座位号   <font color="red">[选填字段]</font>
     */
    @SerializeField(
        index = 2,
        type = SerializeType.Code8,
        require = false)
    public String seatNumber = "";

    /**
     * 是否是取消值机状态   <font color="red">[选填字段]</font>
     */
    @SerializeField(
        index = 3,
        type = SerializeType.Boolean,
        require = false)
    public boolean isCancelCheckIn = false;

    /**
     * 国内值机证件类型 <font color="red">[必填字段]</font>
     * 1=NI=身份证;2=PP=护照;3=TN=票号
     */
    @SerializeField(
        index = 4,
        type = SerializeType.Enum,
        require = true,
        serverType = "FlightInlandCheckInCredentialType",
        format = "1=NI=身份证;2=PP=护照;3=TN=票号")
    public FlightInlandCheckInCredentialTypeEnum credentialType = FlightInlandCheckInCredentialTypeEnum.NULL;

    /** 证件号或票号  <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 5,
        type = SerializeType.Dynamic,
        require = false)
    public String credentialNo = "";

    /** 值机手机号  <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 6,
        type = SerializeType.Dynamic,
        require = false)
    public String mobilephone = "";

    /** 票号  <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 7,
        type = SerializeType.Dynamic,
        require = false)
    public String ticketNo = "";

    /** 克隆 */
    @Override
    public FlightCheckInPassengerInformationModel clone()
    {
        // Stays null, and is returned as null, if super.clone() throws.
        FlightCheckInPassengerInformationModel model = null;
        try
        {
            // No further copying follows this call, because every field is a string, enum or
            // boolean that the copy can share with the original.
            model = (FlightCheckInPassengerInformationModel) super.clone();
        }
        catch (Exception e)
        {
            // Logs the failure and swallows it instead of passing it on.
            ExceptionLogger.logException("Exception", e);
        }
        // Callers get either the copy or null.
        return model;
    }

}
