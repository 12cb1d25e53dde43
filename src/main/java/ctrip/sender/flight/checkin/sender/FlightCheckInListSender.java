/*
 * Sends flight check-in requests (list search, auth-code search and check-in cancel) through one
 * shared sender instance. Each send method first asks checkValueAndGetSenderResul for a result
 * model, and builds and sends a request only when that model says sending is allowed. The search
 * fills a FlightCheckInListCacheBean with view models built from the response and with a skip
 * flag. The auth-code and cancel requests are built from the same flight and passenger view models
 * and leave the cache as it is. Every method returns the result model to the caller.
 */
package ctrip.sender.flight.checkin.sender;

import ctrip.business.controller.RequestEntity;
import ctrip.business.flight.FlightAuthCodeSearchRequest;
import ctrip.business.flight.FlightCheckInCancelSubmitRequest;
import ctrip.business.flight.FlightCheckInSearchRequest;
import ctrip.business.flight.FlightCheckInSearchResponse;
import ctrip.business.flight.model.FlightCheckInInformationModel;
import ctrip.business.flight.model.FlightCheckInSubmitInformationModel;
import ctrip.business.flight.model.FlightCheckInSubmitPassengerInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightCheckInListCacheBean;
import ctrip.sender.flight.checkin.model.FlightCheckInInformationViewModel;
import ctrip.sender.flight.checkin.model.FlightCheckInPassengerInformationViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightCheckInListSender extends Sender {
    /**
     * Created lazily by getInstance and then reused, so a use-cache setting made through
     * getInstance(boolean) stays on this one object for later callers.
     */
    private static FlightCheckInListSender instance;

    private FlightCheckInListSender() {
    }

    public static FlightCheckInListSender getInstance() {
        if (instance == null) {
            instance = new FlightCheckInListSender();
        }
        return instance;
    }

    /**
     * Sets the cache flag on the shared instance instead of making a new one, so the flag holds
     * for every caller until it is changed again.
     */
    public static FlightCheckInListSender getInstance(boolean isUseCache) {
        FlightCheckInListSender sender = getInstance();
        sender.setUseCache(isUseCache);
        return sender;
    }

    public SenderResultModel sendFlightCheckInSearch(FlightCheckInListCacheBean cache) {

        // Order id 0 and an empty token, so the request carries no token.
        return sendFlightCheckInSearch(cache, 0, "");
    }

    public SenderResultModel sendFlightCheckInSearch(FlightCheckInListCacheBean cache, int orderID, String ctrip_token) {
        // The check always returns true, so whether sending goes ahead rests only on what the base
        // class puts in the result model.
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String threadName, StringBuilder errMessage) {
                return true;
            }
        }, "sendFlightCheckInSearch");

        if (resultModel.isCanSender()) {
            FlightCheckInSearchRequest request = new FlightCheckInSearchRequest();
            request.orderID = orderID;
            // A null or empty token leaves request.token unset rather than sending an empty value.
            if (!StringUtil.emptyOrNull(ctrip_token)) {
                request.token = ctrip_token;
            }

            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(request);

            // Saved on the cache before sending, so the last request built is recorded whether or
            // not the call succeeds.
            cache.lastRequest = request;

            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    // The response is cast to the search response type, which matches the
                    // FlightCheckInSearchRequest placed in the request entity above.
                    FlightCheckInSearchResponse response = (FlightCheckInSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
                    ArrayList<FlightCheckInInformationViewModel> models = new ArrayList<FlightCheckInInformationViewModel>();
                    // a member with no flights to check in gets no list (null), and an empty one here
                    if (response.flightCheckInInfoList != null) {
                        for (FlightCheckInInformationModel temp : response.flightCheckInInfoList) {
                            FlightCheckInInformationViewModel model = new FlightCheckInInformationViewModel();
                            model.setViewModelFromServiceModel(temp);
                            models.add(model);
                        }
                    }
                    // Each successful search replaces the cached list with a new one instead of
                    // adding to the old list.
                    cache.checkInInformationList = models;
                    int result = response.flag;
                    // Only the lowest bit of flag is read: a flag of 3 gives 3 & 1 = 1, so
                    // skipping is allowed, and a flag of 2 gives 0, so it is not.
                    cache.isCanSkip = (result & 0x01) == 1;
                    return true;
                }

                @Override
                public boolean senderFail(SenderTask task, int index) {

                    return false;
                }
            }, requestEntity);
        }

        return resultModel;
    }

    /**
     * Reads the order id and token from URL parameters and hands them to the three-argument
     * search.
     */
    public SenderResultModel sendFlightCheckInSearchFromUrl(FlightCheckInListCacheBean cache, HashMap<String, String> params) {
        int orderID = 0;
        String ctrip_token = "";
        if (params != null) {
            try {
                // The token is read before the order id is parsed, so with token "t" and orderId
                // "x" the token is kept and only orderID falls back to 0.
                ctrip_token = params.get("token");
                // For orderId "12" the request goes out with order id 12; a missing key makes
                // parseInt fail and the catch below leaves 0.
                orderID = Integer.parseInt(params.get("orderId"));
            } catch (Exception e) {
                // orderID stays 0 when the parameter is missing or malformed
            }

        }
        // With null params the search runs with order id 0 and an empty token, the same as the
        // one-argument overload.
        return sendFlightCheckInSearch(cache, orderID, ctrip_token);
    }

    /**
     * Builds the flight and passenger submit models from the given view models and sends an
     * auth-code search; the callbacks store nothing.
     */
    public SenderResultModel sendFlightAuthCodeSearch(FlightCheckInListCacheBean cache, FlightCheckInInformationViewModel infromation, FlightCheckInPassengerInformationViewModel passengerinfromation) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String threadName, StringBuilder errMessage) {
                return true;
            }
        }, "sendFlightAuthCodeSearch");

        if (resultModel.isCanSender()) {
            FlightAuthCodeSearchRequest request = new FlightAuthCodeSearchRequest();

            // Both models are always created and attached, so a null view model still sends empty
            // models instead of nulls.
            FlightCheckInSubmitInformationModel lightCheckInSubmitInfoModel = new FlightCheckInSubmitInformationModel();
            FlightCheckInSubmitPassengerInformationModel passengerInfoModel = new FlightCheckInSubmitPassengerInformationModel();
            // Order id and flight fields come from the flight view model; when it is null the
            // request keeps its default order id.
            if (infromation != null) {
                request.orderID = infromation.orderId;
                lightCheckInSubmitInfoModel.flightNo = infromation.flightNo;
                lightCheckInSubmitInfoModel.departDate = infromation.departDateTime;
                lightCheckInSubmitInfoModel.departAirportCode = infromation.departAirportCode;
                lightCheckInSubmitInfoModel.arriveAirportCode = infromation.arriveAirportCode;
            }

            if (passengerinfromation != null) {
                // The seat number comes from the passenger but is stored on the flight submit
                // model, not on the passenger model.
                lightCheckInSubmitInfoModel.seatNumber = passengerinfromation.seatNumber;

                passengerInfoModel.ticketNo = passengerinfromation.ticketNumber;
                passengerInfoModel.passengerName = passengerinfromation.passengerName;
                passengerInfoModel.mobilephone = passengerinfromation.mobileNumber;
                // Credential fields are copied only when certificate details exist; otherwise they
                // keep their defaults.
                if (passengerinfromation.certViewModel != null) {
                    passengerInfoModel.credentialType = passengerinfromation.certViewModel.certType;
                    passengerInfoModel.credentialNo = passengerinfromation.certViewModel.certNumber;
                }

            }
            request.flightCheckInSubmitInfoModel = lightCheckInSubmitInfoModel;
            request.passengerInfoModel = passengerInfoModel;
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(request);
            // Success reports true and failure false; apart from that, the outcome reaches the
            // caller only through the result model.
            senderService(resultModel, new SenderCallBack() {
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

        return resultModel;
    }

    /**
     * Sends a check-in cancel built from the same flight and passenger fields as the auth-code
     * search, plus the auth code given by the caller.
     */
    public SenderResultModel sendlightCheckInCancelSubmit(FlightCheckInListCacheBean cache, FlightCheckInInformationViewModel infromation, FlightCheckInPassengerInformationViewModel passengerinfromation, String authcode) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String threadName, StringBuilder errMessage) {
                return true;
            }
        }, "sendlightCheckInCancelSubmit");

        if (resultModel.isCanSender()) {
            FlightCheckInCancelSubmitRequest request = new FlightCheckInCancelSubmitRequest();
            // The auth code is copied as given, with no null or empty check.
            request.authCode = authcode;

            FlightCheckInSubmitInformationModel lightCheckInSubmitInfoModel = new FlightCheckInSubmitInformationModel();
            FlightCheckInSubmitPassengerInformationModel passengerInfoModel = new FlightCheckInSubmitPassengerInformationModel();
            // The same field mapping as the auth-code search, so a change to one mapping usually
            // has to be made in both methods.
            if (infromation != null) {
                request.orderID = infromation.orderId;
                lightCheckInSubmitInfoModel.flightNo = infromation.flightNo;
                lightCheckInSubmitInfoModel.departAirportCode = infromation.departAirportCode;
                lightCheckInSubmitInfoModel.arriveAirportCode = infromation.arriveAirportCode;
                lightCheckInSubmitInfoModel.departDate = infromation.departDateTime;
            }

            if (passengerinfromation != null) {
                lightCheckInSubmitInfoModel.seatNumber = passengerinfromation.seatNumber;

                passengerInfoModel.ticketNo = passengerinfromation.ticketNumber;
                passengerInfoModel.passengerName = passengerinfromation.passengerName;
                passengerInfoModel.mobilephone = passengerinfromation.mobileNumber;
                if (passengerinfromation.certViewModel != null) {
                    passengerInfoModel.credentialType = passengerinfromation.certViewModel.certType;
                    passengerInfoModel.credentialNo = passengerinfromation.certViewModel.certNumber;
                }

            }
            request.flightCheckInSubmitInfoModel = lightCheckInSubmitInfoModel;
            request.passengerInfoModel = passengerInfoModel;
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(request);
            // Like the auth-code search, neither callback reads the response or touches the cache.
            senderService(resultModel, new SenderCallBack() {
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

        // Returned even when sending was not allowed, so callers must check the model rather than
        // assume a request went out.
        return resultModel;
    }

}
