/*
 * Describes a route the user follows: a task id, departure and arrival cities as codes and names,
 * a push date range with hour bounds, a discount and a starting price, a phone number, an id, and
 * a list of subscribed flight records. Clone copies the fields through super.clone(), then
 * replaces flightList with what BeanListCloner.cloneBeans returns for it.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightAttentionAirLineInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * All fields are optional, and indexes run from 0 to 13.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int32", type = SerializeType.Int10)
    public int taskId = 0; // 任务id

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Code3)
    public String departCityCode = "";// 起飞城市三字码

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Code3)
    public String arriveCityCode = "";// 降落城市

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String departCityName = "";// 起飞城市中文

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String arriveCityName = "";// 降落城市中文

    /**
     * Dates and hours are split: beginPushDate and endPushDate are Date-typed, while beginPushTime
     * and endPushTime are Dynamic strings.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "DateTime", type = SerializeType.Date)
    public String beginPushDate = "";// 起推时间

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "DateTime", type = SerializeType.Date)
    public String endPushDate = "";// 截止推送时间

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String beginPushTime = "";// 起推小时时间

    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String endPushTime = "";// 截止小时推送时间

    /**
     * Decimal values are kept as strings, with length 8 for the discount and 16 for the starting
     * price.
     */
    @SerializeField(format = "", index = 9, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String discoundRate = "";// 折扣

    @SerializeField(format = "", index = 10, length = 16, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String standPrice = "";// 起步价格

    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String mobilephone = "";// 预留手机号

    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String tileId = "";// 预留id标识

    /**
     * A List-typed field whose element model is named by serverType; it starts as an empty list,
     * not null.
     */
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "FlightSubscribeRecordingInfromation", type = SerializeType.List)
    public ArrayList<FlightSubscribeRecordingInfromationModel> flightList = new ArrayList<FlightSubscribeRecordingInfromationModel>();// 航班列表

    public FlightAttentionAirLineInformationModel() {
        realServiceCode = "10399802";
    }

    @Override
    public FlightAttentionAirLineInformationModel clone() {
        FlightAttentionAirLineInformationModel cloneModel = null;
        try {
            cloneModel = (FlightAttentionAirLineInformationModel) super.clone();
            // No null check is made on flightList here, unlike the nested-model checks in
            // ChildPolicyModel and DeliveryInfoModel. If cloneBeans throws, cloneModel is already
            // set, so the copy returned still holds the original list.
            cloneModel.flightList = BeanListCloner.cloneBeans(flightList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }

}
