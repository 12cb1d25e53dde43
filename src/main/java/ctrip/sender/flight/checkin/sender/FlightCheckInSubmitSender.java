/*
 * Submits online check-in for one passenger. After checking that a passenger is chosen,
 * sendCheckInSubmit copies flight data from currentAirlineModel and passenger and seat data from
 * passengerModel into one request. On success it writes the result code, message and attention
 * text back into the same cache bean.
 */
package ctrip.sender.flight.checkin.sender;

import ctrip.business.controller.RequestEntity;
import ctrip.business.flight.FlightCheckInSubmitRequest;
import ctrip.business.flight.FlightCheckInSubmitResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightCheckInChooseCacheBean;

/**
 * 值机：提交所选座位
 */
public class FlightCheckInSubmitSender extends Sender {
    /**
     * A single instance made on the first getInstance call.
     */
    private static FlightCheckInSubmitSender instance = null;

    private FlightCheckInSubmitSender() {
    }

    public static FlightCheckInSubmitSender getInstance() {
        if (instance == null) {
            instance = new FlightCheckInSubmitSender();
        }
        return instance;
    }

    /**
     * 用缓存中的航班、乘机人和所选座位提交值机；结果、提示和携程提醒写回缓存
     */
    public SenderResultModel sendCheckInSubmit(final FlightCheckInChooseCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder errMessage) {
                // Only passengerModel is validated; currentAirlineModel and certViewModel are read
                // below without checks, so they must be set before calling.
                if (cacheBean.passengerModel == null) {
                    errMessage.append("passengerModel can't be null!");
                    return false;
                }
                return true;
            }
        }, "sendCheckInSubmit");

        // The request is built only after validation passed.
        if (resultModel.isCanSender()) {
            FlightCheckInSubmitRequest request = new FlightCheckInSubmitRequest();
            request.orderID = cacheBean.currentAirlineModel.orderId;
            request.flightCheckInSubmitInfoModel.flightNo = cacheBean.currentAirlineModel.flightNo;
            request.flightCheckInSubmitInfoModel.departAirportCode = cacheBean.currentAirlineModel.departAirportCode;
            request.flightCheckInSubmitInfoModel.arriveAirportCode = cacheBean.currentAirlineModel.arriveAirportCode;
            request.flightCheckInSubmitInfoModel.departDate = cacheBean.currentAirlineModel.departDateTime;
            // seatNumber is built from the row field followed by the column field of the chosen
            // seat.
            request.flightCheckInSubmitInfoModel.seatNumber = cacheBean.passengerModel.seatRowNo + cacheBean.passengerModel.seatColumnNo;
            // The passenger is identified by document type and number, plus ticket number, name
            // and mobile number.
            request.passengerInfoModel.credentialType = cacheBean.passengerModel.certViewModel.certType;
            request.passengerInfoModel.credentialNo = cacheBean.passengerModel.certViewModel.certNumber;
            request.passengerInfoModel.ticketNo = cacheBean.passengerModel.ticketNumber;
            request.passengerInfoModel.passengerName = cacheBean.passengerModel.passengerName;
            request.passengerInfoModel.mobilephone = cacheBean.passengerModel.mobileNumber;

            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequestBean(request);
            senderService(resultModel, new SenderCallBack() {
                // On failure the cache bean keeps its previous result, message and attention.
                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }

                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    FlightCheckInSubmitResponse response = (FlightCheckInSubmitResponse) task.getResponseEntityArr()[index].getResponseBean();
                    // All three fields are overwritten on every successful response, replacing
                    // values from any earlier submit.
                    cacheBean.result = response.result;
                    cacheBean.resultMsg = response.resultMessage;
                    cacheBean.attention = response.ctripAttention;
                    return true;
                }
            }, requestEntity);
        }
        // Returned whether validation failed or the request was handed to senderService.
        return resultModel;
    }
}
