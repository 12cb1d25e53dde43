/*
 * Singleton sender behind the domestic flight order detail screen. Most send methods build a
 * request entity, check their inputs through a check-value object passed to
 * checkValueAndGetSenderResul, and hand the request and a callback to senderService; the callback
 * then writes the response into the cache bean given to the method. Several requests read fields
 * that only the order-detail callback fills, such as masterOrderId, paymentViewModel, noteIDs and
 * flightEntityList. The order detail therefore has to be loaded before those calls. Payment,
 * check-in, seat-map, change and refund calls are handed to other senders' singletons.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.enumclass.FlightBasicOperateTypeEnum;
import ctrip.business.enumclass.FligthBusinessTypeEnum;
import ctrip.business.flight.FlightOrderCreateV2Request;
import ctrip.business.flight.FlightOrderDetailSearchRequest;
import ctrip.business.flight.model.FlightEntityModel;
import ctrip.business.flight.model.FlightPassengerSeatModel;
import ctrip.business.flightCommon.FlightChangePaymentWayRequest;
import ctrip.business.flightCommon.FlightGiftDescriptionSearchRequest;
import ctrip.business.flightCommon.FlightNoteSearchRequest;
import ctrip.business.flightCommon.FlightOrderCancelRequest;
import ctrip.business.flightCommon.FlightOrderModifyV2Request;
import ctrip.business.flightCommon.FlightTicketUrgeTimesRequest;
import ctrip.business.handle.PriceType;
import ctrip.business.intFlight.IntFlightDelliveryAddressCheckRequest;
import ctrip.business.other.ExpressStatusSearchRequest;
import ctrip.business.other.model.ExpressStatusQueryInformationModel;
import ctrip.enumclass.ChangedPriceTypeEnum;
import ctrip.enumclass.SeatBookSourceEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightCheckInListCacheBean;
import ctrip.sender.flight.checkin.bean.FlightSeatChooseCacheBean;
import ctrip.sender.flight.checkin.sender.FlightCheckInListSender;
import ctrip.sender.flight.checkin.sender.FlightSeatChooseSender;
import ctrip.sender.flight.common.model.FlightOrderDetailSeatInfoViewModel;
import ctrip.sender.flight.common.model.FlightSeatBookedInformationViewModel;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;
import ctrip.sender.flight.global.sender.FlightOrderOperationSender;
import ctrip.sender.flight.inland.bean.FlightGiftInfoCacheBean;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.sender.CtripPaymentSender;

import java.util.ArrayList;
import java.util.HashMap;

// 国内机票订单详情
public class FlightOrderDetailSender extends Sender {

    /**
     * Created lazily on the first getInstance call, with no locking around the null check.
     */
    private static FlightOrderDetailSender instance;

    /**
     * The private constructor leaves getInstance as the only way to obtain the sender.
     */
    private FlightOrderDetailSender() {

    }

    public static FlightOrderDetailSender getInstance() {

        if (instance == null) {

            instance = new FlightOrderDetailSender();
        }
        return instance;
    }

    // 比较航段原价与变动后的价格，判断价格涨跌
    protected ChangedPriceTypeEnum calcPrice4CreateOrder(

            FlightOrderDetailCacheBean cacheBean, int oldPrice, int segmentNo) {

        ArrayList<FlightEntityModel> entityList = cacheBean.flightEntityList;

        FlightEntityModel fem = null;

        // Only segment 1 or segment 2 selects a flight entry, namely the first or second element
        // of flightEntityList.
        if (segmentNo == 1) {

            fem = entityList.get(0);

        }

        else if (segmentNo == 2) {

            fem = entityList.get(1);

        }

        // fem.price is a string, parsed and scaled by 100 before the comparison with the changed
        // price, which callers pass as oldPrice. For example, price "800" becomes 80000. A changed
        // price of 75000 then gives DOWN, while 80000 or 85000 gives UP.
        int newPrice = StringUtil.toInt(fem.price) * 100;

        if (newPrice > oldPrice) {
            // 航段原价高于变动后的价格，价格下降
            return ChangedPriceTypeEnum.DOWN;
        }

        // 其余情况视为价格上升
        return ChangedPriceTypeEnum.UP;

    }

    // 获取国内机票订单详情

    public SenderResultModel sendGetFlightOrderDetail(

            FlightOrderDetailCacheBean cacheBeanOfFlight,

            final long longOrderId, final String token) {

        // The check object rejects ids of zero or less. The request is built and sent only when
        // isCanSender is true; otherwise the returned model carries the failure.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(

            new FlightOrderDetailSender$1(this, longOrderId), "sendGetFlightOrderDetail");

        if (senderResultModel.isCanSender()) {

            RequestEntity requestDispatch = RequestEntity.newInstance();

            FlightOrderDetailSearchRequest requestModel = new FlightOrderDetailSearchRequest();

            requestDispatch.setRequest(requestModel);

            requestModel.longOrderId = longOrderId;

            requestModel.token = token;

            // longOrderId is also handed to the callback, which stores it as the cached order id.
            senderService(senderResultModel, new FlightOrderDetailSender$11(this, cacheBeanOfFlight, longOrderId), requestDispatch);
        }

        return senderResultModel;

    }

    /**
     * Reads "orderId" and "token" from URL parameters and forwards them to
     * sendGetFlightOrderDetail. A null map, or a missing or empty token, leads to an empty token.
     * A missing, empty or non-numeric orderId stays 0, which the detail check then rejects; for
     * example, {"orderId":"12x"} sends nothing and returns a failed model.
     */
    public SenderResultModel sendGetFlightOrderDetailByURL(

            FlightOrderDetailCacheBean cacheBean,

            HashMap<String, String> getParamMap) {

        String orderIdStr = null;

        String token = null;

        if (null != getParamMap) {

            orderIdStr = getParamMap.get("orderId");

            token = getParamMap.get("token");

        }

        if (StringUtil.emptyOrNull(token)) {

            token = "";
        }

        int orderNum = 0;
        
        try {
        	
            // Integer.parseInt accepts only the int range, so an id beyond it throws, is caught,
            // and leaves orderNum at 0.
            orderNum = StringUtil.emptyOrNull(orderIdStr) ? 0 : Integer.parseInt(orderIdStr);
            
        } catch (Exception e) {
        	
        }

        return sendGetFlightOrderDetail(cacheBean, orderNum, token);

    }
    
    // 获取国内机票订单的物流状态

    public SenderResultModel senderFlightOrderDeliveryStatus(

        FlightOrderDetailCacheBean cacheBeanOfFlight,

        final long orderID) {

        // The request is built whether or not the check passes, but it is sent only when
        // isCanSender is true.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(

            new FlightOrderDetailSender$12(this, orderID), "senderFlightOrderDeliveryStatus");

        RequestEntity requestEntity = RequestEntity.newInstance();

        ExpressStatusSearchRequest request = new ExpressStatusSearchRequest();

        requestEntity.setRequest(request);

        ArrayList<ExpressStatusQueryInformationModel> modelList = new ArrayList<ExpressStatusQueryInformationModel>();

        ExpressStatusQueryInformationModel model = new ExpressStatusQueryInformationModel();

        modelList.add(model);

        // A single query entry is sent, aimed at this flight order.
        model.businessType = BasicBusinessTypeEnum.Flight;

        model.orderID = orderID;

        request.queryInfoList = modelList;

        if (senderResultModel.isCanSender()) {

            senderService(senderResultModel, new FlightOrderDetailSender$13(this, cacheBeanOfFlight), requestEntity);
        }

        return senderResultModel;

    }

    // 取消国内机票订单

    public SenderResultModel sendCancelFlightOrder(

            FlightOrderDetailCacheBean cacheBeanOfFlight,

            long orderId, int operateType) {

        // An orderId of 0 is rejected by the check. The reason is sent empty, and operateType is
        // passed through from the caller unchanged.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(

            new FlightOrderDetailSender$14(this, orderId), "sendCancelFlightOrder");

        RequestEntity requestEntity = RequestEntity.newInstance();

        FlightOrderCancelRequest request = new FlightOrderCancelRequest();

        request.orderId = orderId;

        request.reason = "";

        request.businessType = FligthBusinessTypeEnum.InlandFlight;

        request.operateType = operateType;

        requestEntity.setRequest(request);

        if (senderResultModel.isCanSender()) {

            senderService(senderResultModel, new FlightOrderDetailSender$15(this, cacheBeanOfFlight), requestEntity);
        }

        return senderResultModel;
    }
    
    
    // 检查配送城市是否免邮费

    public SenderResultModel sendCheckDispatchFee(

            FlightOrderDetailCacheBean cacheBean,

            String cityName) {

        SenderResultModel senderResultModel = checkValueAndGetSenderResul(

                new FlightOrderDetailSender$18(this), "sendCheckDispatchFee");

        IntFlightDelliveryAddressCheckRequest request = new IntFlightDelliveryAddressCheckRequest();

        request.cityName = cityName;

        RequestEntity requestEntity = RequestEntity.newInstance();

        requestEntity.setRequest(request);

        // Unlike the guarded methods above, this one calls senderService directly; its check
        // object accepts every call.
        senderService(senderResultModel, new FlightOrderDetailSender$2(this, cacheBean), requestEntity);

        return senderResultModel;
    }
    
    // 获取选择支付方式接口获取externalNo，

    public SenderResultModel sendGetFlightExternalNo(

            FlightOrderDetailCacheBean cacheBeanOfFlight) {

        SenderResultModel senderResultModel = checkValueAndGetSenderResul(

                new FlightOrderDetailSender$3(this), "sendGetFlightExternalNo");

        FlightChangePaymentWayRequest request = new FlightChangePaymentWayRequest();

        // Sends masterOrderId and the current externalNo from the detail cache with operate option
        // 1, so paymentViewModel must be non-null, as it is after a successful detail load.
        request.orderID = cacheBeanOfFlight.masterOrderId;

        request.operateOption = 1;

        request.externalNo = cacheBeanOfFlight.paymentViewModel.externalNo;

        RequestEntity requestModel = RequestEntity.newInstance();

        requestModel.setRequest(request);

        senderService(senderResultModel, new FlightOrderDetailSender$4(this, cacheBeanOfFlight), requestModel);

        return senderResultModel;
    }
    
    
    // 国内订单详情页获取继续支付信息的方法

    public SenderResultModel sendGetContinueToPayInfo(PaymentCacheBean cacheBeanOfPayment,

            long orderID, String paymentAmount, String orderPriceType, PriceType amount) {
        // Delegates to the payment sender with the business type fixed to FlightInland; all other
        // arguments pass through unchanged.
        return CtripPaymentSender.getInstance().sendGetContinueToPayInfo(cacheBeanOfPayment, orderID, BasicBusinessTypeEnum.FlightInland, paymentAmount,orderPriceType, amount);
    }
    
    
    // 统一支付流程，现有的方法调用，现有的验证，都在Payment模块进行

    public SenderResultModel sendVerifyPaymentInfo(PaymentCacheBean cacheBeanOfPayment, long orderID) {
        // Same delegation as above, with use type Pay added.
        return CtripPaymentSender.getInstance().sendGetPaymentInfo(cacheBeanOfPayment, orderID, BasicBusinessTypeEnum.FlightInland, BasicUseTypeEnum.Pay);
    }
    
    
    // 发送继续提交订单请求

    public SenderResultModel sendContinuedSubmit(

        FlightOrderDetailCacheBean cacheBeanOfFlight) {

        SenderResultModel senderResultModel = checkValueAndGetSenderResul(

            new FlightOrderDetailSender$7(this), "sendContinuedSubmit");

        FlightOrderCreateV2Request request = new FlightOrderCreateV2Request();

        // Resubmits the master order in Modify_Unsub mode. checkNo comes from the first repay
        // entry of the last detail load, and the callback then compares the returned segment
        // prices with flightEntityList.
        request.operateEType = FlightBasicOperateTypeEnum.Modify_Unsub;

        request.orderInfoModel.orderID = cacheBeanOfFlight.masterOrderId;
        
        request.orderInfoModel.checkNo = cacheBeanOfFlight.paymentViewModel.checkNo;
        
        RequestEntity requestEntity = RequestEntity.newInstance();

        requestEntity.setRequest(request);

        senderService(senderResultModel, new FlightOrderDetailSender$8(this, cacheBeanOfFlight), requestEntity);

        return senderResultModel;
    }
    
    // 查询动车中转信息
    public SenderResultModel sendTrainTransferInfo(

            FlightOrderDetailCacheBean cacheBeanOfFlight,

            int sourceType) {

        // null is passed as the check object here.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(

                null, "sendTrainTransferInfo");

        FlightNoteSearchRequest request = new FlightNoteSearchRequest();

        // noteIDs come from the order-detail callback, and the response fills
        // trainTransferInfoModel from the note with index 3.
        request.noteID = cacheBeanOfFlight.noteIDs;

        request.sourceType = 1;

        RequestEntity requestEntity = RequestEntity.newInstance();

        requestEntity.setRequest(request);

        senderService(senderResultModel, new FlightOrderDetailSender$10(this, cacheBeanOfFlight), requestEntity);

        return senderResultModel;
    }
    
    // 获取礼品卡的内容

    public SenderResultModel sendFlightGiftInfo(

            FlightGiftInfoCacheBean giftInfoBean) {

        SenderResultModel senderResultModel = checkValueAndGetSenderResul(

                null, "sendFlightGiftInfo");

        FlightGiftDescriptionSearchRequest request = new FlightGiftDescriptionSearchRequest();

        // giftID and sourceType must be set on the gift bean before calling; the callback replaces
        // the bean's giftInfoList.
        request.giftID = giftInfoBean.giftID;

        request.sourceType = giftInfoBean.sourceType;

        RequestEntity requestEntity = RequestEntity.newInstance();

        requestEntity.setRequest(request);

        senderService(senderResultModel, new FlightOrderDetailSender$9(this, giftInfoBean), requestEntity);

        return senderResultModel;
    }
    
    
    // 值机列表查询

    public SenderResultModel sendFlightCheckInSearch(FlightCheckInListCacheBean cacheBean) {
        // Delegates unchanged to the check-in list sender.
        return FlightCheckInListSender.getInstance().sendFlightCheckInSearch(cacheBean);
    }


    // 发送修改发票和物流信息请求

    public SenderResultModel sendFlightSaveModifyInvoiceAndDelivery(

            FlightOrderDetailCacheBean cacheBeanOfFlight) {

        SenderResultModel senderResultModel = null;

        // Both branches use the same always-accepting check; an operate option of 0 also calls
        // setUnSync(false) on the result model.
        if (cacheBeanOfFlight.needModifyInvoiceAndDeliveryModel.opertateOption != 0) {

            senderResultModel = checkValueAndGetSenderResul(

                    new FlightOrderDetailSender$16(this), "sendFlightSaveModifyInvoiceAndDelivery");

        } else {

            senderResultModel = checkValueAndGetSenderResul(

                    new FlightOrderDetailSender$16(this), "sendFlightSaveModifyInvoiceAndDelivery");

            senderResultModel.setUnSync(false);
        }

        RequestEntity requestEntity = RequestEntity.newInstance();

        FlightOrderModifyV2Request request = new FlightOrderModifyV2Request();

        // orderIdOfFlight is the id the order-detail callback stored from the requested order. The
        // invoice list and delivery info are produced by the modify model's own builder methods.
        request.orderID = cacheBeanOfFlight.orderIdOfFlight;

        request.operateOption = cacheBeanOfFlight.needModifyInvoiceAndDeliveryModel.opertateOption;

        request.sourceType = 1;

        request.invoiceList = cacheBeanOfFlight.needModifyInvoiceAndDeliveryModel.createFlightModifyInvoiceInforModel();

        request.deliveryInfoModel = cacheBeanOfFlight.needModifyInvoiceAndDeliveryModel.createFlightModifyDeliveryInfo();

        requestEntity.setRequest(request);

        if (senderResultModel.isCanSender()) {

            senderService(senderResultModel, new FlightOrderDetailSender$17(this), requestEntity);

        }

        return senderResultModel;
    }

    // 发送催下单请求

    public SenderResultModel sendFlightTicketUrgeRequest(

    FlightOrderDetailCacheBean cacheBeanOfFlight,

    final long orderID) {

        // Only positive ids are sent. The callback stores nothing, so an updated urge status
        // appears only after the detail is reloaded.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new FlightOrderDetailSender$5(this, orderID), "sendFlightTicketUrgeRequest");

        if (senderResultModel.isCanSender()) {

            RequestEntity requestEntity = RequestEntity.newInstance();

            FlightTicketUrgeTimesRequest request = new FlightTicketUrgeTimesRequest();

            requestEntity.setRequest(request);

            request.orderID = orderID;

            senderService(senderResultModel, new FlightOrderDetailSender$6(this), requestEntity);
        }
        return senderResultModel;

    }
    
    // 查询机型座位图

    public SenderResultModel sendFlightCraftMapSearch(FlightSeatChooseCacheBean cacheBean, int selectedIndex, String powerCellKey) {
        // Delegates unchanged to the seat-choosing sender.
        return FlightSeatChooseSender.getInstance().sendFlightCraftMapSearch(cacheBean, selectedIndex, powerCellKey);
    }

    
    /**
     * Delegates the change-information request, with its URL parameter map, to the order-operation
     * sender's singleton.
     */
    public SenderResultModel sendGetFlightTicketChangeInfoByURL(

            FlightOrderOperationCacheBean cacheBeanOfFlight,

            HashMap<String, String> getParamMap) {

    	FlightOrderOperationSender sender = FlightOrderOperationSender.getInstance();
    	
    	SenderResultModel senderResultModel = sender.sendGetFlightTicketChangeInfoByURL(cacheBeanOfFlight, getParamMap);

        return senderResultModel;

    }
    
    
    
    /**
     * Delegates the refund-information request, with its URL parameter map, to the order-operation
     * sender's singleton.
     */
    public SenderResultModel sendGetFlightTicketRefundInfoByURL(

            FlightOrderOperationCacheBean cacheBeanOfFlight,

            HashMap<String, String> getParamMap) {

    	FlightOrderOperationSender sender = FlightOrderOperationSender.getInstance();

        SenderResultModel senderResultModel = sender.sendGetFlightTicketRefundInfoByURL(cacheBeanOfFlight, getParamMap);

        return senderResultModel;
    }
    
    
    
    /**
     * Builds the seat view model for one flight segment locally, with no request. Bit 256 of the
     * segment flag always allows seat choice. Otherwise, a non-empty seat summary blocks choice
     * and is shown with its detail, and with no summary choice is allowed. For example, flag 256
     * together with a summary still allows choice.
     */
    public FlightOrderDetailSeatInfoViewModel sendGetFlightSequenceSeatInfo(FlightEntityModel fem) {

        FlightOrderDetailSeatInfoViewModel viewModel = new FlightOrderDetailSeatInfoViewModel();

        if ((fem.flag & 256) == 256) {
            viewModel.canChooseSeat = true;
        } else if (fem.seatResultModel != null && !"".equals(fem.seatResultModel.seatSummary)) {
            viewModel.canChooseSeat = false;
            viewModel.noChooseSeatSummary = fem.seatResultModel.seatSummary;
            viewModel.noChooseSeatDetail = fem.seatResultModel.seatDetail;
        } else {
            viewModel.canChooseSeat = true;
        }

        // Status 1 lists the passenger as having no seat, and any other status records the name
        // and seat number. bookSource follows the last booked passenger: source 1 means mobile and
        // anything else means other, so booked sources 1 then 2 end as SEAT_BOOK_FROM_OTHER.
        for (FlightPassengerSeatModel fsm: fem.seatInfoList) {
            if (fsm.seatStatus == 1) {
                viewModel.unBookedSeatPassengerList.add(fsm.passengerName);
            } else {
                FlightSeatBookedInformationViewModel sbi = new FlightSeatBookedInformationViewModel();
                sbi.passengerName = fsm.passengerName;
                sbi.seatNumber = fsm.seatNumber;
                viewModel.bookedSeatPassengerList.add(sbi);

                if (fsm.bookSeatSource == 1) {
                    viewModel.bookSource = SeatBookSourceEnum.SEAT_BOOK_FROM_MOBILE;
                } else {
                    viewModel.bookSource = SeatBookSourceEnum.SEAT_BOOK_FROM_OTHER;
                }
            }
        }
        return viewModel;
    }
}
