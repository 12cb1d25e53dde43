/*
 * Fetches check-in rules and airline policies and writes the results into a
 * FlightCheckInInfoCacheBean. sendCtripFlightCheckInRulesSearch fills the request from a selected
 * check-in record and the bean's passenger credentials. On success it copies notices, token and
 * check time, then either marks check-in as disabled or loads the policies and picks the one for
 * the selected airline. sendOtherFlightCheckInRulesSearch sends a request with no fields set and
 * only loads policies and notices. The two public helpers do the policy conversion and selection
 * by mutating the bean.
 */
package ctrip.sender.flight.checkin.sender;

import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.FlightInlandCheckInCredentialTypeEnum;
import ctrip.business.flight.FlightCheckInRulesSearchRequest;
import ctrip.business.flight.FlightCheckInRulesSearchResponse;
import ctrip.business.flight.model.FlightAirlinePolicyInformationModel;
import ctrip.business.flight.model.FlightCheckInAirportResultInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightCheckInInfoCacheBean;
import ctrip.sender.flight.checkin.model.FlightAirlinePolicyInformationViewModel;
import ctrip.sender.flight.checkin.model.FlightCheckInInformationViewModel;

import java.util.ArrayList;

public class FlightCheckInInfoSender extends Sender {

    private static FlightCheckInInfoSender ourInstance = null;

    private FlightCheckInInfoSender() {
    }

    public static FlightCheckInInfoSender getInstance() {
        if (ourInstance == null) {
            ourInstance = new FlightCheckInInfoSender();
        }
        return ourInstance;
    }

    /**
     * Sets the flag on the single shared instance, so it persists for every later caller.
     */
    public static FlightCheckInInfoSender getInstance(boolean isCallBack) {
        FlightCheckInInfoSender instance = getInstance();
        instance.setUseCache(isCallBack);
        return instance;
    }

    /**
     * The validation callback accepts every input. If checkInInfo is null, the request goes out
     * with its default field values. Otherwise bean.passengerInfoViewModel and its certViewModel
     * must be non-null, because they are read here without checks.
     */
    public SenderResultModel sendCtripFlightCheckInRulesSearch(final FlightCheckInInfoCacheBean bean, FlightCheckInInformationViewModel checkInInfo) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String threadName, StringBuilder errMessage) {
                return true;
            }
        }, "sendCtripFlightCheckInRulesSearch");

        if (resultModel.isCanSender()) {
            FlightCheckInRulesSearchRequest request = new FlightCheckInRulesSearchRequest();
            if (checkInInfo != null) {
                request.airlineCode = checkInInfo.airlineCode;
                request.orderID = checkInInfo.orderId;
                // Writes into request.checkInInfoModel directly, so the request's constructor must
                // have created that nested object.
                request.checkInInfoModel.departAirportCode = checkInInfo.departAirportCode;
                request.checkInInfoModel.arriveAirportCode = checkInInfo.arriveAirportCode;
                request.checkInInfoModel.departDate = checkInInfo.departDateTime;
                request.flightNo = checkInInfo.flightNo;
                request.credentialType = bean.passengerInfoViewModel.certViewModel.certType;
                request.credentialNo = bean.passengerInfoViewModel.certViewModel.certNumber;
            }
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequest(request);
            this.senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }

                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    FlightCheckInRulesSearchResponse flightCheckInRulesSearchResponse = (FlightCheckInRulesSearchResponse) task.getResponseEntityArr()[index].getResponse();
                    FlightCheckInAirportResultInformationModel checkInResult = flightCheckInRulesSearchResponse.checkInAirportInfoModel;

                    // These four fields are copied whatever result code the airport check returns.
                    bean.notification = flightCheckInRulesSearchResponse.notification;
                    bean.checkInNotice = flightCheckInRulesSearchResponse.attention;
                    bean.detrToken = flightCheckInRulesSearchResponse.detrToken;
                    bean.checkTime = flightCheckInRulesSearchResponse.checkTime;

                    // Only result 0 goes on to the credential check; any other code disables
                    // check-in and shows the server's resultMessage.
                    if (checkInResult.result == 0) {
                        // Even with result 0, a TN credential whose number passes
                        // StringUtil.matches is rejected locally. The result is forced to 1 and a
                        // fixed message sends the passenger to the airport counter. Policies are
                        // not loaded, so airlineList and selectedAirlineModel keep their earlier
                        // values.
                        if (bean.passengerInfoViewModel != null && bean.passengerInfoViewModel.certViewModel != null
                                && bean.passengerInfoViewModel.certViewModel.certType == FlightInlandCheckInCredentialTypeEnum.TN
                                && StringUtil.matches(bean.passengerInfoViewModel.certViewModel.certNumber)) {
                            checkInResult.result = 1;
                            bean.showErrorMsg = true;
                            bean.disableCheckInMsg = "您的证件不符合在线值机要求，请至机场柜台办理。";
                        } else {
                            // Order matters here: setSelectedAirlineModel searches
                            // bean.airlineList, so the policy list has to be replaced first.
                            setAirlinePolicyInfoToFlightCheckInfoCacheBean(bean, flightCheckInRulesSearchResponse.airlinePolicyList);
                            setSelectedAirlineModel(bean);
                        }
                    } else {
                        bean.showErrorMsg = true;
                        bean.disableCheckInMsg = checkInResult.resultMessage;
                    }
                    // Returns true for both accepted and rejected outcomes; a rejection is
                    // signalled only through showErrorMsg and disableCheckInMsg.
                    return true;
                }
            }, requestEntity);
        }
        return resultModel;
    }

    public SenderResultModel sendOtherFlightCheckInRulesSearch(final FlightCheckInInfoCacheBean bean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String threadName, StringBuilder errMessage) {
                return true;
            }
        }, "sendOtherFlightCheckInRulesSearch");

        if (resultModel.isCanSender()) {
            // Sent with no fields set, unlike the Ctrip variant, which copies order, flight and
            // credential data.
            FlightCheckInRulesSearchRequest request = new FlightCheckInRulesSearchRequest();
            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequest(request);
            this.senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }

                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    FlightCheckInRulesSearchResponse flightCheckInRulesSearchResponse = (FlightCheckInRulesSearchResponse) task.getResponseEntityArr()[index].getResponse();
                    // No result code is checked here, and detrToken, checkTime and the selected
                    // airline are left untouched.
                    setAirlinePolicyInfoToFlightCheckInfoCacheBean(bean, flightCheckInRulesSearchResponse.airlinePolicyList);
                    bean.checkInNotice = flightCheckInRulesSearchResponse.attention;
                    bean.notification = flightCheckInRulesSearchResponse.notification;
                    return true;
                }
            }, requestEntity);
        }
        return resultModel;
    }

    /**
     * Builds a new list that converts each policy in order, then replaces the bean's list, so an
     * empty input clears it; list itself must be non-null.
     */
    public void setAirlinePolicyInfoToFlightCheckInfoCacheBean(FlightCheckInInfoCacheBean bean, ArrayList<FlightAirlinePolicyInformationModel> list) {
        ArrayList<FlightAirlinePolicyInformationViewModel> airlineLsit = new ArrayList<>();
        for (FlightAirlinePolicyInformationModel model : list) {
            FlightAirlinePolicyInformationViewModel viewModel = new FlightAirlinePolicyInformationViewModel();
            viewModel.setViewModelFromServiceModel(model);
            airlineLsit.add(viewModel);
        }
        bean.airlineList = airlineLsit;
    }

    /**
     * Linear search where the first policy whose airlineCode equals the selected one wins. With no
     * match, selectedAirlineModel keeps its previous value. bean.selectedCheckInInfoViewModel and
     * each model's airlineCode must be non-null.
     */
    public void setSelectedAirlineModel(FlightCheckInInfoCacheBean bean) {
        String selectedAirlineCode = bean.selectedCheckInInfoViewModel.airlineCode;
        for (FlightAirlinePolicyInformationViewModel model : bean.airlineList) {
            if (model.airlineCode.equals(selectedAirlineCode)) {
                bean.selectedAirlineModel = model;
                break;
            }
        }
    }
}
