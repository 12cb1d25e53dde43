/*
 * Turns the order creation response into result, payment and price-check state on the shared cache
 * bean. Both paths store the server result code when a response bean is present, and the models
 * are built only when that code is 0. The result model lists each created order, sums their prices
 * and picks the master order. A price check result of 2 fills per-segment changed prices and sets
 * the priceHasChanged operation. The payment limit block sets the allowed pay types and a list of
 * blocked payment IDs.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.flight.FlightOrderCreateV2Response;
import ctrip.business.flight.model.FlightCreateOrderInformationModel;
import ctrip.business.flight.model.FlightPaymentLimitInformationModel;
import ctrip.business.flight.model.PATAPriceCheckInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.payment.model.BlackPaymentWayEntityModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.FlightOperationCodeEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.common.model.FlightOrderPaymentInfoViewModel;
import ctrip.sender.flight.common.model.FlightOrderResultInfoViewModel;
import ctrip.sender.flight.common.model.OrderInfoViewModel;
import ctrip.sender.flight.inland.bean.FlightDetailBaseCacheBean;
import ctrip.sender.flight.inland.model.PataInfoViewModel;
import ctrip.sender.flight.inland.model.PataPriceViewModel;

import java.util.ArrayList;

class FlightDetailBaseSender$7 extends SenderCallBack {
    final FlightDetailBaseCacheBean cacheBean;
    final FlightDetailBaseSender sender;

    FlightDetailBaseSender$7(FlightDetailBaseSender flightDetailBaseSender, FlightDetailBaseCacheBean flightDetailBaseCacheBean) {
        this.sender = flightDetailBaseSender;
        this.cacheBean = flightDetailBaseCacheBean;
    }

    /**
     * Records the result code only when both the response and its bean are present, and returns
     * false in every case.
     */
    @Override
    public boolean senderFail(SenderTask senderTask, int i) {
        FlightOrderCreateV2Response flightOrderCreateV2Response;
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[i];
        if (!(responseEntity == null || (flightOrderCreateV2Response = (FlightOrderCreateV2Response) responseEntity.getResponseBean()) == null)) {
            this.cacheBean.result = flightOrderCreateV2Response.result;
        }
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int i) {
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[i];
        // A null response returns true without touching the cache bean, including its result code.
        if (responseEntity == null) {
            return true;
        }
        FlightOrderCreateV2Response flightOrderCreateV2Response = (FlightOrderCreateV2Response) responseEntity.getResponseBean();
        this.cacheBean.result = flightOrderCreateV2Response.result;
        // A non-zero result stops here after being stored, so the earlier result and payment
        // models stay in place.
        if (flightOrderCreateV2Response.result != 0) {
            return true;
        }
        FlightOrderResultInfoViewModel flightOrderResultInfoViewModel = new FlightOrderResultInfoViewModel();
        FlightOrderPaymentInfoViewModel flightOrderPaymentInfoViewModel = new FlightOrderPaymentInfoViewModel();
        // The first-order-share flag is read from the current result model before that model is
        // replaced at the end.
        flightOrderResultInfoViewModel.isShowFirstOrderShare = this.cacheBean.flightOrderResultInfoModel.isShowFirstOrderShare;
        flightOrderResultInfoViewModel.orderResultMsg = flightOrderCreateV2Response.resultMessage;
        flightOrderResultInfoViewModel.reminder = flightOrderCreateV2Response.reminder;
        flightOrderPaymentInfoViewModel.externalNo = flightOrderCreateV2Response.externalNo;
        flightOrderPaymentInfoViewModel.payExpired = flightOrderCreateV2Response.payExpired;
        flightOrderPaymentInfoViewModel.guid = flightOrderCreateV2Response.gUID;
        // The bit with value 1 in the flag turns on the payment risk flag. For example, flag 3
        // gives true and flag 2 gives false.
        flightOrderPaymentInfoViewModel.isOpenPayRiskFlag = (1 & flightOrderCreateV2Response.flag) == 1;
        // Without rebate info, validCode and rebateShareExpire keep the new model's defaults,
        // which feed the coupon check below.
        if (flightOrderCreateV2Response.rebateInfoModel != null) {
            flightOrderResultInfoViewModel.validCode = flightOrderCreateV2Response.rebateInfoModel.rebateCode;
            flightOrderResultInfoViewModel.rebateShareExpire = flightOrderCreateV2Response.rebateInfoModel.rebateLimitDay;
        }
        // hasCoupon is true only when all of these hold: a rebate code and expiry are present, the
        // coupon can be used, the used coupon balance is above zero, and the user is logged in as
        // a member. If any one fails, it is false.
        if (StringUtil.isEmpty(flightOrderResultInfoViewModel.validCode) || StringUtil.isEmpty(flightOrderResultInfoViewModel.rebateShareExpire) || !this.cacheBean.flightOrderViewModel.flightCouponInfoModel.isCanUseCoupon || this.cacheBean.flightOrderViewModel.flightCouponInfoModel.usedCouponBalance.priceValue <= 0 || ApplicationCache.getInstance().getLoginStatus() != ApplicationCache.LoginStatusEnum.MemberLogin) {
            flightOrderResultInfoViewModel.hasCoupon = false;
        } else {
            flightOrderResultInfoViewModel.hasCoupon = true;
        }
        PataInfoViewModel pataInfoViewModel = new PataInfoViewModel();
        // The operation defaults to noOperation, and only a price check result of 2 changes it.
        FlightOperationCodeEnum flightOperationCodeEnum = FlightOperationCodeEnum.noOperation;
        if (2 == flightOrderCreateV2Response.pATAResult) {
            for (PATAPriceCheckInformationModel pATAPriceCheckInformationModel : flightOrderCreateV2Response.pATAPriceInfoList) {
                PataPriceViewModel pataPriceViewModel = new PataPriceViewModel();
                pataPriceViewModel.segmentNo = pATAPriceCheckInformationModel.segmentNo;
                pataPriceViewModel.changedPrice = pATAPriceCheckInformationModel.changedPrice;
                // The sender works out each segment's changed price type from the new price value
                // and the segment number.
                pataPriceViewModel.changedPriceType = this.sender.calcPrice4CreateOrder(this.cacheBean, pataPriceViewModel.changedPrice.priceValue, pATAPriceCheckInformationModel.segmentNo);
                pataInfoViewModel.pataPriceList.add(pataPriceViewModel);
            }
            flightOperationCodeEnum = FlightOperationCodeEnum.priceHasChanged;
        }
        // Accumulates the price values of all orders in the response.
        PriceType priceType = new PriceType();
        for (FlightCreateOrderInformationModel flightCreateOrderInformationModel : flightOrderCreateV2Response.orderList) {
            OrderInfoViewModel orderInfoViewModel = new OrderInfoViewModel();
            orderInfoViewModel.orderID = flightCreateOrderInformationModel.orderID;
            orderInfoViewModel.departDate = flightCreateOrderInformationModel.departDate;
            orderInfoViewModel.orderDescription = FlightDetailBaseSender.getPersonTicketTypeDesc(flightCreateOrderInformationModel.orderType, flightCreateOrderInformationModel.segmentNo, this.cacheBean.tripType, this.cacheBean.isItineraryMode);
            flightOrderResultInfoViewModel.orderInfoViewModelList.add(orderInfoViewModel);
            priceType.priceValue += flightCreateOrderInformationModel.price.priceValue;
            // The display total is refreshed after each order, so it ends as the full sum; for
            // prices 500 and 300 the running value reaches 800. An empty order list leaves
            // orderTotalAmount at the model's default.
            flightOrderResultInfoViewModel.orderTotalAmount = priceType.getPriceValueForDisplay();
            // If several orders are flagged as master the last one wins; with none, mainOrderID
            // keeps its default.
            if (flightCreateOrderInformationModel.isMaster) {
                flightOrderResultInfoViewModel.mainOrderID = flightCreateOrderInformationModel.orderID;
            }
        }
        // Writes to the cache bean only after all models are built, replacing the earlier ones.
        this.cacheBean.flightOrderViewModel.pataPriceModel = pataInfoViewModel;
        this.cacheBean.flightOrderViewModel.operationCode = flightOperationCodeEnum;
        this.cacheBean.flightOrderResultInfoModel = flightOrderResultInfoViewModel;
        this.cacheBean.flightOrderPaymentInfoModel = flightOrderPaymentInfoViewModel;
        FlightPaymentLimitInformationModel flightPaymentLimitInformationModel = flightOrderCreateV2Response.paymentInfoModel;
        // The blocked payment list starts empty and always replaces the cached one, even when
        // there is no payment limit block.
        ArrayList<BlackPaymentWayEntityModel> arrayList = new ArrayList<>();
        if (flightPaymentLimitInformationModel != null) {
            this.cacheBean.payTypeList = flightPaymentLimitInformationModel.supportPayType;
            this.cacheBean.subPayType = flightPaymentLimitInformationModel.subSupportPayType;
            // Only a value that contains a semicolon is split. For example, "A;B" yields two
            // entries, while a single ID with no semicolon yields none.
            if (flightPaymentLimitInformationModel.blackCardTypes.contains(";")) {
                String[] split = flightPaymentLimitInformationModel.blackCardTypes.split(";");
                // The length check matters for a value made only of semicolons: split turns ";"
                // into an empty array, and it drops trailing empty pieces but keeps a leading one.
                if (split != null && split.length > 0) {
                    for (String str : split) {
                        BlackPaymentWayEntityModel blackPaymentWayEntityModel = new BlackPaymentWayEntityModel();
                        blackPaymentWayEntityModel.blackPaymentWayID = str;
                        arrayList.add(blackPaymentWayEntityModel);
                    }
                }
            }
        }
        this.cacheBean.blackPaymentList = arrayList;
        return true;
    }
}
