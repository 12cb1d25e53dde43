/*
 * Drives the ticket-change flow for a flight order: searching for flights the ticket can change
 * to, checking a booking, fetching a PATA price result and submitting the change. Each public
 * method builds a request from a FlightChangeListCacheBean plus its arguments, passes it to
 * senderService and returns the SenderResultModel. A matching callback later writes the response
 * back onto the same bean. The bean links the steps: BookingCheckCallBack stores checkNo and
 * newPNR, which getPATAResult and sendChangeApplyService read. The PATA and apply callbacks store
 * changeDiffPrice and changeTotalPrice, which sendChangeApplyService sends when isNewPatta is
 * true.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.flight.FlightBookingCheckRequest;
import ctrip.business.flight.FlightBookingCheckResponse;
import ctrip.business.flight.FlightGetPATAResultRequest;
import ctrip.business.flight.FlightGetPATAResultResponse;
import ctrip.business.flight.FlightTicketChangeRequest;
import ctrip.business.flight.FlightTicketChangeResponse;
import ctrip.business.flight.FlightTicketChangeSearchRequest;
import ctrip.business.flight.FlightTicketChangeSearchResponse;
import ctrip.business.flight.model.FlightInlandChangeGroupInformationModel;
import ctrip.business.flight.model.PassengerCheckInfoModel;
import ctrip.business.flight.model.TicketChangeInfoModel;
import ctrip.business.util.EnumUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.bean.FlightChangeListCacheBean;
import ctrip.sender.flight.inland.model.FlightChangeViewModel;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.PassengerTicketInfoViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public class FlightChangeListSender extends Sender {

    /**
     * Created when the class loads, so getIns always returns this one instance.
     */
    private static FlightChangeListSender instance = new FlightChangeListSender();

    public static FlightChangeListSender getIns() {
        return instance;
    }

    /**
     * Sends the bean's checkNo together with the chosen flight's sale price, price difference and
     * service fee; checkNo is the value BookingCheckCallBack stored from a booking check response.
     */
    public SenderResultModel getPATAResult(
            final FlightChangeListCacheBean cache, final FlightChangeViewModel model) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(null, "getPATAResult");
        FlightGetPATAResultRequest request = new FlightGetPATAResultRequest();
        request.checkNo = cache.checkNo;
        request.price = model.salePrice;
        request.priceDifferential = model.diffPrice;
        request.serviceFee = model.servicePrice;
        RequestEntity entity = RequestEntity.create();
        entity.setRequest(request);
        senderService(senderResultModel, new PataResultCallBack(this, cache), entity);
        return senderResultModel;
    }

    /**
     * Builds one PassengerCheckInfoModel per non-null passenger on the bean, each given the bean's
     * ticketType; a null passenger list adds no passengers.
     */
    public SenderResultModel sendBookingCheckService(
            final FlightChangeListCacheBean cache, String productID, String policyID) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(null, "sendBookingCheckService");
        FlightBookingCheckRequest request = new FlightBookingCheckRequest();
        request.orderID = cache.orderId;
        // Converts the bean's trip type to FlightTripTypeEnum by its numeric value through
        // EnumUtil.
        request.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(cache.tripType.getValue(), FlightTripTypeEnum.class);
        request.productID = productID;
        request.policyID = policyID;
        if (cache.passengers != null) {
            for (PassengerTicketInfoViewModel p : cache.passengers) {
                if (p != null) {
                    PassengerCheckInfoModel passenger = new PassengerCheckInfoModel();
                    passenger.passengerName = p.passengerName;
                    passenger.ticketType = cache.ticketType;
                    passenger.genderType = p.genderType;
                    passenger.credentialsType = p.credentialsType;
                    passenger.credentialsNo = p.credentialsNo;
                    passenger.birthday = p.birthDay;
                    request.passengerList.add(passenger);
                }
            }
        }
        RequestEntity entity = RequestEntity.create();
        entity.setRequest(request);
        senderService(senderResultModel, new BookingCheckCallBack(this, cache), entity);
        return senderResultModel;
    }

    /**
     * Adds one TicketChangeInfoModel per passenger, each pointing at the same segment and at the
     * flight number and departure time of the chosen model.
     */
    public SenderResultModel sendChangeApplyService(
            final FlightChangeListCacheBean cache,
            final FlightChangeViewModel model, Calendar limitStartTime,
            Calendar limitEndTime, final boolean isNewPatta) {
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(null, "sendChangeApplyService");
        FlightTicketChangeRequest request = new FlightTicketChangeRequest();
        request.longOrderId = cache.orderId;
        request.flightTicketChangeInfoList = new ArrayList<TicketChangeInfoModel>();
        TicketChangeInfoModel info = null;

        PassengerTicketInfoViewModel passengerInfo = null;
        for (int i = 0; i < cache.passengers.size(); i++) {
            info = new TicketChangeInfoModel();
            passengerInfo = cache.passengers.get(i);
            info.changeSegmentModel.segmentId = cache.segmentId;
            info.changeSegmentModel.passengerName = passengerInfo.passengerName;
            info.changeSegmentModel.takeoffDate = model.departTime;
            info.changeSegmentModel.destinFlightNo = model.flightNo;
            // With isNewPatta true, each passenger pays the bean's changeTotalPrice from a PATA or
            // apply response; otherwise each pays the model's perChangePrice.
            info.changeSegmentModel.payAmount = isNewPatta ? cache.changeTotalPrice
                    : model.perChangePrice;
            request.flightTicketChangeInfoList.add(info);
        }
        request.ticketContactInfoModel.contactName = cache.contactName;
        request.ticketContactInfoModel.contactPhone = cache.contactPhone;
        request.ticketContactInfoModel.confirmOption = "2";
        // Each time bound is optional: a null Calendar leaves its field unset, and a given one is
        // formatted by DateUtil.formatCalendar with format code 1.
        if (limitStartTime != null) {
            request.ticketContactInfoModel.dateInfoModel.startTime = DateUtil
                    .formatCalendar(limitStartTime, 1);
        }
        if (limitEndTime != null) {
            request.ticketContactInfoModel.dateInfoModel.endTime = DateUtil
                    .formatCalendar(limitEndTime, 1);
        }
        request.checkNo = cache.checkNo;
        request.pNR = cache.newPNR;
        // flag is set to 1 only on the new-PATA path; otherwise it keeps the request's default.
        if (isNewPatta) {
            request.flag = 1;
        }
        request.price = model.salePrice;
        // Uses the same choice as payAmount: isNewPatta takes the bean's changeDiffPrice,
        // otherwise the model's diffPrice. Price and service fee always come from the model.
        request.priceDifferential = isNewPatta ? cache.changeDiffPrice
                : model.diffPrice;
        request.serviceFee = model.servicePrice;
        RequestEntity entity = RequestEntity.create();
        entity.setRequest(request);

        senderService(senderResultModel, new ChangeApplyCallBack(this, cache), entity);
        return senderResultModel;
    }

    /**
     * 获取可改签航班列表
     */
    public SenderResultModel sendChangeListService(
            final FlightChangeListCacheBean cache, String begin) {
        // Searches with searchType 1 from the given departure date string, limited to the bean's
        // departure city, arrival city and airline.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(null, "sendChangeListService");
        FlightTicketChangeSearchRequest request = new FlightTicketChangeSearchRequest();
        request.orderId = cache.orderId;
        request.departCityCode = cache.departCityCode;
        request.arriveCityCode = cache.arriveCityCode;
        request.departDate = begin;
        request.searchType = 1;
        request.airlineCode = cache.airlineCode;
        RequestEntity entity = RequestEntity.create();
        entity.setRequest(request);

        senderService(senderResultModel, new ChangeListCallBack(this, cache), entity);
        return senderResultModel;
    }

    /**
     * Callback that replaces bean.changeEntities with one FlightChangeViewModel per change group
     * in the response, each built through transfor.
     */
    static class ChangeListCallBack extends SenderCallBack {
        final FlightChangeListSender sender;
        final FlightChangeListCacheBean bean;

        ChangeListCallBack(FlightChangeListSender senderServiceFactory, FlightChangeListCacheBean cacheBean) {
            sender = senderServiceFactory;
            bean = cacheBean;
        }

        @Override
        public boolean senderFail(SenderTask mSenderTask, int requestCallBackID) {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask mSenderTask, int requestCallBackID) {
            FlightTicketChangeSearchResponse response = ((FlightTicketChangeSearchResponse) mSenderTask
                    .getResponseEntityArr()[requestCallBackID].getResponse());
            // A null response leaves the bean untouched and still reports success.
            if (response == null) {
                return true;
            }
            bean.limitTime = response.limitTime;
            bean.contactTime = response.contactTime;
            bean.changeEntities = new ArrayList<FlightChangeViewModel>();
            FlightChangeViewModel model;
            // The loop's update clause adds each model after the body has converted it, so the
            // list keeps the response's order.
            for (Iterator iterator = response.flightChagneGroupList.iterator(); iterator
                    .hasNext(); bean.changeEntities.add(model)) {
                FlightInlandChangeGroupInformationModel item = (FlightInlandChangeGroupInformationModel) iterator
                        .next();
                model = new FlightChangeViewModel();
                model.transfor(item);
            }

            return true;
        }
    }

    /**
     * Stores the check number, new PNR and check result that the later PATA and apply requests
     * depend on.
     */
    static class BookingCheckCallBack extends SenderCallBack {
        final FlightChangeListSender sender;
        final FlightChangeListCacheBean bean;

        BookingCheckCallBack(FlightChangeListSender flightchangelistsender, FlightChangeListCacheBean flightchangelistcachebean) {
            sender = flightchangelistsender;
            bean = flightchangelistcachebean;
        }

        @Override
        public boolean senderFail(SenderTask mSenderTask, int requestCallBackID) {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask mSenderTask, int requestCallBackID) {
            FlightBookingCheckResponse response = (FlightBookingCheckResponse) mSenderTask
                    .getResponseEntityArr()[requestCallBackID].getResponse();
            if (response != null) {
                bean.checkNo = response.checkNo;
                bean.newPNR = response.pNR;
                bean.checkResult = response.checkResult;
            }
            return true;
        }
    }

    static class ChangeApplyCallBack extends SenderCallBack {
        final FlightChangeListSender sender;
        final FlightChangeListCacheBean bean;

        ChangeApplyCallBack(FlightChangeListSender flightchangelistsender, FlightChangeListCacheBean flightchangelistcachebean) {
            sender = flightchangelistsender;
            bean = flightchangelistcachebean;
        }

        @Override
        public boolean senderFail(SenderTask mSenderTask, int requestCallBackID) {
            // Clears both changed prices on failure, so a later sendChangeApplyService call with
            // isNewPatta true reads null rather than earlier figures.
            bean.changeDiffPrice = null;
            bean.changeTotalPrice = null;
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask mSenderTask, int requestCallBackID) {
            FlightTicketChangeResponse response = (FlightTicketChangeResponse) mSenderTask
                    .getResponseEntityArr()[requestCallBackID].getResponse();
            if (response != null) {
                bean.checkResult = response.checkResult;
                // A non-zero checkResult stores the changed difference and total, which a later
                // call with isNewPatta true sends; zero stores the related orders and the result
                // message instead.
                if (bean.checkResult != 0) {
                    bean.changeDiffPrice = response.changedPrice;
                    bean.changeTotalPrice = response.changedTotalPrice;
                } else {
                    bean.relativeOrders = response.relevanceOrderInfoList;
                    bean.resultMessage = response.resultMessage;
                }
            }
            return true;
        }
    }

    /**
     * Callback that stores the PATA check result and the changed difference and total prices on
     * the bean, ready for a new-PATA change apply.
     */
    static class PataResultCallBack extends SenderCallBack {
        final FlightChangeListSender sender;
        final FlightChangeListCacheBean bean;

        PataResultCallBack(FlightChangeListSender flightchangelistsender, FlightChangeListCacheBean flightchangelistcachebean) {
            sender = flightchangelistsender;
            bean = flightchangelistcachebean;
        }

        @Override
        public boolean senderFail(SenderTask mSenderTask, int requestCallBackID) {
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask mSenderTask, int requestCallBackID) {
            FlightGetPATAResultResponse response = (FlightGetPATAResultResponse) mSenderTask
                    .getResponseEntityArr()[requestCallBackID].getResponse();
            if (response != null) {
                bean.checkResult = response.checkResult;
                bean.changeDiffPrice = response.changedDiffPrice;
                bean.changeTotalPrice = response.changedTotalPrice;
            }
            return true;
        }
    }
}
