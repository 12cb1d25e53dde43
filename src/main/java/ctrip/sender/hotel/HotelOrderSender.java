/*
 * Drives the hotel booking steps: room availability check, coupon validation, order creation,
 * invoice delivery-fee merge check and payment-info lookup. Each step except the payment lookup
 * follows the same path. A check object reads the HotelOrderCacheBean and appends error text. If
 * the result model allows sending, a request is built by HotelOrderSenderProtcol or
 * HotelOrderBusinessSender and passed to senderService with a callback. That callback writes the
 * response back into the same cache bean. Public coupon overloads pick the coupon item and
 * CouponCheckType, and the payment lookup is delegated to CtripPaymentSender after choosing enum
 * values.
 */
package ctrip.sender.hotel;

import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.hotel.HotelBookCheckRequest;
import ctrip.business.hotel.HotelBookCheckResponse;
import ctrip.business.hotel.HotelCouponValidationResponse;
import ctrip.business.hotel.InvoiceDeliveryFeeMergeCheckRequest;
import ctrip.business.hotel.InvoiceDeliveryFeeMergeCheckResponse;
import ctrip.business.overseas.HotelOrderCreateRequest;
import ctrip.business.overseas.HotelOrderCreateResponse;
import ctrip.business.overseas.model.OutlandRoomInfoModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.sender.CtripPaymentSender;
import ctrip.viewcache.hotel.BaseHotelOrderCacheBean.CouponCheckType;
import ctrip.viewcache.hotel.HotelOrderCacheBean;
import ctrip.viewcache.hotel.viewmodel.HotelCouponItemViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;
import ctrip.viewcache.hotel.BaseHotelOrderCacheBean;

public class HotelOrderSender extends HotelSender {
    /**
     * The single shared sender, created lazily by getInstance.
     */
    private static HotelOrderSender instance = null;

    private HotelOrderSender() {

    }

    public static HotelOrderSender getInstance() {
        if (instance == null) {
            instance = new HotelOrderSender();
        }
        return instance;
    }

    /**
     * 校验优惠券并设置用券信息
     *
     * @return SenderResultModel
     */
    private SenderResultModel sendCouponVaildCheck(
            final HotelOrderCacheBean cacheBean,
            final HotelCouponItemViewModel couponItem,
            final BaseHotelOrderCacheBean.CouponCheckType checkType) {
        // CouponValidCheck fails when couponsViewModel or couponItem is null, so
        // couponItem.couponCode below is only reached with a non-null item.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new CouponValidCheck(this, cacheBean, couponItem), "sendCouponVaildCheck");
        if (senderResultModel.isCanSender()) {
            // When HotelOrderBusinessSender decides no server check is needed for this item and
            // check type, the result is marked with setUnSync(false). Nothing is sent, so no
            // callback runs and the cache bean is left as it is.
            if (!HotelOrderBusinessSender.isNeedCouponVaildCheck(cacheBean,
                    couponItem, checkType)) {
                senderResultModel.setUnSync(false);
            } else {
                // The request is built from the coupon code together with the coupons view model.
                RequestEntity requestEntity = HotelOrderBusinessSender
                        .getCouponRequestEntity(couponItem.couponCode,
                                cacheBean.couponsViewModel);

                senderService(senderResultModel,
                        new CouponValidCallBack(this, cacheBean, couponItem, checkType), requestEntity);
            }

        }
        return senderResultModel;
    }

    /**
     * 提交酒店订单
     */
    private SenderResultModel sendMakeRepeatedHotelOrder(
            final HotelOrderCacheBean cacheBean, boolean isRepeatedOrder) {
        // The check is registered under the key sendMakeHotelOrder, whatever isRepeatedOrder is.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new MakeOrderCheck(this, cacheBean), "sendMakeHotelOrder");
        if (senderResultModel.isCanSender()) {
            // The room info model is built first because the arrival-time fields must be written
            // onto it before it is passed into the create request. listOfExpensesModel is not
            // checked by MakeOrderCheck, so it must be non-null here.
            OutlandRoomInfoModel outlandRoomInfoModel = HotelOrderSenderProtcol
                    .buildOutlandRoomInfoModel(cacheBean);
            HotelOrderBusinessSender
                    .setLastArriveTimeAndHourSpan(
                            outlandRoomInfoModel,
                            cacheBean.listOfExpensesModel.selectGuranteeInformation);
            // isRepeatedOrder is forwarded to the request builder; sendMakeHotelOrder always
            // passes false.
            HotelOrderCreateRequest requestEntity = HotelOrderSenderProtcol
                    .buildHotelOrderCreateRequest(cacheBean,
                            outlandRoomInfoModel, isRepeatedOrder);

            RequestEntity entity = RequestEntity.getInstance();
            entity.setRequestBean(requestEntity);
            // Whether the order counts as created is decided by MakeOrderCallBack from the server
            // response.
            senderService(senderResultModel, new MakeOrderCallBack(this, cacheBean), entity);
        }
        return senderResultModel;
    }

    /**
     * 酒店预定房量核查
     */
    public SenderResultModel sendRoomBookingCheck(
            final HotelOrderCacheBean cacheBean,
            final HotelRoomInfoViewModel roomModel, final int roomQuantity) {
        // RoomBookingCheck rejects a null room model, a missing roomBasicInfo, a quantity of zero
        // or less, and missing check-in or check-out dates, in that order.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new RoomBookingCheck(this, roomModel, roomQuantity, cacheBean), "sendRoomBookingCheck");
        if (senderResultModel.isCanSender()) {
            HotelBookCheckRequest requestEntity = HotelOrderSenderProtcol
                    .buildHotelBookCheckRequest(cacheBean, roomModel,
                            roomQuantity);

            RequestEntity entity = RequestEntity.getInstance();
            entity.setRequestBean(requestEntity);
            // roomQuantity is passed again to the callback because the advertise-activity handling
            // after the response needs it.
            senderService(senderResultModel, new RoomBookingCallBack(this, cacheBean, roomQuantity), entity);
        }
        return senderResultModel;
    }

    /**
     * 获取支付信息
     *
     * @return SenderResultModel
     */
    public SenderResultModel sendGetPaymentInfo(PaymentCacheBean cacheBean,
                                                long orderID, boolean isGuarantee,
                                                HotelOrderDetailCacheBean.HotelDataType dataType) {
        // Pay is the default use type and Guarantee replaces it when isGuarantee is true. For
        // example, a guarantee for an order with a given dataType sends Guarantee plus the
        // business type mapped from that dataType.
        BasicUseTypeEnum useTypeEnum = BasicUseTypeEnum.Pay;
        if (isGuarantee) {
            useTypeEnum = BasicUseTypeEnum.Guarantee;
        }
        BasicBusinessTypeEnum businessTypeEnum = HotelOrderBusinessSender
                .getPaymentBusinessType(dataType);
        return CtripPaymentSender.getInstance().sendGetPaymentInfo(cacheBean,
                orderID, businessTypeEnum, useTypeEnum);
    }

    /**
     * 提交新订单
     */
    public SenderResultModel sendMakeHotelOrder(HotelOrderCacheBean cacheBean) {
        // A new order is the non-repeated case of the shared order submission path.
        return sendMakeRepeatedHotelOrder(cacheBean, false);
    }

    /**
     * 校验优惠券并设置用券信息
     */
    public SenderResultModel sendCouponVaildCheck(
            HotelOrderCacheBean cacheBean, HotelCouponItemViewModel couponItem) {
        // Validates a coupon the user has just picked, as opposed to the coupon re-check done at
        // submit time.
        return sendCouponVaildCheck(cacheBean, couponItem,
                BaseHotelOrderCacheBean.CouponCheckType.CouponValid);
    }

    /**
     * 用券接口，在提交时，用已选的selectCouponItem进行用券接口调用
     */
    public SenderResultModel sendCouponVaildCheckForSubmit(
            HotelOrderCacheBean cacheBean) {
        // Uses the coupon already selected on the cache bean. A null couponsViewModel passes a
        // null item through, so the check reports it as a check error.
        return sendCouponVaildCheck(cacheBean,
                cacheBean.couponsViewModel == null ? null : cacheBean.couponsViewModel.selectCouponItem,
                BaseHotelOrderCacheBean.CouponCheckType.CouponSubmit);
    }

    /**
     * 核查发票配送费合并信息
     */
    public SenderResultModel sendInvoiceDeliveryFeeMerge(
            final HotelOrderCacheBean cacheBean) {
        // InvoiceDeliveryFeeMergeCheck always passes, so the request is built from the cache bean
        // without local validation.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new InvoiceDeliveryFeeMergeCheck(this), "sendInvoiceDeliveryFeeMerge");
        if (senderResultModel.isCanSender()) {
            InvoiceDeliveryFeeMergeCheckRequest request = HotelOrderBusinessSender
                    .getInvoiceDeliveryFeeMergeCheckRequestWithCacheBean(cacheBean);

            RequestEntity entity = RequestEntity.getInstance();
            entity.setRequestBean(request);
            senderService(senderResultModel, new InvoiceDeliveryFeeMergeCallBack(this, cacheBean), entity);
        }
        return senderResultModel;
    }

    /**
     * 提交订单前的参数校验
     */
    static class MakeOrderCheck implements Sender.CheckValueInterface {
        final HotelOrderSender sender;
        final HotelOrderCacheBean cacheBean;

        MakeOrderCheck(HotelOrderSender sender,
                           HotelOrderCacheBean hotelOrderCacheBean) {
            this.sender = sender;
            cacheBean = hotelOrderCacheBean;
        }

        @Override
        public boolean checkValue(String activityForServiceKey,
                                  StringBuilder errorCauseTemp) {
            // The first four tests are exclusive and stop at the first missing value. The last
            // three all run and each may append a message. For example, roomQuantity 0 together
            // with an empty contactPhone appends two messages and returns false.
            boolean blnResult = false;
            if (null == cacheBean.selectRoomModel) {
                errorCauseTemp
                        .append("cacheBean.selectRoomModel can't be null!");
            } else if (null == cacheBean.selectRoomModel.roomBasicInfo) {
                errorCauseTemp
                        .append("cacheBean.selectRoomModel.roomBasicInfo can't be null!");
            } else if (null == cacheBean.roomPriceList
                    || cacheBean.roomPriceList.size() <= 0) {
                errorCauseTemp
                        .append("cacheBean.roomPriceList can't be null!");
            } else if (null == cacheBean.checkInDate
                    || null == cacheBean.checkOutDate) {
                errorCauseTemp
                        .append("cacheBean.checkInDate and cacheBean.checkOutDate can't be null!");
            } else {
                // A quantity of zero or less is reported here, but the message text only mentions
                // 0.
                if (cacheBean.roomQuantity <= 0) {
                    errorCauseTemp
                            .append("cacheBean.roomQuantity can't be 0!");
                }
                if (null == cacheBean.passengesNameList
                        || cacheBean.passengesNameList.size() <= 0) {
                    errorCauseTemp
                            .append("cacheBean.passengesNameList can't be Empty!");
                }
                // Only contactPhone is tested here.
                if (StringUtil.emptyOrNull(cacheBean.contactPhone)) {
                    errorCauseTemp
                            .append("contactName or contactPhone can't be Empty!");
                }
                // valid only when no error has been collected
                if (errorCauseTemp.length() <= 0) {
                    blnResult = true;
                }
            }
            return blnResult;
        }
    }

    /**
     * 提交订单,产生新的订单
     */
    static class MakeOrderCallBack extends SenderCallBack {
        final HotelOrderSender sender;
        final HotelOrderCacheBean cacheBean;

        MakeOrderCallBack(HotelOrderSender sender,
                           HotelOrderCacheBean hotelOrderCacheBean) {
            this.sender = sender;
            cacheBean = hotelOrderCacheBean;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int senderTaskIndex) {
            ResponseEntity responseEntity = senderTask
                    .getResponseEntityArr()[senderTaskIndex];
            // The response bean is cast to HotelOrderCreateResponse, and the handler's boolean
            // becomes the success result, so a reply it rejects is reported as failure.
            return HotelOrderSenderProtcol
                    .handleHotelOrderResponse(
                            (HotelOrderCreateResponse) responseEntity.getResponseBean(), cacheBean);
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int senderTaskIndex) {
            return false;
        }
    }

    /**
     * 酒店预定房量核查 roomQuantity-预订房间数量，roomModel-酒店的房间模型，
     */
    static class RoomBookingCheck implements Sender.CheckValueInterface {
        final HotelOrderSender sender;
        final HotelRoomInfoViewModel roomModel;
        /**
         * The number of rooms requested; it must be at least 1 to pass the check.
         */
        final int roomQuantity;
        final HotelOrderCacheBean cacheBean;

        RoomBookingCheck(HotelOrderSender sender,
                           HotelRoomInfoViewModel roomModel, int quantity,
                           HotelOrderCacheBean hotelOrderCacheBean) {
            this.sender = sender;
            this.roomModel = roomModel;
            roomQuantity = quantity;
            cacheBean = hotelOrderCacheBean;
        }

        @Override
        public boolean checkValue(String activityForServiceKey,
                                  StringBuilder errorCauseTemp) {
            boolean blnResult = false;
            // cacheBean itself is not null-tested; only its two dates are.
            if (null == roomModel) {
                errorCauseTemp.append("roomModel can't be null!");
            } else if (null == roomModel.roomBasicInfo) {
                errorCauseTemp
                        .append("roomModel.roomBasicInfo can't be null!");
            } else if (roomQuantity <= 0) {
                errorCauseTemp
                        .append("roomQuantity can't be <= 0!");
            } else if (cacheBean.checkInDate == null
                    || cacheBean.checkOutDate == null) {
                errorCauseTemp
                        .append("cacheBean.checkInDate and cacheBean.checkOutDate can't be null!");
            } else {
                blnResult = true;
            }
            return blnResult;
        }
    }

    /**
     * 酒店预定房量核查 roomQuantity-预订房间数量，roomModel-酒店的房间模型，
     */
    static class RoomBookingCallBack extends SenderCallBack {
        final HotelOrderSender sender;
        final HotelOrderCacheBean cacheBean;
        final int roomQuantity;

        RoomBookingCallBack(HotelOrderSender sender,
                           HotelOrderCacheBean hotelOrderCacheBean, int quantity) {
            this.sender = sender;
            cacheBean = hotelOrderCacheBean;
            roomQuantity = quantity;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int senderTaskIndex) {
            ResponseEntity responseEntity = senderTask
                    .getResponseEntityArr()[senderTaskIndex];
            // The response is pushed into the cache bean first, and handleAdvertiseActivity runs
            // after that with the requested room count.
            HotelBookCheckResponse responseModel = (HotelBookCheckResponse) responseEntity.getResponseBean();

            HotelOrderSenderProtcol.pushDataToCacheBeanForRoomBooking(
                    cacheBean, responseModel);
            HotelOrderSenderProtcol.handleAdvertiseActivity(cacheBean,
                    roomQuantity);
            return true;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int senderTaskIndex) {
            // Any failure clears cashToPrepayButtonOn before failure is reported.
            cacheBean.cashToPrepayButtonOn = false;
            return false;
        }
    }

    /**
     * 校验优惠券并设置用券信息
     */
    static class CouponValidCheck implements Sender.CheckValueInterface {
        final HotelOrderSender sender;
        final HotelOrderCacheBean cacheBean;
        final HotelCouponItemViewModel couponItem;

        CouponValidCheck(HotelOrderSender sender,
                           HotelOrderCacheBean hotelOrderCacheBean,
                           HotelCouponItemViewModel hotelCouponItemViewModel) {
            this.sender = sender;
            cacheBean = hotelOrderCacheBean;
            couponItem = hotelCouponItemViewModel;
        }

        @Override
        public boolean checkValue(String activityForServiceKey,
                                  StringBuilder errorCauseTemp) {
            boolean blnResult = false;
            // Both checks are plain null tests; an empty coupon list or item still passes.
            if (null == cacheBean.couponsViewModel) {
                errorCauseTemp
                        .append("couponsViewModel can't be emptyOrNull");
            } else if (null == couponItem) {
                errorCauseTemp
                        .append("selectCouponItemFinal can't be emptyOrNull");
            } else {
                blnResult = true;
            }
            return blnResult;
        }
    }

    /**
     * 校验优惠券并设置用券信息
     */
    static class CouponValidCallBack extends SenderCallBack {
        final HotelOrderSender sender;
        final HotelOrderCacheBean cacheBean;
        final HotelCouponItemViewModel couponItem;
        /**
         * Passed through to the coupon helpers, which treat the CouponValid and CouponSubmit
         * checks according to this value.
         */
        final BaseHotelOrderCacheBean.CouponCheckType checkType;

        CouponValidCallBack(HotelOrderSender sender,
                           HotelOrderCacheBean hotelOrderCacheBean,
                           HotelCouponItemViewModel hotelCouponItemViewModel,
                           BaseHotelOrderCacheBean.CouponCheckType couponCheckType) {
            this.sender = sender;
            cacheBean = hotelOrderCacheBean;
            couponItem = hotelCouponItemViewModel;
            checkType = couponCheckType;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int senderTaskIndex) {
            ResponseEntity responseEntity = senderTask
                    .getResponseEntityArr()[senderTaskIndex];
            // The response, the checked item and the check type together decide the coupon state
            // stored on cacheBean.
            HotelOrderBusinessSender.setCouponInfoForVaildCheck(
                    (HotelCouponValidationResponse) responseEntity.getResponseBean(), cacheBean, couponItem,
                    checkType);
            return true;
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int senderTaskIndex) {
            ResponseEntity responseEntity = senderTask
                    .getResponseEntityArr()[senderTaskIndex];
            // Only a failure with result code "1" and error code 10001 resets the coupon info,
            // using the server's error text. Every other failure leaves the coupon state
            // unchanged. In both cases failure is reported.
            if ("1".equals(responseEntity.getResultCode())
                    && responseEntity.getErrorCode() == 10001) {
                HotelOrderBusinessSender.resetCouponInfo(cacheBean,
                        responseEntity.getErrorInfo(), checkType);
            }
            return false;
        }
    }

    /**
     * 发票配送费合并核查前的参数判断
     */
    static class InvoiceDeliveryFeeMergeCheck implements Sender.CheckValueInterface {
        final HotelOrderSender sender;

        InvoiceDeliveryFeeMergeCheck(HotelOrderSender sender) {
            this.sender = sender;
        }

        @Override
        public boolean checkValue(String activityForServiceKey, StringBuilder errorCauseTemp) {
            return true;
        }
    }

    /**
     * 发票配送费合并核查
     */
    static class InvoiceDeliveryFeeMergeCallBack extends SenderCallBack {
        final HotelOrderSender sender;
        final HotelOrderCacheBean cacheBean;

        InvoiceDeliveryFeeMergeCallBack(HotelOrderSender sender,
                           HotelOrderCacheBean hotelOrderCacheBean) {
            this.sender = sender;
            cacheBean = hotelOrderCacheBean;
        }

        @Override
        public boolean senderSuccess(SenderTask senderTask, int senderTaskIndex) {
            ResponseEntity responseEntity = senderTask
                    .getResponseEntityArr()[senderTaskIndex];
            InvoiceDeliveryFeeMergeCheckResponse response = (InvoiceDeliveryFeeMergeCheckResponse) responseEntity
                    .getResponseBean();
            // The handler's boolean is returned as the success flag, so the handler decides
            // whether this reply counts as success.
            return HotelOrderSenderProtcol
                    .handleInvoiceDeliveryFeeMergeCheckResponse(
                            response, cacheBean);
        }

        @Override
        public boolean senderFail(SenderTask senderTask, int senderTaskIndex) {
            // On failure the cache bean is not changed.
            return false;
        }
    }
}
