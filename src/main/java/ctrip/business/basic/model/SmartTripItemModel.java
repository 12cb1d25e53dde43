/*
 * Describes one trip item: id, status, business and sub-business types, dates, names, four nested
 * detail models for flight, hotel, car and ticket, a memo and share links. The nested models start
 * as fresh instances, but they are NullableClass, so they may be null once filled. clone copies
 * the bean and replaces each non-null nested model with its clone. The fields, indexes and service
 * code match SmartTripListModel.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SmartTripItemModel extends CtripBusinessBean implements Cloneable {
    public SmartTripItemModel() {
        this.realServiceCode = "30300201";
    }

    @SerializeField(index = 0, type = SerializeType.Int20)
    public long smartTripID = 0;//long

    /**
     * The format lists 1 as normal, 2 as deleted and 3 as order cancelled; the default of 0 is
     * none of these.
     */
    @SerializeField(format = "1：正常 2：删除 3：订单取消", index = 1, type = SerializeType.Int4)
    public int smartTripStatus = 0;//int

    /**
     * Codes 1 to 5 and 9 mean the same in businessType and subBizType. They differ at 6, 7 and
     * from 15 on, where subBizType splits car service and memos into finer codes, for example 16
     * for a hotel memo.
     */
    @SerializeField(
            format = "1=国内机票 2= 国际机票;3= 国内酒店 4= 海外酒店;5= 火车 6= 自由行;7= 用车 9=门票;15=备忘录",
            index = 2,
            type = SerializeType.Int4,
			require = true)
    public int businessType = 0;//int

    @SerializeField(
            format = "1=国内机票 2= 国际机票;3= 国内酒店 4= 海外酒店;5= 火车 6=接机;7=送机 8=日时租;9=门票 15=普通备忘录 16=酒店备忘录",
            index = 3,
            type = SerializeType.Int4,
			require = true)
    public int subBizType = 0;//int

    @SerializeField(index = 4, type = SerializeType.DateTime, require = false)
    public String createdOn = "";//string

    @SerializeField(index = 5, type = SerializeType.Dynamic, require = false)
    public String passengerName = ""; //string

    @SerializeField(index = 6, type = SerializeType.Dynamic)
    public String itemName = "";//string

    @SerializeField(index = 7, type = SerializeType.Dynamic, require = false)
    public String departCityName = "";//string

    @SerializeField(index = 8, type = SerializeType.Dynamic, require = false)
    public String arriveCityName = "";

    @SerializeField(index = 9, type = SerializeType.DateTime)
    public String departDate = "";

    @SerializeField(index = 10, type = SerializeType.DateTime, require = false)
    public String arriveDate = "";

    /**
     * Each nested detail model is NullableClass and require = false, so code reading them should
     * test for null before use.
     */
    @SerializeField(serverType = "TravelFlightInformation", index = 11, type = SerializeType.NullableClass, require = false)
    public TravelFlightInformationModel flightInfoModel = new TravelFlightInformationModel();

    @SerializeField(serverType = "TravelHotelInformation", index = 12, type = SerializeType.NullableClass, require = false)
    public TravelHotelInformationModel hotelInfoModel = new TravelHotelInformationModel();

    @SerializeField(serverType = "TravelCarInformation", index = 13, type = SerializeType.NullableClass, require = false)
    public TravelCarInformationModel carInfoModel = new TravelCarInformationModel();

    @SerializeField(serverType = "TravelTicketCardInformation", index = 14, type = SerializeType.NullableClass, require = false)
    public TravelTicketCardInformationModel ticketTripInfoModel = new TravelTicketCardInformationModel();

    @SerializeField(index = 15, type = SerializeType.Dynamic, require = false)
    public String memo = "";//string

    @SerializeField(index = 16, type = SerializeType.Dynamic, require = false)
    public String shareURL = "";

    @SerializeField(index = 17, type = SerializeType.Dynamic)
    public String shareURLForImport = ""; //string

    @Override
    public SmartTripItemModel clone()
    {
        // super.clone leaves all four detail models shared. Each if below swaps one of them for
        // its clone and skips nulls, so a null stays null in the copy. Any exception is logged and
        // the method returns null.
        SmartTripItemModel t = null;
        try
        {
            t = (SmartTripItemModel)super.clone();
            if (flightInfoModel != null)
            {
                t.flightInfoModel = flightInfoModel.clone();
            }
            if (hotelInfoModel != null)
            {
                t.hotelInfoModel = hotelInfoModel.clone();
            }
            if (carInfoModel != null)
            {
                t.carInfoModel = carInfoModel.clone();
            }
            if (ticketTripInfoModel != null)
            {
                t.ticketTripInfoModel = ticketTripInfoModel.clone();
            }
        }
        catch (Exception exc)
        {
            ExceptionLogger.logException("Exception", exc);
        }
        return t;
    }
}
