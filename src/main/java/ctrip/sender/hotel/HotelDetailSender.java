/*
 * Builds hotel detail-page service requests, sends them, and writes each response into the
 * view-cache bean the caller passes in. Every public method works the same way: a
 * CheckValueInterface validates the input, a request is built from the arguments and the bean, and
 * a SenderCallBack is registered through senderService; its success branch casts the response and
 * fills the bean. The detail load must run first, because it sets hotelBasicInfoModel,
 * hotelDataType, isTaiwanHotel, vendorCode and hotelPoliciesModel, and the room, comparison, tag,
 * favourite and comment-rule calls read those fields. The last room, nearby/same-brand and
 * comparison requests are stored on the bean so the refresh and paging calls can resend them.
 */
package ctrip.sender.hotel;

import ctrip.android.location.CTCountryType;
import ctrip.business.basicModel.BasicFilterSettingModel;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.controller.RequestEntity;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.hotel.DetailPageTagServiceSearchRequest;
import ctrip.business.hotel.DetailPageTagServiceSearchResponse;
import ctrip.business.hotel.HotelBookCheckRequest;
import ctrip.business.hotel.HotelBookCheckResponse;
import ctrip.business.hotel.HotelDetailSearchV2Request;
import ctrip.business.hotel.HotelDetailSearchV2Response;
import ctrip.business.hotel.HotelFavorOperateRequest;
import ctrip.business.hotel.HotelFavorOperateResponse;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.hotel.HotelListSearchV2Response;
import ctrip.business.hotel.HotelOrderCommentRuleSearchRequest;
import ctrip.business.hotel.HotelOrderCommentRuleSearchResponse;
import ctrip.business.hotel.VendorComparativeInfoSearchRequest;
import ctrip.business.hotel.VendorComparativeInfoSearchResponse;
import ctrip.business.hotel.model.DetailTagExtendServiceBasicInfoModel;
import ctrip.business.hotel.model.DetailTagHotelBasicInfoModel;
import ctrip.business.hotel.model.FeatureHotelAttributeModel;
import ctrip.business.hotel.model.HotelBasicInfoEntityModel;
import ctrip.business.hotel.model.HotelSearchSettingModel;
import ctrip.business.overseas.HotelRoomPriceListSearchRequest;
import ctrip.business.overseas.HotelRoomPriceListSearchResponse;
import ctrip.business.overseas.model.HotelNotifyModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.PersonDownloader;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.hotel.HotelMapPoiCacheBean;
import ctrip.viewcache.hotel.HotelOrderCacheBean;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.viewcache.hotel.hotelCache.HotelDetailCacheManager;
import ctrip.viewcache.hotel.viewmodel.AuctionBoardViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelCommentRuleViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelCompareBaseRoomViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelCompareViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelFacilityViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelServiceViewModel;
import ctrip.viewcache.hotel.viewmodel.RelateGrouponViewModel;
import ctrip.viewcache.hotel.viewmodel.WiseHotelInfoViewModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;
import ctrip.viewcache.overseashotel.OverseasHotelOrderCacheBean;
import ctrip.viewcache.util.HotelUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * All public methods return the SenderResultModel produced by the inherited
 * checkValueAndGetSenderResul. When a senderFail callback returns false, bean fields keep their
 * previous values unless the callback says otherwise.
 */
public class HotelDetailSender extends HotelSender {
    /**
     * getInstance creates this lazily, and the private constructor leaves getInstance as the only
     * way to obtain an instance.
     */
    private static HotelDetailSender instance;

    /**
     * Marks an inn in featureHotelType. detailCacheBanSetting also compares it with
     * hotelAdditionalType when deciding whether to record browse history.
     */
    private static final int TYPE_HOTEL_FEATURE_INN = 1;

    private HotelDetailSender() {
    }

    public static HotelDetailSender getInstance() {
        if (instance == null) {
            instance = new HotelDetailSender();
        }
        return instance;
    }

    /**
     * Passes dataType straight through as the integer hotelDataType. Callers must supply 1, 2 or 3
     * themselves, because nothing on this path normalises the value the way the URL entries do.
     */
    public SenderResultModel sendGetHotelDetailFromOther(final HotelDetailCacheBean cacheBean, int hotelID, String checkInDate, String checkOutDate, int dataType) {
        return sendGetHotelDetailFromDestination(cacheBean, hotelID, checkInDate, checkOutDate, dataType);
    }

    /**
     * URL entry for domestic hotels. setCacheBeanFromURL fills the bean first, and the detail is
     * then requested with the hotel ID and dates it just stored. A missing date key becomes an
     * empty string, which the check in sendGetHotelDetail rejects.
     */
    public SenderResultModel sendGetHotelDetailByUrl(final HotelDetailCacheBean cacheBean, HashMap<String, String> urlData) {
        setCacheBeanFromURL(cacheBean, urlData, HotelOrderDetailCacheBean.HotelDataType.NormalHotel);
        return sendGetHotelDetail(cacheBean, cacheBean.hotelBasicInfoModel.hotelID, cacheBean.checkInDate, cacheBean.checkOutDate);
    }

    /**
     * URL entry for overseas hotels. The URL's hotelDataType is remapped (1 becomes 3, any other
     * value becomes 2) before the shared detail request is sent.
     */
    public SenderResultModel sendGetHotelDetailByUrlForOverseas(final HotelDetailCacheBean cacheBean, HashMap<String, String> urlData) {
        setCacheBeanFromURL(cacheBean, urlData, HotelOrderDetailCacheBean.HotelDataType.OverseasHotel);
        return sendGetHotelDetail(cacheBean, cacheBean.hotelBasicInfoModel.hotelID, cacheBean.checkInDate, cacheBean.checkOutDate);
    }

    /**
     * URL entry for Wise hotels. It differs from the domestic entry only in setting
     * hotelAdditionalType to 1. setHotelDetailRequest sends that value as hotelPriceType, and
     * detailCacheBanSetting maps it to HotelDataType.WiseHotel if the response keeps it.
     */
    public SenderResultModel sendGetHotelDetailByUrlForWise(final HotelDetailCacheBean cacheBean, HashMap<String, String> urlData) {
        setCacheBeanFromURL(cacheBean, urlData, HotelOrderDetailCacheBean.HotelDataType.WiseHotel);
        return sendGetHotelDetail(cacheBean, cacheBean.hotelBasicInfoModel.hotelID, cacheBean.checkInDate, cacheBean.checkOutDate);
    }

    /**
     * Seeds the bean for a direct jump to a hotel. Clearing isTodayBeforeDawn and forcing
     * hotelAdditionalType to 0 means the request built next has no before-dawn bit in
     * controlBitMap and carries hotelPriceType 0.
     */
    public SenderResultModel sendGetHotelDetailFromDestination(final HotelDetailCacheBean cacheBeanFinal, int hotelID, String checkInDate, String checkOutDate, int hotelDataType) {
        cacheBeanFinal.checkInDate = checkInDate;
        cacheBeanFinal.checkOutDate = checkOutDate;
        cacheBeanFinal.isTodayBeforeDawn = false;
        // A new HotelBasicInfoEntityModel is created only when none exists. An existing model
        // keeps its other fields, such as cityID and brandID, until the detail response replaces
        // the whole model.
        if (cacheBeanFinal.hotelBasicInfoModel == null) {
            cacheBeanFinal.hotelBasicInfoModel = new HotelBasicInfoEntityModel();
        }
        cacheBeanFinal.hotelBasicInfoModel.hotelID = hotelID;
        cacheBeanFinal.hotelBasicInfoModel.hotelDataType = hotelDataType;
        cacheBeanFinal.hotelBasicInfoModel.hotelAdditionalType = 0;
        return sendGetHotelDetail(cacheBeanFinal, hotelID, checkInDate, checkOutDate);
    }

    /**
     * Loads the detail for hotelID, taking HotelDetailCacheManager's stored response when one
     * exists. On a cache hit the bean is bound synchronously, the result gets setUnSync(false),
     * and no request is queued. On a miss a HotelDetailSearchV2Request is sent; on success the
     * response is cached and then bound. Both paths go through detailCacheBanSetting, so the bean
     * ends up the same shape either way.
     */
    public SenderResultModel sendGetHotelDetail(final HotelDetailCacheBean cacheBeanFinal, int hotelID, String checkInDate, String checkOutDate) {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder error) {
                boolean isCanSender = true;
                // Only emptiness is checked, not the date format. The else-if means only the first
                // empty date is reported.
                if (StringUtil.emptyOrNull(checkInDate)) {
                    error.append("checkInDate can't be emptyOrNull");
                    isCanSender = false;
                } else if (StringUtil.emptyOrNull(checkOutDate)) {
                    error.append("checkOutDate can't be emptyOrNull");
                    isCanSender = false;
                }
                return isCanSender;
            }
        }, "sendGetHotelDetail");
        if (result.isCanSender()) {
            // the detail's rooms and its booking read the dates from the detail's own bean
            cacheBeanFinal.checkInDate = checkInDate;
            cacheBeanFinal.checkOutDate = checkOutDate;
            // The request is built before the cache lookup because detailCacheBanSetting receives
            // it on both paths, where it is used for recording browse history.
            final HotelDetailSearchV2Request request = setHotelDetailRequest(cacheBeanFinal, checkInDate, checkOutDate, hotelID);
            // This flag is cleared before the lookup and set true only on a cache hit, so after a
            // network load it stays false.
            cacheBeanFinal.isNeedFavorOperationService = false;
            HotelDetailSearchV2Response cache = HotelDetailCacheManager.getHotelDetailCache(hotelID);
            if (cache != null) {
                detailCacheBanSetting(cache, request, cacheBeanFinal);
                // No service call is made on this branch, so the result is flagged
                // setUnSync(false), just as sendGetHotelDetailMapByUrl does.
                result.setUnSync(false);
                cacheBeanFinal.isNeedFavorOperationService = true;
            } else {
                RequestEntity requestEntity = RequestEntity.create();
                requestEntity.add(request);
                senderService(result, new SenderCallBack() {
                    @Override
                    public boolean senderSuccess(SenderTask task, int senderID) {
                        HotelDetailSearchV2Response detailSearchV2Response = (HotelDetailSearchV2Response) task.getResponseEntityArr()[senderID].getResponseBean();
                        // The response is saved before binding, so the next call for the same
                        // hotelID takes the cache branch above.
                        HotelDetailCacheManager.saveHotelDetailCache(detailSearchV2Response);
                        detailCacheBanSetting(detailSearchV2Response, request, cacheBeanFinal);
                        return true;
                    }

                    @Override
                    public boolean senderFail(SenderTask task, int senderID) {
                        // On failure only the dates and isNeedFavorOperationService have changed.
                        // Everything else in the bean stays as it was.
                        return false;
                    }

                }, requestEntity);
            }
        }
        return result;
    }

    /**
     * Builds the detail request from hotelBasicInfoModel, which the entry methods above must
     * already have filled. Room data is not asked for here (isNeedRoomInfo is false); it comes
     * from the separate request in sendGetHotelRoomList.
     */
    private HotelDetailSearchV2Request setHotelDetailRequest(HotelDetailCacheBean cacheBeanFinal, String checkInDate, String checkOutDate, int hotelID) {
        HotelDetailSearchV2Request request = new HotelDetailSearchV2Request();
        request.hotelID = hotelID;
        request.isNeedRoomInfo = false;
        request.roomQuantity = 1;
        request.hotelDataType = cacheBeanFinal.hotelBasicInfoModel.hotelDataType;
        request.hotelPriceType = cacheBeanFinal.hotelBasicInfoModel.hotelAdditionalType;
        request.hotelSourceType = cacheBeanFinal.selectHotelSourceType;
        HotelSearchSettingModel hotelSearchSettingModel = new HotelSearchSettingModel();
        hotelSearchSettingModel.checkInDate = checkInDate;
        hotelSearchSettingModel.checkOutDate = checkOutDate;
        // City and district are sent as 0 rather than being read from the bean.
        hotelSearchSettingModel.cityID = 0;
        hotelSearchSettingModel.districtID = 0;

        request.htlBasicFilterParamsModel = hotelSearchSettingModel;
        // Bits are ORed onto the request's initial values. Gift-card support adds 0x4 to
        // payTypeBitMap, controlBitMap always gets 0x2, and before-dawn adds 0x4 to it. For
        // example, gift card plus before dawn gives payTypeBitMap |= 0x4 and controlBitMap |= 0x6.
        if (cacheBeanFinal.supportGiftCard) {
            request.payTypeBitMap |= 0x00000004;
        }
        request.controlBitMap |= 0x00000002;
        if (cacheBeanFinal.isTodayBeforeDawn) {
            request.controlBitMap |= 0x00000004;
        }
        return request;
    }

    /**
     * Copies URL parameters into the bean without any network call. Missing dates become empty
     * strings, and hotelId and hotelDataType go through StringUtil.toInt. quantity is reset to 1,
     * which satisfies the positive-quantity check in sendGetHotelRoomList.
     */
    private void setCacheBeanFromURL(HotelDetailCacheBean cacheBeanFinal, HashMap<String, String> urlData, HotelOrderDetailCacheBean.HotelDataType dataType) {

        String checkInDate = urlData.get("checkInDate") != null ? urlData.get("checkInDate") : "";
        String checkOutDate = urlData.get("checkOutDate") != null ? urlData.get("checkOutDate") : "";
        int hotelID = StringUtil.toInt(urlData.get("hotelId"));
        String tag = urlData.get("source_from_tag");
        int hotelDataType = StringUtil.toInt(urlData.get("hotelDataType"));

        // Overseas links use their own numbering: a URL value of 1 is stored as 3, and every other
        // value as 2. For example, hotelDataType=2 or hotelDataType=9 both end up as 2.
        if (dataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
            if (hotelDataType == 1) {
                hotelDataType = 3;
            } else {
                hotelDataType = 2;
            }
        }

        // Final guard for every entry: any value outside 1 to 3 falls back to 1, so 7 becomes 1.
        // Overseas values are already 2 or 3 at this point and pass through unchanged.
        if (hotelDataType != 1 &&
                hotelDataType != 2 &&
                hotelDataType != 3) {
            hotelDataType = 1;
        }

        cacheBeanFinal.checkInDate = checkInDate;
        cacheBeanFinal.checkOutDate = checkOutDate;
        cacheBeanFinal.isTodayBeforeDawn = false;
        cacheBeanFinal.quantity = 1;

        if (cacheBeanFinal.hotelBasicInfoModel == null) {
            cacheBeanFinal.hotelBasicInfoModel = new HotelBasicInfoEntityModel();
        }

        cacheBeanFinal.hotelBasicInfoModel.hotelID = hotelID;
        cacheBeanFinal.hotelBasicInfoModel.hotelDataType = hotelDataType;

        // Only the Wise entry sets hotelAdditionalType to 1. The other entries reset it to 0, so a
        // bean reused across entries does not keep the Wise marking.
        if (dataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
            cacheBeanFinal.hotelBasicInfoModel.hotelAdditionalType = 1;
        } else {
            cacheBeanFinal.hotelBasicInfoModel.hotelAdditionalType = 0;
        }

        // sourceTag is replaced only by a non-empty source_from_tag, so a tag set earlier survives
        // a URL that has none.
        if (!StringUtil.emptyOrNull(tag)) {
            cacheBeanFinal.sourceTag = tag;
        }
    }

    /**
     * Requests room prices for the hotel held in the bean. The validator covers the dates and
     * quantity, but hotelBasicInfoModel must already be set by a detail load or a URL entry,
     * because its hotelID is read directly.
     */
    public SenderResultModel sendGetHotelRoomList(final HotelDetailCacheBean cacheBean) {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder error) {
                boolean isCanSender = true;
                if (StringUtil.emptyOrNull(cacheBean.checkInDate)) {
                    isCanSender = false;
                    error.append("checkInDate can't be emptyOrNull");
                } else if (StringUtil.emptyOrNull(cacheBean.checkOutDate)) {
                    isCanSender = false;
                    error.append("checkOutDate can't be emptyOrNull");
                } else if (cacheBean.quantity <= 0) {
                    isCanSender = false;
                    error.append("quantity can't be <= 0");
                }
                return isCanSender;
            }
        }, "sendGetHotelRoomList");
        if (result.isCanSender()) {
            HotelRoomPriceListSearchRequest request = new HotelRoomPriceListSearchRequest();
            request.hotelId = cacheBean.hotelBasicInfoModel.hotelID;
            request.checkInDate = cacheBean.checkInDate;
            request.checkOutDate = cacheBean.checkOutDate;
            request.quantity = cacheBean.quantity;
            // controlBitMap is built from bean.hotelDataType, which detailCacheBanSetting derives
            // from the response. A domestic hotel without isTaiwanHotel, loaded before dawn, gets
            // 0x4|0x8 = 0xC. An isTaiwanHotel hotel is also NormalHotel but gets 0x10 instead of
            // 0x8. A Wise hotel gets 0x1, plus 0x4 if before dawn.
            if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
                //wiseHotel
                request.controlBitMap |= 0x00000001;
            }
            if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
                request.controlBitMap |= 0x00000002;
            }
            if (cacheBean.isTodayBeforeDawn) {
                request.controlBitMap |= 0x00000004;
            }
            if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.NormalHotel && !cacheBean.isTaiwanHotel) {
                //国内
                request.controlBitMap |= 0x00000008;
            }
            if (cacheBean.isTaiwanHotel) {
                //台湾
                request.controlBitMap |= 0x00000010;
            }
            // flag always carries 0x200, and gift-card support adds 0x8, giving 0x208.
            request.flag |= 0x00000200;
            if (cacheBean.supportGiftCard) {
                request.flag |= 0x00000008;
            }
            request.isAnonymous = HotelOrderBusinessSender.isAnonymous();
            // Vendor membership is looked up from vendorCode, which detailCacheBanSetting stores.
            // The detail must therefore be bound first for the lookup to match this hotel.
            request.vendorMemberInfoModel = HotelUtil.getVendorMemberInfoByVendorCode(cacheBean.vendorCode);

            sendGetRoomListByRequest(cacheBean, result, request);
        }
        return result;
    }

    /**
     * Booking pre-check for overseas orders. It validates the selected room and the stay, sends a
     * HotelBookCheckRequest, and on success copies coupon, remark and booking data into the
     * overseas order bean, records markHotelType, computes the advertise price and passes the task
     * on to PersonDownloader. Unlike sendRoomBookingCheck, it sends no shadowID or vendor
     * membership and never raises roomCount to minBookingRoom.
     */
    public SenderResultModel sendRoomBookingCheckForOverseas(final OverseasHotelOrderCacheBean overseasOrderCacheBean, final HotelOrderDetailCacheBean.HotelDataType cacheDataType, final int hotelID, final HotelRoomInfoViewModel selectRoomInfo, final String checkInDate, final String checkOutDate, final boolean isTodayBFDawn, final int quantity) {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String threadName, StringBuilder error) {
                // Each check returns as soon as it fails, so exactly one error message is appended
                // for the first problem found.
                if (selectRoomInfo == null) {
                    error.append("selectRoomInfo can't be emptyOrNull");
                    return false;
                }
                if (selectRoomInfo.roomBasicInfo == null) {
                    error.append("selectRoomInfo.roomBasicInfo can't be emptyOrNull");
                    return false;
                }
                if (StringUtil.emptyOrNull(checkInDate)) {
                    error.append("checkInDate can't be emptyOrNull");
                    return false;
                }
                if (StringUtil.emptyOrNull(checkOutDate)) {
                    error.append("checkOutDate can't be emptyOrNull");
                    return false;
                }
                if (quantity <= 0) {
                    error.append("quantity can't be <= 0");
                    return false;
                }
                return true;
            }
        }, "sendRoomBookingCheckForOverseas");
        if (result.isCanSender()) {
            HotelBookCheckRequest checkRequest = new HotelBookCheckRequest();
            checkRequest.hotelID = hotelID;
            checkRequest.roomID = selectRoomInfo.roomBasicInfo.roomID;
            checkRequest.checkAVID = selectRoomInfo.roomBasicInfo.checkAvID;
            checkRequest.ratePlanID = selectRoomInfo.roomBasicInfo.ratePlanID;
            checkRequest.checkInDate = checkInDate;
            checkRequest.checkOutDate = checkOutDate;
            checkRequest.roomCount = quantity;
            checkRequest.payEType = selectRoomInfo.roomBasicInfo.payEType;
            checkRequest.subPayType = selectRoomInfo.roomBasicInfo.subPayType;
            checkRequest.originalOrderID = "";

            if (isTodayBFDawn) {
                checkRequest.controlBitMap |= 0x00000004;   //IsBeforeDawnOrder
            }
            if (cacheDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
                checkRequest.controlBitMap |= 0x00000001;    //IsWiseHote
            }

            // isCouponRefund is true only when a member is logged in and the selected room has
            // roomGiftInfo with a couponTicket whose hasGift is set. Guests, and rooms without
            // gift data, always send false.
            if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
                if (selectRoomInfo.roomGiftInfo != null &&
                        selectRoomInfo.roomGiftInfo.couponTicket != null &&
                        selectRoomInfo.roomGiftInfo.couponTicket.hasGift) {
                    checkRequest.isCouponRefund = true;
                } else {
                    checkRequest.isCouponRefund = false;
                }
            } else {
                checkRequest.isCouponRefund = false;
            }

            checkRequest.hotelUserInfoModel = HotelOrderBusinessSender.getHotelUserInfoModel();

            checkRequest.roomPriceList = selectRoomInfo.roomPriceList;

            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.add(checkRequest);
            senderService(result, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int senderID) {

                    HotelBookCheckResponse checkResponse = (HotelBookCheckResponse) task.getResponseEntityArr()[senderID].getResponseBean();
                    overseasOrderCacheBean.couponAmount = checkResponse.couponAmount;
                    overseasOrderCacheBean.isCanUserRemark = checkResponse.isCanUserRemark;
                    // The display list must be assigned first, because setSelectRequireList
                    // receives the previous selection, the raw remarks and that freshly built
                    // display list.
                    overseasOrderCacheBean.specialRequireListForDisplay = HotelOrderBusinessSender.setSpecialRemark(checkResponse.remarkList);
                    overseasOrderCacheBean.selectSpecialRequireList = HotelOrderBusinessSender.setSelectRequireList(
                            overseasOrderCacheBean.selectSpecialRequireList,
                            checkResponse.remarkList,
                            overseasOrderCacheBean.specialRequireListForDisplay);
                    HotelOrderSenderProtcol.pushDataToCacheBeanForRoomBooking(overseasOrderCacheBean, checkResponse);
                    // Only response values 1 and 2 change markHotelType. Any other value leaves
                    // the bean's previous marking in place.
                    if (checkResponse.markHotelType == 1) {
                        overseasOrderCacheBean.markHotelType = HotelOrderCacheBean.MarkHotelType.MarkHotelTypeBooking;
                    } else if (checkResponse.markHotelType == 2) {
                        overseasOrderCacheBean.markHotelType = HotelOrderCacheBean.MarkHotelType.MarkHotelTypeAgoda;
                    }
                    // The advertise calculation uses the dates, quantity and before-dawn flag the
                    // caller passed, not values from the response. PersonDownloader is given the
                    // same task and senderID.
                    handleAdvertiseActivityForOrder(overseasOrderCacheBean, cacheDataType, checkInDate, checkOutDate, quantity, isTodayBFDawn);
                    PersonDownloader.getInstance().sendGetPersonAsMainServer(task, senderID);
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int senderID) {
                    return false;
                }
            }, requestEntity);
        }
        return result;
    }

    /**
     * Booking pre-check for domestic and Wise orders, following the overseas version. It
     * additionally sends shadowID and vendor membership. orderCacheBean.selectRoomModel must be
     * set, because its vendorCode is read directly.
     */
    public SenderResultModel sendRoomBookingCheck(final HotelOrderCacheBean orderCacheBean, final HotelOrderDetailCacheBean.HotelDataType cacheDataType, final int hotelID, final HotelRoomInfoViewModel selectRoomInfo, final String checkInDate, final String checkOutDate, final boolean isTodayBFDawn, final int quantity) {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String threadName, StringBuilder error) {
                if (selectRoomInfo == null) {
                    error.append("selectRoomInfo can't be emptyOrNull");
                    return false;
                }
                if (selectRoomInfo.roomBasicInfo == null) {
                    error.append("selectRoomInfo.roomBasicInfo can't be emptyOrNull");
                    return false;
                }
                if (StringUtil.emptyOrNull(checkInDate)) {
                    error.append("checkInDate can't be emptyOrNull");
                    return false;
                }
                if (StringUtil.emptyOrNull(checkOutDate)) {
                    error.append("checkOutDate can't be emptyOrNull");
                    return false;
                }
                if (quantity <= 0) {
                    error.append("quantity can't be <= 0");
                    return false;
                }
                return true;
            }
        }, "sendRoomBookingCheck");
        if (result.isCanSender()) {
            HotelBookCheckRequest checkRequest = new HotelBookCheckRequest();
            checkRequest.hotelID = hotelID;
            checkRequest.roomID = selectRoomInfo.roomBasicInfo.roomID;
            checkRequest.checkAVID = selectRoomInfo.roomBasicInfo.checkAvID;
            checkRequest.ratePlanID = selectRoomInfo.roomBasicInfo.ratePlanID;
            checkRequest.checkInDate = checkInDate;
            checkRequest.checkOutDate = checkOutDate;
            checkRequest.roomCount = quantity;
            checkRequest.shadowID = selectRoomInfo.roomBasicInfo.shadowID;

            // Normal hotels always send at least minBookingRoom rooms: quantity 1 with
            // minBookingRoom 2 sends roomCount 2. The advertise calculation in the success
            // callback still receives the caller's original quantity.
            if (cacheDataType == HotelOrderDetailCacheBean.HotelDataType.NormalHotel) {
                if (checkRequest.roomCount < selectRoomInfo.minBookingRoom) {
                    checkRequest.roomCount = selectRoomInfo.minBookingRoom;
                }
            }
            checkRequest.payEType = selectRoomInfo.roomBasicInfo.payEType;
            checkRequest.subPayType = selectRoomInfo.roomBasicInfo.subPayType;
            checkRequest.originalOrderID = "";
            if (isTodayBFDawn) {
                checkRequest.controlBitMap |= 0x00000004;   //IsBeforeDawnOrder
            }

            if (cacheDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
                checkRequest.controlBitMap |= 0x00000001;    //IsWiseHote
            }

            // Same coupon rule as the overseas check: true only for a member whose selected room
            // carries a coupon gift with hasGift set.
            if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
                if (selectRoomInfo.roomGiftInfo != null
                        && selectRoomInfo.roomGiftInfo.couponTicket != null
                        && selectRoomInfo.roomGiftInfo.couponTicket.hasGift) {

                    checkRequest.isCouponRefund = true;
                } else {
                    checkRequest.isCouponRefund = false;
                }
            } else {
                checkRequest.isCouponRefund = false;
            }
            checkRequest.hotelUserInfoModel = HotelOrderBusinessSender.getHotelUserInfoModel();

            checkRequest.roomPriceList = selectRoomInfo.roomPriceList;

            checkRequest.vendorMemberInfoModel = HotelUtil.getVendorMemberInfoByVendorCode(orderCacheBean.selectRoomModel.vendorCode);

            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.add(checkRequest);
            senderService(result, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int senderID) {

                    HotelBookCheckResponse checkResponse = (HotelBookCheckResponse) task.getResponseEntityArr()[senderID].getResponseBean();
                    orderCacheBean.couponAmount = checkResponse.couponAmount;
                    orderCacheBean.isCanUserRemark = checkResponse.isCanUserRemark;
                    orderCacheBean.specialRequireListForDisplay = HotelOrderBusinessSender.setSpecialRemark(checkResponse.remarkList);
                    orderCacheBean.selectSpecialRequireList = HotelOrderBusinessSender.setSelectRequireList(
                            orderCacheBean.selectSpecialRequireList,
                            checkResponse.remarkList,
                            orderCacheBean.specialRequireListForDisplay);
                    HotelOrderSenderProtcol.pushDataToCacheBeanForRoomBooking(orderCacheBean, checkResponse);
                    // Unlike the overseas callback, this one does not read markHotelType from the
                    // response.
                    handleAdvertiseActivityForOrder(orderCacheBean, cacheDataType, checkInDate, checkOutDate, quantity, isTodayBFDawn);
                    PersonDownloader.getInstance().sendGetPersonAsMainServer(task, senderID);


                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int senderID) {
                    return false;
                }
            }, requestEntity);
        }
        return result;
    }

    /**
     * Resends the room request stored by the last sendGetHotelRoomList. The bean's current dates
     * and quantity are not read again, so the refresh returns rooms for the stay that request was
     * built for.
     */
    public SenderResultModel sendGetRefreshHotelRoomList(final HotelDetailCacheBean cacheBean) {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder error) {
                boolean isCanSender = true;
                if (cacheBean.lastRoomListRequest == null) {
                    isCanSender = false;
                    error.append("lastRoomListRequest can't be null!");
                }
                return isCanSender;
            }
        }, "sendGetRefreshHotelRoomList");

        sendGetRoomListByRequest(cacheBean, result, cacheBean.lastRoomListRequest);
        return result;
    }

    /**
     * Shared by the initial and refresh room requests. The auction board is re-evaluated first
     * because its visibility depends on the bean's current check-in and check-out dates. The
     * request is then stored in lastRoomListRequest before sending, so a later refresh replays
     * exactly this request even if this send fails.
     */
    private void sendGetRoomListByRequest(final HotelDetailCacheBean cacheBean, SenderResultModel result, final HotelRoomPriceListSearchRequest lastRoomListRequest) {

        //根据拍卖板时间判断是否显示拍卖板.
        if (cacheBean.auctionBoard != null && cacheBean.auctionBoard.hasInfo) {
            cacheBean.auctionBoard.isShowBoard = isNeedShowAuctionBoard(cacheBean, cacheBean.auctionBoard.startTime, cacheBean.auctionBoard.endTime);
        }

        cacheBean.lastRoomListRequest = lastRoomListRequest;

        SenderCallBack callback = new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int senderID) {
                HotelRoomPriceListSearchResponse response = (HotelRoomPriceListSearchResponse) task.getResponseEntityArr()[senderID].getResponseBean();

                // currencyList is expected to be two values separated by '|'. "X|Y" yields a
                // two-item list and shows the currency switch. An empty string, a single value or
                // three values hide the switch and leave an empty list.
                if (StringUtil.emptyOrNull(response.currencyList)) {
                    cacheBean.showSwitchCurrency = false;
                    cacheBean.currencyList = new ArrayList<>();
                } else {
                    String[] tmpArr = response.currencyList.split("\\|");
                    if (tmpArr != null && tmpArr.length == 2) {
                        cacheBean.currencyList = new ArrayList<>();
                        Collections.addAll(cacheBean.currencyList, tmpArr);
                        cacheBean.showSwitchCurrency = true;
                    } else {
                        cacheBean.showSwitchCurrency = false;
                        cacheBean.currencyList = new ArrayList<>();
                    }
                }

                // orgRoomInfoList keeps the unfiltered rooms. The lists the page shows are rebuilt
                // from it by filterRoomListWithCondition at the end, so a filter change can be
                // applied again without a new request.
                cacheBean.orgRoomInfoList = HotelRoomInfoViewModel.transResponseModelToViewModelList(response.roomList);
                ArrayList<String> hotelWarningList = new ArrayList<>();
                // Null entries and empty messages are skipped. The result goes into
                // hotelPoliciesModel, which detailCacheBanSetting creates, so the detail must be
                // bound before the room response arrives.
                for (HotelNotifyModel hotelNotifyModel : response.hotelNotifyList) {
                    if (hotelNotifyModel != null && !StringUtil.emptyOrNull(hotelNotifyModel.message)) {
                        hotelWarningList.add(hotelNotifyModel.message);
                    }
                }
                cacheBean.hotelPoliciesModel.hotelWarningList = hotelWarningList;
                cacheBean.promoteRemark = response.promoteRemark;
                cacheBean.relateGrouponList = RelateGrouponViewModel.transResponseModelToViewModelList(response.hotelAdditionalInfosList);
                // The image list is rebuilt now that relateGrouponList holds this response's group
                // deals. During detail binding it was built with an empty groupon list.
                cacheBean.hotelImageList = HotelUtil.changeImageList(cacheBean.orgImageList, cacheBean.imageCategoryList, cacheBean.relateGrouponList);
                filterRoomListWithCondition(cacheBean);
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int senderID) {

                // Failure empties both room lists in place, or creates them if absent. Any list
                // the page already holds therefore becomes empty too, and rooms from an earlier
                // stay are not left showing.
                if (cacheBean.roomInfoList != null) {
                    cacheBean.roomInfoList.clear();
                } else {
                    cacheBean.roomInfoList = new ArrayList<>();
                }
                if (cacheBean.orgRoomInfoList != null) {
                    cacheBean.orgRoomInfoList.clear();
                } else {
                    cacheBean.orgRoomInfoList = new ArrayList<>();
                }
                return false;
            }
        };
        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.add(lastRoomListRequest);
        senderService(result, callback, requestEntity);
    }

    /**
     * Rebuilds roomInfoList and vendorRoomInfoList as new lists from orgRoomInfoList through
     * roomFilterModel. The filter is first initialised for the hotel's data type and
     * isTaiwanHotel. Code still holding the previous list objects does not see the new results.
     */
    final void filterRoomListWithCondition(final HotelDetailCacheBean cacheBean) {
        cacheBean.roomInfoList = new ArrayList<>();
        cacheBean.vendorRoomInfoList = new ArrayList<>();
        cacheBean.roomFilterModel.initFilterModelIfNecessary(cacheBean.hotelDataType, cacheBean.isTaiwanHotel);
        cacheBean.roomFilterModel.filterRoomList(cacheBean.roomInfoList, cacheBean.vendorRoomInfoList, cacheBean.orgRoomInfoList);
    }

    /**
     * Loads hotels related to the current one for a detail tab. serviceType 2 with serviceMap 1
     * builds a nearby search around the user's coordinates, and serviceMap 3 builds a same-brand
     * search. Any other combination sends the empty HotelListSearchV2Request created first. The
     * accumulated list is cleared before sending, whereas the paging call below appends to it.
     */
    public SenderResultModel sendGetNearOrSameBrandList(final HotelDetailCacheBean cacheBean, final DetailTagExtendServiceBasicInfoModel selectPageTag, String userLat, String userLng) {
        final SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder error) {
                boolean isCanSender = true;
                if (selectPageTag == null) {
                    error.append("selectPageTag can't be null!");
                    isCanSender = false;
                }
                return isCanSender;
            }
        }, "sendGetNearOrSameBrandList");

        if (result.isCanSender()) {
            HotelListSearchV2Request request = new HotelListSearchV2Request();

            if (selectPageTag.serviceType == 2) {
                if (selectPageTag.serviceMap == 1) {
                    request = HotelListMainSender.buildNearByHotelRequest(
                            cacheBean.hotelBasicInfoModel.cityID,
                            cacheBean.checkInDate,
                            cacheBean.checkOutDate,
                            cacheBean.hotelBasicInfoModel.hotelID,
                            CTCountryType.Domestic,
                            cacheBean.isTodayBeforeDawn,
                            userLat,
                            userLng,
                            0
                    );
                    // These values are set after the builder returns, so they override whatever
                    // the builder put in pageSize and controlBitMapAddInfo.
                    request.sortingInfoModel.pageSize = 0;
                    request.controlBitMapAddInfo = 3;
                } else if (selectPageTag.serviceMap == 3) {
                    request = HotelDetailSender.this.buildSameBrandHotelRequest(cacheBean);
                }
            }

            cacheBean.nearOrSameBrandHotels.clear();
            sendNearOrSameBrandByRequest(cacheBean, request, result);
        }
        return result;
    }

    /**
     * Pages forward by incrementing pageIndex on the stored request object itself.
     * lastNOSBrandRequest then describes the next page, and a later refresh resends that page
     * rather than the first. New results are appended to nearOrSameBrandHotels.
     */
    public SenderResultModel sendGetMoreNearOrSameBrandList(final HotelDetailCacheBean cacheBean) {
        final SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder error) {
                boolean isCanSender = true;
                if (cacheBean == null) {
                    error.append("cachebean can't be null!");
                    isCanSender = false;
                } else if (cacheBean.lastNOSBrandRequest == null) {
                    error.append("lastNOSBrandRequest can't be null!");
                    isCanSender = false;
                }
                return isCanSender;
            }
        }, "sendGetMoreNearOrSameBrandList");

        if (result.isCanSender()) {
            HotelListSearchV2Request requestV2 = cacheBean.lastNOSBrandRequest;
            requestV2.sortingInfoModel.pageIndex += 1;
            sendNearOrSameBrandByRequest(cacheBean, requestV2, result);
        }

        return result;
    }

    /**
     * Resends lastNOSBrandRequest unchanged. The list is not cleared here, so the results are
     * added to the hotels already held.
     */
    public SenderResultModel sendRefreshNearOrSameBrandList(final HotelDetailCacheBean cacheBean) {

        final SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder error) {
                boolean isCanSender = true;
                if (cacheBean == null) {
                    error.append("cachebean can't be null!");
                    isCanSender = false;
                } else if (cacheBean.lastNOSBrandRequest == null) {
                    error.append("lastNOSBrandRequest can't be null!");
                    isCanSender = false;
                }
                return isCanSender;
            }
        }, "sendRefreshNearOrSameBrandList");
        if (result.isCanSender()) {
            sendNearOrSameBrandByRequest(cacheBean, cacheBean.lastNOSBrandRequest, result);
        }

        return result;
    }

    /**
     * Computes the advertise activity for the booking page. The data type picks the advertise
     * sub-type: Wise or overseas, otherwise the domestic default. The activity title is stored,
     * and the activity total is calculated from the stay length given by HotelUtil.getDayCount
     * together with the room quantity.
     */
    final void handleAdvertiseActivityForOrder(HotelOrderCacheBean cacheBean, HotelOrderDetailCacheBean.HotelDataType cacheDataType, String checkInDate, String checkOutDate, int quantity, boolean isTodayBFDawn) {

        Advertise_Business_SubType advertiseBusinessType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_INLAND;
        if (cacheDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
            advertiseBusinessType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_WISE;
        } else if (cacheDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
            advertiseBusinessType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_INTL;
        }

        BasicActivityInfoViewModel tourActivityModel = HotelUtil.
                handleAdvertiseActivityNoCalc(cacheBean,
                        Advertise_Business_Type.AD_BU_HOTEL,
                        advertiseBusinessType,
                        Advertise_Page_Type.AD_PAGE_BookingPage,
                        BasicActivityInfoViewModel.ActivityType.Special);
        cacheBean.defaultTourActivityTitle = tourActivityModel.activityTitle;

        int totalDay = HotelUtil.getDayCount(checkInDate, checkOutDate, isTodayBFDawn);
        cacheBean.totalTourActivityPrice = HotelUtil.handleAdvertiseActivityForCalc(tourActivityModel, cacheBean.defaultTourActivityTitle, totalDay, quantity);
    }

    /**
     * Stores the request as lastNOSBrandRequest before sending, so paging and refresh reuse it. On
     * success, hasNextNOSBrandList is true while the accumulated count is below recordCount. With
     * pages of 25 and a recordCount of 60, it is true after 25 and 50 hotels and false after 60.
     */
    private void sendNearOrSameBrandByRequest(final HotelDetailCacheBean cacheBean, final HotelListSearchV2Request requestV2, SenderResultModel result) {
        cacheBean.lastNOSBrandRequest = requestV2;

        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.add(requestV2);
        senderService(result, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int senderID) {
                HotelListSearchV2Response responseV2 = (HotelListSearchV2Response) task.getResponseEntityArr()[senderID].getResponseBean();
                ArrayList<WiseHotelInfoViewModel> wiseHotelInfoViewModels = WiseHotelInfoViewModel.transResponseModelToViewModelList(responseV2.hotelInfoList);
                cacheBean.nearOrSameBrandHotels.addAll(wiseHotelInfoViewModels);
                if (cacheBean.nearOrSameBrandHotels.size() < responseV2.recordCount) {
                    cacheBean.hasNextNOSBrandList = true;
                } else {
                    cacheBean.hasNextNOSBrandList = false;
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask task, int senderID) {
                // On failure, the list and hasNextNOSBrandList keep their previous values.
                return false;
            }
        }, requestEntity);
    }

    /**
     * Same-brand search: a single query item of itemType 3 carrying the brandID as text, the
     * current hotel's ID in hiddenHotelID, the bean's city and dates, subBusinessType 1, and the
     * first page of 25 results.
     */
    private HotelListSearchV2Request buildSameBrandHotelRequest(HotelDetailCacheBean cacheBean) {
        HotelListSearchV2Request request = new HotelListSearchV2Request();
        HotelSearchSettingModel settingModel = new HotelSearchSettingModel();
        settingModel.cityID = cacheBean.hotelBasicInfoModel.cityID;
        settingModel.checkInDate = cacheBean.checkInDate;
        settingModel.checkOutDate = cacheBean.checkOutDate;
        request.searchSettingModel = settingModel;
        request.hiddenHotelID = "" + cacheBean.hotelBasicInfoModel.hotelID;
        ArrayList<BasicItemSettingModel> list = new ArrayList<>();
        BasicItemSettingModel model = new BasicItemSettingModel();
        model.itemType = 3;
        model.itemValue = "" + cacheBean.hotelBasicInfoModel.brandID;
        list.add(model);
        request.hotelQuerySettingList = list;
        request.subBusinessType = 1;
        BasicFilterSettingModel filterModel = new BasicFilterSettingModel();
        filterModel.pageIndex = 1;
        filterModel.pageSize = 25;
        request.sortingInfoModel = filterModel;
        return request;
    }

    /**
     * Binds a detail response, whether fresh or cached, into the bean. Later calls depend on what
     * it sets: hotelDataType and isTaiwanHotel drive the room-list flags, hotelPoliciesModel
     * receives room warnings, vendorCode feeds vendor membership, and auctionBoard is re-evaluated
     * before each room request.
     */
    final void detailCacheBanSetting(HotelDetailSearchV2Response response, HotelDetailSearchV2Request request, HotelDetailCacheBean cacheBean) {

        // Browse history is recorded unless hotelAdditionalType equals TYPE_HOTEL_FEATURE_INN (1),
        // the same value that later marks the bean as Wise. Any exception is printed and
        // swallowed, so a history failure does not stop the binding below.
        try {
            if (response != null && response.hotelBasicInfoModel != null) {
                if (response.hotelBasicInfoModel.hotelAdditionalType != TYPE_HOTEL_FEATURE_INN) {
                    HotelUtil.recordBrowseHistory(cacheBean, request, response);//保存记录
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // A non-zero timeZone is stored against the hotel's city through HotelCacheableDB. When it
        // is zero nothing is written, and any earlier value for that city stays.
        if (response.hotelBasicInfoModel != null && response.hotelBasicInfoModel.timeZone != 0) {
            CityModel model = new CityModel();
            model.cityID = response.hotelBasicInfoModel.cityID;
            HotelCacheableDB.instance().setTimeZoneGap(model, "", "", response.hotelBasicInfoModel.timeZone);
        }

        // The response models replace the bean's own, so the hotelBasicInfoModel the entry methods
        // filled is discarded at this point.
        cacheBean.hotelBasicInfoModel = response.hotelBasicInfoModel;
        cacheBean.hotelActiveInfoModel = response.hotelActiveInfoModel;
        cacheBean.hotelStaticInfoModel = response.hotelStaticInfoModel;

        cacheBean.hotelCommentInfoModel = response.hotelCommentInfoModel;
        // Each score string goes through StringUtil.formatPoint before display. When the comment
        // model is missing, nothing is formatted.
        if (cacheBean.hotelCommentInfoModel != null) {
            cacheBean.hotelCommentInfoModel.customerPoint = StringUtil.formatPoint(cacheBean.hotelCommentInfoModel.customerPoint);
            cacheBean.hotelCommentInfoModel.ratPoints = StringUtil.formatPoint(cacheBean.hotelCommentInfoModel.ratPoints);
            cacheBean.hotelCommentInfoModel.raAtPoints = StringUtil.formatPoint(cacheBean.hotelCommentInfoModel.raAtPoints);
            cacheBean.hotelCommentInfoModel.servPoints = StringUtil.formatPoint(cacheBean.hotelCommentInfoModel.servPoints);
            cacheBean.hotelCommentInfoModel.faclPoints = StringUtil.formatPoint(cacheBean.hotelCommentInfoModel.faclPoints);
        }

        cacheBean.placeList = response.hotelPlaceList;

        // Groupons start empty, so this first image list has none. The room-list success path
        // rebuilds hotelImageList once relateGrouponList is filled.
        cacheBean.relateGrouponList = new ArrayList<>();
        cacheBean.imageCategoryList = response.imageCategoryList;
        cacheBean.orgImageList = response.hotelImageList;
        cacheBean.hotelImageList = HotelUtil.changeImageList(cacheBean.orgImageList, cacheBean.imageCategoryList, cacheBean.relateGrouponList);

        cacheBean.cityName = response.cityName;
        cacheBean.breakfastInfo = response.breakfastInfo;
        cacheBean.aroundEnvironment = response.aroundEnvironment;

        cacheBean.hotelPoliciesModel = HotelPoliciesViewModel.changeToViewModel(response);

        // hotelAdditionalType 1 takes precedence over hotelDataType. Otherwise types 1 and 3 are
        // domestic and everything else is overseas. For example, additionalType 0 with dataType 3
        // gives NormalHotel with isTaiwanHotel true, while additionalType 1 with dataType 2 gives
        // WiseHotel.
        if (response.hotelBasicInfoModel.hotelAdditionalType == 1) {
            cacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.WiseHotel;
        } else {
            if (response.hotelBasicInfoModel.hotelDataType == 1 || response.hotelBasicInfoModel.hotelDataType == 3) {
                cacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
            } else {
                cacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
            }
        }
        cacheBean.isTaiwanHotel = response.hotelBasicInfoModel.hotelDataType == 3;
        // Uses the same sub-type mapping as handleAdvertiseActivityForOrder, applied to the detail
        // page with the H5Page activity type.
        Advertise_Business_SubType advertiseBusinessType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_INLAND;
        if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
            advertiseBusinessType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_WISE;
        } else if (cacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
            advertiseBusinessType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_INTL;
        }
        HotelUtil.handleAdvertiseActivityNoCalc(cacheBean,
                Advertise_Business_Type.AD_BU_HOTEL,
                advertiseBusinessType,
                Advertise_Page_Type.AD_PAGE_DetailPage,
                BasicActivityInfoViewModel.ActivityType.H5Page);
        // facilityList is decoded from hotelActiveInfoModel.facilityBitMap, so the response must
        // carry hotelActiveInfoModel.
        cacheBean.facilityList = HotelFacilityViewModel.parseFacilityBitMap(cacheBean.hotelActiveInfoModel.facilityBitMap);
        // earliestArrivalRemark is reset to empty and then takes the first hotelServiceList item
        // of itemType 1 with a non-empty value. Item types 3, 4 and 5 go to additionalServiceList
        // instead.
        cacheBean.earliestArrivalRemark = "";
        for (BasicItemSettingModel settingModel : response.hotelServiceList) {
            if (settingModel != null && settingModel.itemType == 1 && !StringUtil.emptyOrNull(settingModel.itemValue)) {
                cacheBean.earliestArrivalRemark = settingModel.itemValue;
                break;
            }
        }
        bindAdditionalServices(cacheBean, response.hotelServiceList);
        cacheBean.ghiInfoModel = response.gHILeagueInfoModel;
        //拍卖板逻辑
        cacheBean.auctionBoard = new AuctionBoardViewModel();
        //判断是否有拍卖版字段
        if (response.auctionBoardModel != null) {
            // A new AuctionBoardViewModel was created just above, so no board carries over from a
            // previously viewed hotel. hasInfo records that the response carried a board.
            // sendGetRoomListByRequest recomputes isShowBoard only when hasInfo is true, using the
            // startTime and endTime copied below.
            cacheBean.auctionBoard.hasInfo = true;
            //判断是否显示拍卖板
            cacheBean.auctionBoard.isShowBoard = isNeedShowAuctionBoard(cacheBean, response.auctionBoardModel.startTime, response.auctionBoardModel.endTime);
            cacheBean.auctionBoard.mainTitle = response.auctionBoardModel.mainTitle;
            cacheBean.auctionBoard.subTitle = response.auctionBoardModel.subTitle;
            cacheBean.auctionBoard.rawPrice = response.auctionBoardModel.rawPrice;
            cacheBean.auctionBoard.recommendPrice = response.auctionBoardModel.recommendPrice;
            cacheBean.auctionBoard.introURL = response.auctionBoardModel.introURL;
            cacheBean.auctionBoard.bookURL = response.auctionBoardModel.bookURL;
            cacheBean.auctionBoard.startTime = response.auctionBoardModel.startTime;
            cacheBean.auctionBoard.endTime = response.auctionBoardModel.endTime;
        } else {
            cacheBean.auctionBoard.hasInfo = false;
        }

        // commentPromptMsg takes the first displaySettingsList entry of itemType 1. If there is no
        // such entry, the previous value is kept.
        for (BasicItemSettingModel itemSettingModel : response.displaySettingsList) {
            if (itemSettingModel.itemType == 1) {
                cacheBean.commentPromptMsg = itemSettingModel.itemValue;
                break;
            }
        }

        cacheBean.hotelOwnerInfo = response.hotelOwnerInfoModel;

        // featureHotelType and featureServiceList are set only for inn-type feature hotels. For
        // other hotels, the bean keeps its previous values.
        FeatureHotelAttributeModel featureHotelInfoModel = response.featureHotelInfoModel;
        if (featureHotelInfoModel.isFeatureHotel) {
            //类型为inn时才解析bitmap
            if (featureHotelInfoModel.featureHotelType == TYPE_HOTEL_FEATURE_INN) {
                cacheBean.featureHotelType = HotelDetailCacheBean.FeatureHotelType.Inn;
                cacheBean.featureServiceList = HotelServiceViewModel.parseServiceBitMap(featureHotelInfoModel.serviceBitmap);//解析bitmap
            }
        }

        //在有vendorcode时，vendor相关逻辑才有用
        cacheBean.vendorCode = response.hotelVendorCode;
        // Vendor name and URLs are refreshed only when vendorCode is non-empty. For a hotel
        // without a vendor, vendorCode becomes empty but vendorName and the URLs keep their
        // earlier values.
        if (!StringUtil.emptyOrNull(cacheBean.vendorCode)) {
            cacheBean.vendorName = HotelUtil.getVendorName(cacheBean.vendorCode);
            cacheBean.vendorUrl = HotelUtil.getVendorURL(cacheBean.vendorCode);
            cacheBean.vendorBindingUrl = HotelUtil.getVendorBindingURL(cacheBean.vendorCode);
        }
    }

    /**
     * Rebuilds additionalServiceList in place from items of type 3, 4 or 5 with non-empty values.
     * For example, items (1,"a"), (3,"b") and (4,"") produce ["b"]. A null service list leaves it
     * empty.
     */
    private static void bindAdditionalServices(HotelDetailCacheBean bean, List<BasicItemSettingModel> betaServices) {
        if (bean.additionalServiceList == null) {
            bean.additionalServiceList = new ArrayList<>();
        }
        bean.additionalServiceList.clear();
        if (betaServices != null) {
            for (BasicItemSettingModel betaService : betaServices) {
                int type = betaService.itemType;
                String value = betaService.itemValue;
                if ((type == 3 || type == 4 || type == 5) && !StringUtil.emptyOrNull(value)) {
                    bean.additionalServiceList.add(value);
                }
            }
        }
    }

    /**
     * The board is hidden when the stay fails either of the two DateUtil checks on check-in and
     * check-out. Otherwise it is shown only while the current time is after startTime and before
     * endTime as DateUtil compares them. A null start, end or current time also hides it.
     */
    private boolean isNeedShowAuctionBoard(HotelDetailCacheBean cacheBean, String startTime, String endTime) {
        if (DateUtil.isBeforeToday(cacheBean.checkInDate, 2)
                || DateUtil.isAfter(cacheBean.checkOutDate, DateUtil.getCurrentCalendar(), 2)) {
            return false;
        }

        String todayStr = DateUtil.getCurrentTime();
        if (startTime != null && endTime != null && todayStr != null) {
            return (DateUtil.isAfter(todayStr, startTime, 5) &&
                    DateUtil.isBefore(todayStr, endTime, 5));
        }

        return false;
    }

    /**
     * Loads the detail-page tabs. The checks run in order and stop at the first problem; they
     * require a bound hotel with a positive hotelID, both dates and a non-negative cityID.
     */
    public SenderResultModel sendGetDetailPageTag(final HotelDetailCacheBean cacheBean) {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder error) {
                if (cacheBean == null) {
                    error.append("cachebean can't be emptyOrNull");
                    return false;
                }
                if (cacheBean.hotelBasicInfoModel == null) {
                    error.append("hotelBasicInfoModel can't be emptyOrNull");
                    return false;
                }
                if (cacheBean.hotelBasicInfoModel.hotelID <= 0) {
                    error.append("hotelID can't be emptyOrNull");
                    return false;
                }
                if (StringUtil.emptyOrNull(cacheBean.checkInDate)) {
                    error.append("checkInDate can't be emptyOrNull");
                    return false;
                }
                if (StringUtil.emptyOrNull(cacheBean.checkOutDate)) {
                    error.append("checkOutDate can't be emptyOrNull");
                    return false;
                }
                if (cacheBean.hotelBasicInfoModel.cityID < 0) {
                    error.append("cityID can't be less 0");
                    return false;
                }
                return true;
            }
        }, "sendGetDetailPageTag");
        if (result.isCanSender()) {

            final DetailPageTagServiceSearchRequest request = buildPageTagRequest(cacheBean);
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.add(request);
            senderService(result, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int senderID) {
                    DetailPageTagServiceSearchResponse tagResponse = (DetailPageTagServiceSearchResponse) task.getResponseEntityArr()[senderID].getResponseBean();
                    cacheBean.detailPageTagList = tagResponse.tabBasicInfoList;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int index) {
                    // On failure the tab list becomes empty rather than keeping the tabs of an
                    // earlier hotel.
                    cacheBean.detailPageTagList = new ArrayList<>();
                    return false;
                }
            }, requestEntity);
        }
        return result;
    }

    /**
     * Sends the city and dates together with the hotel's brand, hotel and master hotel IDs.
     */
    private DetailPageTagServiceSearchRequest buildPageTagRequest(HotelDetailCacheBean cacheBean) {

        DetailPageTagServiceSearchRequest request = new DetailPageTagServiceSearchRequest();
        request.cityID = cacheBean.hotelBasicInfoModel.cityID;
        request.checkInDate = cacheBean.checkInDate;
        request.checkOutDate = cacheBean.checkOutDate;

        DetailTagHotelBasicInfoModel hotelInfoModel = new DetailTagHotelBasicInfoModel();
        hotelInfoModel.brandID = cacheBean.hotelBasicInfoModel.brandID;
        hotelInfoModel.hotelID = cacheBean.hotelBasicInfoModel.hotelID;
        hotelInfoModel.masterHotelID = cacheBean.hotelBasicInfoModel.masterHotelID;
        request.hotelInfoModel = hotelInfoModel;

        return request;
    }

    /**
     * The vendor price comparison is keyed by masterHotelID, not hotelID. For searchType, data
     * types 1 and 3 set 0x1, type 2 sets 0x2, any other type sets neither, and before-dawn adds
     * 0x4; type 3 before dawn gives 0x5. The validator always passes, so hotelBasicInfoModel must
     * already be bound.
     */
    public SenderResultModel sendGetComparativeInfo(final HotelDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder error) {
                return true;
            }
        }, "sendGetComparativeInfo");
        if (resultModel.isCanSender()) {
            VendorComparativeInfoSearchRequest searchRequest = new VendorComparativeInfoSearchRequest();
            searchRequest.hotelID = cacheBean.hotelBasicInfoModel.masterHotelID;
            searchRequest.checkInDate = cacheBean.checkInDate;
            searchRequest.checkOutDate = cacheBean.checkOutDate;

            if (cacheBean.hotelBasicInfoModel.hotelDataType == 1 || cacheBean.hotelBasicInfoModel.hotelDataType == 3) {
                searchRequest.searchType |= 0x0001;
            } else if (cacheBean.hotelBasicInfoModel.hotelDataType == 2) {
                searchRequest.searchType |= 0x0002;
            }
            if (cacheBean.isTodayBeforeDawn) {
                searchRequest.searchType |= 0x0004;
            }

            sendGetComparativeInfoByRequest(cacheBean, resultModel, searchRequest);
        }
        return resultModel;
    }

    /**
     * Replays lastComparativeSearchRequest, which sendGetComparativeInfoByRequest stores on every
     * send.
     */
    public SenderResultModel sendRefreshComparativeInfo(final HotelDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder error) {
                boolean isCanSender = true;
                if (cacheBean.lastComparativeSearchRequest == null) {
                    error.append("lastComparativeSearchRequest can't be null");
                    isCanSender = false;
                }
                return isCanSender;
            }
        }, "sendRefreshComparativeInfo");

        if (resultModel.isCanSender()) {
            sendGetComparativeInfoByRequest(cacheBean, resultModel, cacheBean.lastComparativeSearchRequest);
        }

        return resultModel;
    }

    /**
     * Checks, adds or deletes the hotel in favourites by masterHotelID. Only a negative ID is
     * rejected, so 0 passes. hotelStaticInfoModel from a bound detail must exist, because the
     * callback writes isCollectedHotel into it.
     */
    public SenderResultModel sendSaveFavorHotel(final HotelDetailCacheBean cacheBean, final OperateTypeEnum operateType) {
        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder error) {
                boolean isCanSender = true;
                if (cacheBean.hotelBasicInfoModel.masterHotelID < 0) {
                    error.append("masterHotelID can't be < 0！");
                    isCanSender = false;
                }
                return isCanSender;
            }
        }, "sendSaveFavorHotel");

        if (result.isCanSender()) {
            HotelFavorOperateRequest request = new HotelFavorOperateRequest();
            request.cityId = cacheBean.hotelBasicInfoModel.cityID;
            request.hotelId = cacheBean.hotelBasicInfoModel.masterHotelID;
            request.operateType = operateType;
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.add(request);
            senderService(result, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int senderID) {
                    HotelFavorOperateResponse response = (HotelFavorOperateResponse) task.getResponseEntityArr()[senderID].getResponseBean();
                    // For Check and Add, isCollectedHotel mirrors response.result. For Delete it
                    // is the inverse: a successful delete marks the hotel as not collected, and a
                    // failed one marks it as collected.
                    if (operateType == OperateTypeEnum.Check || operateType == OperateTypeEnum.Add) {
                        cacheBean.hotelStaticInfoModel.isCollectedHotel = response.result;
                    } else if (operateType == OperateTypeEnum.Delete) {
                        if (response.result) {
                            cacheBean.hotelStaticInfoModel.isCollectedHotel = false;
                        } else {
                            cacheBean.hotelStaticInfoModel.isCollectedHotel = true;
                        }
                    }
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int index) {
                    return false;
                }
            }, requestEntity);
        }
        return result;
    }

    /**
     * Fills the map bean from URL parameters without any service call. A missing name or
     * coordinate becomes an empty string, and a hotelDataType outside 1 to 3 becomes 1, with no
     * overseas remapping as in setCacheBeanFromURL. The result is returned flagged
     * setUnSync(false).
     */
    public SenderResultModel sendGetHotelDetailMapByUrl(final HotelMapPoiCacheBean cacheBeanFinal, final HashMap<String, String> urlData) {

        SenderResultModel result = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder error) {
                boolean isCanSender = true;
                if (cacheBeanFinal == null) {
                    error.append("cacheBeanFinal can't be null");
                    isCanSender = false;
                } else if (urlData == null) {
                    error.append("urlDataFinal can't be null");
                    isCanSender = false;
                }
                return isCanSender;
            }
        }, "sendGetHotelDetailMapByUrl");

        String hotelName = urlData.get("hotelName") != null ? urlData.get("hotelName") : "";
        String latitude = urlData.get("latitude") != null ? urlData.get("latitude") : "";
        String longitude = urlData.get("longitude") != null ? urlData.get("longitude") : "";

        cacheBeanFinal.hotelName = hotelName;
        cacheBeanFinal.latitude = latitude;
        cacheBeanFinal.longitude = longitude;

        int hotelDataType = StringUtil.toInt(urlData.get("hotelDataType"));
        if (hotelDataType != 1 && hotelDataType != 2 && hotelDataType != 3) {
            hotelDataType = 1;
        }
        cacheBeanFinal.hotelDataType = hotelDataType;

        result.setUnSync(false);
        return result;
    }

    /**
     * isTaiwanHotel hotels are sent with hotelDataType 1 instead of their stored value; other
     * hotels send their stored type. The response is written into the existing commentRuleModel,
     * which must not be null.
     */
    public SenderResultModel sendGetHotelOrderCommentRule(final HotelDetailCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder error) {
                return true;
            }
        }, "sendGetHotelOrderCommentRule");
        if (resultModel.isCanSender()) {
            final HotelOrderCommentRuleSearchRequest request = new HotelOrderCommentRuleSearchRequest();
            request.hotelID = cacheBean.hotelBasicInfoModel.hotelID;
            request.hotelDataType = cacheBean.isTaiwanHotel ? 1 : cacheBean.hotelBasicInfoModel.hotelDataType;

            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.add(request);
            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int senderID) {
                    HotelOrderCommentRuleSearchResponse response = (HotelOrderCommentRuleSearchResponse) task.getResponseEntityArr()[senderID].getResponseBean();
                    setupCommentRule(cacheBean.commentRuleModel, response);
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask senderTask, int index) {
                    return false;
                }
            }, requestEntity);
        }
        return resultModel;
    }

    /**
     * isCanComment is true only for userCommentStatus 1 or 2. A non-positive orderID is stored as
     * 0, so -5 becomes 0 while 123 stays 123.
     */
    final void setupCommentRule(HotelCommentRuleViewModel ruleViewModel, HotelOrderCommentRuleSearchResponse response) {
        ruleViewModel.userCommentStatus = response.userCommentStatus;
        ruleViewModel.orderId = response.orderID > 0 ? response.orderID : 0;
        ruleViewModel.isCanComment = ruleViewModel.userCommentStatus == 1 || ruleViewModel.userCommentStatus == 2;
        ruleViewModel.displayMessage = response.displayMessage;
    }

    /**
     * Stores the request for refresh, then on success reuses hotelCompareViewModel after clean()
     * or creates a new one. A result of 2 maps to NoRoomInfo together with the server's message.
     * Any other result reads two stored remark settings, where a value of "T" chooses the outside
     * browser and anything else the web view, and converts the base-room list.
     */
    private void sendGetComparativeInfoByRequest(final HotelDetailCacheBean cacheBean, SenderResultModel resultModel, final VendorComparativeInfoSearchRequest searchRequest) {
        cacheBean.lastComparativeSearchRequest = searchRequest;
        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.add(searchRequest);
        senderService(resultModel, new SenderCallBack() {
            @Override
            public boolean senderSuccess(SenderTask task, int senderID) {
                VendorComparativeInfoSearchResponse response = (VendorComparativeInfoSearchResponse) task.getResponseEntityArr()[senderID].getResponseBean();
                if (cacheBean.hotelCompareViewModel != null) {
                    cacheBean.hotelCompareViewModel.clean();
                } else {
                    cacheBean.hotelCompareViewModel = new HotelCompareViewModel();
                }
                if (response.result == 2) {
                    cacheBean.hotelCompareViewModel.resultType = HotelCompareViewModel.CompareResultType.NoRoomInfo;
                    cacheBean.hotelCompareViewModel.resultMessage = response.resultMessage;
                } else {
                    String openURLValue = HotelDBUtils.getRemarkSpecialOffer(150018);
                    cacheBean.hotelCompareViewModel.openURLType = "T".equals(openURLValue) ? HotelCompareViewModel.OpenURLType.OutBrowserOpen : HotelCompareViewModel.OpenURLType.WebViewOpen;
                    cacheBean.hotelCompareViewModel.compareInfo = HotelDBUtils.getRemarkSpecialOffer(150017);
                    cacheBean.hotelCompareViewModel.resultType = HotelCompareViewModel.CompareResultType.Success;
                    cacheBean.hotelCompareViewModel.hotelName = response.hotelName;
                    cacheBean.hotelCompareViewModel.compareRoomList = HotelCompareBaseRoomViewModel.transResponseModelToViewModelList(response.hotelBaseRoomInfoList);
                }
                return true;
            }

            @Override
            public boolean senderFail(SenderTask senderTask, int index) {
                // A failed comparison leaves hotelCompareViewModel as it was.
                return false;
            }
        }, requestEntity);
    }


}
