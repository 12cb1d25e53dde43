/*
 * Models one flight inside an order's detail. It adds English airport names, seat selection data,
 * rebooking rules and data, and check-in data to the flight fields that FlightInDetailModel also
 * has. Alongside strings and numbers it owns four nested parts: a FlightSeatEntityModel, a
 * FlightPassengerSeatModel list marked require=true, a FlightRebookInformationModel list and a
 * FlightConfirmationInformationModel, each created non-null at declaration. classGrade is a
 * one-character String here rather than an int, and the flag format lists the values 1, 2, 4, 16
 * and 1024, each a distinct power of two. FlightInfoInOrderDetailModel holds a list of these.
 * clone gives the copy the result of cloning each nested part instead of the original's
 * references.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightPassengerSeatModel;
import ctrip.business.flight.model.FlightRebookInformationModel;
import ctrip.business.flight.model.FlightSeatEntityModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 订单详情中的航班信息
 */
public class FlightInOrderDetailModel extends CtripBusinessBean implements Cloneable {
    /**
     * 订单详情id
     */
    @SerializeField(format = "", index = 0, length = 8, require = false, serverType = "Int32", type = SerializeType.Default)
    public int no = 0;

    /**
     * 航空公司
     */
    @SerializeField(format = "", index = 1, length = 2, require = false, serverType = "String", type = SerializeType.Default)
    public String airline = "";

    /**
     * 航空公司名称
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String airLineName = "";

    /**
     * 航班号
     */
    @SerializeField(format = "", index = 3, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String flightNo = "";
    /**
     * 出发城市
     */
    @SerializeField(format = "", index = 4, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String dcity = "";

    /**
     * 出發城市名
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String dCityName = "";

    /**
     * 到达城市
     */
    @SerializeField(format = "", index = 6, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String acity = "";

    /**
     * 到达城市名
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String aCityName = "";

    /**
     * 出发机场
     */
    @SerializeField(format = "", index = 8, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String dport = "";

    /**
     * 出发机场名称
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String dPortName = "";

    /**
     * 出发机场名称英文
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String dpotNameEn = "";

    /**
     * 到达机场
     */
    @SerializeField(format = "", index = 11, length = 3, require = false, serverType = "String", type = SerializeType.Default)
    public String aport = "";

    /**
     * 到达机场名称
     */
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String aPortName = "";

    /**
     * 到达机场名称英文
     */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String aportNameEn = "";

    /**
     * 出发时间
     */
    @SerializeField(format = "", index = 14, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String departDate = "";

    /**
     * 到达时间
     */
    @SerializeField(format = "", index = 15, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String arrivalDate = "";

    /**
     * 飞行时间
     */
    @SerializeField(format = "", index = 16, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int journeyTime = 0;

    /**
     * 机型
     */
    @SerializeField(format = "", index = 17, length = 5, require = false, serverType = "String", type = SerializeType.Default)
    public String craftType = "";

    /**
     * 是否共享
     */
    @SerializeField(format = "", index = 18, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isShared = false;

    /**
     * 承运航空公司
     */
    @SerializeField(format = "", index = 19, length = 2, require = false, serverType = "String", type = SerializeType.Default)
    public String carrier = "";

    /**
     * 承运班次
     */
    @SerializeField(format = "", index = 20, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String carrierFlightNo = "";

    /**
     * 子舱位
     */
    @SerializeField(format = "", index = 21, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String subClass = "";

    /**
     * 舱位等级
     */
    @SerializeField(format = "", index = 22, length = 1, require = false, serverType = "String", type = SerializeType.Default)
    public String classGrade = "";

    /**
     * 携带行李重量
     */
    @SerializeField(format = "", index = 23, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String baggage = "";

    /**
     * 订单状态(1:经停;2：可选座;4：已改签;16：;1024: 可值机(包括已值机))
     */
    @SerializeField(format = "1: 经停;2：可选座;4：已改签;16：;1024: 可值机(包括已值机)", index = 24, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /**
     * 选座结果
     */
    @SerializeField(format = "", index = 25, length = 0, require = false, serverType = "FlightSeatEntity", type = SerializeType.NullableClass)
    public FlightSeatEntityModel seatResultModel = new FlightSeatEntityModel();

    /**
     * 旅客选座信息
     */
    @SerializeField(format = "", index = 26, length = 0, require = true, serverType = "FlightPassengerSeat", type = SerializeType.List)
    public ArrayList<FlightPassengerSeatModel> seatInfoList = new ArrayList<>();

    /**
     * 扩展属性
     */
    @SerializeField(format = "", index = 27, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * 改签条件
     */
    @SerializeField(format = "", index = 28, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String rebookRemark = "";

    /**
     * 改签相关
     */
    @SerializeField(format = "", index = 29, length = 0, require = false, serverType = "FlightRebookInformation", type = SerializeType.List)
    public ArrayList<FlightRebookInformationModel> rebookInfoList = new ArrayList<>();

    /**
     * 值机相关
     */
    @SerializeField(format = "", index = 30, length = 0, require = false, serverType = "FlightConfirmationInformation", type = SerializeType.NullableClass)
    public FlightConfirmationInformationModel confirmationInfoModel = new FlightConfirmationInformationModel();

    /**
     * Leaves the nested models and lists as their field initializers created them, so a new
     * instance has no null nested parts until something assigns null.
     */
    public FlightInOrderDetailModel() {
        // Same realServiceCode as FlightInfoInOrderDetailModel, the segment model that lists these
        // flights.
        this.realServiceCode = "11000701";
    }

    /**
     * Narrows the return type so callers need no cast. If super.clone() fails the result is null;
     * if a later step throws, the copy as built up to that step is returned.
     */
    @Override
    public FlightInOrderDetailModel clone() {
        FlightInOrderDetailModel result = null;
        try {
            // The steps below give the copy its own nested parts in place of the references it
            // took over from the original.
            result = (FlightInOrderDetailModel) super.clone();
            // The null check covers a seat result set to null after construction; in that case the
            // copy's field is left as super.clone() set it.
            if (this.seatResultModel != null) {
                result.seatResultModel = this.seatResultModel.clone();
            }
            // Lists go through BeanListCloner.cloneBeans with no null check here, unlike the two
            // single models.
            result.seatInfoList = BeanListCloner.cloneBeans(this.seatInfoList);
            // Each of these four steps writes only its own field of result, so their order does
            // not change a successful copy.
            result.rebookInfoList = BeanListCloner.cloneBeans(this.rebookInfoList);
            // Check-in data gets the same null-guarded treatment as the seat result.
            if (this.confirmationInfoModel != null) {
                result.confirmationInfoModel = this.confirmationInfoModel.clone();
            }
        } catch (Exception e) {
            // Any exception from super.clone() or from a nested copy ends here; it is logged and
            // not rethrown.
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }
}
