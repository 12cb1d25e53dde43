package ctrip.sender.flight.global.sender;

import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.enumclass.FligthBusinessTypeEnum;
import ctrip.business.flight.model.FlightPassengerSeatModel;
import ctrip.business.flightCommon.FlightChangePaymentWayRequest;
import ctrip.business.flightCommon.FlightOrderCancelRequest;
import ctrip.business.flightCommon.FlightOrderModifyV2Request;
import ctrip.business.handle.PriceType;
import ctrip.business.intFlight.IntFlightDelliveryAddressCheckRequest;
import ctrip.business.intFlight.IntlFlightOrderDetailSearchRequest;
import ctrip.business.intFlight.model.FlightInOrderDetailModel;
import ctrip.business.intFlight.model.FlightInfoInOrderDetailModel;
import ctrip.business.intFlight.model.PolicyInfoInOrderDetailModel;
import ctrip.business.other.ExpressStatusSearchRequest;
import ctrip.business.other.model.ExpressStatusQueryInformationModel;
import ctrip.enumclass.SeatBookSourceEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightSeatChooseCacheBean;
import ctrip.sender.flight.checkin.sender.FlightSeatChooseSender;
import ctrip.sender.flight.common.model.FlightOrderDetailSeatInfoViewModel;
import ctrip.sender.flight.common.model.FlightSeatBookedInformationViewModel;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;
import ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.sender.CtripPaymentSender;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Singleton that builds requests for the international flight order detail page and forwards
 * related calls to other senders.
 */
public class IntlFlightOrderDetailSender extends Sender {

    private static IntlFlightOrderDetailSender instance;

    private IntlFlightOrderDetailSender() {

    }

    /**
     * Lazy creation with no synchronization, so two threads calling this at once for the first
     * time can each create an instance.
     */
    public static IntlFlightOrderDetailSender getInstance() {
        if (instance == null) {
            instance = new IntlFlightOrderDetailSender();
        }
        return instance;
    }

    /**
     * Asks whether delivery to the given city is free and stores the answer in bean.isSendForFree.
     */
    public SenderResultModel sendCheckDispatchFee(final IntlFlightOrderDetailCacheBean bean, String cityName) {
        // The check always passes, so a null or empty city name is still sent.
        SenderResultModel checkResult = checkValueAndGetSenderResul(new IntlFlightOrderDetailSender$12(this), "sendCheckDispatchFee");
        IntFlightDelliveryAddressCheckRequest intFlightDelliveryAddressCheckRequest = new IntFlightDelliveryAddressCheckRequest();
        intFlightDelliveryAddressCheckRequest.cityName = cityName;
        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.addRequest(intFlightDelliveryAddressCheckRequest);
        // The request is sent without checking isCanSender, unlike the cancel and detail calls.
        senderService(checkResult, new IntlFlightOrderDetailSender$2(this, bean), requestEntity);

        return checkResult;
    }

    public SenderResultModel sendFlightCraftMapSearch(FlightSeatChooseCacheBean bean, int craftMapType, String seatNumber) {
        return FlightSeatChooseSender.getInstance().sendFlightCraftMapSearch(bean, craftMapType, seatNumber);
    }

    /**
     * Saves invoice and delivery changes for bean.intOrderId using the option held in
     * needModifyInvoiceAndDeliveryModel.
     */
    public SenderResultModel sendFlightSaveModifyInvoiceAndDelivery(final IntlFlightOrderDetailCacheBean bean) {
        SenderResultModel result = checkValueAndGetSenderResul(new IntlFlightOrderDetailSender$10(this), "sendFlightSaveModifyInvoiceAndDelivery");
        // Option 0 turns the result into a synchronous call; every other option keeps the default.
        if (bean.needModifyInvoiceAndDeliveryModel.opertateOption == 0)
        {
            result.setUnSync(false);
        }

        RequestEntity requestEntity = RequestEntity.create();
        FlightOrderModifyV2Request flightOrderModifyV2Request = new FlightOrderModifyV2Request();
        flightOrderModifyV2Request.orderID = bean.intOrderId;
        flightOrderModifyV2Request.operateOption = bean.needModifyInvoiceAndDeliveryModel.opertateOption;
        // Source type 2 is also sent by the external-number request below.
        flightOrderModifyV2Request.sourceType = 2;
        flightOrderModifyV2Request.invoiceList = bean.needModifyInvoiceAndDeliveryModel.createFlightModifyInvoiceInforModel();
        flightOrderModifyV2Request.deliveryInfoModel = bean.needModifyInvoiceAndDeliveryModel.createFlightModifyDeliveryInfo();
        requestEntity.addRequest(flightOrderModifyV2Request);

        if (result.isCanSender()) {
            // The callback writes nothing back to the bean; only the success or failure of the
            // call reaches the caller.
            senderService(result, new IntlFlightOrderDetailSender$11(this), requestEntity);
        }

        return result;
    }

    public SenderResultModel sendGetContinueToPayInfo(
            PaymentCacheBean paymentCacheBean,
            long orderID,
            String token,
            String extendParam,
            PriceType priceType) {
        return CtripPaymentSender.getInstance().sendGetContinueToPayInfo(paymentCacheBean, orderID, BasicBusinessTypeEnum.FlightInternational, token, extendParam, priceType);
    }

    /**
     * Builds seat display data locally from an order detail model; no request is sent.
     */
    public FlightOrderDetailSeatInfoViewModel sendGetFlightSequenceSeatInfo(FlightInOrderDetailModel viewModel) {
        FlightOrderDetailSeatInfoViewModel findViewModel = new FlightOrderDetailSeatInfoViewModel();

        // Bit 0x2 of flag allows seat choice whatever the seat summary says.
        if ((viewModel.flag & 0x2) == 2) {
            findViewModel.canChooseSeat = true;
        } else {
            // A non-empty seat summary blocks seat choice and is shown in its place; a null result
            // model or an empty summary allows choice.
            if (viewModel.seatResultModel != null && !"".equals(viewModel.seatResultModel.seatSummary)) {
                findViewModel.canChooseSeat = false;
                findViewModel.noChooseSeatSummary = viewModel.seatResultModel.seatSummary;
                findViewModel.noChooseSeatDetail = viewModel.seatResultModel.seatDetail;
            } else {
                findViewModel.canChooseSeat = true;
            }
        }

        // Status 1 means the passenger has no seat, so only the name is kept. Any other status is
        // treated as booked.
        for (FlightPassengerSeatModel seatModel : viewModel.seatInfoList) {
            if (seatModel.seatStatus == 1) {
                findViewModel.unBookedSeatPassengerList.add(seatModel.passengerName);
            } else {
                FlightSeatBookedInformationViewModel sequenceViewModel = new FlightSeatBookedInformationViewModel();
                sequenceViewModel.passengerName = seatModel.passengerName;
                sequenceViewModel.seatNumber = seatModel.seatNumber;
                findViewModel.bookedSeatPassengerList.add(sequenceViewModel);

                // bookSource is overwritten for each booked seat, so the last booked passenger in
                // the list decides it.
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
     * Reads "orderId" from URL parameters. If dict is null or the key is missing, a null string
     * goes to StringUtil.toLong.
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
     * Requests a new external payment number for the order, sending the current number from
     * bean.paymentViewModel. That view model must already be filled, for example by the order
     * detail call.
     */
    public SenderResultModel sendGetIntlFlightExternalNo(final IntlFlightOrderDetailCacheBean bean) {
        SenderResultModel result = checkValueAndGetSenderResul(new IntlFlightOrderDetailSender$3(this), "sendGetFlightExternalNo");

        FlightChangePaymentWayRequest flightChangePaymentWayRequest = new FlightChangePaymentWayRequest();
        flightChangePaymentWayRequest.orderID = bean.intOrderId;
        // Operate option 1 is passed unchanged to the server.
        flightChangePaymentWayRequest.operateOption = 1;
        flightChangePaymentWayRequest.sourceType = 2;
        flightChangePaymentWayRequest.externalNo = bean.paymentViewModel.externalNo;

        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.addRequest(flightChangePaymentWayRequest);

        senderService(result, new IntlFlightOrderDetailSender$4(this, bean), requestEntity);
        return result;
    }

    /**
     * Cancels an order. The check rejects orderID <= 0 before anything is sent.
     */
    public SenderResultModel sendGetIntlFlightOrderCancel(final IntlFlightOrderDetailCacheBean bean, final long orderID, int operateType) {
        SenderResultModel result = checkValueAndGetSenderResul(new IntlFlightOrderDetailSender$6(this, orderID), "sendGetIntlFlightOrderCancel");

        if (result.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightOrderCancelRequest request = new FlightOrderCancelRequest();
            request.orderId = orderID;
            request.businessType = FligthBusinessTypeEnum.OutlandFlight;
            request.operateType = operateType;
            requestEntity.addRequest(request);

            senderService(result, new IntlFlightOrderDetailSender$7(this, bean), requestEntity);
        }
        return result;
    }

    /**
     * Loads the order detail. The callback fills nearly every field of the bean from the response.
     */
    public SenderResultModel sendGetIntlFlightOrderDetail(final IntlFlightOrderDetailCacheBean bean, final String orderID, String token) {
        SenderResultModel result = checkValueAndGetSenderResul(new IntlFlightOrderDetailSender$1(this, orderID), "sendGetIntlFlightOrderDetail");

        if (result.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            IntlFlightOrderDetailSearchRequest intlFlightOrderDetailSearchRequest = new IntlFlightOrderDetailSearchRequest();
            intlFlightOrderDetailSearchRequest.longOrderID = StringUtil.toLong(orderID);
            // An empty or null token is sent as "" rather than null.
            intlFlightOrderDetailSearchRequest.token = StringUtil.emptyOrNull(token) ? "" : token;
            requestEntity.addRequest(intlFlightOrderDetailSearchRequest);

            senderService(result, new IntlFlightOrderDetailSender$5(this, bean, orderID), requestEntity);
        }

        return result;
    }

    /**
     * Reads orderId and token from URL parameters. A missing orderId makes the check fail, so no
     * request is sent.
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
        // The final argument 1 is passed through unchanged to FlightOrderOperationSender.
        return FlightOrderOperationSender.getInstance().sendGetIntlFlightTicketRefundChangeInfoWithOrderID(bean, flightModelList, policyModel, operationType, 1);
    }

    public SenderResultModel sendGetIntlFlightTicketRefundInfoByURL(FlightOrderOperationCacheBean bean, HashMap<String, String> dict) {
        return FlightOrderOperationSender.getInstance().sendGetIntlFlightTicketRefundInfoByURL(bean, dict);
    }

    public SenderResultModel sendGetPaymentInfo(PaymentCacheBean paymentCacheBean, long orderID) {
        return CtripPaymentSender.getInstance().sendGetPaymentInfo(paymentCacheBean, orderID, BasicBusinessTypeEnum.FlightInternational, BasicUseTypeEnum.Pay);
    }

    public SenderResultModel sendGetTempOrderInfo(IntFlightOrderCacheBean bean, long orderID) {
        return IntFlightOrderSender.getInstance().sendGetTempOrderInfo(bean, orderID);
    }

    /**
     * Queries express delivery status for one order. The check rejects only orderID 0, so negative
     * ids are sent.
     */
    public SenderResultModel senderFlightOrderDeliveryStatus(final IntlFlightOrderDetailCacheBean bean, final long orderID) {
        SenderResultModel result = checkValueAndGetSenderResul(new IntlFlightOrderDetailSender$8(this, orderID), "senderFlightOrderDeliveryStatus");

        RequestEntity requestEntity = RequestEntity.create();
        ExpressStatusSearchRequest request = new ExpressStatusSearchRequest();
        requestEntity.addRequest(request);

        ArrayList<ExpressStatusQueryInformationModel> queryInfoList = new ArrayList<ExpressStatusQueryInformationModel>();
        ExpressStatusQueryInformationModel queryInfo = new ExpressStatusQueryInformationModel();
        queryInfoList.add(queryInfo);
        // The query carries BasicBusinessTypeEnum.Flight, not FlightInternational, although this
        // is the international sender.
        queryInfo.businessType = BasicBusinessTypeEnum.Flight;
        queryInfo.orderID = orderID;
        request.queryInfoList = queryInfoList;

        if (result.isCanSender()) {
            senderService(result, new IntlFlightOrderDetailSender$9(this, bean), requestEntity);
        }

        return result;
    }
}
