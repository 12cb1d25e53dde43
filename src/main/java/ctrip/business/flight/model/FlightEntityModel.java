/*
 * Describes one flight segment as 42 serialized fields numbered 0 to 41. They cover schedule
 * times, the airline, cities and airports with their three-letter code fields, fares, tax and fuel
 * fee, rule remarks, cabin data, transit data and two bitmask ints. They also hold nested lists of
 * notes, stop cities, passenger seats and rebooking records, plus one seat entity. Only noteList,
 * seatInfoList and activityBitMap are marked required. By the format text of flag, 32 and 64 are
 * separate entries, so a flag of 96 carries both of them. clone() replaces every nested container
 * in the copy.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @Class Name FlightEntity
 * @ServiceCode 10200301
 **/

public class FlightEntityModel extends CtripBusinessBean implements Cloneable {

    /**
     * 航班序号
     */
    @SerializeField(format = "",
        index = 0, require = false, serverType = "", length = 0, type = SerializeType.Int4)
    public int indexNo = 0;

    /**
     * 航班号
     */
    @SerializeField(format = "",
        index = 1, require = false, serverType = "String", length = 8, type = SerializeType.Default)
    public String flightNo = "";

    /**
     * 起飞时间
     */
    @SerializeField(format = "",
        index = 2, require = false, serverType = "DateTime", length = 14, type = SerializeType.Default)
    public String departTime = "";

    /**
     * 降落时间
     */
    @SerializeField(format = "",
        index = 3, require = false, serverType = "DateTime", length = 14, type = SerializeType.Default)
    public String arriveTime = "";

    /**
     * 航空公司二字码
     */
    @SerializeField(format = "",
        index = 4, require = false, serverType = "String", length = 2, type = SerializeType.Default)
    public String airlineCode = "";

    /**
     * 航空公司名称
     */
    @SerializeField(format = "",
        index = 5, require = false, serverType = "String", length = 32, type = SerializeType.Default)
    public String airLine = "";

    /**
     * 航班出发城市名称
     */
    @SerializeField(format = "",
        index = 6, require = false, serverType = "String", length = 16, type = SerializeType.Default)
    public String departCityName = "";

    /**
     * 航班出发城市三字码
     */
    @SerializeField(format = "",
        index = 7, require = false, serverType = "", length = 0, type = SerializeType.Code3)
    public String departCityCode = "";

    /**
     * 航班抵达城市名称
     */
    @SerializeField(format = "",
        index = 8, require = false, serverType = "String", length = 16, type = SerializeType.Default)
    public String arriveCityName = "";

    /**
     * 航班抵达城市三字码
     */
    @SerializeField(format = "",
        index = 9, require = false, serverType = "", length = 0, type = SerializeType.Code3)
    public String arriveCityCode = "";

    /**
     * 出发机场名称
     */
    @SerializeField(format = "",
        index = 10, require = false, serverType = "String", length = 32, type = SerializeType.Default)
    public String departAirport = "";

    /**
     * 出发机场三字码
     */
    @SerializeField(format = "",
        index = 11, require = false, serverType = "", length = 0, type = SerializeType.Code3)
    public String departAirportCode = "";

    /**
     * 抵达机场名称
     */
    @SerializeField(format = "",
        index = 12, require = false, serverType = "String", length = 32, type = SerializeType.Default)
    public String arriveAirport = "";

    /**
     * 目的地机场三字码
     */
    @SerializeField(format = "",
        index = 13, require = false, serverType = "", length = 0, type = SerializeType.Code3)
    public String arriveAirportCode = "";

    /**
     * 出发机场航站楼
     */
    @SerializeField(format = "",
        index = 14, require = false, serverType = "String", length = 32, type = SerializeType.Default)
    public String departAirportBuilding = "";

    /**
     * 抵达机场航站楼
     */
    @SerializeField(format = "",
        index = 15, require = false, serverType = "String", length = 32, type = SerializeType.Default)
    public String arriveAirportBuilding = "";

    /**
     * 价格
     */
    @SerializeField(format = "",
        index = 16, require = false, serverType = "Decimal", length = 8, type = SerializeType.Default)
    public String price = "";

    /**
     * 标准价
     */
    @SerializeField(format = "",
        index = 17, require = false, serverType = "Decimal", length = 8, type = SerializeType.Default)
    public String standardPrice = "";

    /**
     * 退票备注
     */
    @SerializeField(format = "",
        index = 18, require = false, serverType = "", length = 0, type = SerializeType.Dynamic)
    public String refnote = "";

    /**
     * 改签备注
     */
    @SerializeField(format = "",
        index = 19, require = false, serverType = "", length = 0, type = SerializeType.Dynamic)
    public String rernote = "";

    /**
     * 签转备注
     */
    @SerializeField(format = "",
        index = 20, require = false, serverType = "", length = 0, type = SerializeType.Dynamic)
    public String endnote = "";

    /**
     * 折扣
     */
    @SerializeField(format = "",
        index = 21, require = false, serverType = "Decimal", length = 8, type = SerializeType.Default)
    public String rate = "";

    /**
     * 税收
     */
    @SerializeField(format = "",
        index = 22, require = false, serverType = "Decimal", length = 8, type = SerializeType.Default)
    public String tax = "";

    /**
     * 燃油费
     */
    @SerializeField(format = "",
        index = 23, require = false, serverType = "Decimal", length = 8, type = SerializeType.Default)
    public String oilFee = "";

    /**
     * 机型
     */
    @SerializeField(format = "",
        index = 24, require = false, serverType = "String", length = 8, type = SerializeType.Default)
    public String airCraft = "";

    /**
     * 舱位信息
     */
    @SerializeField(format = "",
        index = 25, require = false, serverType = "", length = 0, type = SerializeType.Dynamic)
    public String flightClass = "";

    /**
     * 实际舱位
     */
    @SerializeField(format = "",
        index = 26, require = false, serverType = "String", length = 4, type = SerializeType.Default)
    public String subClass = "";

    /**
     * 过境标记
     */
    @SerializeField(format = "",
        index = 27, require = false, serverType = "Boolean", length = 1, type = SerializeType.Default)
    public boolean isPass = false;

    /**
     * 过境类型
     */
    @SerializeField(format = "",
        index = 28, require = false, serverType = "String", length = 50, type = SerializeType.Default)
    public String passType = "";

    /**
     * 序列号
     */
    @SerializeField(format = "",
        index = 29, require = false, serverType = "Int64", length = 20, type = SerializeType.Default)
    public String serialNumber = "";

    /**
     * 扩展字段
     */
    @SerializeField(format = "",
        index = 30, require = false, serverType = "", length = 0, type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * 航班舱位标签
     */
    @SerializeField(format = "1:高端;;2:超值;;3:豪华;;4:商务舱(5.3后弃用); ;5:头等舱(5.3后弃用); ;6:经济舱(5.3后弃用);;7:空中;",
        index = 31, require = false, serverType = "", length = 0, type = SerializeType.Dynamic)
    public String classForDisplay = "";

    /**
     * 特殊舱位信息
     */
    @SerializeField(format = "",
        index = 32, require = false, serverType = "String", length = 0, type = SerializeType.Dynamic)
    public String specialClassDeclare = "";

    /**
     * 航班标记位
     */
    @SerializeField(format = "32:可以改签;64:可以退票;256：可选坐;512：已改签;1024: 可值机（包括已值机）;2048：旅行套餐标签",
        index = 33, require = false, serverType = "", length = 0, type = SerializeType.Int10)
    public int flag = 0;

    /**
     * 改退签描述
     */
    @SerializeField(format = "",
        index = 34, require = false, serverType = "", length = 0, type = SerializeType.Dynamic)
    public String flagRemark = "";

    /**
     * 航班关键备注
     */
    @SerializeField(format = "",
        index = 35, require = true, serverType = "FlightInlandOrderDetailNoteInformation", length = 0, type = SerializeType.List)
    public ArrayList<FlightInlandOrderDetailNoteInformationModel> noteList = new ArrayList<FlightInlandOrderDetailNoteInformationModel>();

    /**
     * 经停城市列表
     */
    @SerializeField(format = "",
        index = 36, require = false, serverType = "FlightStopCityItem", length = 0, type = SerializeType.List)
    public ArrayList<FlightStopCityItemModel> flightStopCityItemList = new ArrayList<FlightStopCityItemModel>();

    /**
     * 航班座位实体
     */
    @SerializeField(format = "",
        index = 37, require = false, serverType = "FlightSeatEntity", length = 0, type = SerializeType.NullableClass)
    public FlightSeatEntityModel seatResultModel = new FlightSeatEntityModel();

    /**
     * 座位列表
     */
    @SerializeField(format = "",
        index = 38, require = true, serverType = "FlightPassengerSeat", length = 0, type = SerializeType.List)
    public ArrayList<FlightPassengerSeatModel> seatInfoList = new ArrayList<FlightPassengerSeatModel>();

    /**
     * 活动标识位
     */
    @SerializeField(format = "0: 无活动;1: 手机专享",
        index = 39, require = true, serverType = "", length = 0, type = SerializeType.Int4)
    public int activityBitMap = 0;

    /**
     * 改签规则
     */
    @SerializeField(format = "",
        index = 40, require = false, serverType = "", length = 0, type = SerializeType.Dynamic)
    public String rebookRemark = "";

    /**
     * 改签信息列表
     */
    @SerializeField(format = "",
        index = 41, require = false, serverType = "FlightRebookInformation", length = 0, type = SerializeType.List)
    public ArrayList<FlightRebookInformationModel> rebookInfoList = new ArrayList<FlightRebookInformationModel>();

    public FlightEntityModel() {
        // Assigns 10200301 to the inherited realServiceCode, the same code named in the class
        // header.
        realServiceCode = "10200301";
    }

    /**
     * Builds the copy from super.clone(). It then overwrites each of the four lists with the
     * result of BeanListCloner.cloneBeans and the seat entity with its own clone(), so the copy
     * gets new references for every nested field.
     */
    @Override
    public FlightEntityModel clone() {
        // Remains null if super.clone() throws, so in that case the method logs the error and
        // returns null.
        FlightEntityModel copyObject = null;
        try {
            // The strings, ints and the boolean the copy gets from this call cannot be changed in
            // place and need no further handling; only the reference fields below are replaced.
            copyObject = (FlightEntityModel) super.clone();

            // Each list goes through BeanListCloner.cloneBeans. The order of these calls does not
            // matter, because each one reads and writes only its own field.
            copyObject.noteList = BeanListCloner.cloneBeans(noteList);
            // Stop cities are copied the same way. The list is optional in its annotation but
            // starts non-null, so it is cloned like the required ones.
            copyObject.flightStopCityItemList = BeanListCloner.cloneBeans(flightStopCityItemList);
            // seatResultModel starts non-null but, as a public NullableClass field, can be set to
            // null later, so it is cloned only when present; otherwise the copy keeps the value
            // super.clone() gave it.
            if (seatResultModel != null) {
                // The seat entity's own clone() is used, and its result is assigned straight to
                // the field.
                copyObject.seatResultModel = seatResultModel.clone();
            }

            // Passenger seats, the other required list, follow the same path as the notes.
            copyObject.seatInfoList = BeanListCloner.cloneBeans(seatInfoList);
            // Rebooking records are the last nested container. A list or bean field added later
            // needs its own line here; otherwise the copy keeps whatever reference super.clone()
            // gave it.
            copyObject.rebookInfoList = BeanListCloner.cloneBeans(rebookInfoList);
        } catch (Exception e) {
            // An exception from any step is logged here and not rethrown. If it came after
            // super.clone() returned, the copy is returned with only the steps before it applied.
            ExceptionLogger.logException("Exception", e);
        }

        // Null only when super.clone() itself failed.
        return copyObject;
    }
}
