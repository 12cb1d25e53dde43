/*
 * Checks whether a room can be booked to extend a stay, using the hotel, room and product of an
 * existing order, through a single lazily created instance. sendRoomBookingCheckFromOrderDetail
 * validates the HotelOrderExtendCacheBean, builds a HotelBookCheckRequest from it plus login and
 * vendor member data, and sends it. On success the callback writes payment type, quantity limits,
 * prices, guarantee rules and promotions back into the same cache bean, which therefore serves as
 * both the input and the output of the call.
 */
package ctrip.sender.hotel;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.HotelPayTypeEnum;
import ctrip.business.hotel.HotelBookCheckRequest;
import ctrip.business.hotel.HotelBookCheckResponse;
import ctrip.business.hotel.model.HotelTinyPriceModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.HotelOrderExtendCacheBean;
import ctrip.viewcache.hotel.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.viewcache.util.HotelUtil;

import java.util.ArrayList;

/**
 * 酒店续住：从订单详情按原房型做可订检查
 */
public class HotelOrderExtendSender extends Sender {
    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static HotelOrderExtendSender instance;

    private HotelOrderExtendSender() {
    }

    public static HotelOrderExtendSender getInstance() {
        if (instance == null) {
            instance = new HotelOrderExtendSender();
        }
        return instance;
    }

    /**
     * 续住房型的可订检查：按原单的酒店、房型、产品和续住日期查询，结果(支付方式、价格、担保、优惠)写回缓存
     */
    public SenderResultModel sendRoomBookingCheckFromOrderDetail(final HotelOrderExtendCacheBean cacheBean) {
        SenderResultModel senderResult = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String source, StringBuilder errorStr) {
                // Both dates must be non-null and exactly 8 characters long, and hotelID and
                // roomID must both be above 0; the date problem is reported first, so only one
                // error message is appended.
                boolean checkResult = true;
                if (cacheBean.checkInDate == null || cacheBean.checkOutDate == null || cacheBean.checkInDate.length() != 8
                        || cacheBean.checkOutDate.length() != 8) {
                    checkResult = false;
                    errorStr.append("checkInDate and checkOutDate is not correct!");
                } else if (cacheBean.hotelID <= 0 || cacheBean.roomID <= 0) {
                    checkResult = false;
                    errorStr.append("hotelID and roomID can't be <= 0!");
                }
                return checkResult;
            }
        }, "sendRoomBookingCheckFromOrderDetail");
        if (senderResult.isCanSender()) {
            HotelBookCheckRequest bookCheckRequest = new HotelBookCheckRequest();
            bookCheckRequest.hotelID = cacheBean.hotelID;
            bookCheckRequest.roomID = cacheBean.roomID;
            // Product and payment fields are copied from the cache as they are; because the
            // success callback overwrites payEType and subPayType, a repeated check sends the
            // server's latest values.
            bookCheckRequest.checkAVID = cacheBean.checkAVID;
            bookCheckRequest.ratePlanID = cacheBean.ratePlanID;
            bookCheckRequest.payEType = cacheBean.payEType;
            bookCheckRequest.subPayType = cacheBean.subPayType;
            bookCheckRequest.checkInDate = cacheBean.checkInDate;
            bookCheckRequest.checkOutDate = cacheBean.checkOutDate;
            // Sends the cached room quantity, which a previous successful response may already
            // have changed.
            bookCheckRequest.roomCount = cacheBean.roomQuantity;
            bookCheckRequest.originalOrderID = cacheBean.originalOrderID;
            // 会员登录时，支付回退退回优惠券
            bookCheckRequest.isCouponRefund = ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin;
            bookCheckRequest.hotelUserInfoModel = HotelOrderBusinessSender.getHotelUserInfoModel();
            // The vendor code's stored member info is tried first; only when its member number is
            // empty or null are all three fields replaced with the values from the original order.
            bookCheckRequest.vendorMemberInfoModel = HotelUtil.getVendorMemberInfoByVendorCode(cacheBean.vendorCode);
            // 没有存该供应商的会员号时，用原单的供应商会员信息
            if (StringUtil.emptyOrNull(bookCheckRequest.vendorMemberInfoModel.vendorMemberNo)) {
                bookCheckRequest.vendorMemberInfoModel.vendorCode = cacheBean.vendorCode;
                bookCheckRequest.vendorMemberInfoModel.vendorMemberNo = cacheBean.vendorMemberNoFromOrderDetail;
                bookCheckRequest.vendorMemberInfoModel.vendorMemberLevel = cacheBean.vendorMemberLevelFromOrderDetail;
            }

            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(bookCheckRequest);
            senderService(senderResult, new SenderCallBack() {
                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }

                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    HotelBookCheckResponse response = (HotelBookCheckResponse) task.getResponseEntityArr()[index].getResponseBean();
                    // status位0x2：特殊地区
                    cacheBean.isSpecialRegion = (response.status & 0x2) == 0x2;
                    cacheBean.payEType = response.payEType;
                    cacheBean.subPayType = response.subPayType;
                    cacheBean.minQuantityPerOrder = response.minQuantityPerOrder;
                    cacheBean.maxQuantityPerOrder = response.maxQuantityPerOrder;
                    // A roomCount of 0 or less keeps the quantity that was requested instead of
                    // clearing it.
                    if (response.roomCount > 0) {
                        cacheBean.roomQuantity = response.roomCount;
                    }
                    // Two prices are shown only when all three hold: the prices are not all in
                    // RMB, the hotel is in a special region or is a Taiwan hotel, and payment is
                    // FG or PP with subPayType 2.
                    cacheBean.isNeedShowTwoPrice = !HotelOrderBusinessSender.isAllRMBCurrency(response.roomPriceList)
                            && (cacheBean.isSpecialRegion || cacheBean.isTaiwanHotel)
                            && (response.payEType == HotelPayTypeEnum.FG || (response.payEType == HotelPayTypeEnum.PP && response.subPayType == 2));
                    cacheBean.roomPriceList = response.roomPriceList;
                    // Reads entries 0 and 1 of the list from getPriceList, so that list must hold
                    // at least two entries, for the main and the secondary total.
                    ArrayList<HotelTinyPriceModel> totalList = HotelOrderBusinessSender.getPriceList(response.roomPriceList, cacheBean.isNeedShowTwoPrice);
                    cacheBean.mainTotalPrice = HotelTinyPriceViewModel.changeModel(totalList.get(0));
                    cacheBean.subTotalPrice = HotelTinyPriceViewModel.changeModel(totalList.get(1));
                    cacheBean.lastArrivalTime = response.lastArrivalTime;
                    cacheBean.hourSpan = response.hourSpan;
                    // The guarantee rules are converted with the same two-price flag, so they show
                    // currency the same way the totals do.
                    cacheBean.roomGuranteeList = HotelRoomGuranteeViewModel.transResponseModelToViewModelListresponse(response.roomGuranteeList,
                            cacheBean.isNeedShowTwoPrice);
                    cacheBean.promotionList = response.promotionList;
                    // Coupons count as usable exactly when the promotion list is non-null and
                    // non-empty.
                    cacheBean.isCanUseCoupon = response.promotionList != null && response.promotionList.size() > 0;
                    cacheBean.couponAmount = response.couponAmount;
                    return true;
                }
            }, requestEntity);
        }
        return senderResult;
    }
}
