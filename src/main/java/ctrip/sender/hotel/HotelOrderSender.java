package ctrip.sender.hotel;

import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.hotel.HotelBookCheckRequest;
import ctrip.business.hotel.InvoiceDeliveryFeeMergeCheckRequest;
import ctrip.business.overseas.HotelOrderCreateRequest;
import ctrip.business.overseas.model.OutlandRoomInfoModel;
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

/**
 * Sender for hotel order booking: room availability check, coupon validation, order submission,
 * payment info and invoice delivery fee merging.
 */
public class HotelOrderSender extends HotelSender {
    private static HotelOrderSender instance = null;

    private HotelOrderSender() {

    }

    /**
     * Same unsynchronized lazy singleton as the other hotel senders.
     */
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
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new HotelOrderSender$5(this, cacheBean, couponItem), "sendCouponVaildCheck");
        if (senderResultModel.isCanSender()) {
            // When the business rules say no server check is needed, no request is sent. The
            // result is marked not asynchronous so the caller can continue immediately.
            if (!HotelOrderBusinessSender.isNeedCouponVaildCheck(cacheBean,
                    couponItem, checkType)) {
                senderResultModel.setUnSync(false);
            } else {
                // couponItem is known to be non-null here, because the check callback rejected a
                // null item.
                RequestEntity requestEntity = HotelOrderBusinessSender
                        .getCouponRequestEntity(couponItem.couponCode,
                                cacheBean.couponsViewModel);

                senderService(senderResultModel,
                        new HotelOrderSender$6(this, cacheBean, couponItem, checkType), requestEntity);
            }

        }
        return senderResultModel;
    }

    /**
     * 提交酒店订单
     */
    private SenderResultModel sendMakeRepeatedHotelOrder(
            final HotelOrderCacheBean cacheBean, boolean isRepeatedOrder) {
        // The check key stays "sendMakeHotelOrder" for both new and repeated submissions, so both
        // share one service key.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new HotelOrderSender$1(this, cacheBean), "sendMakeHotelOrder");
        if (senderResultModel.isCanSender()) {
            OutlandRoomInfoModel outlandRoomInfoModel = HotelOrderSenderProtcol
                    .buildOutlandRoomInfoModel(cacheBean);
            // The room info must get its last arrival time and hour span before the create request
            // is built from it.
            HotelOrderBusinessSender
                    .setLastArriveTimeAndHourSpan(
                            outlandRoomInfoModel,
                            cacheBean.listOfExpensesModel.selectGuranteeInformation);
            // isRepeatedOrder is passed into the request; the public entry point always uses
            // false.
            HotelOrderCreateRequest requestEntity = HotelOrderSenderProtcol
                    .buildHotelOrderCreateRequest(cacheBean,
                            outlandRoomInfoModel, isRepeatedOrder);

            RequestEntity entity = RequestEntity.getInstance();
            entity.setRequestBean(requestEntity);
            senderService(senderResultModel, new HotelOrderSender$2(this, cacheBean), entity);
        }
        return senderResultModel;
    }

    /**
     * 酒店预定房量核查
     */
    public SenderResultModel sendRoomBookingCheck(
            final HotelOrderCacheBean cacheBean,
            final HotelRoomInfoViewModel roomModel, final int roomQuantity) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new HotelOrderSender$3(this, roomModel, roomQuantity, cacheBean), "sendRoomBookingCheck");
        if (senderResultModel.isCanSender()) {
            HotelBookCheckRequest requestEntity = HotelOrderSenderProtcol
                    .buildHotelBookCheckRequest(cacheBean, roomModel,
                            roomQuantity);

            RequestEntity entity = RequestEntity.getInstance();
            entity.setRequestBean(requestEntity);
            // The room quantity is captured so the success callback can apply advertising activity
            // for the same count.
            senderService(senderResultModel, new HotelOrderSender$4(this, cacheBean, roomQuantity), entity);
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
        // Defaults to payment; a guarantee order asks for guarantee-type payment info instead.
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
        return sendMakeRepeatedHotelOrder(cacheBean, false);
    }

    /**
     * 校验优惠券并设置用券信息
     */
    public SenderResultModel sendCouponVaildCheck(
            HotelOrderCacheBean cacheBean, HotelCouponItemViewModel couponItem) {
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
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(
                new HotelOrderSender$7(this), "sendInvoiceDeliveryFeeMerge");
        if (senderResultModel.isCanSender()) {
            InvoiceDeliveryFeeMergeCheckRequest request = HotelOrderBusinessSender
                    .getInvoiceDeliveryFeeMergeCheckRequestWithCacheBean(cacheBean);

            RequestEntity entity = RequestEntity.getInstance();
            entity.setRequestBean(request);
            senderService(senderResultModel, new HotelOrderSender$8(this, cacheBean), entity);
        }
        return senderResultModel;
    }
}
