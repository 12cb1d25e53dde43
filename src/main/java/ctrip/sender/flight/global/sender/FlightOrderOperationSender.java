package ctrip.sender.flight.global.sender;

import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.flight.FlightOrderDetailSearchRequest;
import ctrip.business.flight.FlightTicketRefundChangeSearchV2Request;
import ctrip.business.flight.FlightTicketRefundChangeSearchV2Response;
import ctrip.business.flight.FlightTicketRefundV2Request;
import ctrip.business.flight.model.FlightEntityModel;
import ctrip.business.flight.model.FlightSegmentModel;
import ctrip.business.flight.model.PassengerTicketInfoModel;
import ctrip.business.flight.model.RefundContactInfoModel;
import ctrip.business.flight.model.RefundSegmentModel;
import ctrip.business.flight.model.RefundServiceModel;
import ctrip.business.flight.model.TicketSpecialServiceModel;
import ctrip.business.handle.PriceType;
import ctrip.business.intFlight.IntlFlightOrderDetailSearchRequest;
import ctrip.business.intFlight.model.FlightInfoInOrderDetailModel;
import ctrip.business.intFlight.model.PolicyInfoInOrderDetailModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;
import ctrip.sender.flight.global.model.FlightSegmentViewModel;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.PassengerTicketInfoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Singleton that builds refund and change requests for flight orders and fills a
 * FlightOrderOperationCacheBean from the replies; each send method returns the check result, and
 * the callbacks write into the bean later.
 */
public class FlightOrderOperationSender extends Sender {
    private static FlightOrderOperationSender instance = new FlightOrderOperationSender();

    private FlightOrderOperationSender() {
    }

    public static FlightOrderOperationSender getInstance() {
        return instance;
    }

    /**
     * Builds one RefundSegmentModel per passenger whose uIFlag has bit 1 set, per segment. For
     * example, uIFlag 3 is picked and uIFlag 2 is not. A null list or no flagged passengers gives
     * an empty list, never null, which callers rely on when they call size().
     */
    final ArrayList<RefundSegmentModel> getIntlFlightRefundChangInfoSegmentList(ArrayList<FlightSegmentModel> arrayList) {
        ArrayList<RefundSegmentModel> arrayList2 = new ArrayList<>();
        if (arrayList != null) {
            Iterator<FlightSegmentModel> it = arrayList.iterator();
            while (it.hasNext()) {
                FlightSegmentModel next = it.next();
                if (next.passengerInfoList != null) {
                    for (PassengerTicketInfoModel passengerTicketInfoModel : next.passengerInfoList) {
                        if ((passengerTicketInfoModel.uIFlag & 1) == 1) {
                            RefundSegmentModel refundSegmentModel = new RefundSegmentModel();
                            refundSegmentModel.passengerName = passengerTicketInfoModel.passengerName;
                            refundSegmentModel.segmentId = next.segmentId;
                            arrayList2.add(refundSegmentModel);
                        }
                    }
                }
            }
        }
        return arrayList2;
    }

    /**
     * Copies a refund/change search reply into the bean and returns the same bean. A null reply
     * leaves the bean untouched. The last three assignments do not check orderInvoiceInfoModel,
     * deliveryFeeInfoModel or deliveryFee for null. The flight list argument is not read here.
     */
    final FlightOrderOperationCacheBean transToCachebean(FlightTicketRefundChangeSearchV2Response flightTicketRefundChangeSearchV2Response, FlightOrderOperationCacheBean flightOrderOperationCacheBean, ArrayList<FlightEntityModel> arrayList) {
        if (flightTicketRefundChangeSearchV2Response != null) {
            flightOrderOperationCacheBean.serviceDescription = flightTicketRefundChangeSearchV2Response.serviceDescription;
            if (flightTicketRefundChangeSearchV2Response.ticketInfoModel != null) {
                flightOrderOperationCacheBean.contactName = flightTicketRefundChangeSearchV2Response.ticketInfoModel.contactName;
                flightOrderOperationCacheBean.contactPhone = flightTicketRefundChangeSearchV2Response.ticketInfoModel.contactPhone;
                flightOrderOperationCacheBean.isTravelPackage = flightTicketRefundChangeSearchV2Response.ticketInfoModel.isPackage;
                flightOrderOperationCacheBean.tripType = flightTicketRefundChangeSearchV2Response.ticketInfoModel.tripType;
                flightOrderOperationCacheBean.ticketType = flightTicketRefundChangeSearchV2Response.ticketInfoModel.ticketType;
                flightOrderOperationCacheBean.ticketPrintTime = flightTicketRefundChangeSearchV2Response.ticketInfoModel.ticketPrintTime;
                flightOrderOperationCacheBean.ProvinceName = flightTicketRefundChangeSearchV2Response.ticketInfoModel.provinceName;
                flightOrderOperationCacheBean.CityName = flightTicketRefundChangeSearchV2Response.ticketInfoModel.cityName;
                flightOrderOperationCacheBean.ZoneName = flightTicketRefundChangeSearchV2Response.ticketInfoModel.zoneName;
                flightOrderOperationCacheBean.Address = flightTicketRefundChangeSearchV2Response.ticketInfoModel.address;
                flightOrderOperationCacheBean.postCode = flightTicketRefundChangeSearchV2Response.ticketInfoModel.postCode;
                flightOrderOperationCacheBean.deliveryContactName = flightTicketRefundChangeSearchV2Response.ticketInfoModel.deliveryContactName;
                flightOrderOperationCacheBean.deliveryPhone = flightTicketRefundChangeSearchV2Response.ticketInfoModel.deliveryPhone;
            }
            // operaInfoList is always replaced, even when the reply has no segments, so old
            // segments never survive a new search.
            ArrayList<FlightSegmentViewModel> arrayList2 = new ArrayList<>();
            if (flightTicketRefundChangeSearchV2Response.segmentList != null) {
                Iterator<FlightSegmentModel> it = flightTicketRefundChangeSearchV2Response.segmentList.iterator();
                while (it.hasNext()) {
                    FlightSegmentViewModel flightSegmentViewModel = new FlightSegmentViewModel();
                    flightSegmentViewModel.transResponseModelToViewModel(it.next());
                    arrayList2.add(flightSegmentViewModel);
                }
            }
            flightOrderOperationCacheBean.operaInfoList = arrayList2;
            flightOrderOperationCacheBean.dispatchModel.invoiceInfoViewModel.invoiceTitle = flightTicketRefundChangeSearchV2Response.orderInvoiceInfoModel.title;
            flightOrderOperationCacheBean.deliveryFee = new PriceType(flightTicketRefundChangeSearchV2Response.deliveryFeeInfoModel.deliveryFee.priceValue);
            flightOrderOperationCacheBean.deliveryHasSend = flightTicketRefundChangeSearchV2Response.deliveryFeeInfoModel.isDelivery;
        }
        return flightOrderOperationCacheBean;
    }

    /**
     * Maps nonRef to the text shown for an unused ticket: "T" and "F" give fixed strings, and "H"
     * gives refNote. Any other value, including null, gives an empty string. The model itself must
     * not be null.
     */
    public String getIntRefundMessageOfNoneUsed(PolicyInfoInOrderDetailModel policyInfoInOrderDetailModel) {
        String str = "";
        if ("T".equals(policyInfoInOrderDetailModel.nonRef)) {
            str = "\u4e0d\u5f97\u9000\u7968";
        } else if ("F".equals(policyInfoInOrderDetailModel.nonRef)) {
            str = "\u53ef\u4ee5\u9000\u7968";
        } else if ("H".equals(policyInfoInOrderDetailModel.nonRef)) {
            str = policyInfoInOrderDetailModel.refNote;
        }
        return str;
    }

    /**
     * Same mapping as for an unused ticket, but it reads bNonRef and bRefNote, the fields used
     * when part of the trip is flown.
     */
    public String getIntRefundMessageOfPartUsed(PolicyInfoInOrderDetailModel policyInfoInOrderDetailModel) {
        String str = "";
        if ("T".equals(policyInfoInOrderDetailModel.bNonRef)) {
            str = "\u4e0d\u5f97\u9000\u7968";
        } else if ("F".equals(policyInfoInOrderDetailModel.bNonRef)) {
            str = "\u53ef\u4ee5\u9000\u7968";
        } else if ("H".equals(policyInfoInOrderDetailModel.bNonRef)) {
            str = policyInfoInOrderDetailModel.bRefNote;
        }
        return str;
    }

    /**
     * Change-info lookup from URL parameters. It sends an order detail request and a change search
     * (requestType 2, flag 0) together. The order id comes from the "orderId" key. A missing or
     * empty id sends nothing but still returns the check result. A non-numeric id throws
     * NumberFormatException.
     */
    public SenderResultModel sendGetFlightTicketChangeInfoByURL(FlightOrderOperationCacheBean flightOrderOperationCacheBean, HashMap<String, String> hashMap) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new FlightOrderOperationSender$2(this), "sendGetFlightTicketChangeInfoByURL");
        if (checkValueAndGetSenderResul.isCanSender() && hashMap != null) {
            String orderId = hashMap.get("orderId");
            if (orderId != null && orderId.length() != 0) {
                RequestEntity requestEntity = RequestEntity.create();
                FlightOrderDetailSearchRequest flightOrderDetailSearchRequest = new FlightOrderDetailSearchRequest();
                flightOrderDetailSearchRequest.longOrderId = Integer.parseInt(orderId);
                requestEntity.setRequest(flightOrderDetailSearchRequest);
                RequestEntity requestEntity2 = RequestEntity.create();
                FlightTicketRefundChangeSearchV2Request flightTicketRefundChangeSearchV2Request = new FlightTicketRefundChangeSearchV2Request();
                flightTicketRefundChangeSearchV2Request.orderId = Integer.parseInt(orderId);
                // The request type is 2 for a change search and 1 for a refund search, matching
                // sendRefundChangeService.
                flightTicketRefundChangeSearchV2Request.requestType = 2;
                flightTicketRefundChangeSearchV2Request.flag = 0;
                requestEntity2.setRequest(flightTicketRefundChangeSearchV2Request);
                // The detail request is sent first so that its callback, at index 0, fills
                // flightEntityList before the search reply at index 1 reads it.
                senderService(checkValueAndGetSenderResul, new FlightOrderOperationSender$3(this, flightOrderOperationCacheBean, orderId), requestEntity, requestEntity2);
            }
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * Refund-info lookup, the domestic counterpart of the change lookup: requestType 1, flag 0. It
     * parses the same id twice in two different ways. Integer.parseInt throws on bad input, so
     * StringUtil.toInt is never reached with a non-numeric id.
     */
    public SenderResultModel sendGetFlightTicketRefundInfoByURL(FlightOrderOperationCacheBean flightOrderOperationCacheBean, HashMap<String, String> hashMap) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new FlightOrderOperationSender$12(this), "sendGetFlightTicketRefundInfoByURL");
        if (checkValueAndGetSenderResul.isCanSender() && hashMap != null) {
            String orderId = hashMap.get("orderId");
            if (orderId != null && orderId.length() != 0) {
                RequestEntity requestEntity = RequestEntity.create();
                FlightOrderDetailSearchRequest flightOrderDetailSearchRequest = new FlightOrderDetailSearchRequest();
                flightOrderDetailSearchRequest.longOrderId = Integer.parseInt(orderId);
                requestEntity.setRequest(flightOrderDetailSearchRequest);
                RequestEntity requestEntity2 = RequestEntity.create();
                FlightTicketRefundChangeSearchV2Request flightTicketRefundChangeSearchV2Request = new FlightTicketRefundChangeSearchV2Request();
                flightTicketRefundChangeSearchV2Request.orderId = StringUtil.toInt(orderId);
                flightTicketRefundChangeSearchV2Request.requestType = 1;
                flightTicketRefundChangeSearchV2Request.flag = 0;
                requestEntity2.setRequest(flightTicketRefundChangeSearchV2Request);
                senderService(checkValueAndGetSenderResul, new FlightOrderOperationSender$13(this, flightOrderOperationCacheBean, orderId), requestEntity, requestEntity2);
            }
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * International refund/change search for an order already loaded. It sends only the search
     * (flag 1). The caller passes the policy and flight list, which the callback then uses to
     * build the refund texts.
     */
    public SenderResultModel sendGetIntlFlightTicketRefundChangeInfoWithOrderID(FlightOrderOperationCacheBean flightOrderOperationCacheBean, ArrayList<FlightInfoInOrderDetailModel> arrayList, PolicyInfoInOrderDetailModel policyInfoInOrderDetailModel, long orderId, int requestType) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new FlightOrderOperationSender$8(this), "sendGetIntlFlightTicketRefundChangeInfoWithOrderID");
        if (checkValueAndGetSenderResul.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightTicketRefundChangeSearchV2Request flightTicketRefundChangeSearchV2Request = new FlightTicketRefundChangeSearchV2Request();
            flightTicketRefundChangeSearchV2Request.requestType = requestType;
            flightTicketRefundChangeSearchV2Request.orderId = orderId;
            flightTicketRefundChangeSearchV2Request.flag = 1;
            requestEntity.setRequest(flightTicketRefundChangeSearchV2Request);
            senderService(checkValueAndGetSenderResul, new FlightOrderOperationSender$9(this, flightOrderOperationCacheBean, orderId, policyInfoInOrderDetailModel, arrayList), requestEntity);
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * International refund lookup from URL parameters. It sends the intl order detail request and
     * a refund search with flag 1. The id must fit in an int, even though the search field is a
     * long.
     */
    public SenderResultModel sendGetIntlFlightTicketRefundInfoByURL(FlightOrderOperationCacheBean flightOrderOperationCacheBean, HashMap<String, String> hashMap) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new FlightOrderOperationSender$4(this), "sendGetIntlFlightTicketRefundInfoByURL");
        if (checkValueAndGetSenderResul.isCanSender() && hashMap != null) {
            String str = hashMap.get("orderId");
            if (str != null && str.length() != 0) {
                RequestEntity requestEntity = RequestEntity.create();
                IntlFlightOrderDetailSearchRequest intlFlightOrderDetailSearchRequest = new IntlFlightOrderDetailSearchRequest();
                intlFlightOrderDetailSearchRequest.longOrderID = Integer.parseInt(str);
                requestEntity.setRequest(intlFlightOrderDetailSearchRequest);
                RequestEntity requestEntity2 = RequestEntity.create();
                FlightTicketRefundChangeSearchV2Request flightTicketRefundChangeSearchV2Request = new FlightTicketRefundChangeSearchV2Request();
                flightTicketRefundChangeSearchV2Request.orderId = (long) Integer.parseInt(str);
                flightTicketRefundChangeSearchV2Request.requestType = 1;
                flightTicketRefundChangeSearchV2Request.flag = 1;
                requestEntity2.setRequest(flightTicketRefundChangeSearchV2Request);
                senderService(checkValueAndGetSenderResul, new FlightOrderOperationSender$5(this, flightOrderOperationCacheBean, str), requestEntity, requestEntity2);
            }
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * Sends one search. isRefund picks requestType 1, otherwise 2. isFlightInfo picks flag 0,
     * otherwise 1. There is no value check, and it is sent without testing isCanSender.
     */
    public SenderResultModel sendRefundChangeService(long orderId, boolean isRefund, boolean isFlightInfo, FlightOrderOperationCacheBean cacheBean, ArrayList<FlightEntityModel> arrayList) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(null, "sendRefundChangeService");
        FlightTicketRefundChangeSearchV2Request flightTicketRefundChangeSearchV2Request = new FlightTicketRefundChangeSearchV2Request();
        flightTicketRefundChangeSearchV2Request.orderId = orderId;
        flightTicketRefundChangeSearchV2Request.requestType = isRefund ? 1 : 2;
        flightTicketRefundChangeSearchV2Request.flag = isFlightInfo ? 0 : 1;
        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.setRequest(flightTicketRefundChangeSearchV2Request);
        senderService(checkValueAndGetSenderResul, new FlightOrderOperationSender$1(this, cacheBean, orderId, arrayList, isRefund), requestEntity);
        return checkValueAndGetSenderResul;
    }

    /**
     * Submits a domestic refund. The check rejects a null or empty segment list. Only passengers
     * marked isSelected are sent, one RefundSegmentModel for each passenger on each segment. The
     * fees come from returnFee and totalReturnPrice already in the bean.
     */
    public SenderResultModel sendRefundFlightTicket(FlightOrderOperationCacheBean flightOrderOperationCacheBean, int orderId, String contactName, String contactPhone, ArrayList<FlightSegmentViewModel> arrayList, String comment, boolean withSpecialService) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new FlightOrderOperationSender$6(this, arrayList), "sendRefundFlightTicket");
        if (checkValueAndGetSenderResul.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightTicketRefundV2Request flightTicketRefundV2Request = new FlightTicketRefundV2Request();
            flightTicketRefundV2Request.orderId = (long) orderId;
            RefundContactInfoModel refundContactInfoModel = new RefundContactInfoModel();
            refundContactInfoModel.contactName = contactName;
            refundContactInfoModel.contactPhone = contactPhone;
            refundContactInfoModel.comment = comment;
            flightTicketRefundV2Request.flag = 0;
            flightTicketRefundV2Request.refundContactInfoModel = refundContactInfoModel;
            ArrayList<RefundSegmentModel> refundSegmentList = new ArrayList<>();
            if (arrayList != null && arrayList.size() > 0) {
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    FlightSegmentViewModel flightSegmentViewModel = arrayList.get(i2);
                    if (!(flightSegmentViewModel == null || flightSegmentViewModel.passengerInfoList == null || flightSegmentViewModel.passengerInfoList.size() <= 0)) {
                        for (PassengerTicketInfoViewModel passengerTicketInfoViewModel : flightSegmentViewModel.passengerInfoList) {
                            if (!(passengerTicketInfoViewModel == null || !passengerTicketInfoViewModel.isSelected)) {
                                RefundSegmentModel refundSegmentModel = new RefundSegmentModel();
                                refundSegmentModel.segmentId = flightSegmentViewModel.segmentId;
                                refundSegmentModel.passengerName = passengerTicketInfoViewModel.passengerName;
                                if (withSpecialService) {
                                    ArrayList<RefundServiceModel> arrayList2 = new ArrayList<>();
                                    // specialServiceList is not null-checked. A serviceArgument
                                    // that StringUtil.toInt cannot read becomes that method's
                                    // default count.
                                    for (TicketSpecialServiceModel next : passengerTicketInfoViewModel.specialServiceList) {
                                        RefundServiceModel refundServiceModel = new RefundServiceModel();
                                        refundServiceModel.serviceUser = next.serviceUser;
                                        refundServiceModel.serviceType = next.serviceType;
                                        refundServiceModel.refundCount = StringUtil.toInt(next.serviceArgument);
                                        arrayList2.add(refundServiceModel);
                                    }
                                    refundSegmentModel.refundServiceList = arrayList2;
                                }
                                refundSegmentList.add(refundSegmentModel);
                            }
                        }
                    }
                }
            }
            flightTicketRefundV2Request.refundSegmentList = refundSegmentList;
            flightTicketRefundV2Request.cancelFee = new PriceType(flightOrderOperationCacheBean.returnFee);
            flightTicketRefundV2Request.refundFee = new PriceType(flightOrderOperationCacheBean.totalReturnPrice);
            // Invoice delivery is sent by EMS with the cached EMS address; without an invoice, the
            // delivery type is NULL. Both branches set an empty send fee. invoiceInforModel and
            // deliveryInfoModel are assumed to be built by the request.
            if (flightOrderOperationCacheBean.needInvoice) {
                flightTicketRefundV2Request.invoiceInforModel.title = flightOrderOperationCacheBean.dispatchModel.invoiceInfoViewModel.invoiceTitle;
                flightTicketRefundV2Request.deliveryInfoModel.deliveryType = BasicDeliveryTypeEnum.EMS;
                flightTicketRefundV2Request.deliveryInfoModel.sendFee = new PriceType();
                flightTicketRefundV2Request.deliveryInfoModel.sendAddressModel.receiver = flightOrderOperationCacheBean.dispatchModel.emsAddressModel.recipient;
                flightTicketRefundV2Request.deliveryInfoModel.sendAddressModel.mobilephone = flightOrderOperationCacheBean.dispatchModel.emsAddressModel.mobilephone;
                flightTicketRefundV2Request.deliveryInfoModel.sendAddressModel.provinceName = flightOrderOperationCacheBean.dispatchModel.emsAddressModel.provinceName;
                flightTicketRefundV2Request.deliveryInfoModel.sendAddressModel.cityName = flightOrderOperationCacheBean.dispatchModel.emsAddressModel.cityName;
                flightTicketRefundV2Request.deliveryInfoModel.sendAddressModel.zoneName = flightOrderOperationCacheBean.dispatchModel.emsAddressModel.cantonName;
                flightTicketRefundV2Request.deliveryInfoModel.sendAddressModel.address = flightOrderOperationCacheBean.dispatchModel.emsAddressModel.address;
                flightTicketRefundV2Request.deliveryInfoModel.sendAddressModel.postCode = flightOrderOperationCacheBean.dispatchModel.emsAddressModel.postCode;
            } else {
                flightTicketRefundV2Request.deliveryInfoModel.deliveryType = BasicDeliveryTypeEnum.NULL;
                flightTicketRefundV2Request.deliveryInfoModel.sendFee = new PriceType();
            }
            requestEntity.setRequest(flightTicketRefundV2Request);
            senderService(checkValueAndGetSenderResul, new FlightOrderOperationSender$7(this, flightOrderOperationCacheBean), requestEntity);
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * Submits an international refund with flag 1, sending the intRefundSegmentList filled by an
     * earlier refund search. If that search never ran, the list in the bean is sent as it is.
     */
    public SenderResultModel sendRefundIntFLightTicketWithOrderID(FlightOrderOperationCacheBean flightOrderOperationCacheBean, long orderId, String comment) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new FlightOrderOperationSender$10(this), "sendRefundIntFLightTicketWithOrderID");
        if (checkValueAndGetSenderResul.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightTicketRefundV2Request flightTicketRefundV2Request = new FlightTicketRefundV2Request();
            flightTicketRefundV2Request.orderId = orderId;
            flightTicketRefundV2Request.flag = 1;
            flightTicketRefundV2Request.refundSegmentList = flightOrderOperationCacheBean.intRefundSegmentList;
            RefundContactInfoModel refundContactInfoModel = new RefundContactInfoModel();
            refundContactInfoModel.comment = comment;
            flightTicketRefundV2Request.refundContactInfoModel = refundContactInfoModel;
            requestEntity.setRequest(flightTicketRefundV2Request);
            senderService(checkValueAndGetSenderResul, new FlightOrderOperationSender$11(this, flightOrderOperationCacheBean), requestEntity);
        }
        return checkValueAndGetSenderResul;
    }
}
