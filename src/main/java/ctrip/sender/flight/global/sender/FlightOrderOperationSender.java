/*
 * Builds and sends flight-order refund and change requests, for domestic and international orders,
 * and copies the responses into a FlightOrderOperationCacheBean that the caller passes in. Each
 * public send method gets a SenderResultModel from checkValueAndGetSenderResul with a
 * CheckValueInterface, fills one or two request models, and hands them to senderService together
 * with a SenderCallBack. The callback's senderSuccess picks its response by the type index and
 * writes the result into the same cache bean. The by-URL methods send an order-detail search and a
 * refund/change search together, and their callbacks combine both responses in the bean. The
 * international refund submit reads refund segments that the international info callbacks stored
 * earlier, so one of those must finish first.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.flight.FlightOrderDetailSearchRequest;
import ctrip.business.flight.FlightOrderDetailSearchResponse;
import ctrip.business.flight.FlightTicketRefundChangeSearchV2Request;
import ctrip.business.flight.FlightTicketRefundChangeSearchV2Response;
import ctrip.business.flight.FlightTicketRefundV2Request;
import ctrip.business.flight.FlightTicketRefundV2Response;
import ctrip.business.flight.model.FlightEntityModel;
import ctrip.business.flight.model.FlightProgressBarInfromationModel;
import ctrip.business.flight.model.FlightSegmentModel;
import ctrip.business.flight.model.PassengerTicketInfoModel;
import ctrip.business.flight.model.RefundContactInfoModel;
import ctrip.business.flight.model.RefundSegmentModel;
import ctrip.business.flight.model.RefundServiceModel;
import ctrip.business.flight.model.TicketSpecialServiceModel;
import ctrip.business.handle.PriceType;
import ctrip.business.intFlight.IntlFlightOrderDetailSearchRequest;
import ctrip.business.intFlight.IntlFlightOrderDetailSearchResponse;
import ctrip.business.intFlight.model.FlightInfoInOrderDetailModel;
import ctrip.business.intFlight.model.PolicyInfoInOrderDetailModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.FlightOrderOperationCacheBean;
import ctrip.sender.flight.global.model.FlightSegmentViewModel;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.PassengerTicketInfoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FlightOrderOperationSender extends Sender {
    /**
     * The single shared instance is created eagerly when the class loads. Because the constructor
     * is private, getInstance is the only way to reach it.
     */
    private static FlightOrderOperationSender instance = new FlightOrderOperationSender();

    private FlightOrderOperationSender() {
    }

    public static FlightOrderOperationSender getInstance() {
        return instance;
    }

    /**
     * Turns response segments into refund entries, one per passenger whose uIFlag has its lowest
     * bit set, each tagged with the segment's segmentId. For example, uIFlag 3 gives 3 & 1 = 1, so
     * the passenger is taken; uIFlag 2 gives 0, so the passenger is skipped. A null input list, or
     * a segment with a null passengerInfoList, adds nothing, so the result is never null but may
     * be empty.
     */
    final ArrayList<RefundSegmentModel> getIntlFlightRefundChangInfoSegmentList(ArrayList<FlightSegmentModel> arrayList) {
        ArrayList<RefundSegmentModel> refundSegmentList = new ArrayList<>();
        if (arrayList != null) {
            Iterator<FlightSegmentModel> it = arrayList.iterator();
            while (it.hasNext()) {
                FlightSegmentModel next = it.next();
                if (next.passengerInfoList != null) {
                    for (PassengerTicketInfoModel passengerTicketInfoModel : next.passengerInfoList) {
                        // Only bit 0 of uIFlag is tested here; the other bits do not affect
                        // selection.
                        if ((passengerTicketInfoModel.uIFlag & 1) == 1) {
                            RefundSegmentModel refundSegmentModel = new RefundSegmentModel();
                            refundSegmentModel.passengerName = passengerTicketInfoModel.passengerName;
                            refundSegmentModel.segmentId = next.segmentId;
                            refundSegmentList.add(refundSegmentModel);
                        }
                    }
                }
            }
        }
        return refundSegmentList;
    }

    /**
     * Copies a refund/change search response into the cache bean in place and returns the same
     * bean. With a null response the bean is returned untouched. A null ticketInfoModel leaves the
     * contact, ticket and address fields at their previous values.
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
            // operaInfoList is always replaced with a new list. When the response has no
            // segmentList, that list is empty rather than null.
            ArrayList<FlightSegmentViewModel> segmentViewModelList = new ArrayList<>();
            if (flightTicketRefundChangeSearchV2Response.segmentList != null) {
                Iterator<FlightSegmentModel> it = flightTicketRefundChangeSearchV2Response.segmentList.iterator();
                while (it.hasNext()) {
                    FlightSegmentViewModel flightSegmentViewModel = new FlightSegmentViewModel();
                    // Each response segment is converted by
                    // FlightSegmentViewModel.transResponseModelToViewModel. The resulting view
                    // models keep the response order.
                    flightSegmentViewModel.transResponseModelToViewModel(it.next());
                    segmentViewModelList.add(flightSegmentViewModel);
                }
            }
            flightOrderOperationCacheBean.operaInfoList = segmentViewModelList;
            // These three lines read orderInvoiceInfoModel and deliveryFeeInfoModel with no null
            // check. They also write into the bean's existing dispatchModel.invoiceInfoViewModel
            // instead of creating one.
            flightOrderOperationCacheBean.dispatchModel.invoiceInfoViewModel.invoiceTitle = flightTicketRefundChangeSearchV2Response.orderInvoiceInfoModel.title;
            // The delivery fee is wrapped in a new PriceType built from the response's priceValue.
            flightOrderOperationCacheBean.deliveryFee = new PriceType(flightTicketRefundChangeSearchV2Response.deliveryFeeInfoModel.deliveryFee.priceValue);
            flightOrderOperationCacheBean.deliveryHasSend = flightTicketRefundChangeSearchV2Response.deliveryFeeInfoModel.isDelivery;
        }
        return flightOrderOperationCacheBean;
    }

    /**
     * Picks the refund text for a wholly unused ticket from nonRef. "T" and "F" each give a fixed
     * message, "H" returns refNote as given, and any other value gives "". The literal is on the
     * left of equals, so a null nonRef also falls through to "".
     */
    public String getIntRefundMessageOfNoneUsed(PolicyInfoInOrderDetailModel policyInfoInOrderDetailModel) {
        String message = "";
        if ("T".equals(policyInfoInOrderDetailModel.nonRef)) {
            message = "\u4e0d\u5f97\u9000\u7968";
        } else if ("F".equals(policyInfoInOrderDetailModel.nonRef)) {
            message = "\u53ef\u4ee5\u9000\u7968";
        } else if ("H".equals(policyInfoInOrderDetailModel.nonRef)) {
            message = policyInfoInOrderDetailModel.refNote;
        }
        return message;
    }

    /**
     * Same mapping as getIntRefundMessageOfNoneUsed, but it reads bNonRef and bRefNote for a
     * partly used ticket. The callbacks only ask for this when the order has exactly two flights.
     */
    public String getIntRefundMessageOfPartUsed(PolicyInfoInOrderDetailModel policyInfoInOrderDetailModel) {
        String message = "";
        if ("T".equals(policyInfoInOrderDetailModel.bNonRef)) {
            message = "\u4e0d\u5f97\u9000\u7968";
        } else if ("F".equals(policyInfoInOrderDetailModel.bNonRef)) {
            message = "\u53ef\u4ee5\u9000\u7968";
        } else if ("H".equals(policyInfoInOrderDetailModel.bNonRef)) {
            message = policyInfoInOrderDetailModel.bRefNote;
        }
        return message;
    }

    /**
     * Loads change info for an order id taken from the "orderId" key of a parameter map. The
     * result model is returned as it stands when the checker refuses the call, when the map is
     * null, or when the id is missing or empty; in those cases nothing is sent.
     */
    public SenderResultModel sendGetFlightTicketChangeInfoByURL(FlightOrderOperationCacheBean flightOrderOperationCacheBean, HashMap<String, String> hashMap) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new ChangeInfoByUrlCheck(this), "sendGetFlightTicketChangeInfoByURL");
        if (checkValueAndGetSenderResul.isCanSender() && hashMap != null) {
            String orderId = hashMap.get("orderId");
            if (orderId != null && orderId.length() != 0) {
                RequestEntity requestEntity = RequestEntity.create();
                FlightOrderDetailSearchRequest flightOrderDetailSearchRequest = new FlightOrderDetailSearchRequest();
                // Integer.parseInt throws NumberFormatException for non-numeric text, so a bad id
                // fails here, before senderService is reached.
                flightOrderDetailSearchRequest.longOrderId = Integer.parseInt(orderId);
                requestEntity.setRequest(flightOrderDetailSearchRequest);
                RequestEntity searchRequestEntity = RequestEntity.create();
                FlightTicketRefundChangeSearchV2Request flightTicketRefundChangeSearchV2Request = new FlightTicketRefundChangeSearchV2Request();
                flightTicketRefundChangeSearchV2Request.orderId = Integer.parseInt(orderId);
                // requestType 2 is the value sendRefundChangeService uses when isRefund is false.
                // flag 0 is the value it uses when isFlightInfo is true.
                flightTicketRefundChangeSearchV2Request.requestType = 2;
                flightTicketRefundChangeSearchV2Request.flag = 0;
                searchRequestEntity.setRequest(flightTicketRefundChangeSearchV2Request);
                // The detail request goes first and the search request second.
                // ChangeInfoByUrlCallBack handles type 0 as the detail response and type 1 as the
                // search response, so the two arguments must stay in this order.
                senderService(checkValueAndGetSenderResul, new ChangeInfoByUrlCallBack(this, flightOrderOperationCacheBean, orderId), requestEntity, searchRequestEntity);
            }
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * The refund counterpart of sendGetFlightTicketChangeInfoByURL, with the same map and id
     * checks and the same two-request order. Only requestType and the callback differ.
     */
    public SenderResultModel sendGetFlightTicketRefundInfoByURL(FlightOrderOperationCacheBean flightOrderOperationCacheBean, HashMap<String, String> hashMap) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new RefundInfoByUrlCheck(this), "sendGetFlightTicketRefundInfoByURL");
        if (checkValueAndGetSenderResul.isCanSender() && hashMap != null) {
            String orderId = hashMap.get("orderId");
            if (orderId != null && orderId.length() != 0) {
                RequestEntity requestEntity = RequestEntity.create();
                FlightOrderDetailSearchRequest flightOrderDetailSearchRequest = new FlightOrderDetailSearchRequest();
                flightOrderDetailSearchRequest.longOrderId = Integer.parseInt(orderId);
                requestEntity.setRequest(flightOrderDetailSearchRequest);
                RequestEntity searchRequestEntity = RequestEntity.create();
                FlightTicketRefundChangeSearchV2Request flightTicketRefundChangeSearchV2Request = new FlightTicketRefundChangeSearchV2Request();
                // The search request parses the id with StringUtil.toInt, while the detail request
                // above uses Integer.parseInt. A non-numeric id still throws at the parseInt call
                // first.
                flightTicketRefundChangeSearchV2Request.orderId = StringUtil.toInt(orderId);
                // requestType 1 matches the refund value in sendRefundChangeService.
                flightTicketRefundChangeSearchV2Request.requestType = 1;
                flightTicketRefundChangeSearchV2Request.flag = 0;
                searchRequestEntity.setRequest(flightTicketRefundChangeSearchV2Request);
                senderService(checkValueAndGetSenderResul, new RefundInfoByUrlCallBack(this, flightOrderOperationCacheBean, orderId), requestEntity, searchRequestEntity);
            }
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * Sends a single international refund/change search for an order already loaded by the caller.
     * The caller's policy model and flight list are passed straight to the callback, which derives
     * the refund messages from them instead of from the cache bean.
     */
    public SenderResultModel sendGetIntlFlightTicketRefundChangeInfoWithOrderID(FlightOrderOperationCacheBean flightOrderOperationCacheBean, ArrayList<FlightInfoInOrderDetailModel> arrayList, PolicyInfoInOrderDetailModel policyInfoInOrderDetailModel, long orderId, int requestType) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new IntlRefundChangeInfoCheck(this), "sendGetIntlFlightTicketRefundChangeInfoWithOrderID");
        if (checkValueAndGetSenderResul.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightTicketRefundChangeSearchV2Request flightTicketRefundChangeSearchV2Request = new FlightTicketRefundChangeSearchV2Request();
            flightTicketRefundChangeSearchV2Request.requestType = requestType;
            flightTicketRefundChangeSearchV2Request.orderId = orderId;
            // flag 1 is used by both international searches in this class. The domestic by-URL
            // searches use flag 0.
            flightTicketRefundChangeSearchV2Request.flag = 1;
            requestEntity.setRequest(flightTicketRefundChangeSearchV2Request);
            senderService(checkValueAndGetSenderResul, new IntlRefundChangeInfoCallBack(this, flightOrderOperationCacheBean, orderId, policyInfoInOrderDetailModel, arrayList), requestEntity);
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * International version of the by-URL refund lookup. It pairs an international order-detail
     * request with a refund search that uses flag 1, and it applies the same map and id checks as
     * the domestic methods.
     */
    public SenderResultModel sendGetIntlFlightTicketRefundInfoByURL(FlightOrderOperationCacheBean flightOrderOperationCacheBean, HashMap<String, String> hashMap) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new IntlRefundInfoByUrlCheck(this), "sendGetIntlFlightTicketRefundInfoByURL");
        if (checkValueAndGetSenderResul.isCanSender() && hashMap != null) {
            String orderId = hashMap.get("orderId");
            if (orderId != null && orderId.length() != 0) {
                RequestEntity requestEntity = RequestEntity.create();
                IntlFlightOrderDetailSearchRequest intlFlightOrderDetailSearchRequest = new IntlFlightOrderDetailSearchRequest();
                // The detail request names its field longOrderID, unlike the domestic longOrderId.
                // The search request below widens the same parsed int to long.
                intlFlightOrderDetailSearchRequest.longOrderID = Integer.parseInt(orderId);
                requestEntity.setRequest(intlFlightOrderDetailSearchRequest);
                RequestEntity searchRequestEntity = RequestEntity.create();
                FlightTicketRefundChangeSearchV2Request flightTicketRefundChangeSearchV2Request = new FlightTicketRefundChangeSearchV2Request();
                flightTicketRefundChangeSearchV2Request.orderId = (long) Integer.parseInt(orderId);
                flightTicketRefundChangeSearchV2Request.requestType = 1;
                flightTicketRefundChangeSearchV2Request.flag = 1;
                searchRequestEntity.setRequest(flightTicketRefundChangeSearchV2Request);
                // IntlRefundInfoByUrlCallBack reads type 0 as the international detail response
                // and type 1 as the refund search response. This matches the order of the two
                // entities passed here.
                senderService(checkValueAndGetSenderResul, new IntlRefundInfoByUrlCallBack(this, flightOrderOperationCacheBean, orderId), requestEntity, searchRequestEntity);
            }
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * Maps two booleans onto the search request: isRefund true gives requestType 1 and false gives
     * 2, and isFlightInfo true gives flag 0 and false gives 1. For example, (isRefund=false,
     * isFlightInfo=true) sends requestType 2 with flag 0. Unlike the other send methods, it passes
     * null as the checker and calls senderService without testing isCanSender.
     */
    public SenderResultModel sendRefundChangeService(long orderId, boolean isRefund, boolean isFlightInfo, FlightOrderOperationCacheBean cacheBean, ArrayList<FlightEntityModel> arrayList) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(null, "sendRefundChangeService");
        FlightTicketRefundChangeSearchV2Request flightTicketRefundChangeSearchV2Request = new FlightTicketRefundChangeSearchV2Request();
        flightTicketRefundChangeSearchV2Request.orderId = orderId;
        flightTicketRefundChangeSearchV2Request.requestType = isRefund ? 1 : 2;
        flightTicketRefundChangeSearchV2Request.flag = isFlightInfo ? 0 : 1;
        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.setRequest(flightTicketRefundChangeSearchV2Request);
        // arrayList and isRefund travel to RefundChangeSearchCallBack, which uses them to fill
        // either refundNoteList or changeNoteList.
        senderService(checkValueAndGetSenderResul, new RefundChangeSearchCallBack(this, cacheBean, orderId, arrayList, isRefund), requestEntity);
        return checkValueAndGetSenderResul;
    }

    /**
     * Submits a domestic refund for the passengers marked isSelected in the given segment view
     * models. The fees come from the cache bean's returnFee and totalReturnPrice, and the delivery
     * data depends on needInvoice. RefundTicketCheck blocks the send when the segment list is null
     * or empty.
     */
    public SenderResultModel sendRefundFlightTicket(FlightOrderOperationCacheBean flightOrderOperationCacheBean, int orderId, String contactName, String contactPhone, ArrayList<FlightSegmentViewModel> arrayList, String comment, boolean withSpecialService) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new RefundTicketCheck(this, arrayList), "sendRefundFlightTicket");
        if (checkValueAndGetSenderResul.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightTicketRefundV2Request flightTicketRefundV2Request = new FlightTicketRefundV2Request();
            flightTicketRefundV2Request.orderId = (long) orderId;
            RefundContactInfoModel refundContactInfoModel = new RefundContactInfoModel();
            refundContactInfoModel.contactName = contactName;
            refundContactInfoModel.contactPhone = contactPhone;
            refundContactInfoModel.comment = comment;
            // flag 0 marks this as the domestic submit; sendRefundIntFLightTicketWithOrderID sets
            // flag 1.
            flightTicketRefundV2Request.flag = 0;
            flightTicketRefundV2Request.refundContactInfoModel = refundContactInfoModel;
            ArrayList<RefundSegmentModel> refundSegmentList = new ArrayList<>();
            // Builds one RefundSegmentModel per selected passenger per segment. Null segments,
            // segments with no passengers, and null or unselected passengers are skipped. For
            // example, segment S1 with A selected and B not, plus segment S2 with A selected,
            // yields two entries: (S1, A) and (S2, A).
            if (arrayList != null && arrayList.size() > 0) {
                for (int segmentIndex = 0; segmentIndex < arrayList.size(); segmentIndex++) {
                    FlightSegmentViewModel flightSegmentViewModel = arrayList.get(segmentIndex);
                    if (!(flightSegmentViewModel == null || flightSegmentViewModel.passengerInfoList == null || flightSegmentViewModel.passengerInfoList.size() <= 0)) {
                        for (PassengerTicketInfoViewModel passengerTicketInfoViewModel : flightSegmentViewModel.passengerInfoList) {
                            if (!(passengerTicketInfoViewModel == null || !passengerTicketInfoViewModel.isSelected)) {
                                RefundSegmentModel refundSegmentModel = new RefundSegmentModel();
                                refundSegmentModel.segmentId = flightSegmentViewModel.segmentId;
                                refundSegmentModel.passengerName = passengerTicketInfoViewModel.passengerName;
                                // Special services are copied only when withSpecialService is
                                // true. Otherwise refundServiceList stays unset on the entry.
                                if (withSpecialService) {
                                    ArrayList<RefundServiceModel> serviceList = new ArrayList<>();
                                    // specialServiceList is not null-checked. A serviceArgument
                                    // that StringUtil.toInt cannot read becomes that method's
                                    // default count.
                                    for (TicketSpecialServiceModel next : passengerTicketInfoViewModel.specialServiceList) {
                                        RefundServiceModel refundServiceModel = new RefundServiceModel();
                                        refundServiceModel.serviceUser = next.serviceUser;
                                        refundServiceModel.serviceType = next.serviceType;
                                        refundServiceModel.refundCount = StringUtil.toInt(next.serviceArgument);
                                        serviceList.add(refundServiceModel);
                                    }
                                    refundSegmentModel.refundServiceList = serviceList;
                                }
                                refundSegmentList.add(refundSegmentModel);
                            }
                        }
                    }
                }
            }
            flightTicketRefundV2Request.refundSegmentList = refundSegmentList;
            // cancelFee and refundFee are new PriceType values built from amounts the cache bean
            // already holds. They are not recomputed from the selected segments.
            flightTicketRefundV2Request.cancelFee = new PriceType(flightOrderOperationCacheBean.returnFee);
            flightTicketRefundV2Request.refundFee = new PriceType(flightOrderOperationCacheBean.totalReturnPrice);
            // With needInvoice, the invoice title and an EMS delivery address are copied from
            // dispatchModel. The address's cantonName goes into zoneName, and sendFee is a freshly
            // constructed PriceType. Without needInvoice, only the delivery type NULL and an empty
            // sendFee are set. Both branches write into invoiceInforModel and deliveryInfoModel
            // objects that the request already holds.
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
            senderService(checkValueAndGetSenderResul, new RefundTicketCallBack(this, flightOrderOperationCacheBean), requestEntity);
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * Submits an international refund using cacheBean.intRefundSegmentList. In this class that
     * list is filled only by IntlRefundInfoByUrlCallBack and IntlRefundChangeInfoCallBack, so one
     * of those lookups must complete first. Only the comment is set on the contact model; the name
     * and phone stay unset.
     */
    public SenderResultModel sendRefundIntFLightTicketWithOrderID(FlightOrderOperationCacheBean flightOrderOperationCacheBean, long orderId, String comment) {
        SenderResultModel checkValueAndGetSenderResul = checkValueAndGetSenderResul(new IntlRefundTicketCheck(this), "sendRefundIntFLightTicketWithOrderID");
        if (checkValueAndGetSenderResul.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightTicketRefundV2Request flightTicketRefundV2Request = new FlightTicketRefundV2Request();
            flightTicketRefundV2Request.orderId = orderId;
            flightTicketRefundV2Request.flag = 1;
            // The request shares the cache bean's list object instead of copying it.
            flightTicketRefundV2Request.refundSegmentList = flightOrderOperationCacheBean.intRefundSegmentList;
            RefundContactInfoModel refundContactInfoModel = new RefundContactInfoModel();
            refundContactInfoModel.comment = comment;
            flightTicketRefundV2Request.refundContactInfoModel = refundContactInfoModel;
            requestEntity.setRequest(flightTicketRefundV2Request);
            senderService(checkValueAndGetSenderResul, new IntlRefundTicketCallBack(this, flightOrderOperationCacheBean), requestEntity);
        }
        return checkValueAndGetSenderResul;
    }

    /**
     * Handles the single response of sendRefundChangeService. The response goes into the bean
     * through transToCachebean, and the per-flight refund or change notes are collected from the
     * flight list given at send time.
     */
    static class RefundChangeSearchCallBack extends SenderCallBack {
        final FlightOrderOperationCacheBean cacheBean;
        final long orderId;
        /**
         * Raw list whose elements are cast to FlightEntityModel in senderSuccess.
         */
        final ArrayList flightList;
        final boolean isRefund;
        final FlightOrderOperationSender sender;

        RefundChangeSearchCallBack(FlightOrderOperationSender flightOrderOperationSender, FlightOrderOperationCacheBean flightOrderOperationCacheBean, long orderId, ArrayList arrayList, boolean isRefund) {
            this.sender = flightOrderOperationSender;
            this.cacheBean = flightOrderOperationCacheBean;
            this.orderId = orderId;
            this.flightList = arrayList;
            this.isRefund = isRefund;
        }

        /**
         * Only one request was sent, so the response array is indexed by type directly.
         */
        public boolean senderSuccess(SenderTask task, int type) {
            FlightTicketRefundChangeSearchV2Response flightTicketRefundChangeSearchV2Response = (FlightTicketRefundChangeSearchV2Response) task.getResponseEntityArr()[type].getResponseBean();
            // The long orderId is narrowed with an int cast. A value outside the int range keeps
            // only its low 32 bits.
            this.cacheBean.orderId = (int) this.orderId;
            this.sender.transToCachebean(flightTicketRefundChangeSearchV2Response, this.cacheBean, this.flightList);
            ArrayList arrayList = new ArrayList();
            // Collects refnote when isRefund is true and rernote when it is false, skipping null
            // flights. A null flightList leaves both note lists unchanged. A non-null list, even
            // an empty one, replaces exactly one of them.
            if (this.flightList != null) {
                Iterator it = this.flightList.iterator();
                while (it.hasNext()) {
                    FlightEntityModel flightEntityModel = (FlightEntityModel) it.next();
                    if (flightEntityModel != null) {
                        arrayList.add(this.isRefund ? flightEntityModel.refnote : flightEntityModel.rernote);
                    }
                }
                if (this.isRefund) {
                    this.cacheBean.refundNoteList = arrayList;
                } else {
                    this.cacheBean.changeNoteList = arrayList;
                }
            }
            return true;
        }

        /**
         * Returns false and does not touch the cache bean on failure.
         */
        public boolean senderFail(SenderTask task, int type) {
            return false;
        }
    }

    static class ChangeInfoByUrlCheck implements CheckValueInterface {
        final FlightOrderOperationSender sender;

        ChangeInfoByUrlCheck(FlightOrderOperationSender flightOrderOperationSender) {
            this.sender = flightOrderOperationSender;
        }

        /**
         * Accepts every call and never writes to errorBuffer.
         */
        public boolean checkValue(String methodName, StringBuilder errorBuffer) {
            return true;
        }
    }

    /**
     * Merges the two responses of sendGetFlightTicketChangeInfoByURL. type 0 stores the flight
     * list and the order id, and type 1 copies the search response and builds changeNoteList from
     * each flight's rernote.
     */
    static class ChangeInfoByUrlCallBack extends SenderCallBack {
        final FlightOrderOperationCacheBean cacheBean;
        final String orderId;
        final FlightOrderOperationSender sender;

        ChangeInfoByUrlCallBack(FlightOrderOperationSender flightOrderOperationSender, FlightOrderOperationCacheBean flightOrderOperationCacheBean, String orderId) {
            this.sender = flightOrderOperationSender;
            this.cacheBean = flightOrderOperationCacheBean;
            this.orderId = orderId;
        }

        public boolean senderSuccess(SenderTask task, int type) {
            ResponseEntity responseEntity = task.getResponseEntityArr()[type];
            if (type == 0) {
                FlightOrderDetailSearchResponse flightOrderDetailSearchResponse = (FlightOrderDetailSearchResponse) responseEntity.getResponseBean();
                this.cacheBean.flightEntityList = flightOrderDetailSearchResponse.flightList;
                // The order id string passed the send method's non-empty check and has already
                // been parsed once at send time.
                this.cacheBean.orderId = Integer.parseInt(this.orderId);
            } else if (type == 1) {
                FlightTicketRefundChangeSearchV2Response flightTicketRefundChangeSearchV2Response = (FlightTicketRefundChangeSearchV2Response) responseEntity.getResponseBean();
                // The type 1 branch reads flightEntityList as the type 0 branch left it. If type 0
                // has not been handled first, it works on whatever list the bean held before, and
                // a null list fails at the iterator call below.
                this.sender.transToCachebean(flightTicketRefundChangeSearchV2Response, this.cacheBean, this.cacheBean.flightEntityList);
                List arrayList = new ArrayList();
                Iterator it = this.cacheBean.flightEntityList.iterator();
                while (it.hasNext()) {
                    FlightEntityModel flightEntityModel = (FlightEntityModel) it.next();
                    if (flightEntityModel != null) {
                        arrayList.add(flightEntityModel.rernote);
                    }
                }
                this.cacheBean.changeNoteList = arrayList;
            }
            return true;
        }

        public boolean senderFail(SenderTask task, int type) {
            return false;
        }
    }

    static class IntlRefundInfoByUrlCheck implements CheckValueInterface {
        final FlightOrderOperationSender sender;

        IntlRefundInfoByUrlCheck(FlightOrderOperationSender flightOrderOperationSender) {
            this.sender = flightOrderOperationSender;
        }

        /**
         * Accepts every call and never writes to errorBuffer.
         */
        public boolean checkValue(String methodName, StringBuilder errorBuffer) {
            return true;
        }
    }

    /**
     * Merges the two responses of sendGetIntlFlightTicketRefundInfoByURL. type 0 stores the
     * policy, the flight list and the order id string, and type 1 derives the refundable segments
     * and the three refund messages from them.
     */
    static class IntlRefundInfoByUrlCallBack extends SenderCallBack {
        final FlightOrderOperationCacheBean cacheBean;
        final String orderId;
        final FlightOrderOperationSender sender;

        IntlRefundInfoByUrlCallBack(FlightOrderOperationSender flightOrderOperationSender, FlightOrderOperationCacheBean flightOrderOperationCacheBean, String orderId) {
            this.sender = flightOrderOperationSender;
            this.cacheBean = flightOrderOperationCacheBean;
            this.orderId = orderId;
        }

        public boolean senderSuccess(SenderTask task, int type) {
            ResponseEntity responseEntity = task.getResponseEntityArr()[type];
            if (type == 0) {
                IntlFlightOrderDetailSearchResponse intlFlightOrderDetailSearchResponse = (IntlFlightOrderDetailSearchResponse) responseEntity.getResponseBean();
                this.cacheBean.policyInfoModel = intlFlightOrderDetailSearchResponse.policyInfoModel;
                this.cacheBean.flightInfoInOrderDetailList = intlFlightOrderDetailSearchResponse.flightInfoList;
                // The id is kept as the original string here. IntlRefundChangeInfoCallBack builds
                // it from a long instead.
                this.cacheBean.intOrderId = this.orderId;
            } else if (type == 1) {
                FlightTicketRefundChangeSearchV2Response flightTicketRefundChangeSearchV2Response = (FlightTicketRefundChangeSearchV2Response) responseEntity.getResponseBean();
                if (flightTicketRefundChangeSearchV2Response != null) {
                    // A null search response skips this block, so intRefundSegmentList and
                    // isIntFlightOrderCanRefund keep their earlier values.
                    this.cacheBean.intRefundSegmentList = this.sender.getIntlFlightRefundChangInfoSegmentList(flightTicketRefundChangeSearchV2Response.segmentList);
                    // The order counts as refundable exactly when at least one passenger had
                    // uIFlag bit 0 set.
                    if (this.cacheBean.intRefundSegmentList.size() > 0) {
                        this.cacheBean.isIntFlightOrderCanRefund = true;
                    } else {
                        this.cacheBean.isIntFlightOrderCanRefund = false;
                    }
                }
                // Reads the policy and flight list stored by the type 0 branch. If no policy is
                // held, none of the three messages is updated.
                if (this.cacheBean.policyInfoModel != null) {
                    this.cacheBean.intRefundMessageOfNoshow = this.cacheBean.policyInfoModel.endNote;
                    this.cacheBean.intRefundMessageOfNoneUsed = this.sender.getIntRefundMessageOfNoneUsed(this.cacheBean.policyInfoModel);
                    // The part-used message is filled only for exactly two flights. For example,
                    // one or three flights, or a null list, give "", while two flights give the
                    // bNonRef mapping.
                    if (this.cacheBean.flightInfoInOrderDetailList == null || this.cacheBean.flightInfoInOrderDetailList.size() != 2) {
                        this.cacheBean.intRefundMessageOfPartUsed = "";
                    } else {
                        this.cacheBean.intRefundMessageOfPartUsed = this.sender.getIntRefundMessageOfPartUsed(this.cacheBean.policyInfoModel);
                    }
                }
            }
            return true;
        }

        public boolean senderFail(SenderTask task, int type) {
            return false;
        }
    }

    static class RefundTicketCheck implements CheckValueInterface {
        final ArrayList segmentList;
        final FlightOrderOperationSender sender;

        RefundTicketCheck(FlightOrderOperationSender flightOrderOperationSender, ArrayList arrayList) {
            this.sender = flightOrderOperationSender;
            this.segmentList = arrayList;
        }

        /**
         * A null list appends one message and an empty list appends another. The check passes only
         * while errorBuff stays empty; for example, a list of size 0 appends its message, the
         * length becomes greater than 0, and the result is false.
         */
        public boolean checkValue(String methodName, StringBuilder errorBuff) {
            if (this.segmentList == null) {
                errorBuff.append("FlightOrderChangeInfoModel can't be null！");
            } else if (this.segmentList.size() < 1) {
                errorBuff.append("segmentList size can't be <1！");
            }
            return errorBuff.length() <= 0;
        }
    }

    static class RefundTicketCallBack extends SenderCallBack {
        final FlightOrderOperationCacheBean cacheBean;
        final FlightOrderOperationSender sender;

        RefundTicketCallBack(FlightOrderOperationSender flightOrderOperationSender, FlightOrderOperationCacheBean flightOrderOperationCacheBean) {
            this.sender = flightOrderOperationSender;
            this.cacheBean = flightOrderOperationCacheBean;
        }

        /**
         * Stores the result message and result flag, then copies each progress bar entry field by
         * field into cacheBean.progressBarList. Entries are appended without clearing the list, so
         * entries from earlier calls stay in front of the new ones. The response's progressBarList
         * and the bean's list are both dereferenced without null checks.
         */
        public boolean senderSuccess(SenderTask task, int type) {
            FlightTicketRefundV2Response flightTicketRefundV2Response = (FlightTicketRefundV2Response) task.getResponseEntityArr()[type].getResponseBean();
            this.cacheBean.refundSuccessMsg = flightTicketRefundV2Response.resultMessage;
            this.cacheBean.result = flightTicketRefundV2Response.result;
            Iterator it = flightTicketRefundV2Response.progressBarList.iterator();
            while (it.hasNext()) {
                FlightProgressBarInfromationModel flightProgressBarInfromationModel = (FlightProgressBarInfromationModel) it.next();
                FlightProgressBarInfromationModel progressCopy = new FlightProgressBarInfromationModel();
                progressCopy.title = flightProgressBarInfromationModel.title;
                progressCopy.status = flightProgressBarInfromationModel.status;
                progressCopy.progressTime = flightProgressBarInfromationModel.progressTime;
                this.cacheBean.progressBarList.add(progressCopy);
            }
            return true;
        }

        public boolean senderFail(SenderTask task, int type) {
            return false;
        }
    }

    static class IntlRefundChangeInfoCheck implements CheckValueInterface {
        final FlightOrderOperationSender sender;

        IntlRefundChangeInfoCheck(FlightOrderOperationSender flightOrderOperationSender) {
            this.sender = flightOrderOperationSender;
        }

        /**
         * Accepts every call and never writes to errorBuffer.
         */
        public boolean checkValue(String methodName, StringBuilder errorBuffer) {
            return true;
        }
    }

    /**
     * Handles the single response of sendGetIntlFlightTicketRefundChangeInfoWithOrderID. It takes
     * the policy and flight list captured at send time, where IntlRefundInfoByUrlCallBack uses the
     * copies held in the cache bean.
     */
    static class IntlRefundChangeInfoCallBack extends SenderCallBack {
        final FlightOrderOperationCacheBean cacheBean;
        final long orderId;
        final PolicyInfoInOrderDetailModel policyInfoModel;
        final ArrayList flightInfoList;
        final FlightOrderOperationSender sender;

        IntlRefundChangeInfoCallBack(FlightOrderOperationSender flightOrderOperationSender, FlightOrderOperationCacheBean flightOrderOperationCacheBean, long orderId, PolicyInfoInOrderDetailModel policyInfoInOrderDetailModel, ArrayList arrayList) {
            this.sender = flightOrderOperationSender;
            this.cacheBean = flightOrderOperationCacheBean;
            this.orderId = orderId;
            this.policyInfoModel = policyInfoInOrderDetailModel;
            this.flightInfoList = arrayList;
        }

        public boolean senderSuccess(SenderTask task, int type) {
            FlightTicketRefundChangeSearchV2Response flightTicketRefundChangeSearchV2Response = (FlightTicketRefundChangeSearchV2Response) task.getResponseEntityArr()[type].getResponseBean();
            if (flightTicketRefundChangeSearchV2Response != null) {
                // Same segment derivation as the by-URL international callback. A null response
                // leaves the previous segment list and refundable flag in place.
                this.cacheBean.intRefundSegmentList = this.sender.getIntlFlightRefundChangInfoSegmentList(flightTicketRefundChangeSearchV2Response.segmentList);
                if (this.cacheBean.intRefundSegmentList.size() > 0) {
                    this.cacheBean.isIntFlightOrderCanRefund = true;
                } else {
                    this.cacheBean.isIntFlightOrderCanRefund = false;
                }
            }
            // Concatenating with "" turns the long into its decimal string; for example, 12345L
            // becomes "12345".
            this.cacheBean.intOrderId = this.orderId + "";
            if (this.policyInfoModel != null) {
                this.cacheBean.intRefundMessageOfNoshow = this.policyInfoModel.endNote;
                this.cacheBean.intRefundMessageOfNoneUsed = this.sender.getIntRefundMessageOfNoneUsed(this.policyInfoModel);
                // Exactly two flights select the bNonRef-based message; any other count, or a null
                // list, stores "".
                if (this.flightInfoList == null || this.flightInfoList.size() != 2) {
                    this.cacheBean.intRefundMessageOfPartUsed = "";
                } else {
                    this.cacheBean.intRefundMessageOfPartUsed = this.sender.getIntRefundMessageOfPartUsed(this.policyInfoModel);
                }
            }
            return true;
        }

        public boolean senderFail(SenderTask task, int type) {
            return false;
        }
    }

    static class IntlRefundTicketCheck implements CheckValueInterface {
        final FlightOrderOperationSender sender;

        IntlRefundTicketCheck(FlightOrderOperationSender flightOrderOperationSender) {
            this.sender = flightOrderOperationSender;
        }

        /**
         * Accepts every call and never writes to errorBuffer.
         */
        public boolean checkValue(String methodName, StringBuilder errorBuffer) {
            return true;
        }
    }

    static class IntlRefundTicketCallBack extends SenderCallBack {
        final FlightOrderOperationCacheBean cacheBean;
        final FlightOrderOperationSender sender;

        IntlRefundTicketCallBack(FlightOrderOperationSender flightOrderOperationSender, FlightOrderOperationCacheBean flightOrderOperationCacheBean) {
            this.sender = flightOrderOperationSender;
            this.cacheBean = flightOrderOperationCacheBean;
        }

        public boolean senderSuccess(SenderTask task, int type) {
            // Only the result message is stored; the result flag and progress bars that the
            // domestic callback copies are not read here.
            this.cacheBean.intFlightrefundSuccessMsg = ((FlightTicketRefundV2Response) task.getResponseEntityArr()[type].getResponseBean()).resultMessage;
            return true;
        }

        public boolean senderFail(SenderTask task, int type) {
            return false;
        }
    }

    static class RefundInfoByUrlCheck implements CheckValueInterface {
        final FlightOrderOperationSender sender;

        RefundInfoByUrlCheck(FlightOrderOperationSender flightOrderOperationSender) {
            this.sender = flightOrderOperationSender;
        }

        /**
         * Accepts every call and never writes to errorBuffer.
         */
        public boolean checkValue(String methodName, StringBuilder errorBuffer) {
            return true;
        }
    }

    /**
     * Merges the two responses of sendGetFlightTicketRefundInfoByURL in the same way as
     * ChangeInfoByUrlCallBack, but it builds refundNoteList from refnote.
     */
    static class RefundInfoByUrlCallBack extends SenderCallBack {
        final FlightOrderOperationCacheBean cacheBean;
        final String orderId;
        final FlightOrderOperationSender sender;

        RefundInfoByUrlCallBack(FlightOrderOperationSender flightOrderOperationSender, FlightOrderOperationCacheBean flightOrderOperationCacheBean, String orderId) {
            this.sender = flightOrderOperationSender;
            this.cacheBean = flightOrderOperationCacheBean;
            this.orderId = orderId;
        }

        public boolean senderSuccess(SenderTask task, int type) {
            ResponseEntity responseEntity = task.getResponseEntityArr()[type];
            if (type == 0) {
                FlightOrderDetailSearchResponse flightOrderDetailSearchResponse = (FlightOrderDetailSearchResponse) responseEntity.getResponseBean();
                this.cacheBean.flightEntityList = flightOrderDetailSearchResponse.flightList;
                this.cacheBean.orderId = Integer.parseInt(this.orderId);
            } else if (type == 1) {
                FlightTicketRefundChangeSearchV2Response flightTicketRefundChangeSearchV2Response = (FlightTicketRefundChangeSearchV2Response) responseEntity.getResponseBean();
                // As in the change callback, type 1 depends on type 0 having set flightEntityList
                // already.
                this.sender.transToCachebean(flightTicketRefundChangeSearchV2Response, this.cacheBean, this.cacheBean.flightEntityList);
                ArrayList arrayList = new ArrayList();
                // Unlike the change callback, this loop does not skip null flight entries; a null
                // entry throws NullPointerException when refnote is read.
                Iterator it = this.cacheBean.flightEntityList.iterator();
                while (it.hasNext()) {
                    arrayList.add(((FlightEntityModel) it.next()).refnote);
                }
                this.cacheBean.refundNoteList = arrayList;
            }
            return true;
        }

        public boolean senderFail(SenderTask task, int type) {
            return false;
        }
    }
}
