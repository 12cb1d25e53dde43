/*
 * Holds one order segment's online check-in data: the order and its trip type, the flight and its
 * endpoints, the cabin grade, the segment's check-in status, the auth-code rule for cancelling
 * check-in, and a list of per-passenger check-in entries. Each public field starts at an empty
 * string, zero or NULL enum value and declares its serialization index, type and required flag.
 * Only orderID, tripType and classGrade are marked required. The model owns passengerList, a list
 * of FlightCheckInPassengerInformationModel entries, and clone copies the plain fields and then
 * swaps in a list built from the original one.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightCancelCheckInAuthCodeTypeEnum;
import ctrip.business.enumclass.FlightCheckInStatusTypeEnum;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/** 值机信息model */
public class FlightCheckInInformationModel extends CtripBusinessBean implements Cloneable
{

    /** 构造方法 */
    public FlightCheckInInformationModel()
    {
        // Every instance gets the fixed service code 10001901.
        // FlightCheckInPassengerInformationModel sets the same code, so a segment and the
        // passenger entries it lists carry one code.
        realServiceCode = "10001901";
    }

    /** 订单号id <font color="red">[必填字段]</font> */
    @SerializeField(
        index = 0,
        type = SerializeType.Int20,
        require = true)
    public long orderID = 0;

    /**
     * 订单类型 <font color="red">[必填字段]</font>
     * 1=OW=单程;2=RT=往返;4=MT=多程
     */
    @SerializeField(
        index = 1,
        type = SerializeType.Enum,
        require = true,
        serverType = "TripType",
        format = "1=OW=单程;2=RT=往返;4=MT=多程")
    public TripTypeEnum tripType = TripTypeEnum.NULL;

    /** 航段号 <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 2,
        type = SerializeType.Int4,
        require = false)
    public int segmentNo = 0;

    /** 序号 <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 3,
        type = SerializeType.Int4,
        require = false)
    public int sequence = 0;

    /** 航班号 <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 4,
        type = SerializeType.Code8,
        require = false)
    public String flightNo = "";

    /** 航司二字码  <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 5,
        type = SerializeType.Dynamic,
        require = false)
    public String airlineCode = "";

    /** 出发城市三字码   <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 6,
        type = SerializeType.Code3,
        require = false)
    public String departCityCode = "";

    /** 抵达城市三字码    <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 7,
        type = SerializeType.Code3,
        require = false)
    public String arriveCityCode = "";

    /** 出发日期    <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 8,
        type = SerializeType.DateTime,
        require = false)
    public String departDate = "";

    /** 抵达日期   <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 9,
        type = SerializeType.DateTime,
        require = false)
    public String arriveDate = "";

    /**
     * 舱等
     * 0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱 <font color="red">[必填字段]</font>
     * */
    @SerializeField(
        index = 10,
        type = SerializeType.Enum,
        require = true,
        serverType = "FlightClassGrade",
        format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱")
    public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;

    /** 舱等显示值   <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 11,
        type = SerializeType.Dynamic,
        require = false)
    public String classForDisplay = "";

    /** 机型   <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 12,
        type = SerializeType.Dynamic,
        require = false)
    public String craftType = "";

    /** 出发机场三字码   <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 13,
        type = SerializeType.Code3,
        require = false)
    public String departAirportCode = "";

    /** 抵达机场三字码   <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 14,
        type = SerializeType.Code3,
        require = false)
    public String arriveAirportCode = "";

    /** 出发机场简称   <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 15,
        type = SerializeType.Dynamic,
        require = false)
    public String departAirportShortName = "";

    /** 抵达机场简称   <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 16,
        type = SerializeType.Dynamic,
        require = false)
    public String arriveAirportShortName = "";

    /** 出发航站楼   <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 17,
        type = SerializeType.Code8,
        require = false)
    public String departAirportBuilding = "";

    /** 抵达航站楼   <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 18,
        type = SerializeType.Code8,
        require = false)
    public String arriveAirportBuilding = "";

    /** 值机状态   <font color="red">[选填字段]</font>
     * 1=AllNoSupport=都不支持;2=SupportSeat=可选座;3=SupportCheckIn=可值机
     */
    @SerializeField(
        index = 19,
        type = SerializeType.Enum,
        require = false,
        serverType = "FlightCheckInStatusType",
        format = "1=AllNoSupport=都不支持;2=SupportSeat=可选座;3=SupportCheckIn=可值机")
    public FlightCheckInStatusTypeEnum checkInStatus = FlightCheckInStatusTypeEnum.NULL;

    /** 返回信息   <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 20,
        type = SerializeType.Dynamic,
        require = false)
    public String resultMessage = "";

    /**
     * 取消值机验证码类型
     * 1=NewAuthCode=获取新验证码;2=OldAuthCode=值机时的验证码
     * 3=NoAuthCode=不需要验证码（包括需要值机手机号验证） <font color="red">[选填字段]</font> 
     */
    @SerializeField(
        index = 21,
        type = SerializeType.Enum,
        require = false,
        serverType = "FlightCancelCheckInAuthCodeType",
        format = "1=NewAuthCode=获取新验证码;2=OldAuthCode=值机时的验证码;3=NoAuthCode=不需要验证码（包括需要值机手机号验证）")
    public FlightCancelCheckInAuthCodeTypeEnum authType = FlightCancelCheckInAuthCodeTypeEnum.NULL;

    /** 乘客值机信息集合   <font color="red">[选填字段]</font> */
    @SerializeField(
        index = 22,
        type = SerializeType.List,
        require = false,
        serverType = "FlightCheckInPassengerInformation")
    public ArrayList< FlightCheckInPassengerInformationModel > passengerList = new ArrayList< FlightCheckInPassengerInformationModel >();

    /** 克隆 */
    @Override
    public FlightCheckInInformationModel clone()
    {
        // Stays null if super.clone() throws, and in that case the method returns null instead of
        // a copy, so callers must be ready for a null result.
        FlightCheckInInformationModel model = null;
        // Both copy steps sit in one try block, so a failure in either one reaches the same
        // handler below.
        try
        {
            // The copy from super.clone() starts with the same field values as this object.
            // Strings and enums can be shared because they are immutable, but passengerList still
            // points at the original's list at this point.
            model = (FlightCheckInInformationModel) super.clone();
            // Replaces the list reference carried over by super.clone() with the list that
            // BeanListCloner.cloneBeans builds from this object's list. If this call throws, model
            // is already non-null and is returned still holding the original's list.
            model.passengerList = BeanListCloner.cloneBeans(passengerList);
        }
        catch (Exception e)
        {
            // Any exception is logged under the tag "Exception" and swallowed; nothing is rethrown
            // to the caller.
            ExceptionLogger.logException("Exception", e);
        }
        // Yields null when super.clone() failed; otherwise yields the copy.
        return model;
    }
}
