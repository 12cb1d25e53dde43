/*
 * Sends the two seat-choosing requests of a check-in order and copies their replies into the
 * page's cache bean. Each method first runs its input check through checkValueAndGetSenderResul.
 * It builds and sends the request only when the result model allows it, and returns that model;
 * the cache bean is filled in the success callback. sendFlightCraftMapSearch takes the order and
 * flight from its arguments, while sendSeatBookSubmit takes them from the cache bean's selected
 * sequence model. That model and the passenger list must therefore be set before a submit.
 */
package ctrip.sender.flight.checkin.sender;

import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.FlightCraftOperateTypeEnum;
import ctrip.business.flight.FlightCraftMapSearchV2Request;
import ctrip.business.flight.FlightCraftMapSearchV2Response;
import ctrip.business.flight.FlightSendBookSubmitV2Request;
import ctrip.business.flight.FlightSendBookSubmitV2Response;
import ctrip.business.flight.model.FlightSubmitSeatInformationModel;
import ctrip.business.flight.model.FlightSeatColumnModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightSeatChooseCacheBean;
import ctrip.sender.flight.checkin.model.FlightSeatColumnViewModel;
import ctrip.sender.flight.checkin.model.FlightSeatInfoViewModel;

import java.util.ArrayList;

/**
 * 选座：查询订单航班的机型座位图
 */
public class FlightSeatChooseSender extends Sender {
    private static FlightSeatChooseSender instance = null;

    private FlightSeatChooseSender() {
    }

    /**
     * Created on the first call and shared after, so every caller gets the same sender.
     */
    public static FlightSeatChooseSender getInstance() {
        if (instance == null) {
            instance = new FlightSeatChooseSender();
        }
        return instance;
    }

    /**
     * 查询选座座位图，结果、提示和座位列写入cacheBean
     */
    public SenderResultModel sendFlightCraftMapSearch(final FlightSeatChooseCacheBean cacheBean, final long orderId, final String flightNo) {
        // The check runs before any request object is built. Each test returns at once, so only
        // the first failing one writes its message: an order id of 0 with an empty flight number
        // reports only the order id.
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder errMessage) {
                if (orderId <= 0) {
                    errMessage.append("orderId can't be <= 0!");
                    return false;
                }
                if (StringUtil.emptyOrNull(flightNo)) {
                    errMessage.append("flightNo can't be empty!");
                    return false;
                }
                return true;
            }
        }, "sendFlightCraftMapSearch");

        // Nothing is sent unless the result model allows it; the caller still gets the model back
        // and can read its state.
        if (resultModel.isCanSender()) {
            FlightCraftMapSearchV2Request request = new FlightCraftMapSearchV2Request();
            request.orderID = orderId;
            request.flightNo = flightNo;
            request.operateType = FlightCraftOperateTypeEnum.BookSeat;

            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequestBean(request);
            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }

                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    // index picks this request's reply out of the task's array of responses.
                    FlightCraftMapSearchV2Response response = (FlightCraftMapSearchV2Response) task.getResponseEntityArr()[index].getResponseBean();
                    cacheBean.result = response.result;
                    cacheBean.resultMsg = response.message;
                    // A new list replaces the old one at the end, so a repeated query never
                    // appends to the columns of a previous one; each column is converted by its
                    // own view model.
                    ArrayList<FlightSeatColumnViewModel> seatColumnList = new ArrayList<FlightSeatColumnViewModel>();
                    for (FlightSeatColumnModel seatColumnModel : response.seatColumnList) {
                        FlightSeatColumnViewModel columnViewModel = new FlightSeatColumnViewModel();
                        columnViewModel.setViewModelFromServiceModel(seatColumnModel);
                        seatColumnList.add(columnViewModel);
                    }
                    cacheBean.seatColumnList = seatColumnList;
                    return true;
                }
            }, requestEntity);
        }
        return resultModel;
    }

    /**
     * 提交选好的座位（cacheBean.submitBookPassangerList），结果和提示写入cacheBean
     */
    public SenderResultModel sendSeatBookSubmit(final FlightSeatChooseCacheBean cacheBean) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String tag, StringBuilder errMessage) {
                // The null test comes first and || then skips the list, so a missing selection
                // alone is enough to refuse.
                if (cacheBean.selectedFlightSeatSequenceViewModel == null || cacheBean.submitBookPassangerList.isEmpty()) {
                    errMessage.append("no seat to submit!");
                    return false;
                }
                return true;
            }
        }, "sendSeatBookSubmit");

        if (resultModel.isCanSender()) {
            FlightSendBookSubmitV2Request request = new FlightSendBookSubmitV2Request();
            // The order id and flight number come from the selected sequence model, not from the
            // arguments of the earlier query.
            request.orderID = cacheBean.selectedFlightSeatSequenceViewModel.orderID;
            request.flightNo = cacheBean.selectedFlightSeatSequenceViewModel.flightNo;
            // One seat entry per passenger, in list order, with name, column and row copied as
            // they are.
            for (FlightSeatInfoViewModel seat : cacheBean.submitBookPassangerList) {
                FlightSubmitSeatInformationModel seatModel = new FlightSubmitSeatInformationModel();
                seatModel.passengerName = seat.passengerName;
                seatModel.seatColumnNo = seat.seatColumnNo;
                seatModel.seatRowNo = seat.seatRowNo;
                request.seatInfoList.add(seatModel);
            }

            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequestBean(request);
            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }

                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    FlightSendBookSubmitV2Response response = (FlightSendBookSubmitV2Response) task.getResponseEntityArr()[index].getResponseBean();
                    cacheBean.result = response.result;
                    // This reply carries its text in resultMessage, while the map reply uses
                    // message; both end up in resultMsg.
                    cacheBean.resultMsg = response.resultMessage;
                    return true;
                }
            }, requestEntity);
        }
        return resultModel;
    }
}
