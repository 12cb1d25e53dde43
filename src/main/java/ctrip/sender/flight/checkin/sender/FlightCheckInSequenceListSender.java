/*
 * Fetches the flight segments for one passenger credential and keeps them in a
 * FlightCheckInSequenceListCacheBean. The first search builds its request from the airline code,
 * the certificate view model, and the token and operation type already held in the cache. It
 * records that request and, on success, stores the converted segment list together with the
 * response's detrInforModel. The refresh call sends that recorded request again and replaces only
 * the segment list, so a refresh sends nothing until a first search has recorded a request.
 */
package ctrip.sender.flight.checkin.sender;

import ctrip.business.controller.RequestEntity;
import ctrip.business.flight.FlightCheckInSegmentSearchRequest;
import ctrip.business.flight.FlightCheckInSegmentSearchResponse;
import ctrip.business.flight.model.FlightSegmentInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightCheckInSequenceListCacheBean;
import ctrip.sender.flight.checkin.model.FlightCheckInCertViewModel;
import ctrip.sender.flight.checkin.model.FlightCheckInSequenceViewModel;

import java.util.ArrayList;

public class FlightCheckInSequenceListSender extends Sender {
    /**
     * Lazily created single instance, shared by every caller of getInstance.
     */
    private static FlightCheckInSequenceListSender instance;

    private FlightCheckInSequenceListSender() {
    }

    public static FlightCheckInSequenceListSender getInstance() {
        if (instance == null) {
            instance = new FlightCheckInSequenceListSender();
        }
        return instance;
    }

    /**
     * Sets the cache flag on the one shared instance, so it also holds for later no-argument
     * getInstance callers.
     */
    public static FlightCheckInSequenceListSender getInstance(boolean isUseCache) {
        FlightCheckInSequenceListSender sender = getInstance();
        sender.setUseCache(isUseCache);
        return sender;
    }

    /**
     * certViewModel must be non-null, because its type and number are read without a check.
     */
    public SenderResultModel sendFlightCheckInSegmentSearch(FlightCheckInSequenceListCacheBean cache, String airlineCode, FlightCheckInCertViewModel certViewModel) {
        // The validator accepts every input and writes no error message, so sending depends only
        // on checkValueAndGetSenderResul.
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String threadName, StringBuilder errMessage) {
                return true;
            }
        }, "sendFlightCheckInSegmentSearch");

        if (resultModel.isCanSender()) {
            FlightCheckInSegmentSearchRequest request = new FlightCheckInSegmentSearchRequest();
            request.airlineCode = airlineCode;
            request.credentialType = certViewModel.certType;
            request.credentialNo = certViewModel.certNumber;
            // detrToken and operateType are taken from the cache, so the caller must set them
            // there before this call.
            request.detrToken = cache.detrToken;
            request.operateType = cache.operateType;

            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(request);
            // Recorded so that sendRefreshFlightCheckInSegmentSearch can send this same request
            // object again with identical fields.
            cache.lastRequest = request;

            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    FlightCheckInSegmentSearchResponse response = (FlightCheckInSegmentSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
                    ArrayList<FlightCheckInSequenceViewModel> models = new ArrayList<FlightCheckInSequenceViewModel>();
                    // Each service segment becomes its own view model, in the order the response
                    // gives them; an empty segment list leaves an empty cached list.
                    for (FlightSegmentInformationModel temp : response.flightSegmentList) {
                        FlightCheckInSequenceViewModel model = new FlightCheckInSequenceViewModel();
                        model.setViewModelFromServiceModel(temp);
                        models.add(model);
                    }
                    cache.sequenceList = models;
                    // Only this first search stores detrInforModel, and a refresh leaves it as it
                    // was.
                    cache.detrInforModel = response.detrInforModel;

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
     * Sends the last segment search again without rebuilding it, so it carries the same airline,
     * credential, token and operation type as before, even if the cache's token has changed since.
     */
    public SenderResultModel sendRefreshFlightCheckInSegmentSearch(FlightCheckInSequenceListCacheBean cache) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String threadName, StringBuilder errMessage) {
                return true;
            }
        }, "sendRefreshFlightCheckInSegmentSearch");

        if (resultModel.isCanSender()) {
            FlightCheckInSegmentSearchRequest request = new FlightCheckInSegmentSearchRequest();
            // With no earlier search recorded, nothing is sent and the result model is returned as
            // checkValueAndGetSenderResul produced it.
            if (cache.lastRequest != null) {
                request = cache.lastRequest;
                RequestEntity requestEntity = RequestEntity.getInstance();
                requestEntity.setRequestBean(request);
                senderService(resultModel, new SenderCallBack() {
                    @Override
                    public boolean senderSuccess(SenderTask task, int index) {
                        FlightCheckInSegmentSearchResponse response = (FlightCheckInSegmentSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
                        ArrayList<FlightCheckInSequenceViewModel> models = new ArrayList<FlightCheckInSequenceViewModel>();
                        for (FlightSegmentInformationModel temp : response.flightSegmentList) {
                            FlightCheckInSequenceViewModel model = new FlightCheckInSequenceViewModel();
                            model.setViewModelFromServiceModel(temp);
                            models.add(model);
                        }
                        // The segment list is replaced as a whole, and the cache's detrInforModel
                        // is not touched by a refresh.
                        cache.sequenceList = models;
                        return true;
                    }

                    @Override
                    public boolean senderFail(SenderTask task, int index) {

                        return false;
                    }
                }, requestEntity);
            }
        }

        return resultModel;
    }

}
