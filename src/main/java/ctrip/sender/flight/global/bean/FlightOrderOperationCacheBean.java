/*
 * Holds the page state for changing or refunding tickets on a booked flight order: contact,
 * delivery and mailing details, refund messages, progress steps, and the per-segment passenger
 * list in operaInfoList. When this cache is handed to a FlightChangeListCacheBean, saveViewData
 * copies order-level fields into it. From the segment at currIndex it also copies the route,
 * airline and selected passengers, and it decides whether the continue-change option is shown.
 * That decision reads the passenger canChange and isSelected flags across every segment through
 * hasOtherChangePerson, so those flags must be set before the handoff.
 */
package ctrip.sender.flight.global.bean;

import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.model.FlightEntityModel;
import ctrip.business.flight.model.FlightProgressBarInfromationModel;
import ctrip.business.flight.model.RefundSegmentModel;
import ctrip.business.handle.PriceType;
import ctrip.business.intFlight.model.FlightInfoInOrderDetailModel;
import ctrip.business.intFlight.model.PolicyInfoInOrderDetailModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.model.DispatchModel;
import ctrip.sender.flight.global.model.FlightSegmentViewModel;
import ctrip.sender.flight.inland.bean.FlightChangeListCacheBean;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.PassengerTicketInfoViewModel;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderOperationCacheBean extends TourActivityCache{
	
	public static final String SAVE_TICKET_OPER = "SAVE_TICKET_OPER";
	/**
	 * Values for operationType; a new bean starts in change-ticket mode.
	 */
	public static final int CHANGE_TICKET = 1;
	public static final int RETURN_TICKET = 2;
	/**操作类型*/
	public int operationType = CHANGE_TICKET;
	/**出票时间*/
	public String ticketPrintTime;
	/**订票时的旅客类型*/
	public BasicPassengerTypeEnum ticketType;
	
	//==========================修改航班属性==================
	/**联系人*/
	public String contactName = "";
	/**改签原因集合*/
	public List<String> changeNoteList = new ArrayList<String>();
	
	//===========================退票属性=======================
	/**总退款*/
	public int returnFee;
	/**退票原因集合*/
	public ArrayList<String> refundNoteList = new ArrayList<String>();
	/**订票时间*/
	public String orderTime="";
	/**当前diyipage的index*/
	public int currIndex=0;
	/**退款总金额 */
	public int totalReturnPrice ;
	/**退款金额  */
	public String refundSuccessMsg = "";
	/**操作流程 */
	public ArrayList<FlightProgressBarInfromationModel> progressBarList = new ArrayList<FlightProgressBarInfromationModel>();
	public String changeSuccessMsg = "";
	
	/**是否改签操作*/
	public boolean result;
	/**是否改签邮寄*/
	public boolean deliveryHasSend;
	/**配送信息	*/
	public boolean needInvoice =false;
	public String contactPhone ="";
	public String note ="";
	public DispatchModel dispatchModel = new DispatchModel();
	public int orderId = 0;
	public String deliveryPhone ="";
	public String deliveryContactName = "";
	public boolean isContactInDayTime;
	
	/**添加邮寄信息	*/
	public String ProvinceName = "";
	public String CityName = "";
	public String ZoneName = "";
	public String Address = "";
	public String postCode = "";
	
	public PriceType deliveryFee = new PriceType(-1);
	
	/**
	 * Returns true as soon as any segment, not only the one at currIndex, has a passenger who may
	 * change but is not yet selected. Returns false for an empty operaInfoList or when every
	 * changeable passenger is already selected.
	 */
	private boolean hasOtherChangePerson() {
		for (FlightSegmentViewModel flightSegment : operaInfoList) {
			for (PassengerTicketInfoViewModel passenger : flightSegment.passengerInfoList) {
				if(passenger.canChange && !passenger.isSelected) {
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public void saveViewData(String spaceTag, TourActivityCache cacheBean) {
		super.saveViewData(spaceTag, cacheBean);
		
		if(cacheBean instanceof FlightChangeListCacheBean) {
			FlightChangeListCacheBean targetCache = (FlightChangeListCacheBean)cacheBean;
			// Order id, trip type, passenger type, print time and contact are copied before the
			// segment lookup, so they are set even if that lookup then throws.
			targetCache.orderId = this.orderId;
			targetCache.tripType = this.tripType;
			targetCache.ticketType = this.ticketType;
			targetCache.ticketPrintTime = this.ticketPrintTime;
			targetCache.contactName = this.contactName;
			
			// currIndex must be a valid index into operaInfoList; with an empty list or an index
			// past its end, get throws before any segment field is copied.
			FlightSegmentViewModel ticketOrderInfoModel = operaInfoList.get(currIndex);
			if(ticketOrderInfoModel != null) {
				targetCache.segmentId = ticketOrderInfoModel.segmentId;
				targetCache.departCityCode = ticketOrderInfoModel.departCityCode;
				targetCache.arriveCityCode = ticketOrderInfoModel.arriveCityCode;;
				targetCache.airlineCode = ticketOrderInfoModel.airlineCode;
				
				//默认预选用户
				ArrayList<PassengerTicketInfoViewModel> selectPassengerList = new ArrayList<PassengerTicketInfoViewModel>();
				// The target list holds the same passenger objects as this segment, not copies, so
				// later changes to a passenger show through both caches.
				for (PassengerTicketInfoViewModel passengerModel : ticketOrderInfoModel.passengerInfoList) {
					if(passengerModel.isSelected) {
						selectPassengerList.add(passengerModel);
					}
				}
				targetCache.passengers = selectPassengerList;
				// Kept equal to the size of the list just built; zero when nobody on the segment
				// is selected.
				targetCache.passengerCount = targetCache.passengers.size();
				
				// 单程且仅一位乘客，或没有其他可改签的乘客时，不显示连续改签
				boolean hasOtherChangePerson = hasOtherChangePerson();
				// Example: a one-way trip with one passenger on this segment hides the option
				// whatever other segments hold. A round trip whose only unselected passenger has
				// canChange false also hides it, because hasOtherChangePerson returns false.
				if( (tripType == TripTypeEnum.OW && ticketOrderInfoModel.passengerInfoList.size() == 1) || !hasOtherChangePerson) {
					targetCache.isShowContinueChange = false;
				}else {
					targetCache.isShowContinueChange = true;
				}
				targetCache.departCity = ticketOrderInfoModel.departCityName;
				targetCache.arriveCity = ticketOrderInfoModel.arriveCityName;
			}
		}
	}
	
	//===========================附加、乘机人、机票外数据结合===================================
	/**订单乘机人相关信息*/
	public ArrayList<FlightSegmentViewModel> operaInfoList = new ArrayList<FlightSegmentViewModel>();
	
	//========================国际退票起飞相关模型====================================================
	/**国际退款金额  */
	public String intFlightrefundSuccessMsg = "";
	
	public String intRefundRemark = "";
	
	/**退票模型 */
	public ArrayList<RefundSegmentModel> intRefundSegmentList = new ArrayList<RefundSegmentModel>();
	
	public boolean isIntFlightOrderCanRefund = false;
	
	public String intRefundMessageOfNoneUsed = "";
	
	public String intRefundMessageOfNoshow = "";
	
	public String intRefundMessageOfPartUsed = "";
	
	public String intOrderId = "";
	
	public boolean isTravelPackage = false;
	
	public String serviceDescription = "";
	/**
	 * 缓存主页航班信息
	 */
	public TripTypeEnum tripType = TripTypeEnum.NULL;
	public ArrayList<FlightEntityModel> flightEntityList = new ArrayList<FlightEntityModel>();
	public ArrayList<FlightInfoInOrderDetailModel> flightInfoInOrderDetailList = new ArrayList<FlightInfoInOrderDetailModel>();
	public PolicyInfoInOrderDetailModel policyInfoModel = new PolicyInfoInOrderDetailModel();
}
