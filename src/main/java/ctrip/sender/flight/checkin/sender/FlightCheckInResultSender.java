/*
 * Handles two follow-up actions for one checked-in flight view model. The attend-add call takes
 * the flight number, airports and departure values from the model, hands them to FlightBoardSender
 * and returns that sender's result unchanged. The car-service call treats the trip as domestic or
 * international by looking both city names up through FlightDBUtils. It then sends a
 * recommendation search for those cities and the order, and on success stores the enable flag and
 * text list in the FlightCheckInResultCacheBean.
 */
package ctrip.sender.flight.checkin.sender;

import ctrip.business.basicModel.BasicStringModel;
import ctrip.business.carProduct.CarRecommandSearchRequest;
import ctrip.business.carProduct.CarRecommandSearchResponse;
import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BusinessDetailTypeEnum;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.sender.FlightBoardSender;
import ctrip.sender.flight.checkin.bean.FlightCheckInResultCacheBean;
import ctrip.sender.flight.checkin.model.FlightCheckInInformationViewModel;

public class FlightCheckInResultSender extends Sender {
    /**
     * Lazily created single instance, shared by every caller of getInstance.
     */
    private static FlightCheckInResultSender instance;

    private FlightCheckInResultSender() {
    }

    public static FlightCheckInResultSender getInstance() {
        if (instance == null) {
            instance = new FlightCheckInResultSender();
        }
        return instance;
    }

    /**
     * Sets the cache flag on the one shared instance, so the flag also applies to later
     * no-argument getInstance callers.
     */
    public static FlightCheckInResultSender getInstance(boolean isUseCache) {
        FlightCheckInResultSender sender = getInstance();
        sender.setUseCache(isUseCache);
        return sender;
    }

    /**
     * Each field defaults to an empty string, so a null model forwards five empty strings to
     * FlightBoardSender.
     */
    public SenderResultModel senderFlightVarAttendAdd(FlightCheckInResultCacheBean cache, FlightCheckInInformationViewModel model) {
        String departAPortCode = "";
        String arrivalAPortCode = "";
        String viewCode = "";
        String departDate = "";
        String departDateTime = "";

        if (model != null) {
            viewCode = model.flightNo;
            departAPortCode = model.departAirportCode;
            arrivalAPortCode = model.arriveAirportCode;
            departDateTime = model.departDateTime;
            // departDate is filled only for values of at least 14 characters and takes their first
            // eight: "ABCDEFGHIJKLMN" gives "ABCDEFGH". A shorter value leaves departDate empty,
            // while departDateTime is still passed whole.
            if (model.departDateTime.length() >= 14) {
                departDate = model.departDateTime.substring(0, 8);
            }
        }

        return FlightBoardSender.getInstance().senderFlightVarAttendAdd(viewCode, departAPortCode, arrivalAPortCode, departDate, departDateTime);
    }

    public SenderResultModel hasEnableUseCarSever(FlightCheckInResultCacheBean cache, long temporderID, FlightCheckInInformationViewModel model) {
        // The cast keeps only the low 32 bits, so an order ID beyond int range wraps to a
        // different number.
        int orderID = (int) temporderID;
        // The validator accepts every input, so sending depends only on what
        // checkValueAndGetSenderResul decides.
        SenderResultModel resultModel = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String threadName, StringBuilder errMessage) {
                return true;
            }
        }, "hasEnableUseCarSever");


        if (resultModel.isCanSender()) {
            CarRecommandSearchRequest request = new CarRecommandSearchRequest();

            CityModel departCity = FlightDBUtils.getIntlFlightCityModelByStr(2,model.departCityName);

            CityModel arrivalCity = FlightDBUtils.getIntlFlightCityModelByStr(2,model.arriveCityName);

            // A trip counts as domestic only when neither city name is found by the lookup; one
            // match is enough to mark it international.
            if (departCity ==null && arrivalCity ==null){
                request.businessDetailType = BusinessDetailTypeEnum.domesticFlight;
            }else {
                request.businessDetailType = BusinessDetailTypeEnum.internationalFlight;
            }

            // The departure city is added before the arrival city, so the list order is departure,
            // then arrival.
            BasicStringModel departCityName = new BasicStringModel();
            departCityName.content = model.departCityName;
            request.cityNamesList.add(departCityName);
            BasicStringModel arrivalCityName = new BasicStringModel();
            arrivalCityName.content = model.arriveCityName;
            request.cityNamesList.add(arrivalCityName);

            request.recommendCondition = 2;

            request.orderID = orderID;

            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(request);

            senderService(resultModel, new SenderCallBack() {
                @Override
                public boolean senderSuccess(SenderTask task, int index) {


                    // The local name model here refers to the response and hides the method's
                    // model parameter.
                    CarRecommandSearchResponse model = (CarRecommandSearchResponse) task.getResponseEntityArr()[index].getResponseBean();
                    // Both cache fields are overwritten only on success, and a failure keeps their
                    // previous values.
                    cache.isShowUseCar = model.isEnable;

                    cache.useCarTextList = model.recommendTextList;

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
}
