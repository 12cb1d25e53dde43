/*
 * Requests a seat map for check-in and splits it into upper-deck and lower-deck column lists
 * stored on a cache bean. sendCheckInCraftMapSearch builds the request from order, flight, airport
 * and passenger credential data, then passes it to senderService. On success, the callback turns
 * each response column into one view model per deck, placing each seat by its deck value. A deck
 * whose kept columns are all route columns ends up with an empty list. The class is a lazily
 * created singleton, and getInstance(boolean) sets the cache flag on that shared instance.
 */
package ctrip.sender.flight.checkin.sender;

import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.FlightCraftOperateTypeEnum;
import ctrip.business.flight.FlightCraftMapSearchV2Request;
import ctrip.business.flight.FlightCraftMapSearchV2Response;
import ctrip.business.flight.model.FlightChInInformationModel;
import ctrip.business.flight.model.FlightPassengerCheckInInformationModel;
import ctrip.business.flight.model.FlightSeatColumnModel;
import ctrip.business.flight.model.FlightSeatRowModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.enumclass.FlightSeatFloorEnum;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightCheckInChooseCacheBean;
import ctrip.sender.flight.checkin.model.FlightCheckInPassengerInformationViewModel;
import ctrip.sender.flight.checkin.model.FlightSeatColumnViewModel;
import ctrip.sender.flight.checkin.model.FlightSeatInfoViewModel;

import java.util.ArrayList;

public class FlightCheckInChooseSender extends Sender {
    private static FlightCheckInChooseSender ourInstance = null;

    private FlightCheckInChooseSender() {
    }

    public static FlightCheckInChooseSender getInstance() {
        if (ourInstance == null) {
            ourInstance = new FlightCheckInChooseSender();
        }

        return ourInstance;
    }

    /**
     * Sets the flag on the single shared instance, so it also applies to later plain getInstance()
     * callers.
     */
    public static FlightCheckInChooseSender getInstance(boolean isCallBack) {
        FlightCheckInChooseSender instance = getInstance();
        instance.setUseCache(isCallBack);
        return instance;
    }

    /**
     * The first non-route column returns false; an empty list returns true, just as a list of only
     * route columns does.
     */
    public boolean isAllSeaColumnIsRoute(ArrayList<FlightSeatColumnViewModel> seatColumnList) {
        for (FlightSeatColumnViewModel flightSeatColumnViewModel : seatColumnList) {
            if (!flightSeatColumnViewModel.isRoute) {
                return false;
            }
        }
        return true;
    }

    /**
     * The validation callback accepts every input. selectedPassengerInfo and its certViewModel are
     * read without null checks, so both must be non-null here.
     */
    public SenderResultModel sendCheckInCraftMapSearch(final FlightCheckInChooseCacheBean bean, long orderId, String selectedFlightNo, String departCode, String arrivalCode, String departDate, FlightCheckInPassengerInformationViewModel selectedPassengerInfo) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String threadName, StringBuilder errMessage) {
                return true;
            }
        }, "sendCheckInCraftMapSearch");

        if (resultModel.isCanSender()) {
            FlightCraftMapSearchV2Request request = new FlightCraftMapSearchV2Request();
            request.orderID = orderId;
            request.flightNo = selectedFlightNo;
            request.operateType = FlightCraftOperateTypeEnum.CheckIn;

            FlightChInInformationModel flightChInInformationModel = new FlightChInInformationModel();
            flightChInInformationModel.departDate = departDate;
            flightChInInformationModel.departAirportCode = departCode;
            flightChInInformationModel.arriveAirportCode = arrivalCode;
            request.flightCheckInInfoModel = flightChInInformationModel;

            FlightPassengerCheckInInformationModel flightPassengerCheckInInformationModel = new FlightPassengerCheckInInformationModel();
            flightPassengerCheckInInformationModel.credentialType = selectedPassengerInfo.certViewModel.certType;
            flightPassengerCheckInInformationModel.credentialNo = selectedPassengerInfo.certViewModel.certNumber;
            flightPassengerCheckInInformationModel.passengerName = selectedPassengerInfo.passengerName;
            flightPassengerCheckInInformationModel.mobilephone = selectedPassengerInfo.mobileNumber;
            request.passengerInfoModel = flightPassengerCheckInInformationModel;
            // The bean's extendParam is passed through to the request unchanged.
            request.extendParam = bean.extendParam;

            RequestEntity requestEntity = RequestEntity.create();
            requestEntity.setRequest(request);
            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderFail(SenderTask task, int index) {
                    // Returning false on failure leaves the bean's previous deck lists and result
                    // fields untouched.
                    return false;
                }

                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    // The response at this task index is cast to the seat-map type; result and
                    // message are copied before any column processing.
                    FlightCraftMapSearchV2Response flightCraftMapSearchV2Response = (FlightCraftMapSearchV2Response) task.getResponseEntityArr()[index].getResponse();
                    ArrayList<FlightSeatColumnViewModel> upSeatColumnViewModelArrayList = new ArrayList<>();
                    ArrayList<FlightSeatColumnViewModel> downSeatColumnViewModelArrayList = new ArrayList<>();
                    bean.result = flightCraftMapSearchV2Response.result;
                    bean.resultMsg = flightCraftMapSearchV2Response.message;
                    // Each server column yields two candidate view models, one for each deck,
                    // sharing the same column number and route flag.
                    for (FlightSeatColumnModel seatColumnModel : flightCraftMapSearchV2Response.seatColumnList) {
                        FlightSeatColumnViewModel flightSeatColumnViewModelUp = new FlightSeatColumnViewModel();
                        FlightSeatColumnViewModel flightSeatColumnViewModelDown = new FlightSeatColumnViewModel();
                        flightSeatColumnViewModelUp.seatColumnNo = seatColumnModel.seatColumnNo;
                        flightSeatColumnViewModelDown.seatColumnNo = seatColumnModel.seatColumnNo;
                        // Only the column number "TD" sets isRoute on both copies; every other
                        // column is marked false.
                        if ("TD".equals(seatColumnModel.seatColumnNo)) {
                            flightSeatColumnViewModelUp.isRoute = true;
                            flightSeatColumnViewModelDown.isRoute = true;
                        } else {
                            flightSeatColumnViewModelUp.isRoute = false;
                            flightSeatColumnViewModelDown.isRoute = false;
                        }
                        for (FlightSeatRowModel seatRowModel : seatColumnModel.seatRowList) {
                            FlightSeatInfoViewModel flightSeatInfoViewModel = new FlightSeatInfoViewModel();
                            flightSeatInfoViewModel.setViewModelFromServiceModel(seatRowModel);
                            // Seats whose deck is SEAT_UP go to the upper copy, and every other
                            // deck value goes to the lower copy.
                            if (flightSeatInfoViewModel.deck == FlightSeatFloorEnum.SEAT_UP) {
                                flightSeatColumnViewModelUp.seatRowList.add(flightSeatInfoViewModel);
                            } else {
                                flightSeatColumnViewModelDown.seatRowList.add(flightSeatInfoViewModel);
                            }
                        }
                        // A copy is kept if it received seats or is a route column, so "TD"
                        // appears on both decks even without seats. For example, a column "A" with
                        // only SEAT_UP seats lands only in the upper list.
                        if (flightSeatColumnViewModelUp.seatRowList.size() > 0 || flightSeatColumnViewModelUp.isRoute) {
                            upSeatColumnViewModelArrayList.add(flightSeatColumnViewModelUp);
                        }
                        if (flightSeatColumnViewModelDown.seatRowList.size() > 0 || flightSeatColumnViewModelDown.isRoute) {
                            downSeatColumnViewModelArrayList.add(flightSeatColumnViewModelDown);
                        }
                    }
                    // When a deck holds nothing but route columns, for example a lower deck
                    // containing just "TD", removing the list from itself empties it, so no deck
                    // is shown with only aisles.
                    if (isAllSeaColumnIsRoute(upSeatColumnViewModelArrayList)) {
                        upSeatColumnViewModelArrayList.removeAll(upSeatColumnViewModelArrayList);
                    }
                    if (isAllSeaColumnIsRoute(downSeatColumnViewModelArrayList)) {
                        downSeatColumnViewModelArrayList.removeAll(downSeatColumnViewModelArrayList);
                    }
                    // Each success replaces both bean lists rather than merging with earlier
                    // results.
                    bean.upSeatColumnList = upSeatColumnViewModelArrayList;
                    bean.downSeatColumnList = downSeatColumnViewModelArrayList;
                    return true;
                }
            }, requestEntity);
        }
        return resultModel;
    }

}
