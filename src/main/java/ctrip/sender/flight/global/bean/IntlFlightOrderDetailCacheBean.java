/*
 * Holds an international flight order's detail state: trip type, status and cancel flags, payment,
 * delivery, contact, policy and price models, passenger and flight lists, invoice, coupon,
 * temporary-order, first-order and gift data, plus the flight segment picked for further action.
 * The constructor fills the fields with non-null defaults such as empty strings, false, zero or
 * empty models, with flag starting at -1 and tripType at NULL. saveViewData passes data on by
 * target type: a seat-choice bean gets a seat sequence model built from the selected flight, an
 * order-operation bean gets the order id as text, and an IntFlightOrderCacheBean gets the
 * temporary-order flag and, for two delivery codes, the mailing address.
 */
package ctrip.sender.flight.global.bean;

import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FlightOrderCouponInformationModel;
import ctrip.business.flight.model.FlightPassengerSeatModel;
import ctrip.business.flight.model.FlightPaymentLimitInformationModel;
import ctrip.business.intFlight.model.ContactInfoInOrderDetailModel;
import ctrip.business.intFlight.model.DeliverInfoInOrderDetailModel;
import ctrip.business.intFlight.model.FlightInOrderDetailModel;
import ctrip.business.intFlight.model.FlightInfoInOrderDetailModel;
import ctrip.business.intFlight.model.FlightIntlInvoiceInformationModel;
import ctrip.business.intFlight.model.PassengerInOrderDetailModel;
import ctrip.business.intFlight.model.PayInfoInOrderDetailModel;
import ctrip.business.intFlight.model.PolicyInfoInOrderDetailModel;
import ctrip.business.intFlight.model.PriceInfoInOrderDetailModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.foundation.util.DateUtil;
import ctrip.model.DispatchModifyImportModel;
import ctrip.sender.flight.checkin.bean.FlightSeatChooseCacheBean;
import ctrip.sender.flight.checkin.model.FlightSeatSequenceViewModel;
import ctrip.sender.flight.common.model.FlightDetailPaymentViewModel;
import ctrip.sender.flight.common.model.TourActivityOrderDetailViewModel;
import ctrip.sender.flight.global.model.FlightModifyINvoiceAndDeliveryViewModel;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.DeliveryStatusViewModel;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.IntFlightRebateViewModel;

import java.util.ArrayList;

public class IntlFlightOrderDetailCacheBean extends TourActivityCache {

    public TripTypeEnum tripType;

    public int orderCancelStatus;

    public boolean canIshowCancelButton;
    public boolean canICanelOrder;

    public boolean cancelOrderSuccess;
    public String cancelOrderSuccessMessage;

    public int flag;
    public String extension;

    public int orderStatusInt;
    public String orderStatusRemarkInt;
    public String orderDate;

    public String resultMessage;

    public PayInfoInOrderDetailModel payInfoModel;

    public DeliverInfoInOrderDetailModel deliverInfoModel;

    public ContactInfoInOrderDetailModel contactInfoModel;

    public PolicyInfoInOrderDetailModel policyInfoModel;

    public PriceInfoInOrderDetailModel priceInfoModel;
    public int flightInfoCount;

    public ArrayList<PassengerInOrderDetailModel> passengerInOrderDetailList;

    public ArrayList<FlightInfoInOrderDetailModel> flightInfoInOrderDetailList;

    public long intOrderId;

    public String payAmount;

    public boolean interFlightOrderCanceled;

    public boolean isNeedShowRefundButton;

    public boolean isNeedShowChangeButton;

    public boolean isTicketReturnSuccess;

    /**
     * Flight segment the order actions work on; saveViewData reads its flight number, airline
     * code, city names, dates, class grade and seat list when building the seat sequence model.
     */
    public FlightInOrderDetailModel selectFlightInOrderDetailModel;

    public TourActivityOrderDetailViewModel tourActivityOrderDetailViewModel;

    public String emsDispatchnameForDisplay;

    public FlightDetailPaymentViewModel paymentViewModel;

    public IntFlightRebateViewModel rebateViewModel;

    /**
     * A boxed Boolean, so unlike the primitive flags it can hold null; the constructor sets it to
     * false.
     */
    public Boolean hasDeliveryTrackingRecords;

    public String deliveryDescribetions;

    public ArrayList<DeliveryStatusViewModel> deliveryStepsList;
    public boolean isNeedDeliveryStatus;

    public boolean isNeedModifyInvoice;

    public boolean isNeedModifyDelivery;

    public DispatchModifyImportModel dispatchModifyImportModel;

    public ArrayList<FlightIntlInvoiceInformationModel> invoiceInfoList;

    public FlightModifyINvoiceAndDeliveryViewModel needModifyInvoiceAndDeliveryModel;

    public ArrayList<FlightOrderCouponInformationModel> couponInfoList;
    public boolean isSendForFree;
    public boolean isTempOrder;//标记临时单
    public boolean isCanTempToImmd;//临时单是否能支付
    public String changePayMentResultStr;
    public int changePaymentResult;

    public boolean isFirstOrder;

    public String firstOrderDesc;

    public FlightPaymentLimitInformationModel supportPaymentInfoModel;

    public String giftIds;

    public boolean hasGiftInfo;

    public IntlFlightOrderDetailCacheBean() {
        this.tripType = TripTypeEnum.NULL;
        this.canIshowCancelButton = false;
        this.canICanelOrder = false;
        this.cancelOrderSuccess = false;
        this.cancelOrderSuccessMessage = "";
        // Starts at -1 rather than 0, unlike the other int fields set here.
        this.flag = -1;
        this.extension = "";
        this.orderStatusInt = 0;
        this.orderStatusRemarkInt = "";
        this.orderDate = "";
        this.resultMessage = "";
        this.payInfoModel = new PayInfoInOrderDetailModel();
        this.deliverInfoModel = new DeliverInfoInOrderDetailModel();
        this.contactInfoModel = new ContactInfoInOrderDetailModel();
        this.policyInfoModel = new PolicyInfoInOrderDetailModel();
        this.priceInfoModel = new PriceInfoInOrderDetailModel();
        this.flightInfoCount = 0;
        this.passengerInOrderDetailList = new ArrayList<>();
        this.flightInfoInOrderDetailList = new ArrayList<>();
        // A long zero; saveViewData passes this id into the seat sequence model and, as text, to
        // the order-operation bean.
        this.intOrderId = 0l;
        this.payAmount = "";
        this.interFlightOrderCanceled = false;
        this.isNeedShowRefundButton = false;
        this.isNeedShowChangeButton = false;
        this.isTicketReturnSuccess = false;
        this.selectFlightInOrderDetailModel = new FlightInOrderDetailModel();
        this.tourActivityOrderDetailViewModel = new TourActivityOrderDetailViewModel();
        this.emsDispatchnameForDisplay = "";
        this.paymentViewModel = new FlightDetailPaymentViewModel();
        this.rebateViewModel = new IntFlightRebateViewModel();
        this.hasDeliveryTrackingRecords = false;
        this.deliveryDescribetions = "";
        this.deliveryStepsList = new ArrayList<>();
        this.isNeedDeliveryStatus = false;
        this.isNeedModifyInvoice = false;
        this.isNeedModifyDelivery = false;
        this.dispatchModifyImportModel = new DispatchModifyImportModel();
        this.invoiceInfoList = new ArrayList<>();
        this.needModifyInvoiceAndDeliveryModel = new FlightModifyINvoiceAndDeliveryViewModel();
        this.couponInfoList = new ArrayList<>();
        this.isSendForFree = false;
        this.isTempOrder = false;
        this.isCanTempToImmd = false;
        this.changePayMentResultStr = "";
        this.changePaymentResult = 0;

        this.isFirstOrder = false;
        this.firstOrderDesc = "";
        this.supportPaymentInfoModel = new FlightPaymentLimitInformationModel();

        this.giftIds = "";
        this.hasGiftInfo = false;
    }

    @Override
    public void saveViewData(String identify, TourActivityCache cacheBean) {
        // Base handling runs first; the instanceof branches below are tested in order and are
        // exclusive, so a target matching more than one test is handled only by the first match.
        super.saveViewData(identify, cacheBean);
        if (cacheBean instanceof FlightSeatChooseCacheBean) {
            FlightSeatChooseCacheBean flightSeatChooseCacheBean = (FlightSeatChooseCacheBean) cacheBean;
            // A new sequence model is built on every save and replaces the seat bean's
            // selectedFlightSeatSequenceViewModel rather than updating the old one.
            FlightSeatSequenceViewModel flightSeatSequenceViewModel = new FlightSeatSequenceViewModel();
            flightSeatSequenceViewModel.orderID = this.intOrderId;
            flightSeatSequenceViewModel.flightNo = this.selectFlightInOrderDetailModel.flightNo;
            // The airline code is turned into its short name through the flight database lookup,
            // whose result is dereferenced directly.
            flightSeatSequenceViewModel.airlineShortName = FlightDBUtils.getAirlineNameByCode(this.selectFlightInOrderDetailModel.airline).airlineNameShort;
            flightSeatSequenceViewModel.departCityName = this.selectFlightInOrderDetailModel.dCityName;
            flightSeatSequenceViewModel.arriveCityName = this.selectFlightInOrderDetailModel.aCityName;
            // Dates are formatted only when long enough: at least 8 characters for the date and at
            // least 14 for a time, so a shorter string leaves the matching field of the new model
            // at its initial value.
            if (this.selectFlightInOrderDetailModel.departDate.length() >= 8) {
                flightSeatSequenceViewModel.departDate = DateUtil.formatDate(this.selectFlightInOrderDetailModel.departDate);
            }
            if (this.selectFlightInOrderDetailModel.departDate.length() >= 14) {
                flightSeatSequenceViewModel.departTime = DateUtil.formatTime(this.selectFlightInOrderDetailModel.departDate);
            }
            if (this.selectFlightInOrderDetailModel.arrivalDate.length() >= 14) {
                flightSeatSequenceViewModel.arriveTime = DateUtil.formatTime(this.selectFlightInOrderDetailModel.arrivalDate);
            }
            flightSeatSequenceViewModel.classGrade = FlightCommUtil.getClassGradeFromFlightClass(this.selectFlightInOrderDetailModel.classGrade);
            // The value from compareCalendar is cast to int and then integer-divided by 86400000,
            // the milliseconds in a day, so partial days are dropped toward zero: 90,000,000 gives
            // 1 and crossDay "+1", -90,000,000 gives -1 and "-1", and anything under a full day
            // gives 0, leaving crossDay unset.
            int diffDays = (int) DateUtil.compareCalendar(this.selectFlightInOrderDetailModel.arrivalDate, this.selectFlightInOrderDetailModel.departDate, 2) / 86400000;
            if (diffDays > 0) {
                flightSeatSequenceViewModel.crossDay = "+" + diffDays;
            } else if (diffDays < 0) {
                // A negative count already carries its minus sign, so only conversion to text is
                // needed.
                flightSeatSequenceViewModel.crossDay = "" + diffDays;
            }

            // Names are added in seatInfoList order.
            for (FlightPassengerSeatModel passengerSeatModel : this.selectFlightInOrderDetailModel.seatInfoList) {
                if (passengerSeatModel.seatStatus == 1) {//未选座
                    flightSeatSequenceViewModel.unBookedPassengerList.add(passengerSeatModel.passengerName);
                }
            }
            flightSeatChooseCacheBean.selectedFlightSeatSequenceViewModel = flightSeatSequenceViewModel;
        } else if (cacheBean instanceof FlightOrderOperationCacheBean) {
            FlightOrderOperationCacheBean flightOrderOperationCacheBean = (FlightOrderOperationCacheBean) cacheBean;
            // The long id becomes its decimal text, e.g. 123456 becomes "123456"; the default 0
            // becomes "0".
            flightOrderOperationCacheBean.intOrderId = this.intOrderId + "";
        } else if (cacheBean instanceof IntFlightOrderCacheBean) {
            IntFlightOrderCacheBean intFlightOrderCacheBean = (IntFlightOrderCacheBean) cacheBean;
            // Copied unconditionally, before and regardless of the delivery checks below.
            intFlightOrderCacheBean.tempOrderViewModel.isTempOrder = isTempOrder;
            // Address data is copied only when a delivery model exists and its type is not PJN; of
            // the other codes, PJS fills the post address and EMS the EMS address, and any
            // remaining code copies nothing.
            if (this.deliverInfoModel != null && ! this.deliverInfoModel.deliveryType.equals("PJN")) {
                if (this.deliverInfoModel.deliveryType.equals("PJS")) {
                    // Ten values map one to one from the delivery model, with sendTicketCityID
                    // going to cityID and sendTicketFee to sendFee.priceValue; other fields of
                    // postAddressModel keep their values.
                    intFlightOrderCacheBean.dispatchModel.postAddressModel.recipient = this.deliverInfoModel.receiver;
                    intFlightOrderCacheBean.dispatchModel.postAddressModel.mobilephone = this.deliverInfoModel.mobilePhone;
                    intFlightOrderCacheBean.dispatchModel.postAddressModel.postCode = this.deliverInfoModel.postCode;
                    intFlightOrderCacheBean.dispatchModel.postAddressModel.provinceName = this.deliverInfoModel.province;
                    intFlightOrderCacheBean.dispatchModel.postAddressModel.cityID = this.deliverInfoModel.sendTicketCityID;
                    intFlightOrderCacheBean.dispatchModel.postAddressModel.cityName = this.deliverInfoModel.city;
                    intFlightOrderCacheBean.dispatchModel.postAddressModel.cantonID = this.deliverInfoModel.cantonID;
                    intFlightOrderCacheBean.dispatchModel.postAddressModel.cantonName = this.deliverInfoModel.canton;
                    intFlightOrderCacheBean.dispatchModel.postAddressModel.address = this.deliverInfoModel.address;
                    intFlightOrderCacheBean.dispatchModel.postAddressModel.sendFee.priceValue = this.deliverInfoModel.sendTicketFee;
                } else if (this.deliverInfoModel.deliveryType.equals("EMS")) {
                    // Same mapping as the PJS branch, written into emsAddressModel instead, so
                    // only one of the two address models changes in a single call.
                    intFlightOrderCacheBean.dispatchModel.emsAddressModel.recipient = this.deliverInfoModel.receiver;
                    intFlightOrderCacheBean.dispatchModel.emsAddressModel.mobilephone = this.deliverInfoModel.mobilePhone;
                    intFlightOrderCacheBean.dispatchModel.emsAddressModel.postCode = this.deliverInfoModel.postCode;
                    intFlightOrderCacheBean.dispatchModel.emsAddressModel.provinceName = this.deliverInfoModel.province;
                    intFlightOrderCacheBean.dispatchModel.emsAddressModel.cityID = this.deliverInfoModel.sendTicketCityID;
                    intFlightOrderCacheBean.dispatchModel.emsAddressModel.cityName = this.deliverInfoModel.city;
                    intFlightOrderCacheBean.dispatchModel.emsAddressModel.cantonID = this.deliverInfoModel.cantonID;
                    intFlightOrderCacheBean.dispatchModel.emsAddressModel.cantonName = this.deliverInfoModel.canton;
                    intFlightOrderCacheBean.dispatchModel.emsAddressModel.address = this.deliverInfoModel.address;
                    intFlightOrderCacheBean.dispatchModel.emsAddressModel.sendFee.priceValue = this.deliverInfoModel.sendTicketFee;
                }
            }


        }
    }

}
