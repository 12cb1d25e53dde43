/*
 * Issues the network calls behind an international flight order detail screen and copies each
 * reply into an IntlFlightOrderDetailCacheBean that the caller passes in. Each direct call pairs a
 * CheckValueInterface, which validates input and writes a reason into errMessage, with a
 * SenderCallBack. The callback's senderSuccess fills the bean and returns true, and its senderFail
 * returns false. Each call puts one request into a RequestEntity and hands it to senderService
 * with the result model from checkValueAndGetSenderResul. Other methods just forward to the seat,
 * payment, refund and temporary-order senders with fixed business types. OrderDetailCallBack is
 * the only code here that sets intOrderId from a reply and creates paymentViewModel, so the
 * payment-way call, which reads both, relies on a detail having been loaded into the same bean.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.enumclass.FligthBusinessTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.model.FlightPassengerSeatModel;
import ctrip.business.flight.model.FlightRePayInfoInOrderDetailModel;
import ctrip.business.flightCommon.FlightChangePaymentWayRequest;
import ctrip.business.flightCommon.FlightChangePaymentWayResponse;
import ctrip.business.flightCommon.FlightOrderCancelRequest;
import ctrip.business.flightCommon.FlightOrderCancelResponse;
import ctrip.business.flightCommon.FlightOrderModifyV2Request;
import ctrip.business.handle.PriceType;
import ctrip.business.intFlight.IntFlightDelliveryAddressCheckRequest;
import ctrip.business.intFlight.IntFlightDelliveryAddressCheckResponse;
import ctrip.business.intFlight.IntlFlightOrderDetailSearchRequest;
import ctrip.business.intFlight.IntlFlightOrderDetailSearchResponse;
import ctrip.business.intFlight.model.DeliverInfoInOrderDetailModel;
import ctrip.business.intFlight.model.FlightInOrderDetailModel;
import ctrip.business.intFlight.model.FlightInfoInOrderDetailModel;
import ctrip.business.intFlight.model.PolicyInfoInOrderDetailModel;
import ctrip.business.other.ExpressStatusSearchRequest;
import ctrip.business.other.ExpressStatusSearchResponse;
import ctrip.business.other.model.ExpressStatusInformationModel;
import ctrip.business.other.model.ExpressStatusQueryInformationModel;
import ctrip.business.other.model.ExpressStatusStepModel;
import ctrip.business.other.model.OrderExpressInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.enumclass.FlightRepayTypeEnum;
import ctrip.enumclass.SeatBookSourceEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightSeatChooseCacheBean;
import ctrip.sender.flight.checkin.sender.FlightSeatChooseSender;
import ctrip.sender.flight.common.model.FlightDetailPaymentViewModel;
import ctrip.sender.flight.common.model.FlightOrderDetailSeatInfoViewModel;
import ctrip.sender.flight.common.model.FlightSeatBookedInformationViewModel;
import ctrip.sender.flight.common.model.TourActivityOrderDetailViewModel;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;
import ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.sender.CtripPaymentSender;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.DeliveryStatusViewModel;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.IntFlightRebateViewModel;
import ctrip.viewcache.util.DispatchUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Singleton with no state of its own beyond the shared instance; every result lands in the bean or
 * model the caller supplies.
 */
public class IntlFlightOrderDetailSender extends Sender {

    /**
     * Created lazily by getInstance and reused for every later call.
     */
    private static IntlFlightOrderDetailSender instance;

    private IntlFlightOrderDetailSender() {

    }

    /**
     * Returns the shared instance, creating it on the first call; the private constructor keeps
     * other code from making more.
     */
    public static IntlFlightOrderDetailSender getInstance() {
        if (instance == null) {
            instance = new IntlFlightOrderDetailSender();
        }
        return instance;
    }

    /**
     * Asks whether delivery to cityName is free of charge; DispatchFeeCallBack later writes the
     * answer into bean.isSendForFree. DispatchFeeCheck always passes, so any city name, including
     * null, is placed in the request.
     */
    public SenderResultModel sendCheckDispatchFee(final IntlFlightOrderDetailCacheBean bean, String cityName) {
        SenderResultModel checkResult = checkValueAndGetSenderResul(new DispatchFeeCheck(this), "sendCheckDispatchFee");
        IntFlightDelliveryAddressCheckRequest intFlightDelliveryAddressCheckRequest = new IntFlightDelliveryAddressCheckRequest();
        intFlightDelliveryAddressCheckRequest.cityName = cityName;
        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.addRequest(intFlightDelliveryAddressCheckRequest);
        senderService(checkResult, new DispatchFeeCallBack(this, bean), requestEntity);

        return checkResult;
    }

    /**
     * Forwards unchanged to FlightSeatChooseSender, so the detail screen can fetch a cabin map
     * through this one sender.
     */
    public SenderResultModel sendFlightCraftMapSearch(FlightSeatChooseCacheBean bean, int craftMapType, String seatNumber) {
        return FlightSeatChooseSender.getInstance().sendFlightCraftMapSearch(bean, craftMapType, seatNumber);
    }

    /**
     * Saves the invoice and delivery changes held in bean.needModifyInvoiceAndDeliveryModel for
     * the order in bean.intOrderId; ModifyInvoiceAndDeliveryCallBack writes nothing back to the
     * bean.
     */
    public SenderResultModel sendFlightSaveModifyInvoiceAndDelivery(final IntlFlightOrderDetailCacheBean bean) {
        SenderResultModel result = checkValueAndGetSenderResul(new ModifyInvoiceAndDeliveryCheck(this), "sendFlightSaveModifyInvoiceAndDelivery");
        // An operate option of 0 marks the result with setUnSync(false) before any request is
        // built; other options leave that flag untouched here.
        if (bean.needModifyInvoiceAndDeliveryModel.opertateOption == 0)
        {
            result.setUnSync(false);
        }

        RequestEntity requestEntity = RequestEntity.create();
        FlightOrderModifyV2Request flightOrderModifyV2Request = new FlightOrderModifyV2Request();
        flightOrderModifyV2Request.orderID = bean.intOrderId;
        flightOrderModifyV2Request.operateOption = bean.needModifyInvoiceAndDeliveryModel.opertateOption;
        flightOrderModifyV2Request.sourceType = 2;
        // Invoice list and delivery info come from factory methods on the same model, so the
        // request reflects that model's state at the moment of this call.
        flightOrderModifyV2Request.invoiceList = bean.needModifyInvoiceAndDeliveryModel.createFlightModifyInvoiceInforModel();
        flightOrderModifyV2Request.deliveryInfoModel = bean.needModifyInvoiceAndDeliveryModel.createFlightModifyDeliveryInfo();
        requestEntity.addRequest(flightOrderModifyV2Request);

        // The request is built whatever the check says, but it is dispatched only when the check
        // allowed sending.
        if (result.isCanSender()) {
            senderService(result, new ModifyInvoiceAndDeliveryCallBack(this), requestEntity);
        }

        return result;
    }

    public SenderResultModel sendGetContinueToPayInfo(
            PaymentCacheBean paymentCacheBean,
            long orderID,
            String token,
            String extendParam,
            PriceType priceType) {
        // Forwards to the shared payment sender with the business type fixed to
        // FlightInternational, so callers supply only order, token, extension and price details.
        return CtripPaymentSender.getInstance().sendGetContinueToPayInfo(paymentCacheBean, orderID, BasicBusinessTypeEnum.FlightInternational, token, extendParam, priceType);
    }

    /**
     * Builds the seat panel view for one flight segment without any network call. Example: a flag
     * of 0x6 has bit 0x2 set, so canChooseSeat is true regardless of seatResultModel.
     */
    public FlightOrderDetailSeatInfoViewModel sendGetFlightSequenceSeatInfo(FlightInOrderDetailModel viewModel) {
        FlightOrderDetailSeatInfoViewModel findViewModel = new FlightOrderDetailSeatInfoViewModel();

        // Bit 0x2 of the segment flag takes precedence over any seat summary; only when it is
        // clear does seatResultModel decide.
        if ((viewModel.flag & 0x2) == 2) {
            findViewModel.canChooseSeat = true;
        } else {
            // "".equals(null) is false, so a present seatResultModel with a null seatSummary also
            // takes this branch and yields canChooseSeat false with a null summary. Only an
            // exactly empty string or a missing model falls through to true.
            if (viewModel.seatResultModel != null && !"".equals(viewModel.seatResultModel.seatSummary)) {
                findViewModel.canChooseSeat = false;
                findViewModel.noChooseSeatSummary = viewModel.seatResultModel.seatSummary;
                findViewModel.noChooseSeatDetail = viewModel.seatResultModel.seatDetail;
            } else {
                findViewModel.canChooseSeat = true;
            }
        }

        // Status 1 puts the passenger name in the unbooked list, and every other status counts as
        // booked. Example: statuses 1, 2, 2 give one unbooked name and two booked entries.
        for (FlightPassengerSeatModel seatModel : viewModel.seatInfoList) {
            if (seatModel.seatStatus == 1) {
                findViewModel.unBookedSeatPassengerList.add(seatModel.passengerName);
            } else {
                FlightSeatBookedInformationViewModel sequenceViewModel = new FlightSeatBookedInformationViewModel();
                sequenceViewModel.passengerName = seatModel.passengerName;
                sequenceViewModel.seatNumber = seatModel.seatNumber;
                findViewModel.bookedSeatPassengerList.add(sequenceViewModel);

                // bookSource is overwritten for each booked passenger, so the last booked one
                // decides. With sources 1 then 0 the result is SEAT_BOOK_FROM_OTHER, and with no
                // booked passenger the field keeps the view model's default.
                if (seatModel.bookSeatSource == 1) {
                    findViewModel.bookSource = SeatBookSourceEnum.SEAT_BOOK_FROM_MOBILE;
                } else {
                    findViewModel.bookSource = SeatBookSourceEnum.SEAT_BOOK_FROM_OTHER;
                }
            }
        }

        return findViewModel;
    }

    /**
     * Reads orderId from link parameters and loads the temporary order. A null map or a missing
     * key hands null to StringUtil.toLong, and whatever number that yields goes to
     * sendGetTempOrderInfo without a check here.
     */
    public SenderResultModel sendGetIntTemplFlightOrderDetailByURL(IntFlightOrderCacheBean bean, HashMap<String, String> dict) {
        String orderIDStr = null;

        if (dict != null) {
            orderIDStr = dict.get("orderId");
        }

        long orderID = StringUtil.toLong(orderIDStr);
        return sendGetTempOrderInfo(bean, orderID);
    }

    /**
     * Requests a new external payment number for the order, sending the current
     * bean.paymentViewModel.externalNo. ExternalNoCallBack then replaces the number and the
     * related payment fields in the same view model.
     */
    public SenderResultModel sendGetIntlFlightExternalNo(final IntlFlightOrderDetailCacheBean bean) {
        SenderResultModel result = checkValueAndGetSenderResul(new ExternalNoCheck(this), "sendGetFlightExternalNo");

        FlightChangePaymentWayRequest flightChangePaymentWayRequest = new FlightChangePaymentWayRequest();
        flightChangePaymentWayRequest.orderID = bean.intOrderId;
        flightChangePaymentWayRequest.operateOption = 1;
        flightChangePaymentWayRequest.sourceType = 2;
        flightChangePaymentWayRequest.externalNo = bean.paymentViewModel.externalNo;

        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.addRequest(flightChangePaymentWayRequest);

        senderService(result, new ExternalNoCallBack(this, bean), requestEntity);
        return result;
    }

    /**
     * Cancels the order by id after OrderCancelCheck confirms the id is above 0; operateType is
     * passed through as given, and the business type is fixed to OutlandFlight.
     */
    public SenderResultModel sendGetIntlFlightOrderCancel(final IntlFlightOrderDetailCacheBean bean, final long orderID, int operateType) {
        SenderResultModel result = checkValueAndGetSenderResul(new OrderCancelCheck(this, orderID), "sendGetIntlFlightOrderCancel");

        if (result.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightOrderCancelRequest request = new FlightOrderCancelRequest();
            request.orderId = orderID;
            request.businessType = FligthBusinessTypeEnum.OutlandFlight;
            request.operateType = operateType;
            requestEntity.addRequest(request);

            senderService(result, new OrderCancelCallBack(this, bean), requestEntity);
        }
        return result;
    }

    /**
     * Loads the full order detail; OrderDetailCheck tests the id string before anything is built.
     * The id is converted with StringUtil.toLong for the request and also kept as text for the
     * callback, which parses it again into bean.intOrderId.
     */
    public SenderResultModel sendGetIntlFlightOrderDetail(final IntlFlightOrderDetailCacheBean bean, final String orderID, String token) {
        SenderResultModel result = checkValueAndGetSenderResul(new OrderDetailCheck(this, orderID), "sendGetIntlFlightOrderDetail");

        if (result.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            IntlFlightOrderDetailSearchRequest intlFlightOrderDetailSearchRequest = new IntlFlightOrderDetailSearchRequest();
            intlFlightOrderDetailSearchRequest.longOrderID = StringUtil.toLong(orderID);
            // A null or empty token is sent as an empty string, so the request never carries a
            // null token from this method.
            intlFlightOrderDetailSearchRequest.token = StringUtil.emptyOrNull(token) ? "" : token;
            requestEntity.addRequest(intlFlightOrderDetailSearchRequest);

            senderService(result, new OrderDetailCallBack(this, bean, orderID), requestEntity);
        }

        return result;
    }

    /**
     * Entry point for links: reads orderId and token from the parameter map. A missing token key
     * yields null from the map, which sendGetIntlFlightOrderDetail turns into an empty string; a
     * missing orderId reaches OrderDetailCheck as null.
     */
    public SenderResultModel sendGetIntlFlightOrderDetailByURL(IntlFlightOrderDetailCacheBean bean, HashMap<String, String> dict) {
        String orderID = null;
        String token = "";

        if (dict != null) {
            orderID = dict.get("orderId");
            token = dict.get("token");
        }

        return sendGetIntlFlightOrderDetail(bean, orderID, token);
    }

    public SenderResultModel sendGetIntlFlightTicketRefundChangeInfoWithOrderID(FlightOrderOperationCacheBean bean,
                                                                                ArrayList<FlightInfoInOrderDetailModel> flightModelList,
                                                                                PolicyInfoInOrderDetailModel policyModel,
                                                                                int operationType) {
        // Delegates to FlightOrderOperationSender and adds a fixed trailing argument of 1 that
        // callers of this method cannot change.
        return FlightOrderOperationSender.getInstance().sendGetIntlFlightTicketRefundChangeInfoWithOrderID(bean, flightModelList, policyModel, operationType, 1);
    }

    public SenderResultModel sendGetIntlFlightTicketRefundInfoByURL(FlightOrderOperationCacheBean bean, HashMap<String, String> dict) {
        // Forwards the link parameter map unchanged to FlightOrderOperationSender.
        return FlightOrderOperationSender.getInstance().sendGetIntlFlightTicketRefundInfoByURL(bean, dict);
    }

    public SenderResultModel sendGetPaymentInfo(PaymentCacheBean paymentCacheBean, long orderID) {
        // Payment lookup through the shared payment sender, fixed to international flight business
        // and the Pay use type.
        return CtripPaymentSender.getInstance().sendGetPaymentInfo(paymentCacheBean, orderID, BasicBusinessTypeEnum.FlightInternational, BasicUseTypeEnum.Pay);
    }

    public SenderResultModel sendGetTempOrderInfo(IntFlightOrderCacheBean bean, long orderID) {
        // Forwards to IntFlightOrderSender, so temporary orders load through the same sender as
        // the ones this class fetches directly.
        return IntFlightOrderSender.getInstance().sendGetTempOrderInfo(bean, orderID);
    }

    /**
     * Looks up courier tracking for the order. DeliveryStatusCheck rejects only an id of exactly
     * 0, so negative ids pass, whereas the cancel check rejects every id up to and including 0.
     */
    public SenderResultModel senderFlightOrderDeliveryStatus(final IntlFlightOrderDetailCacheBean bean, final long orderID) {
        SenderResultModel result = checkValueAndGetSenderResul(new DeliveryStatusCheck(this, orderID), "senderFlightOrderDeliveryStatus");

        RequestEntity requestEntity = RequestEntity.create();
        ExpressStatusSearchRequest request = new ExpressStatusSearchRequest();
        requestEntity.addRequest(request);

        // The query list holds a single entry whose business type is Flight rather than
        // FlightInternational; DeliveryStatusCallBack reads only the first entry of the reply.
        ArrayList<ExpressStatusQueryInformationModel> queryInfoList = new ArrayList<ExpressStatusQueryInformationModel>();
        ExpressStatusQueryInformationModel queryInfo = new ExpressStatusQueryInformationModel();
        queryInfoList.add(queryInfo);
        queryInfo.businessType = BasicBusinessTypeEnum.Flight;
        queryInfo.orderID = orderID;
        request.queryInfoList = queryInfoList;

        // Dispatch happens only when the check passed, although the request object is built either
        // way.
        if (result.isCanSender()) {
            senderService(result, new DeliveryStatusCallBack(this, bean), requestEntity);
        }

        return result;
    }

    /**
     * Rejects an order id string that StringUtil.emptyOrNull flags, and writes the reason into
     * errMessage.
     */
    static class OrderDetailCheck implements Sender.CheckValueInterface {
        OrderDetailCheck(IntlFlightOrderDetailSender intlflightorderdetailsender, String id) {
            sender = intlflightorderdetailsender;
            orderId = id;
        }

        @Override
        public boolean checkValue(String threadName, StringBuilder errMessage) {
            if (StringUtil.emptyOrNull(orderId)) {
                errMessage.append("orderId cat't be emptyOrNull");
                return false;
            } else {
                return true;
            }
        }

        final IntlFlightOrderDetailSender sender;
        final String orderId;
    }

    /**
     * Stores whether delivery is free: true only when the reply's result equals 1, and false on
     * any other result or on failure.
     */
    static class DispatchFeeCallBack extends SenderCallBack {
        DispatchFeeCallBack(IntlFlightOrderDetailSender intlflightorderdetailsender, IntlFlightOrderDetailCacheBean intlflightorderdetailcachebean) {
            super();
            sender = intlflightorderdetailsender;
            bean = intlflightorderdetailcachebean;
        }

        @Override
        public boolean senderFail(SenderTask sendertask, int i) {
            // Failure sets the flag to false, so a true value from an earlier query does not
            // survive a failed one.
            bean.isSendForFree = false;
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask sendertask, int i) {
            // Index i selects this call's reply from the task's response array; the request entity
            // holds one request.
            IntFlightDelliveryAddressCheckResponse intflightdelliveryaddresscheckresponse = (IntFlightDelliveryAddressCheckResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
            bean.isSendForFree = intflightdelliveryaddresscheckresponse.result == 1;
            return true;
        }

        final IntlFlightOrderDetailSender sender;
        final IntlFlightOrderDetailCacheBean bean;
    }

    /**
     * Performs no validation, so the payment-way request always passes this step.
     */
    static class ExternalNoCheck implements Sender.CheckValueInterface {
        ExternalNoCheck(IntlFlightOrderDetailSender intlflightorderdetailsender) {
            sender = intlflightorderdetailsender;
        }

        @Override
        public boolean checkValue(String threadName, StringBuilder errMessage) {
            return true;
        }

        final IntlFlightOrderDetailSender sender;
    }

    /**
     * Copies the payment-way reply's result code and message into the bean on both success and
     * failure, so they are available either way.
     */
    static class ExternalNoCallBack extends SenderCallBack {
        ExternalNoCallBack(IntlFlightOrderDetailSender intlflightorderdetailsender, IntlFlightOrderDetailCacheBean intlflightorderdetailcachebean) {
            super();
            sender = intlflightorderdetailsender;
            bean = intlflightorderdetailcachebean;
        }

        @Override
        public boolean senderFail(SenderTask sendertask, int i) {
            // A failure may arrive without a response entity or without a response bean, so each
            // level is checked before reading result and resultMessage; the payment view fields
            // are left alone on failure.
            ResponseEntity responseentity = sendertask.getResponseEntityArr()[i];
            if (responseentity != null) {
                FlightChangePaymentWayResponse flightchangepaymentwayresponse = (FlightChangePaymentWayResponse)responseentity.getResponseBean();
                if (flightchangepaymentwayresponse != null) {
                    bean.changePaymentResult = flightchangepaymentwayresponse.result;
                    bean.changePayMentResultStr = flightchangepaymentwayresponse.resultMessage;
                }
            }
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask sendertask, int i) {
            FlightChangePaymentWayResponse flightchangepaymentwayresponse = (FlightChangePaymentWayResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
            bean.paymentViewModel.externalNo = flightchangepaymentwayresponse.resultValue;
            bean.paymentViewModel.guid = flightchangepaymentwayresponse.gUID;
            // Bit 1 of the long flag turns on the pay risk flag. Example: a flag of 3 gives true,
            // and a flag of 2 gives false.
            bean.paymentViewModel.isOpenPayRiskFlag = (1L & flightchangepaymentwayresponse.flag) == 1L;
            bean.changePaymentResult = flightchangepaymentwayresponse.result;
            bean.changePayMentResultStr = flightchangepaymentwayresponse.resultMessage;
            return true;
        }

        final IntlFlightOrderDetailSender sender;
        final IntlFlightOrderDetailCacheBean bean;
    }

    /**
     * Turns the detail reply into bean state: trip type, raw models, booleans derived from flag
     * bits, delivery display, rebate view and payment view.
     */
    static class OrderDetailCallBack extends SenderCallBack {
        OrderDetailCallBack(IntlFlightOrderDetailSender intlflightorderdetailsender, IntlFlightOrderDetailCacheBean intlflightorderdetailcachebean, String id) {
            super();
            sender = intlflightorderdetailsender;
            bean = intlflightorderdetailcachebean;
            orderId = id;
        }

        @Override
        public boolean senderFail(SenderTask sendertask, int i) {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask sendertask, int i) {
            IntlFlightOrderDetailSearchResponse intlflightorderdetailsearchresponse = (IntlFlightOrderDetailSearchResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
            FlightTripTypeEnum flighttriptypeenum = intlflightorderdetailsearchresponse.tripType;
            // OW and RT map one to one; every other value, including null, becomes MT.
            if (flighttriptypeenum == FlightTripTypeEnum.OW) {
                bean.tripType = TripTypeEnum.OW;
            } else
            if (flighttriptypeenum == FlightTripTypeEnum.RT) {
                bean.tripType = TripTypeEnum.RT;
            } else {
                bean.tripType = TripTypeEnum.MT;
            }
            // The id is taken from the string the caller sent, not from the reply.
            bean.intOrderId = StringUtil.toLong(orderId);
            bean.orderStatusInt = intlflightorderdetailsearchresponse.orderStatus;
            bean.orderStatusRemarkInt = intlflightorderdetailsearchresponse.orderStatusRemark;
            bean.orderDate = intlflightorderdetailsearchresponse.orderDate;
            bean.payInfoModel = intlflightorderdetailsearchresponse.payInfoModel;
            bean.deliverInfoModel = intlflightorderdetailsearchresponse.deliverInfoModel;
            bean.contactInfoModel = intlflightorderdetailsearchresponse.contactInfoModel;
            bean.policyInfoModel = intlflightorderdetailsearchresponse.policyInfoModel;
            bean.priceInfoModel = intlflightorderdetailsearchresponse.priceInfoModel;
            bean.passengerInOrderDetailList = intlflightorderdetailsearchresponse.passengerList;
            bean.flightInfoInOrderDetailList = intlflightorderdetailsearchresponse.flightInfoList;
            bean.flag = intlflightorderdetailsearchresponse.flag;
            bean.couponInfoList = intlflightorderdetailsearchresponse.couponInfoList;
            // Each flag bit sets one boolean. Example: a flag of 44 (32+8+4) sets canICanelOrder,
            // canIshowCancelButton and isNeedShowChangeButton to true, and the refund, delivery
            // and invoice flags to false.
            if ((4 & intlflightorderdetailsearchresponse.flag) == 4) {
                bean.canICanelOrder = true;
            } else {
                bean.canICanelOrder = false;
            }
            if ((8 & intlflightorderdetailsearchresponse.flag) == 8) {
                bean.canIshowCancelButton = true;
            } else {
                bean.canIshowCancelButton = false;
            }
            if ((32 & intlflightorderdetailsearchresponse.flag) == 32) {
                bean.isNeedShowChangeButton = true;
            } else {
                bean.isNeedShowChangeButton = false;
            }
            if ((64 & intlflightorderdetailsearchresponse.flag) == 64) {
                bean.isNeedShowRefundButton = true;
            } else {
                bean.isNeedShowRefundButton = false;
            }
            if ((128 & intlflightorderdetailsearchresponse.flag) == 128) {
                bean.isNeedModifyDelivery = true;
            } else {
                bean.isNeedModifyDelivery = false;
            }
            if ((256 & intlflightorderdetailsearchresponse.flag) == 256) {
                bean.isNeedModifyInvoice = true;
            } else {
                bean.isNeedModifyInvoice = false;
            }
            // Bit 512 marks a first order, and its description text comes from orderCouponRemark.
            bean.isFirstOrder = (512 & intlflightorderdetailsearchresponse.flag) == 512;
            bean.firstOrderDesc = intlflightorderdetailsearchresponse.orderCouponRemark;
            bean.extension = intlflightorderdetailsearchresponse.extension;
            bean.dispatchModifyImportModel = DispatchUtil.initDispatchModifyDataFromGlobalFlightList(intlflightorderdetailsearchresponse.deliveryList);
            bean.tourActivityOrderDetailViewModel = TourActivityOrderDetailViewModel.changeModelIntl(intlflightorderdetailsearchresponse.flightTourTicketModel);
            DeliverInfoInOrderDetailModel deliverinfoinorderdetailmodel = intlflightorderdetailsearchresponse.deliverInfoModel;
            // Only EMS delivery gets a display name: the package info with every '|' removed. The
            // character is escaped because '|' means alternation in a replaceAll pattern. Example:
            // "A|B|C" becomes "ABC".
            if (deliverinfoinorderdetailmodel.deliveryType.equals("EMS")) {
                bean.emsDispatchnameForDisplay = intlflightorderdetailsearchresponse.deliverInfoModel.packageInfo.replaceAll("\\|", "");
            }
            bean.isNeedDeliveryStatus = deliverinfoinorderdetailmodel.isNeedDeliveryStatus;
            bean.invoiceInfoList = intlflightorderdetailsearchresponse.orderInvoiceInfoList;
            // A fresh rebate view replaces any earlier one; the rebate code and amount are read
            // through flightRebateInfoModel.rebateInfoModel.
            bean.rebateViewModel = new IntFlightRebateViewModel();
            bean.rebateViewModel.isCanRebate = intlflightorderdetailsearchresponse.isCanRebate;
            bean.rebateViewModel.isAlreadyRebate = intlflightorderdetailsearchresponse.flightRebateInfoModel.isRebated;
            bean.rebateViewModel.rebateCode = intlflightorderdetailsearchresponse.flightRebateInfoModel.rebateInfoModel.rebateCode;
            bean.rebateViewModel.rebateAmount = intlflightorderdetailsearchresponse.flightRebateInfoModel.rebateInfoModel.rebateAmount;
            bean.isTempOrder = intlflightorderdetailsearchresponse.isTemp;
            bean.isCanTempToImmd = intlflightorderdetailsearchresponse.isCanTempToImme;
            // paymentViewModel is replaced on every load; with an empty rePayInfoList it stays at
            // its defaults.
            bean.paymentViewModel = new FlightDetailPaymentViewModel();
            boolean flag = intlflightorderdetailsearchresponse.rePayInfoList.isEmpty() ? false : true;
            if (flag) {
                // Only the first repay entry is used. A repayType of 1 maps to CONTINUE_PAY, 3
                // maps to MODIFY_PAY, and any other value, such as 0 or 2, maps to ALREADY_PAY.
                FlightRePayInfoInOrderDetailModel flightrepayinfoinorderdetailmodel = intlflightorderdetailsearchresponse.rePayInfoList.get(0);
                switch (flightrepayinfoinorderdetailmodel.repayType) {
                case 1:
                    bean.paymentViewModel.flightDetailPayType = FlightRepayTypeEnum.CONTINUE_PAY;
                    break;
                case 3:
                    bean.paymentViewModel.flightDetailPayType = FlightRepayTypeEnum.MODIFY_PAY;
                    break;
                default:
                    bean.paymentViewModel.flightDetailPayType = FlightRepayTypeEnum.ALREADY_PAY;
                    break;
                }
                bean.paymentViewModel.externalNo = flightrepayinfoinorderdetailmodel.externalNo;
                bean.paymentViewModel.billNo = flightrepayinfoinorderdetailmodel.billNo;
                bean.paymentViewModel.payAmount = flightrepayinfoinorderdetailmodel.amount;
                bean.paymentViewModel.repayTime = flightrepayinfoinorderdetailmodel.rePayTime;
                bean.paymentViewModel.checkNo = flightrepayinfoinorderdetailmodel.checkNo;
            }
            bean.supportPaymentInfoModel = intlflightorderdetailsearchresponse.paymentInfoModel;
            // hasGiftInfo and giftIds are set only when giftIds is non-empty; this callback never
            // sets them back to false or null.
            if (!StringUtil.emptyOrNull(intlflightorderdetailsearchresponse.giftIds)) {
                bean.hasGiftInfo = true;
                bean.giftIds = intlflightorderdetailsearchresponse.giftIds;
            }
            return true;
        }

        final IntlFlightOrderDetailSender sender;
        final IntlFlightOrderDetailCacheBean bean;
        final String orderId;
    }

    /**
     * Rejects zero and negative order ids before a cancel request is built.
     */
    static class OrderCancelCheck implements Sender.CheckValueInterface {
        OrderCancelCheck(IntlFlightOrderDetailSender intlflightorderdetailsender, long id) {
            sender = intlflightorderdetailsender;
            orderId = id;
        }

        @Override
        public boolean checkValue(String threadName, StringBuilder errMessage) {
            if (orderId <= 0L) {
                errMessage.append("orderId cat't be orderId <= 0");
                return false;
            } else {
                return true;
            }
        }

        final IntlFlightOrderDetailSender sender;
        final long orderId;
    }

    /**
     * Records the cancel outcome; cancelOrderSuccess is true only when the reply's result is 0.
     */
    static class OrderCancelCallBack extends SenderCallBack {
        OrderCancelCallBack(IntlFlightOrderDetailSender intlflightorderdetailsender, IntlFlightOrderDetailCacheBean intlflightorderdetailcachebean) {
            super();
            sender = intlflightorderdetailsender;
            bean = intlflightorderdetailcachebean;
        }

        @Override
        public boolean senderFail(SenderTask sendertask, int i) {
            // A failure with no response bean (no network, a timeout) leaves the old values.
            FlightOrderCancelResponse flightordercancelresponse = (FlightOrderCancelResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
            // On failure only the message, the success flag and the cancel status are copied; the
            // two cancel permission flags keep their values.
            if (flightordercancelresponse != null) {
                bean.cancelOrderSuccessMessage = flightordercancelresponse.resultMessage;
                bean.cancelOrderSuccess = flightordercancelresponse.result == 0;
                bean.orderCancelStatus = flightordercancelresponse.cancelStatus;
            }
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask sendertask, int i) {
            FlightOrderCancelResponse flightordercancelresponse = (FlightOrderCancelResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
            // Both cancel flags are cleared on every successful reply, even when result is not 0,
            // so they no longer follow flag bits 4 and 8 from the detail load.
            bean.canICanelOrder = false;
            bean.cancelOrderSuccessMessage = flightordercancelresponse.resultMessage;
            bean.canIshowCancelButton = false;
            bean.cancelOrderSuccess = flightordercancelresponse.result == 0;
            bean.orderCancelStatus = flightordercancelresponse.cancelStatus;
            return true;
        }

        final IntlFlightOrderDetailSender sender;
        final IntlFlightOrderDetailCacheBean bean;
    }

    /**
     * Rejects only an order id of exactly 0.
     */
    static class DeliveryStatusCheck implements Sender.CheckValueInterface {
        DeliveryStatusCheck(IntlFlightOrderDetailSender intlflightorderdetailsender, long id) {
            sender = intlflightorderdetailsender;
            orderId = id;
        }

        @Override
        public boolean checkValue(String threadName, StringBuilder errMessage) {
            if (orderId == 0L) {
                errMessage.append("orderId can't be  0!");
                return false;
            } else {
                return true;
            }
        }

        final IntlFlightOrderDetailSender sender;
        final long orderId;
    }

    /**
     * Builds the tracking text and step list from the first express record in the reply.
     */
    static class DeliveryStatusCallBack extends SenderCallBack {
        DeliveryStatusCallBack(IntlFlightOrderDetailSender intlflightorderdetailsender, IntlFlightOrderDetailCacheBean intlflightorderdetailcachebean) {
            super();
            sender = intlflightorderdetailsender;
            bean = intlflightorderdetailcachebean;
        }

        @Override
        public boolean senderFail(SenderTask sendertask, int i) {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask sendertask, int i) {
            ExpressStatusSearchResponse expressstatussearchresponse = (ExpressStatusSearchResponse)sendertask.getResponseEntityArr()[i].getResponseBean();
            ArrayList<OrderExpressInformationModel> expressInfoList = expressstatussearchresponse.expressList;
            // These three fields are reset first, so a reply with no records clears any tracking
            // left from an earlier query.
            bean.hasDeliveryTrackingRecords = false;
            bean.deliveryDescribetions = "";
            bean.deliveryStepsList = new ArrayList<>();
            // Only the first order entry and its first status are read; an empty list leaves the
            // reset values in place.
            if (expressInfoList.size() > 0 && expressInfoList.get(0) != null) {
                OrderExpressInformationModel orderexpressinformationmodel = expressInfoList.get(0);
                if (orderexpressinformationmodel != null && orderexpressinformationmodel.expressStatusList != null && orderexpressinformationmodel.expressStatusList.size() > 0) {
                    bean.hasDeliveryTrackingRecords = true;
                    ExpressStatusInformationModel expressstatusinformationmodel = orderexpressinformationmodel.expressStatusList.get(0);
                    // The description is the provider name, then a fixed label and the waybill id
                    // inside parentheses.
                    bean.deliveryDescribetions = (new StringBuilder()).append(expressstatusinformationmodel.serviceProviderName).append("(快递单号").append(expressstatusinformationmodel.deliveryInvoiceID).append(")").toString();
                    // A deliveryStatus of 1 yields a single step holding the provider's own status
                    // text, 2 yields one step per tracking entry, and any other value keeps the
                    // empty list.
                    if (1 == expressstatusinformationmodel.deliveryStatus) {
                        ArrayList<DeliveryStatusViewModel> providerStatusSteps = new ArrayList<>();
                        DeliveryStatusViewModel deliverystatusviewmodel = new DeliveryStatusViewModel();
                        deliverystatusviewmodel.statusDetail = expressstatusinformationmodel.deliveryProviderStatus;
                        providerStatusSteps.add(deliverystatusviewmodel);
                        bean.deliveryStepsList = providerStatusSteps;
                    } else
                    if (2 == expressstatusinformationmodel.deliveryStatus) {
                        ArrayList<DeliveryStatusViewModel> trackingSteps = new ArrayList<>();
                        for (ExpressStatusStepModel expressstatusstepmodel : expressstatusinformationmodel.stepList) {
                            if (expressstatusstepmodel != null) {
                                DeliveryStatusViewModel stepViewModel = new DeliveryStatusViewModel();
                                // Each step is the step time formatted with DateUtil format 2, a
                                // newline, then the detail text. Null steps are skipped, so three
                                // entries with one null give two steps.
                                stepViewModel.statusDetail = DateUtil.formatDate(DateUtil.toCalendar(expressstatusstepmodel.stepStatusTime), 2) + "\n" + expressstatusstepmodel.stepStatusDetail;
                                trackingSteps.add(stepViewModel);
                            }
                        }

                        bean.deliveryStepsList = trackingSteps;
                    }
                }
            }
            return true;
        }

        final IntlFlightOrderDetailSender sender;
        final IntlFlightOrderDetailCacheBean bean;
    }

    /**
     * Always passes, so the invoice and delivery request is held back only when isCanSender
     * reports false.
     */
    static class ModifyInvoiceAndDeliveryCheck implements Sender.CheckValueInterface {
        ModifyInvoiceAndDeliveryCheck(IntlFlightOrderDetailSender intlflightorderdetailsender) {
            sender = intlflightorderdetailsender;
        }

        @Override
        public boolean checkValue(String threadName, StringBuilder errMessage) {
            return true;
        }

        final IntlFlightOrderDetailSender sender;
    }

    /**
     * Writes nothing to any bean; it reports only success or failure through its return value.
     */
    static class ModifyInvoiceAndDeliveryCallBack extends SenderCallBack {
        ModifyInvoiceAndDeliveryCallBack(IntlFlightOrderDetailSender intlflightorderdetailsender) {
            super();
            sender = intlflightorderdetailsender;
        }

        @Override
        public boolean senderFail(SenderTask sendertask, int i) {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask sendertask, int i) {
            return true;
        }

        final IntlFlightOrderDetailSender sender;
    }

    /**
     * Always passes, so the dispatch fee query goes out with whatever city name it was given.
     */
    static class DispatchFeeCheck implements Sender.CheckValueInterface {
        DispatchFeeCheck(IntlFlightOrderDetailSender intlflightorderdetailsender) {
            sender = intlflightorderdetailsender;
        }

        @Override
        public boolean checkValue(String threadName, StringBuilder errMessage) {
            return true;
        }

        final IntlFlightOrderDetailSender sender;
    }
}
