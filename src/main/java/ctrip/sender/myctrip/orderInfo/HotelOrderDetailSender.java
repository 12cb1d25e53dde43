/*
 * Loads a hotel order's detail and related data from the service layer and maps each response onto
 * the cache bean the caller passes in. Every send method follows one pattern: an inline
 * CheckValueInterface validates the input, and only when the returned SenderResultModel reports
 * isCanSender() is a request bean built, wrapped in a RequestEntity and handed to senderService
 * with a callback that writes into the bean on success. createCacheBeanByDetailResponse is the
 * central mapper, shared by sendGetOrderDetail and sendReminderOrder. It ends with
 * setVendorMemberInfo and setPriceDetail, and setPriceDetail reads the insurance and coupon fields
 * the mapper has already written. Room checks, order modification and hotel detail are passed on
 * to other sender singletons.
 */
package ctrip.sender.myctrip.orderInfo;

import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.basicModel.BasicMessageInformationModel;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.enumclass.BasicCoordinateTypeEnum;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.enumclass.HotelPromotionTypeEnum;
import ctrip.business.hotel.GetHotelConfirmInfoRequest;
import ctrip.business.hotel.GetHotelConfirmInfoResponse;
import ctrip.business.hotel.HotelOrderActionRequest;
import ctrip.business.hotel.HotelOrderActionResponse;
import ctrip.business.hotel.HotelOrderCancelRequest;
import ctrip.business.hotel.HotelOrderDetailSearchRequest;
import ctrip.business.hotel.HotelOrderDetailSearchResponse;
import ctrip.business.hotel.HotelRebateSubmitRequest;
import ctrip.business.hotel.OutlandHotelOrderInfoLoadRequest;
import ctrip.business.hotel.OutlandHotelOrderInfoLoadResponse;
import ctrip.business.hotel.RecommendProductForBUSearchRequest;
import ctrip.business.hotel.RecommendProductForBUSearchResponse;
import ctrip.business.hotel.ReminderOrderRequest;
import ctrip.business.hotel.ReminderOrderResponse;
import ctrip.business.hotel.model.HotelCategoryPriceBaseInformationModel;
import ctrip.business.hotel.model.HotelCustomeRemarkModel;
import ctrip.business.hotel.model.HotelInsurancesInformationListItemModel;
import ctrip.business.hotel.model.HotelPositionInformationModel;
import ctrip.business.hotel.model.HotelPromotionItemModel;
import ctrip.business.hotel.model.HotelTinyPriceModel;
import ctrip.business.hotel.model.OrderOptionalModel;
import ctrip.business.hotel.model.TelephoneInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.hotel.HotelDetailSender;
import ctrip.sender.hotel.HotelOrderBusinessSender;
import ctrip.sender.hotel.HotelOrderExtendSender;
import ctrip.sender.hotel.HotelOrderModifySender;
import ctrip.sender.hotel.HotelSender;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.hotel.HotelOrderExtendCacheBean;
import ctrip.viewcache.hotel.HotelOrderModifyCacheBean;
import ctrip.viewcache.hotel.viewmodel.HotelInsurancesInformationViewmModel;
import ctrip.viewcache.hotel.viewmodel.HotelPriceDetailViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelTourActivityModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.HotelProxyViewModel;
import ctrip.viewcache.overseashotel.viewmodel.ConfirmationOrdersViewModel;
import ctrip.viewcache.util.HotelUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * A singleton sender whose only field is its own instance, so no order data is kept here. Every
 * result lands in the cache bean supplied to the call.
 */
public class HotelOrderDetailSender extends HotelSender {
    /**
     * Created lazily by getInstance on first use and then reused for every later call.
     */
    private static HotelOrderDetailSender instance;

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private HotelOrderDetailSender() {
    }

    /**
     * Returns the same object on every call after the first, which is the one that constructs it.
     */
    public static HotelOrderDetailSender getInstance() {
        if (instance == null) {
            instance = new HotelOrderDetailSender();
        }
        return instance;
    }

    /*
    * 酒店订单详情
    * */
    private SenderResultModel sendGetOrderDetail(final HotelOrderDetailCacheBean hotelOrderDetailCacheBean, final long orderId, final HotelOrderDetailCacheBean.HotelDataType hotelDataType) {
        // The check appends an error and returns false for an order id of zero or below. The
        // request is built only when isCanSender() is true on the returned model, so a rejected
        // call sends nothing and leaves the cache bean untouched.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            public boolean checkValue(String errorInfo, StringBuilder sb) {
                if (orderId <= 0) {
                    sb.append("orderID can't be <= 0！");
                    return false;
                }
                return true;
            }
        }, "sendGetOrderDetail");
        if (senderResultModel.isCanSender()) {
            // The request carries only the order id and a zero flag. The button states later come
            // from the flag in the response, not from this one.
            final HotelOrderDetailSearchRequest hotelOrderDetailSearchRequest = new HotelOrderDetailSearchRequest();
            hotelOrderDetailSearchRequest.orderId = orderId;
            hotelOrderDetailSearchRequest.flag = 0;
            RequestEntity myRequest = RequestEntity.getInstance();
            // The request bean is attached to the entity that senderService receives, together
            // with the callback below.
            myRequest.setRequestBean(hotelOrderDetailSearchRequest);
            // 调用处理方法
            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    // The response bean at the callback's index is cast to the detail response and
                    // mapped field by field into the caller's bean. Returning true marks the load
                    // as handled.
                    HotelOrderDetailSearchResponse hotelOrderDetailSearchResponse = (HotelOrderDetailSearchResponse) (task.getResponseEntityArr()[index].getResponseBean());
                    createCacheBeanByDetailResponse(hotelOrderDetailSearchResponse, hotelOrderDetailCacheBean);
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int index) {
                    // On failure the bean keeps whatever it held before the call.
                    return false;
                }
            }, myRequest);
        }
        // The model is returned whether or not validation passed, so callers must check it rather
        // than assume a request went out.
        return senderResultModel;
    }

    /**
     * Public entry point; it always passes NormalHotel as the data type to the private overload.
     */
    public SenderResultModel sendGetOrderDetail(HotelOrderDetailCacheBean hotelOrderDetailCacheBean, final long orderId) {
        return sendGetOrderDetail(hotelOrderDetailCacheBean, orderId, HotelOrderDetailCacheBean.HotelDataType.NormalHotel);
    }

    public SenderResultModel sendGetOrderDetailByUrl(HotelOrderDetailCacheBean hotelOrderDetailCacheBean, HashMap<String, String> map) {
        // The order id is parsed from the "orderId" entry of the URL parameters with
        // StringUtil.toLong.
        long orderId = StringUtil.toLong(map.get("orderId"));
        // The parsed id is stored on the bean before the request, so it is set even if the request
        // later fails. An id that parses to zero or below is then rejected by the check in
        // sendGetOrderDetail.
        if (hotelOrderDetailCacheBean != null) {
            hotelOrderDetailCacheBean.orderIdDetail = orderId;
        }
        return sendGetOrderDetail(hotelOrderDetailCacheBean, orderId);
    }

    /**
     * Copies the detail response into the bean and derives display state from the response's flag
     * bits and its message list. Most derived fields are reset first, such as the hints, the proxy
     * model, the insurance model and the vendor fields, so a second load of the same bean starts
     * fresh. Vendor and price detail are filled last because they depend on fields set earlier in
     * this method.
     */
    final void createCacheBeanByDetailResponse(HotelOrderDetailSearchResponse hotelOrderDetailSearchResponse, HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        hotelOrderDetailCacheBean.orderIdDetail = hotelOrderDetailSearchResponse.orderID;
        hotelOrderDetailCacheBean.orderDate = hotelOrderDetailSearchResponse.orderDate;
        hotelOrderDetailCacheBean.checkInDate = hotelOrderDetailSearchResponse.checkInDate;
        hotelOrderDetailCacheBean.checkOutDate = hotelOrderDetailSearchResponse.checkOutDate;
        hotelOrderDetailCacheBean.earlyArrTime = hotelOrderDetailSearchResponse.earlyArrTime;
        // A payType of 0 blanks the late-arrival time. Any other payType copies it from the
        // response.
        if (hotelOrderDetailSearchResponse.payType == 0) {
            hotelOrderDetailCacheBean.lateArrTime = "";
        } else {
            hotelOrderDetailCacheBean.lateArrTime = hotelOrderDetailSearchResponse.lateArrTime;
        }
        hotelOrderDetailCacheBean.hotelId = hotelOrderDetailSearchResponse.hotelId;
        hotelOrderDetailCacheBean.maskedHotelId = hotelOrderDetailSearchResponse.maskedHotelId;
        hotelOrderDetailCacheBean.hotelName = hotelOrderDetailSearchResponse.hotelName;
        hotelOrderDetailCacheBean.maskedHotelName = hotelOrderDetailSearchResponse.maskedHotelName;
        hotelOrderDetailCacheBean.payType = hotelOrderDetailSearchResponse.payType;
        hotelOrderDetailCacheBean.quantity = hotelOrderDetailSearchResponse.quantity;
        hotelOrderDetailCacheBean.orderStatus = hotelOrderDetailSearchResponse.orderStatus;
        hotelOrderDetailCacheBean.orderStatusRemark = hotelOrderDetailSearchResponse.orderStatusRemark;
        hotelOrderDetailCacheBean.contactMobilephone = hotelOrderDetailSearchResponse.contactMobilephone;
        hotelOrderDetailCacheBean.contactEmail = hotelOrderDetailSearchResponse.contactEmail;
        hotelOrderDetailCacheBean.cityName = hotelOrderDetailSearchResponse.cityName;
        hotelOrderDetailCacheBean.hotelDisplayTelephone = hotelOrderDetailSearchResponse.hotelDisplayTelephone;
        // The bean's telephone list is cleared and then filled from the response, so loading the
        // same bean twice, for example through sendReminderOrder, does not repeat the numbers.
        hotelOrderDetailCacheBean.hotelTelephoneList.clear();
        // A null or empty telephone list in the response leaves the bean's list empty after the
        // clear above.
        if (hotelOrderDetailSearchResponse.hotelTelephoneList != null && hotelOrderDetailSearchResponse.hotelTelephoneList.size() > 0) {
            for (TelephoneInformationModel telephoneInformationModel : hotelOrderDetailSearchResponse.hotelTelephoneList) {
                hotelOrderDetailCacheBean.hotelTelephoneList.add(telephoneInformationModel.telephoneNo);
            }
        }
        hotelOrderDetailCacheBean.hotelFax = hotelOrderDetailSearchResponse.hotelFax;
        hotelOrderDetailCacheBean.hotelAddress = hotelOrderDetailSearchResponse.hotelAddress;
        hotelOrderDetailCacheBean.roomName = hotelOrderDetailSearchResponse.roomName;
        hotelOrderDetailCacheBean.breakfast = hotelOrderDetailSearchResponse.breakfast;
        hotelOrderDetailCacheBean.contactRemark = hotelOrderDetailSearchResponse.contactRemark;
        hotelOrderDetailCacheBean.passengers = hotelOrderDetailSearchResponse.passengers;

        hotelOrderDetailCacheBean.guaranteeInfo = hotelOrderDetailSearchResponse.guaranteeInfo;
        hotelOrderDetailCacheBean.lastCancelTime = hotelOrderDetailSearchResponse.lastCancelTime;
        hotelOrderDetailCacheBean.invoiceModel = hotelOrderDetailSearchResponse.invoiceModel;
        hotelOrderDetailCacheBean.backAmount = hotelOrderDetailSearchResponse.backAmount;
        // 订单详情标记
        hotelOrderDetailCacheBean.orderDetailFlag = hotelOrderDetailSearchResponse.flag;
        // 扩展字段
        hotelOrderDetailCacheBean.orderDetailExtension = hotelOrderDetailSearchResponse.extension;
        // The cash-back type and the guarantee message are looked up by key in the response's
        // extension string, not read from dedicated fields.
        hotelOrderDetailCacheBean.backType = StringUtil.getExtensionValue(hotelOrderDetailSearchResponse.extension, "CashBackType");
        hotelOrderDetailCacheBean.orderGuaranteeMessage = StringUtil.getExtensionValue(hotelOrderDetailSearchResponse.extension, "GuaranteeMessage");
        hotelOrderDetailCacheBean.coordinateItemList = hotelOrderDetailSearchResponse.coordinateItemList;
        // 价格方式：maskedHotelId 大于 0 且与 hotelId 相同时为 1，否则为 0
        if (hotelOrderDetailSearchResponse.maskedHotelId <= 0) {
            hotelOrderDetailCacheBean.hotelPriceType = 0;
        } else if (hotelOrderDetailSearchResponse.maskedHotelId == hotelOrderDetailSearchResponse.hotelId) {
            hotelOrderDetailCacheBean.hotelPriceType = 1;
        } else {
            hotelOrderDetailCacheBean.hotelPriceType = 0;
        }
        // 酒店类型
        switch (hotelOrderDetailSearchResponse.hotelStatus) {
            case 1:
                hotelOrderDetailCacheBean.hotelType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
                break;
            case 2:
                hotelOrderDetailCacheBean.hotelType = HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
                break;
            case 3:
                hotelOrderDetailCacheBean.hotelType = HotelOrderDetailCacheBean.HotelDataType.WiseHotel;
                break;
            default:
                hotelOrderDetailCacheBean.hotelType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
                break;
        }
        hotelOrderDetailCacheBean.cityId = hotelOrderDetailSearchResponse.cityID;
        // 订单详情门票信息
        hotelOrderDetailCacheBean.tourActivityModel = HotelTourActivityModel.changeModel(hotelOrderDetailSearchResponse.hotelTourTicketModel);


        // The hint is cleared first so that a hint from an earlier load does not survive into a
        // state that has none.
        hotelOrderDetailCacheBean.extenOrderStateHint = "";
        // 延住按钮状态
        if ((hotelOrderDetailSearchResponse.flag & 0x0040) == 0 && (hotelOrderDetailSearchResponse.flag & 0x0080) == 0) {
            hotelOrderDetailCacheBean.extenOrderState = HotelOrderDetailCacheBean.ExtenOrderStates.ExtenOrderStateHidden;
        } else if ((hotelOrderDetailSearchResponse.flag & 0x0080) == 0x0080) {
            hotelOrderDetailCacheBean.extenOrderState = HotelOrderDetailCacheBean.ExtenOrderStates.ExtenOrderStateShowAndUnusable;
            // The first message with moduleType 1 and key 1 becomes the hint. Its text is taken as
            // is, without an emptiness check.
            for (BasicMessageInformationModel messageInformation : hotelOrderDetailSearchResponse.orderMessageList) {
                if (messageInformation.moduleType == 1 && messageInformation.key == 1) {
                    hotelOrderDetailCacheBean.extenOrderStateHint = messageInformation.message;
                    break;
                }
            }
        } else {
            hotelOrderDetailCacheBean.extenOrderState = HotelOrderDetailCacheBean.ExtenOrderStates.ExtenOrderStateShowAndUsable;
        }

        hotelOrderDetailCacheBean.roomID = hotelOrderDetailSearchResponse.roomID;
        hotelOrderDetailCacheBean.checkAVID = hotelOrderDetailSearchResponse.checkAVID;
        hotelOrderDetailCacheBean.ratePlanID = hotelOrderDetailSearchResponse.ratePlanID;
        hotelOrderDetailCacheBean.subPayType = hotelOrderDetailSearchResponse.subPayType;

        // 代理信息
        hotelOrderDetailCacheBean.proxyViewModel = new HotelProxyViewModel();
        String proxyStr = "";
        String proxyRemarkStr = "";
        if (null != hotelOrderDetailSearchResponse.orderMessageList) {
            // Every message is scanned with no early exit: key 2 supplies the proxy title and key
            // 3 the remark. If a key appears more than once, the last one wins.
            for (BasicMessageInformationModel modelInformation : hotelOrderDetailSearchResponse.orderMessageList) {
                if (null != modelInformation && modelInformation.moduleType == 1) {
                    if (modelInformation.key == 2) {
                        proxyStr = modelInformation.message;
                    } else if (modelInformation.key == 3) {
                        proxyRemarkStr = modelInformation.message;
                    }
                }
            }
        }
        // Proxy info is shown only when a title exists. A remark with no title leaves the section
        // hidden and blanked.
        if (!StringUtil.isEmpty(proxyStr)) {
            hotelOrderDetailCacheBean.proxyViewModel.isShowProxyInfo = true;
            hotelOrderDetailCacheBean.proxyViewModel.proxyTitle = proxyStr;
            hotelOrderDetailCacheBean.proxyViewModel.proxyRemark = StringUtil.isEmpty(proxyRemarkStr) ? "" : proxyRemarkStr;
        } else {
            hotelOrderDetailCacheBean.proxyViewModel.isShowProxyInfo = false;
            hotelOrderDetailCacheBean.proxyViewModel.proxyTitle = "";
            hotelOrderDetailCacheBean.proxyViewModel.proxyRemark = "";
        }
        // 修改按钮状态
        hotelOrderDetailCacheBean.modifyOrderStateHint = "";
        // Either bit 0x0100 or 0x0200 makes the modify button visible, and 0x0200 takes
        // precedence, making it unusable. Only 0x0100 gives usable, and neither gives hidden. For
        // example, a flag of 0x0300 gives shown-and-unusable.
        if ((hotelOrderDetailSearchResponse.flag & 0x0100) == 0x0100 || (hotelOrderDetailSearchResponse.flag & 0x0200) == 0x0200) {
            if ((hotelOrderDetailSearchResponse.flag & 0x0200) == 0x0200) {
                hotelOrderDetailCacheBean.modifyOrderState = HotelOrderDetailCacheBean.ModifyOrderStates.ModifyOrderStatesShowAndUnusable;
                for (BasicMessageInformationModel basicMessageInformationModel : hotelOrderDetailSearchResponse.orderMessageList) {
                    // Only the first key 4 message with non-empty text becomes the hint. Empty
                    // ones are skipped and the search goes on.
                    if (basicMessageInformationModel.moduleType == 1 && basicMessageInformationModel.key == 4) {
                        if (!StringUtil.isEmpty(basicMessageInformationModel.message)) {
                            hotelOrderDetailCacheBean.modifyOrderStateHint = basicMessageInformationModel.message;
                            break;
                        }
                    }
                }
            } else {
                hotelOrderDetailCacheBean.modifyOrderState = HotelOrderDetailCacheBean.ModifyOrderStates.ModifyOrderStatesShowAndUsable;
            }
        } else {
            hotelOrderDetailCacheBean.modifyOrderState = HotelOrderDetailCacheBean.ModifyOrderStates.ModifyOrderStatesHidden;
        }

        // The display list of passengers is built by a HotelOrderBusinessSender helper from the
        // structured passenger list, separate from the plain passengers value copied earlier.
        hotelOrderDetailCacheBean.passengesListForDisplay = HotelOrderBusinessSender.getPassengersFromPassengerList(hotelOrderDetailSearchResponse.passengerList);
        // contactRemark is reset from the response before descriptions are appended, so repeated
        // loads do not pile up text.
        hotelOrderDetailCacheBean.contactRemark = hotelOrderDetailSearchResponse.contactRemark;

        // 客人备注
        hotelOrderDetailCacheBean.specialRemarkList = hotelOrderDetailSearchResponse.remarkList;
        // Each non-null remark with a non-empty hotelDescription is appended, with a comma only
        // when text is already present. For example, a contact remark "Quiet room" plus
        // descriptions "High floor" and "" gives "Quiet room,High floor". An empty contact remark
        // plus "High floor" gives "High floor".
        for (HotelCustomeRemarkModel hotelCustomeRemarkModel : hotelOrderDetailSearchResponse.remarkList) {
            if (hotelCustomeRemarkModel != null) {
                if (!StringUtil.isEmpty(hotelCustomeRemarkModel.hotelDescription)) {
                    if (!StringUtil.isEmpty(hotelOrderDetailCacheBean.contactRemark)) {
                        hotelOrderDetailCacheBean.contactRemark += ",";
                    }
                    hotelOrderDetailCacheBean.contactRemark += hotelCustomeRemarkModel.hotelDescription;
                }
            }
        }
        // customerRemark keeps the response's contact remark exactly, without the appended hotel
        // descriptions that contactRemark now holds.
        hotelOrderDetailCacheBean.customerRemark = hotelOrderDetailSearchResponse.contactRemark;

        // 活动信息
        hotelOrderDetailCacheBean.promotionList = hotelOrderDetailSearchResponse.orderPromotionList;
        //优惠券抵扣金额
        hotelOrderDetailCacheBean.hasCouponActivity = false;
        // The first non-null promotion of type Y supplies the coupon amount. When none matches,
        // couponAmount is not reset here, but setPriceDetail reads it only while hasCouponActivity
        // is true.
        for (HotelPromotionItemModel hotelPromotionItemModel : hotelOrderDetailSearchResponse.orderPromotionList) {
            if (hotelPromotionItemModel != null && hotelPromotionItemModel.type == HotelPromotionTypeEnum.Y) {
                hotelOrderDetailCacheBean.hasCouponActivity = true;
                hotelOrderDetailCacheBean.couponAmount = hotelPromotionItemModel.amount;
                break;
            }
        }

        // 支付方式提示语
        ArrayList<String> list = new ArrayList<String>();
        if (!StringUtil.isEmpty(hotelOrderDetailSearchResponse.payTypeRemark)) {
            // The remark is split on a literal pipe, which is escaped because split takes a regex.
            // For example, "A|B" gives two entries, and "A|B|" also gives two, since String.split
            // drops trailing empty strings.
            String[] strings = hotelOrderDetailSearchResponse.payTypeRemark.split("\\|");
            if (strings != null && strings.length > 0) {
                Collections.addAll(list, strings);
            }
        }
        // A null or empty remark yields an empty list, never null.
        hotelOrderDetailCacheBean.payTypeRemarkList = list;
        // 催单按钮
        if ((hotelOrderDetailSearchResponse.flag & 0x0400) == 0x0400) {
            hotelOrderDetailCacheBean.isCanReminderOrder = true;
        } else {
            hotelOrderDetailCacheBean.isCanReminderOrder = false;
        }
        // 附加提示
        hotelOrderDetailCacheBean.additionalInfoMessage = "";
        // The first key 5 message with non-empty text becomes the additional info message. Without
        // one the message stays the empty string set above.
        for (BasicMessageInformationModel hotelOrderPreSearchResponseInf : hotelOrderDetailSearchResponse.orderMessageList) {
            if (hotelOrderPreSearchResponseInf.moduleType == 1 && hotelOrderPreSearchResponseInf.key == 5) {
                if (!StringUtil.isEmpty(hotelOrderPreSearchResponseInf.message)) {
                    hotelOrderDetailCacheBean.additionalInfoMessage = hotelOrderPreSearchResponseInf.message;
                    break;
                }
            }
        }

        // 不显示发送短信按钮
        hotelOrderDetailCacheBean.isShowSendSMSBtn = false;

        // 附加项信息
        if (hotelOrderDetailSearchResponse.orderOptionalsList.size() < 1) {
            hotelOrderDetailCacheBean.hasOptionInfList = false;
        } else {
            hotelOrderDetailCacheBean.hotelOptionInfListFromOrderDetail = hotelOrderDetailSearchResponse.orderOptionalsList;
            hotelOrderDetailCacheBean.hasOptionInfList = true;
        }


        // Only a hotelDataType of exactly 3 sets isTaiwanHotel.
        if (hotelOrderDetailSearchResponse.hotelDataType == 3) {
            hotelOrderDetailCacheBean.isTaiwanHotel = true;
        } else {
            hotelOrderDetailCacheBean.isTaiwanHotel = false;
        }
        hotelOrderDetailCacheBean.totalBackText = "";
        hotelOrderDetailCacheBean.backRemark = "";
        // This reads orderDetailFlag, which was copied from the response flag above, so that copy
        // must come first. The cash-back total shows only when bit 0x0002 is set and both backType
        // and backAmount are non-empty.
        if ((hotelOrderDetailCacheBean.orderDetailFlag & 0x0002) == 0x0002 && !StringUtil.isEmpty(hotelOrderDetailCacheBean.backType) && !StringUtil.isEmpty(hotelOrderDetailCacheBean.backAmount)) {
            // The key 6 remark is fetched only when orderStatus lacks bit 0x04, while "总计" is set
            // in either case. For example, flag 0x0002 with status 0x04 gives the total text and
            // an empty remark.
            if ((hotelOrderDetailCacheBean.orderStatus & 0x04) != 0x04) {
                for (BasicMessageInformationModel basicMessageInformationModel : hotelOrderDetailSearchResponse.orderMessageList) {
                    if (basicMessageInformationModel != null && basicMessageInformationModel.moduleType == 1 && basicMessageInformationModel.key == 6) {
                        if (!StringUtil.isEmpty(basicMessageInformationModel.message)) {
                            hotelOrderDetailCacheBean.backRemark = basicMessageInformationModel.message;
                            break;
                        }
                    }
                }
            }
            hotelOrderDetailCacheBean.totalBackText = "总计";
        }
        // 继续预定
        if ((hotelOrderDetailSearchResponse.flag & 0x1000) == 0x1000) {
            hotelOrderDetailCacheBean.isCanContinueBooking = true;
        } else {
            hotelOrderDetailCacheBean.isCanContinueBooking = false;
        }
        // 删除订单
        if ((hotelOrderDetailSearchResponse.flag & 0x2000) == 0x2000) {
            hotelOrderDetailCacheBean.isCanDeleteOrder = true;
        } else {
            hotelOrderDetailCacheBean.isCanDeleteOrder = false;
        }

        hotelOrderDetailCacheBean.countryCode = hotelOrderDetailSearchResponse.countryCode;

        // A new insurance model is created on each load, and it stays empty when no item
        // qualifies.
        hotelOrderDetailCacheBean.insurancesInfoModel = new HotelInsurancesInformationViewmModel();
        if (hotelOrderDetailSearchResponse.insurancesList != null && hotelOrderDetailSearchResponse.insurancesList.size() > 0) {
            for (HotelInsurancesInformationListItemModel hotelInsurancesInformationListItemModel : hotelOrderDetailSearchResponse.insurancesList) {
                // Only the first item whose insurancesType has bit 0x0001 set is copied. Its
                // remark comes from HotelDBUtils.getRemarkSpecialOffer with a fixed key, not from
                // the response.
                if ((hotelInsurancesInformationListItemModel.insurancesType & 0x0001) == 0x0001) {
                    hotelOrderDetailCacheBean.insurancesInfoModel.insurancesID = hotelInsurancesInformationListItemModel.insurancesID;
                    hotelOrderDetailCacheBean.insurancesInfoModel.insurancesType = hotelInsurancesInformationListItemModel.insurancesType;
                    hotelOrderDetailCacheBean.insurancesInfoModel.insurancesName = hotelInsurancesInformationListItemModel.insurancesName;
                    hotelOrderDetailCacheBean.insurancesInfoModel.productCode = hotelInsurancesInformationListItemModel.productCode;
                    hotelOrderDetailCacheBean.insurancesInfoModel.companyID = hotelInsurancesInformationListItemModel.companyID;
                    hotelOrderDetailCacheBean.insurancesInfoModel.flag = hotelInsurancesInformationListItemModel.flag;
                    hotelOrderDetailCacheBean.insurancesInfoModel.costList = hotelInsurancesInformationListItemModel.costList;
                    hotelOrderDetailCacheBean.insurancesInfoModel.insurancesRemark = HotelDBUtils.getRemarkSpecialOffer(150012);
                    break;
                }
            }
        }

        hotelOrderDetailCacheBean.orderProcessDescriptionModel = hotelOrderDetailSearchResponse.orderProcessDescriptionModel;
        hotelOrderDetailCacheBean.localAddress = hotelOrderDetailSearchResponse.localAddress;

        hotelOrderDetailCacheBean.hotelBaseInfoModel = hotelOrderDetailSearchResponse.hotelBaseInfoModel;

        // 预订限制类型为 2 时记录限制条件码
        if (hotelOrderDetailSearchResponse.hotelLimitInfoModel.bookingLimit == 2) {
            hotelOrderDetailCacheBean.marriottCode = hotelOrderDetailSearchResponse.hotelLimitInfoModel.limitCondition;
        }
        //vendor会员数据
        setVendorMemberInfo(hotelOrderDetailCacheBean, hotelOrderDetailSearchResponse);

        //设置返现弹窗文案数据
        hotelOrderDetailCacheBean.rebateToastRemark = HotelOrderBusinessSender.getRemark(hotelOrderDetailSearchResponse.orderMessageList, 8);
        //填充详细价格数据
        setPriceDetail(hotelOrderDetailCacheBean, hotelOrderDetailSearchResponse);
    }

    /**
     * Builds a fresh price model and assigns it to the bean only at the end. The bean therefore
     * never sees a half-filled model, and a previous model is simply replaced.
     */
    private void setPriceDetail(HotelOrderDetailCacheBean cacheBean, HotelOrderDetailSearchResponse hotelOrderDetailSearchResponse) {
        HotelPriceDetailViewModel priceDetailViewModel = new HotelPriceDetailViewModel();
        // Visibility comes from a locally stored remark, and only the exact string "T" turns it
        // on.
        priceDetailViewModel.isShowPriceDetail = "T".equals(HotelDBUtils.getRemarkSpecialOffer(150016));

        // 是否需要展示两种货币
        priceDetailViewModel.isNeedShowTwoPrice = false;

        // 订单总金额
        priceDetailViewModel.totalMainAmount = new HotelTinyPriceViewModel();
        priceDetailViewModel.totalSubAmount = new HotelTinyPriceViewModel();
        // With more than one total the order is shown in two currencies: the RMB item becomes the
        // sub amount and the Local item the main amount. With exactly one total, it becomes the
        // main amount whatever its currency. With null or empty totals both stay as empty models.
        // For example, totals of Local 500 and RMB 120 give main 500 and sub 120.
        if (hotelOrderDetailSearchResponse.orderTotalPriceList != null && hotelOrderDetailSearchResponse.orderTotalPriceList.size() > 0) {
            if (hotelOrderDetailSearchResponse.orderTotalPriceList.size() > 1) {
                priceDetailViewModel.isNeedShowTwoPrice = true;
                for (HotelTinyPriceModel hotelTinyPriceModel : hotelOrderDetailSearchResponse.orderTotalPriceList) {
                    if (hotelTinyPriceModel != null && hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                        priceDetailViewModel.totalSubAmount = HotelTinyPriceViewModel.changeModel(hotelTinyPriceModel);
                        continue;
                    }
                    if (hotelTinyPriceModel != null && hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
                        priceDetailViewModel.totalMainAmount = HotelTinyPriceViewModel.changeModel(hotelTinyPriceModel);
                        continue;
                    }
                }
            } else {
                HotelTinyPriceModel hotelTinyPriceModel = hotelOrderDetailSearchResponse.orderTotalPriceList.get(0);
                if (hotelTinyPriceModel != null) {
                    priceDetailViewModel.totalMainAmount = HotelTinyPriceViewModel.changeModel(hotelTinyPriceModel);
                }
            }
        }

        // 房费总金额
        priceDetailViewModel.roomAmount = new HotelTinyPriceViewModel();
        // Charges of type "1" are room fees. In two-currency mode the first Local price of an
        // entry is taken, otherwise the first RMB price. The outer loop does not stop, so with
        // several type "1" entries the last matching one wins.
        for (HotelCategoryPriceBaseInformationModel hotelCategoryPriceBaseInformationModel : hotelOrderDetailSearchResponse.chargeTotalList) {
            if (hotelCategoryPriceBaseInformationModel != null) {
                if ("1".equals(hotelCategoryPriceBaseInformationModel.type)) {
                    if (priceDetailViewModel.isNeedShowTwoPrice) {
                        for (HotelTinyPriceModel hotelTinyPriceModel : hotelCategoryPriceBaseInformationModel.priceInfoList) {
                            if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
                                priceDetailViewModel.roomAmount = HotelTinyPriceViewModel.changeModel(hotelTinyPriceModel);
                                break;
                            }
                        }
                    } else {
                        for (HotelTinyPriceModel hotelTinyPriceModel : hotelCategoryPriceBaseInformationModel.priceInfoList) {
                            if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                                priceDetailViewModel.roomAmount = HotelTinyPriceViewModel.changeModel(hotelTinyPriceModel);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // 房费每日价格列表
        priceDetailViewModel.dailyPriceList = HotelOrderBusinessSender.getDailyPriceInfo(hotelOrderDetailSearchResponse.roomDailyPriceList, priceDetailViewModel.isNeedShowTwoPrice);

        // 税金
        priceDetailViewModel.taxAmount = new HotelTinyPriceViewModel();
        // Same selection as for room fees, applied to charges of type "3".
        for (HotelCategoryPriceBaseInformationModel hotelCategoryPriceBaseInformationModel : hotelOrderDetailSearchResponse.chargeTotalList) {
            if (hotelCategoryPriceBaseInformationModel != null) {
                if ("3".equals(hotelCategoryPriceBaseInformationModel.type)) {
                    if (priceDetailViewModel.isNeedShowTwoPrice) {
                        for (HotelTinyPriceModel hotelTinyPriceModel : hotelCategoryPriceBaseInformationModel.priceInfoList) {
                            if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
                                priceDetailViewModel.taxAmount = HotelTinyPriceViewModel.changeModel(hotelTinyPriceModel);
                                break;
                            }
                        }
                    } else {
                        for (HotelTinyPriceModel hotelTinyPriceModel : hotelCategoryPriceBaseInformationModel.priceInfoList) {
                            if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                                priceDetailViewModel.taxAmount = HotelTinyPriceViewModel.changeModel(hotelTinyPriceModel);
                                break;
                            }
                        }
                    }
                }
            }
        }


        // 附加项
        HotelTinyPriceViewModel hotelTinyPriceViewModel = new HotelTinyPriceViewModel();
        // The sum is amount.priceValue times quantity over the non-null optional items, and the
        // currency is taken from the last such item. For example, items of 50 × 2 and 30 × 1 give
        // 130.
        int price = 0;
        String additionalCurrencyCode = "";
        // With a null or empty list the additional-option amount stays an empty model with no
        // currency.
        if (hotelOrderDetailSearchResponse.orderOptionalsList != null && hotelOrderDetailSearchResponse.orderOptionalsList.size() > 0) {
            for (OrderOptionalModel hotelOptionalItemModel : hotelOrderDetailSearchResponse.orderOptionalsList) {
                if (hotelOptionalItemModel != null) {
                    price += hotelOptionalItemModel.amount.priceValue * hotelOptionalItemModel.quantity;
                    additionalCurrencyCode = hotelOptionalItemModel.currencyCode;
                }
            }
            hotelTinyPriceViewModel.price.priceValue = price;
            hotelTinyPriceViewModel.currency = additionalCurrencyCode;
        }
        priceDetailViewModel.additionalOptionAmount = hotelTinyPriceViewModel;

        // 发票快递费
        HotelTinyPriceViewModel invoicePrice = new HotelTinyPriceViewModel();
        // The delivery fee counts only when an invoice model exists and needInvoice is true. Its
        // currency is fixed to "RMB".
        if (hotelOrderDetailSearchResponse.invoiceModel != null && hotelOrderDetailSearchResponse.invoiceModel.needInvoice) {
            invoicePrice.price = hotelOrderDetailSearchResponse.invoiceModel.deliveryFee;
            invoicePrice.currency = "RMB";
        }
        priceDetailViewModel.invoiceDeliveryAmount = invoicePrice;

        // 保险
        priceDetailViewModel.insuranceName = "";
        priceDetailViewModel.insuranceAmount = new HotelTinyPriceViewModel();
        // Whether insurance appears is decided by the bean's isShowInsurancesInfo, using the model
        // filled earlier. The price is the first Local cost in two-currency mode, otherwise the
        // first RMB cost.
        if (cacheBean.isShowInsurancesInfo()) {
            priceDetailViewModel.insuranceName = cacheBean.insurancesInfoModel.insurancesName;

            for (HotelTinyPriceModel hotelTinyPriceModel : cacheBean.insurancesInfoModel.costList) {
                if (priceDetailViewModel.isNeedShowTwoPrice) {
                    if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
                        priceDetailViewModel.insuranceAmount = HotelTinyPriceViewModel.changeModel(hotelTinyPriceModel);
                        break;
                    }
                } else {
                    if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                        priceDetailViewModel.insuranceAmount = HotelTinyPriceViewModel.changeModel(hotelTinyPriceModel);
                        break;
                    }
                }
            }
        }

        // 优惠券
        priceDetailViewModel.couponAmount = new HotelTinyPriceViewModel();
        // Uses the coupon amount captured during mapping. The currency is fixed to "RMB", with no
        // conversion between currencies.
        if (cacheBean.hasCouponActivity) {
            priceDetailViewModel.couponAmount.price = cacheBean.couponAmount;
            priceDetailViewModel.couponAmount.currency = "RMB";
        }

        // 担保项
        priceDetailViewModel.guaranteeMainAmount = new HotelTinyPriceViewModel();
        priceDetailViewModel.guaranteeSubAmount = new HotelTinyPriceViewModel();
        // Charges of type "2" are guarantee amounts. In two-currency mode both currencies are
        // kept, Local as main and RMB as sub, and within a list the last match of each currency
        // wins. In single mode only the first RMB price is used, as the main amount, and the sub
        // amount stays empty.
        for (HotelCategoryPriceBaseInformationModel hotelCategoryPriceBaseInformationModel : hotelOrderDetailSearchResponse.chargeTotalList) {
            if (hotelCategoryPriceBaseInformationModel != null) {
                if ("2".equals(hotelCategoryPriceBaseInformationModel.type)) {
                    if (priceDetailViewModel.isNeedShowTwoPrice) {
                        for (HotelTinyPriceModel hotelTinyPriceModel : hotelCategoryPriceBaseInformationModel.priceInfoList) {
                            if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.Local) {
                                priceDetailViewModel.guaranteeMainAmount = HotelTinyPriceViewModel.changeModel(hotelTinyPriceModel);
                                continue;
                            }
                            if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                                priceDetailViewModel.guaranteeSubAmount = HotelTinyPriceViewModel.changeModel(hotelTinyPriceModel);
                                continue;
                            }
                        }
                    } else {
                        for (HotelTinyPriceModel hotelTinyPriceModel : hotelCategoryPriceBaseInformationModel.priceInfoList) {
                            if (hotelTinyPriceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                                priceDetailViewModel.guaranteeMainAmount = HotelTinyPriceViewModel.changeModel(hotelTinyPriceModel);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // The tax remark and room quantity are copied straight from the response.
        priceDetailViewModel.taxRemark = hotelOrderDetailSearchResponse.taxRemark;
        priceDetailViewModel.roomQuantity = hotelOrderDetailSearchResponse.quantity;

        cacheBean.priceDetailViewModel = priceDetailViewModel;
    }

    /**
     * All five vendor fields are reset to empty strings first. They are filled only when the
     * response carries a vendor model with a non-empty vendorCode.
     */
    private void setVendorMemberInfo(HotelOrderDetailCacheBean cacheBean, HotelOrderDetailSearchResponse response) {
        cacheBean.vendorCode = "";
        cacheBean.vendorName = "";
        cacheBean.vendorMemberNo = "";
        cacheBean.vendorMemberRemark = "";
        cacheBean.vendorMemberLevel = "";
        // 1、接口填充 2、客户端设置默认值
        if (response.vendorMemberInfoModel != null && !StringUtil.isEmpty(response.vendorMemberInfoModel.vendorCode)) {
            cacheBean.vendorCode = response.vendorMemberInfoModel.vendorCode;
            cacheBean.vendorMemberNo = response.vendorMemberInfoModel.vendorMemberNo;
            cacheBean.vendorMemberLevel = response.vendorMemberInfoModel.vendorMemberLevel;
            // The vendor name is looked up locally from the code, and the member remark is the key
            // 7 message.
            cacheBean.vendorName = HotelUtil.getVendorName(cacheBean.vendorCode);
            cacheBean.vendorMemberRemark = HotelOrderBusinessSender.getRemark(response.orderMessageList, 7);
        }
    }

    /*
    * Hotel check room
    * */

    public SenderResultModel sendRoomBookingCheckFromOrderDetail(HotelOrderExtendCacheBean hotelOrderExtendCacheBean) {
        // Passed straight to HotelOrderExtendSender, and this class adds nothing to the call.
        return HotelOrderExtendSender.getInstance().sendRoomBookingCheckFromOrderDetail(hotelOrderExtendCacheBean);
    }

    //修改订单需要
    public SenderResultModel sendRoomBookingCheckForModifyOrder(final HotelOrderModifyCacheBean hotelOrderModifyCacheBean, final HotelOrderModifyCacheBean.OperationTypeEnum operationTypeEnum) {
        // The operation type reaches HotelOrderModifySender only through the bean, so it is stored
        // there before the call.
        hotelOrderModifyCacheBean.operationType = operationTypeEnum;
        return HotelOrderModifySender.getInstance().sendRoomBookingCheckForModifyOrder(hotelOrderModifyCacheBean);
    }

    /*
    * ---------orderConfirmation
    * */
    public SenderResultModel sendGetHotelOrderConfirmation(final HotelOrderDetailCacheBean hotelOrderDetailCacheBean, final long orderId) {
        //param check
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String error_msg, StringBuilder stringBuilder) {
                // Rejects order ids of zero or below, so the load request is sent only for
                // positive ids.
                if (orderId <= 0) {
                    stringBuilder.append("orderId cat't be orderID <= 0");
                    return false;
                }
                return true;
            }
        }, "sendGetHotelOrderConfirmation");

        // get data
        if (senderResultModel.isCanSender()) {
            // The load request carries only the order id.
            final OutlandHotelOrderInfoLoadRequest outlandHotelOrderInfoLoadRequest = new OutlandHotelOrderInfoLoadRequest();
            outlandHotelOrderInfoLoadRequest.orderId = orderId;
            RequestEntity myRequest = RequestEntity.getInstance();
            myRequest.setRequestBean(outlandHotelOrderInfoLoadRequest);
            // 调用处理方法
            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    OutlandHotelOrderInfoLoadResponse hotelOrderConfirmationResponse = (OutlandHotelOrderInfoLoadResponse) (task.getResponseEntityArr()[index].getResponseBean());
                    // A new view model is built on each success and replaces the bean's
                    // confirmationOrder. The response fields breakfast and addionalInfo land in
                    // breakFast and additionalInfo.
                    ConfirmationOrdersViewModel confirmationOrdersViewModel = new ConfirmationOrdersViewModel();
                    confirmationOrdersViewModel.orderID = hotelOrderConfirmationResponse.orderID;
                    confirmationOrdersViewModel.confirmNo = hotelOrderConfirmationResponse.confirmNo;
                    confirmationOrdersViewModel.orderDate = hotelOrderConfirmationResponse.orderDate;
                    confirmationOrdersViewModel.hotelName = hotelOrderConfirmationResponse.hotelName;
                    confirmationOrdersViewModel.quantity = hotelOrderConfirmationResponse.quantity;
                    confirmationOrdersViewModel.hotelTelephone = hotelOrderConfirmationResponse.hotelTelephone;
                    confirmationOrdersViewModel.hotelFax = hotelOrderConfirmationResponse.hotelFax;
                    confirmationOrdersViewModel.breakFast = hotelOrderConfirmationResponse.breakfast;
                    confirmationOrdersViewModel.passengers = hotelOrderConfirmationResponse.passengers;
                    confirmationOrdersViewModel.passengerNum = hotelOrderConfirmationResponse.passengerNum;
                    confirmationOrdersViewModel.roomCondition = hotelOrderConfirmationResponse.roomCondition;
                    confirmationOrdersViewModel.roomName = hotelOrderConfirmationResponse.roomName;
                    confirmationOrdersViewModel.address = hotelOrderConfirmationResponse.address;
                    confirmationOrdersViewModel.payTypeInfo = hotelOrderConfirmationResponse.payTypeInfo;
                    confirmationOrdersViewModel.priceInfo = hotelOrderConfirmationResponse.priceInfo;
                    confirmationOrdersViewModel.checkIn = hotelOrderConfirmationResponse.checkIn;
                    confirmationOrdersViewModel.checkOut = hotelOrderConfirmationResponse.checkOut;
                    confirmationOrdersViewModel.remark = hotelOrderConfirmationResponse.remark;
                    confirmationOrdersViewModel.additionalInfo = hotelOrderConfirmationResponse.addionalInfo;
                    confirmationOrdersViewModel.noteToHotel = hotelOrderConfirmationResponse.noteToHotel;
                    // Assigned only after every field is copied, so readers of the bean never see
                    // a partial confirmation.
                    hotelOrderDetailCacheBean.confirmationOrder = confirmationOrdersViewModel;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }
            }, myRequest);

        }

        return senderResultModel;
    }

    /*
    * ---------------推荐产品和返现
    * */
    public SenderResultModel sendGetOtherRecommendProduct(final HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        // The check accepts every input, so this method adds no precondition of its own.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String error_msg, StringBuilder stringBuilder) {

                return true;
            }
        }, "sendGetOtherRecommendProduct");
        if (senderResultModel.isCanSender()) {

            final RecommendProductForBUSearchRequest recommendProductForBUSearchRequest = new RecommendProductForBUSearchRequest();
            // City, dates, names and coordinates are read from the bean, so they are the values a
            // previous detail load wrote there.
            recommendProductForBUSearchRequest.searchSettingModel.cityID = hotelOrderDetailCacheBean.cityId;
            String checkInDate = hotelOrderDetailCacheBean.checkInDate;
            String checkOutDate = hotelOrderDetailCacheBean.checkOutDate;
            // When DateUtil.isBefore reports the stored check-in date as earlier than the current
            // date, the search is moved to a one-night stay from today to tomorrow. Otherwise the
            // order's own dates are used.
            if (DateUtil.isBefore(checkInDate, DateUtil.getCurrentDate(), 2)) {
                checkInDate = DateUtil.getCurrentDate();
                checkOutDate = DateUtil.getTomorrowDate();
            }
            recommendProductForBUSearchRequest.searchSettingModel.checkInDate = checkInDate;
            recommendProductForBUSearchRequest.searchSettingModel.checkOutDate = checkOutDate;
            recommendProductForBUSearchRequest.hotelName = hotelOrderDetailCacheBean.hotelName;
            recommendProductForBUSearchRequest.cityName = hotelOrderDetailCacheBean.cityName;
            ArrayList<HotelPositionInformationModel> hotelPositionList = new ArrayList<>();
            // Only coordinates of type GD or GG are forwarded. Null entries and other coordinate
            // types are skipped, so the list can be empty.
            for (BasicCoordinateModel basicCoordinateModel : hotelOrderDetailCacheBean.coordinateItemList) {
                if (basicCoordinateModel != null && (basicCoordinateModel.coordinateEType == BasicCoordinateTypeEnum.GD || basicCoordinateModel.coordinateEType == BasicCoordinateTypeEnum.GG)) {
                    HotelPositionInformationModel hotelPositionInformationModel = new HotelPositionInformationModel();
                    hotelPositionInformationModel.coordinateEType = basicCoordinateModel.coordinateEType;
                    hotelPositionInformationModel.latitude = basicCoordinateModel.latitude;
                    hotelPositionInformationModel.longitude = basicCoordinateModel.longitude;
                    hotelPositionList.add(hotelPositionInformationModel);
                }
            }
            recommendProductForBUSearchRequest.hotelPositionList = hotelPositionList;
            RequestEntity myRequest = RequestEntity.getInstance();
            myRequest.setRequestBean(recommendProductForBUSearchRequest);
            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    // The recommendation list is built from the response by a
                    // HotelOrderBusinessSender helper and replaces the bean's previous list.
                    RecommendProductForBUSearchResponse recommendProductForBUSearchResponse = (RecommendProductForBUSearchResponse) (task.getResponseEntityArr()[index]).getResponseBean();
                    hotelOrderDetailCacheBean.recommendProductList = HotelOrderBusinessSender.getRecommendProductList(recommendProductForBUSearchResponse);
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }
            }, myRequest);
        }
        return senderResultModel;
    }

    /**
     * Stores the hotel id and dates on the detail bean and resets isTodayBeforeDawn to false
     * before passing the call to HotelDetailSender.
     */
    public SenderResultModel sendGetHotelDetail(HotelDetailCacheBean hotelDetailCacheBean, int hotelID, String checkInDate, String checkOutDate) {
        hotelDetailCacheBean.hotelBasicInfoModel.hotelID = hotelID;
        hotelDetailCacheBean.checkInDate = checkInDate;
        hotelDetailCacheBean.checkOutDate = checkOutDate;
        hotelDetailCacheBean.isTodayBeforeDawn = false;
        return HotelDetailSender.getInstance().sendGetHotelDetail(hotelDetailCacheBean, hotelID, hotelDetailCacheBean.checkInDate, hotelDetailCacheBean.checkOutDate);
    }

    /**
     * Sends only the bean's order id. The success callback stores nothing, so the outcome is known
     * only from the result model and the callback's return.
     */
    public SenderResultModel sendGetRebateSubmitStatus(HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String error_msg, StringBuilder stringBuilder) {
                return true;
            }
        }, "sendGetRebateSubmitStatus");
        if (senderResultModel.isCanSender()) {
            HotelRebateSubmitRequest hotelRebateSubmitRequest = new HotelRebateSubmitRequest();
            // The order id is taken from the bean, so it must have been set by a detail load or by
            // sendGetOrderDetailByUrl.
            hotelRebateSubmitRequest.orderID = hotelOrderDetailCacheBean.orderIdDetail;
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(hotelRebateSubmitRequest);
            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }
            }, requestEntity);
        }
        return senderResultModel;
    }

    public SenderResultModel sendDeleteHotelOrder(final HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String error_msg, StringBuilder stringBuilder) {
                // Validation reads the bean's order id, not a parameter, so the bean must already
                // hold a loaded or URL-supplied id.
                if (hotelOrderDetailCacheBean.orderIdDetail <= 0) {
                    stringBuilder.append("orderID can't be <= 0!");
                    return false;
                }
                return true;
            }
        }, "sendDeleteHotelOrder");
        if (senderResultModel.isCanSender()) {
            HotelOrderActionRequest hotelOrderActionRequest = new HotelOrderActionRequest();
            hotelOrderActionRequest.orderID = hotelOrderDetailCacheBean.orderIdDetail;
            hotelOrderActionRequest.actionType = 1;// 删除订单
            RequestEntity myRequest = RequestEntity.getInstance();
            myRequest.setRequestBean(hotelOrderActionRequest);
            // 调用处理方法
            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    HotelOrderActionResponse hotelOrderActionResponse = (HotelOrderActionResponse) (task.getResponseEntityArr()[index].getResponseBean());
                    // The server's result text is saved on the bean for display. The bean's other
                    // fields are not changed by the deletion.
                    hotelOrderDetailCacheBean.deleteOrderResultMessage = hotelOrderActionResponse.resultMessage;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }
            }, myRequest);
        }
        return senderResultModel;
    }

    public SenderResultModel sendGetHotelConfirmInfo(final HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            @Override
            public boolean checkValue(String error_msg, StringBuilder stringBuilder) {
                // Reads the bean's stored order id and rejects values of zero or below.
                if (hotelOrderDetailCacheBean.orderIdDetail <= 0) {
                    stringBuilder.append("orderID can't be <= 0!");
                    return false;
                }
                return true;
            }
        }, "sendGetHOtelConfirmInfo");
        if (senderResultModel.isCanSender()) {
            GetHotelConfirmInfoRequest getHotelConfirmInfoRequest = new GetHotelConfirmInfoRequest();
            getHotelConfirmInfoRequest.orderID = hotelOrderDetailCacheBean.orderIdDetail;
            RequestEntity myRequest = RequestEntity.getInstance();
            myRequest.setRequestBean(getHotelConfirmInfoRequest);
            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    ResponseEntity responseEntity = task.getResponseEntityArr()[index];
                    // The type check guards the cast. With any other bean type the stored message
                    // keeps its earlier value, and the callback still returns true.
                    if (responseEntity.getResponseBean() instanceof GetHotelConfirmInfoResponse) {
                        GetHotelConfirmInfoResponse getHotelConfirmInfoResponse = (GetHotelConfirmInfoResponse) responseEntity.getResponseBean();
                        hotelOrderDetailCacheBean.orderConfirmInfoMessage = getHotelConfirmInfoResponse.message;
                    }
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }
            }, myRequest);
        }
        return senderResultModel;
    }

    public SenderResultModel sendGetHotelOrderCancel(final long orderId, final HotelOrderDetailCacheBean.HotelDataType hotelDataType) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String error_msg, StringBuilder stringBuilder) {
                // Rejects non-positive ids, so a cancel request is sent only for a positive order
                // id.
                if (orderId <= 0) {
                    stringBuilder.append("orderId cat't be orderId <= 0");
                    return false;
                }
                return true;
            }
        }, "sendGetHotelOrderCancel");
        if (senderResultModel.isCanSender()) {
            final HotelOrderCancelRequest hotelOrderCancelRequest = new HotelOrderCancelRequest();
            // The request carries service version 1 and the order id. The success callback writes
            // nothing, so any state change is seen only after reloading the detail.
            hotelOrderCancelRequest.serviceVersion = 1;
            hotelOrderCancelRequest.orderId = orderId;
            RequestEntity myRequest = RequestEntity.getInstance();
            myRequest.setRequestBean(hotelOrderCancelRequest);
            // 调用处理方法
            senderService(senderResultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }
            }, myRequest);
        }
        return senderResultModel;
    }

    /**
     * 催单
     */
    public SenderResultModel sendReminderOrder(final HotelOrderDetailCacheBean hotelOrderDetailCacheBean) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            public boolean checkValue(String errorInfo, StringBuilder sb) {
                // Validates the bean's stored order id, so the detail must have been loaded or the
                // id set before a reminder is sent.
                if (hotelOrderDetailCacheBean.orderIdDetail <= 0) {
                    sb.append("orderID can't be <= 0!");
                    return false;
                }
                return true;
            }
        }, "sendReminderOrder");
        if (senderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.getInstance();
            // Besides the reminder, a detail search is queued with the bean's current order
            // status, so the bean is refreshed in the same send.
            HotelOrderDetailSearchRequest hotelOrderDetailSearchRequest = new HotelOrderDetailSearchRequest();
            hotelOrderDetailSearchRequest.orderId = hotelOrderDetailCacheBean.orderIdDetail;
            hotelOrderDetailSearchRequest.orderStatus = hotelOrderDetailCacheBean.orderStatus;
            hotelOrderDetailSearchRequest.flag = 0;
            requestEntity.setRequestBean(hotelOrderDetailSearchRequest);
            RequestEntity reminderEntity = RequestEntity.getInstance();
            ReminderOrderRequest reminderOrderrequest = new ReminderOrderRequest();
            reminderOrderrequest.orderID = hotelOrderDetailCacheBean.orderIdDetail;
            reminderEntity.setRequestBean(reminderOrderrequest);
            // Two entities go out together, the reminder first and then the detail search. The
            // callback tells the responses apart by bean type rather than by index.
            senderService(senderResultModel, new SenderCallBack() {

                public boolean senderSuccess(SenderTask task, int index) {
                    ResponseEntity responseEntity = task.getResponseEntityArr()[index];
                    if (responseEntity.getResponseBean() instanceof HotelOrderDetailSearchResponse) {
                        HotelOrderDetailSearchResponse hotelOrderDetailSearchResponse = (HotelOrderDetailSearchResponse) responseEntity.getResponseBean();
                        // The detail response is mapped by the same routine as a normal load, so
                        // every derived field, including isCanReminderOrder, is recomputed.
                        createCacheBeanByDetailResponse(hotelOrderDetailSearchResponse, hotelOrderDetailCacheBean);
                    } else if (responseEntity.getResponseBean() instanceof ReminderOrderResponse) {
                        ReminderOrderResponse reminderOrderResponse = (ReminderOrderResponse) responseEntity.getResponseBean();
                            // Defaults are an empty hint and a dialog. The first moduleType 1
                            // message with key 1 or 99 and non-empty text switches to a toast with
                            // that text. For example, a key 99 message "Reminded" yields a toast
                            // showing "Reminded".
                            hotelOrderDetailCacheBean.remindOrderStateHint = "";
                            hotelOrderDetailCacheBean.hotelReminderAlertType = HotelOrderDetailCacheBean.HotelReminderAlertType.AlertDialog;

                            for (BasicMessageInformationModel messageInformationModel : reminderOrderResponse.reminderMessageList) {
                                if (messageInformationModel.moduleType == 1 && (messageInformationModel.key == 1 || messageInformationModel.key == 99)) {
                                    if (!StringUtil.isEmpty(messageInformationModel.message)) {
                                        hotelOrderDetailCacheBean.remindOrderStateHint = messageInformationModel.message;
                                        hotelOrderDetailCacheBean.hotelReminderAlertType = HotelOrderDetailCacheBean.HotelReminderAlertType.Toast;
                                        break;
                                    }
                                }
                            }
                    }
                    // Returns true for every response, including bean types that neither branch
                    // handles.
                    return true;
                }

                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }
            }, reminderEntity, requestEntity);
        }

        // As in the other methods, the model is returned even when validation blocked the send.
        return senderResultModel;
    }
}
