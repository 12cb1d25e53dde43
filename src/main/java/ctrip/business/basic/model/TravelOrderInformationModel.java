/*
 * Holds one itinerary card as public fields. Each field's SerializeField annotation gives its
 * position (0 to 33 in declaration order), its wire type and whether it is required. The header
 * fields say what kind of card this is, where it came from and its status. Shared fields carry
 * names, places and date-time strings. Eight nested models, one per card kind, hold the details
 * for a flight, hotel, train, car, ticket, vacation package, TTD or suggestion card. The
 * constructor leaves no field null. clone copies the header by value and gives the copy its own
 * nested models.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 行程订单信息Model
 */
public class TravelOrderInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Per its format, 0 adds a new card and 1 locates a repeated one. The constructor's default of
	 * 0 matches the value the format says is used when a trip list is sent.
	 */
	@SerializeField(format = "0：新增卡片;1：重复卡片定位;下发行程列表时默认都是0", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int loadType;
	/**
	 * businessType picks the broad line and subBizType the finer kind inside it. For example,
	 * businessType 7 (car) pairs with subBizType 6, 7 or 8 for pickup, drop-off or hourly hire, as
	 * the two format strings list them.
	 */
	@SerializeField(format = "1=国内机票 2= 国际机票;3= 国内酒店 4= 海外酒店;5= 火车 6= 自由行;7= 用车 9=POI;15=备忘录 19=团队游 20=TTD;", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int businessType;
	@SerializeField(format = "1=国内机票 2= 国际机票;3= 国内酒店 4= 海外酒店;5= 火车 6=接机;7=送机 8=日时租;9=景点 10=娱乐;11=购物 12=餐饮;15=普通备忘录 16=酒店备忘录;19=团队游 20=TTD一日游", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int subBizType;
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long smartTripID;
	@SerializeField(format = "1：正常 2：删除 3：订单取消", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int smartTripStatus;
	@SerializeField(format = "1：订单;2：分享导入;3：手动添加;4：短信解析", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int sourceType;
	/**
	 * Optional. Per its format, it is filled for order trips and for trips imported by sharing an
	 * order trip, so cards added by hand can leave it at 0.
	 */
	@SerializeField(format = "订单行程 和 通过订单行程分享导入的行程，都在此下发订单号", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int orderID;
	/**
	 * Date-time values are kept as Strings with DateTime wire type. They default to "", so an
	 * absent date reads as an empty string, not null.
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String orderDate;
	/**
	 * The meaning of statusID depends on businessType, because the format lists a separate code
	 * table per line. For example, 2 means cancelled for a car order but confirmed for a hotel
	 * order, and -1 marks a card that is not an order.
	 */
	@SerializeField(format = ";全局：-1=非订单类卡片使用;团队游订单状态：;0=未知状态;1=成交;2=处理中;3=已取消;4=未提交;5=已提交待处理;;TTD订单状态：;0=已提交;1=确认中;2=已确认;3=待付款;4=已付款;5=成交;6=退订;7=成交;9=取消中;10=退订中;用车:;        Submitted = 0 = 已提交;        InProcess = 1 = 处理中;        Canceled = 2 = 已取消;        Finish = 3 = 完成;        Cancelling = 4 = 取消中;        Confirmed = 5 =  已确认;;机票：; 1 = 未提交 ;2 = 待支付;3 = 已支付出票中;4 = 待扣款;5 = 已扣款出票中;6 = 出票中(预付) ;7 = 部分退票;8 = 已退票;9 = 已取消;10 = 已出票;11 = 取消申请中;;酒店:;        Canceled = 1 = 已取消;        Confirmed = 2 = 已确认;        Paymented = 3 = 已付款 ;        StrikeBargain = 4 = 已成交;        Confirming = 5 = 确认中;        UnFinished = 6 = 未完成;        Finished = 7 = 已完成;        NotHandled = 8 = 未提交;        NoTakeOff = 9 = 未出行;        WaitComment = 10 = 未点评;;门票：;        Submitted = 0 = 已提交;        Confirming = 1 = 确认中;        Confirmed = 2 = 已确认;        WaitPayment = 3 = 待付款;        Paid = 4 = 已付款;        StrikeBargain = 5 = 成交;        Unsubscribe = 6 = 退订;        Canceled = 8 = 已取消;        Canceling = 9 = 取消中;        Unsubscribing = 10 = 退订中;;;火车票:;        Unkown = 0 = 未知;        WaitPay = 1 = 待支付;        Paying = 2 = 支付处理中;        PayFailure = 3 = 支付失败;        WaitIssueTicket = 4 = 支付成功待出票;        TicketIssuing = 5 = 购票中;        TicketIssued = 6 = 已出票;        Delivered = 7 = 已配送;        Dealed = 8 = 已成交;        Canceled = 9 = 已取消;    ", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int statusID;
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String statusName;
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String passengerName;
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String seat;
	@SerializeField(format = "", index = 12, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String itemName;
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departCityName;
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arriveCityName;
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String departAddress;
	@SerializeField(format = "", index = 16, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String arriveAddress;
	/**
	 * departDate, departTimeZone, arriveTimeZone and sortTime are required, while arriveDate is
	 * optional.
	 */
	@SerializeField(format = "", index = 17, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public String departDate;
	@SerializeField(format = "", index = 18, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String departTimeZone;
	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "", type = SerializeType.DateTime)
	public String arriveDate;
	@SerializeField(format = "", index = 20, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String arriveTimeZone;
	@SerializeField(format = "", index = 21, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public String sortTime;
	/**
	 * Each of the eight nested models uses the NullableClass wire type. Only
	 * vacationPackageInfoModel and ttdInfoModel are marked required.
	 */
	@SerializeField(format = "", index = 22, length = 0, require = false, serverType = "TravelFlightInformation", type = SerializeType.NullableClass)
	public TravelFlightInformationModel flightInfoModel;
	@SerializeField(format = "", index = 23, length = 0, require = false, serverType = "TravelHotelInformation", type = SerializeType.NullableClass)
	public TravelHotelInformationModel hotelInfoModel;
	@SerializeField(format = "", index = 24, length = 0, require = false, serverType = "TravelTrainInfo", type = SerializeType.NullableClass)
	public TravelTrainInfoModel trainInfoModel;
	@SerializeField(format = "", index = 25, length = 0, require = false, serverType = "TravelCarInformation", type = SerializeType.NullableClass)
	public TravelCarInformationModel carInfoModel;
	@SerializeField(format = "", index = 26, length = 0, require = false, serverType = "TravelTicketCardInformation", type = SerializeType.NullableClass)
	public TravelTicketCardInformationModel ticketTripInfoModel;
	@SerializeField(format = "", index = 27, length = 0, require = true, serverType = "TravelVacationPackageInfo", type = SerializeType.NullableClass)
	public TravelVacationPackageInfoModel vacationPackageInfoModel;
	@SerializeField(format = "", index = 28, length = 0, require = true, serverType = "TravelTtdInfo", type = SerializeType.NullableClass)
	public TravelTtdInfoModel ttdInfoModel;
	@SerializeField(format = "", index = 29, length = 0, require = false, serverType = "SuggestInformation", type = SerializeType.NullableClass)
	public SuggestInformationModel suggestInfoModel;
	@SerializeField(format = "", index = 30, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String memo;
	@SerializeField(format = "", index = 31, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String shareURL;
	@SerializeField(format = "", index = 32, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String shareURLForImport;
	@SerializeField(format = "", index = 33, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String shareH5URL;


	public TravelOrderInformationModel() {
		// realServiceCode is inherited from CtripBusinessBean and set here to the same code as in
		// the other models in these files.
		realServiceCode = "30300601";
		loadType = 0;
		businessType = 0;
		subBizType = 0;
		smartTripID = 0;
		smartTripStatus = 0;
		sourceType = 0;
		orderID = 0;
		orderDate = "";
		statusID = 0;
		statusName = "";
		passengerName = "";
		seat = "";
		itemName = "";
		departCityName = "";
		arriveCityName = "";
		departAddress = "";
		arriveAddress = "";
		departDate = "";
		departTimeZone = "";
		arriveDate = "";
		arriveTimeZone = "";
		sortTime = "";
		// Every nested model is built eagerly, so a fresh instance is non-null throughout.
		// Creating one also runs the eight nested constructors, which build their own coordinate
		// models and lists.
		flightInfoModel = new TravelFlightInformationModel();
		hotelInfoModel = new TravelHotelInformationModel();
		trainInfoModel = new TravelTrainInfoModel();
		carInfoModel = new TravelCarInformationModel();
		ticketTripInfoModel = new TravelTicketCardInformationModel();
		vacationPackageInfoModel = new TravelVacationPackageInfoModel();
		ttdInfoModel = new TravelTtdInfoModel();
		suggestInfoModel = new SuggestInformationModel();
		memo = "";
		shareURL = "";
		shareURLForImport = "";
		shareH5URL = "";
	}

	@Override
	public TravelOrderInformationModel clone() {
		// Stays null if super.clone throws, so the caller then gets null rather than an exception.
		TravelOrderInformationModel cloneModel = null;
		try 
		{
			// Object.clone copies every field by value. That is enough for primitives and
			// immutable Strings, but the eight nested models would still be shared with the
			// original.
			cloneModel = (TravelOrderInformationModel)super.clone();
			// Each nested model is cloned only when non-null. A null one is already null in the
			// shallow copy, so the copy stays null there too.
			if(flightInfoModel!=null){
				cloneModel.flightInfoModel=flightInfoModel.clone();
			}
			if(hotelInfoModel!=null){
				cloneModel.hotelInfoModel=hotelInfoModel.clone();
			}
			if(trainInfoModel!=null){
				cloneModel.trainInfoModel=trainInfoModel.clone();
			}
			if(carInfoModel!=null){
				cloneModel.carInfoModel=carInfoModel.clone();
			}
			if(ticketTripInfoModel!=null){
				cloneModel.ticketTripInfoModel=ticketTripInfoModel.clone();
			}
			if(vacationPackageInfoModel!=null){
				cloneModel.vacationPackageInfoModel=vacationPackageInfoModel.clone();
			}
			if(ttdInfoModel!=null){
				cloneModel.ttdInfoModel=ttdInfoModel.clone();
			}
			if(suggestInfoModel!=null){
				cloneModel.suggestInfoModel=suggestInfoModel.clone();
			}
			
		} 
		catch (Exception e) 
		{
			// Any exception is logged and swallowed. If it comes from a nested clone after
			// super.clone succeeded, the returned copy still shares whichever nested models had
			// not yet been replaced.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}

}
