/*
 * Looks up airport data locally by code, and requests airport detail from a remote service,
 * turning the response into per-terminal view models stored on a cache bean. sendAirportInfoSearch
 * first runs AirportCodeCheck through checkValueAndGetSenderResul. Only when the resulting model
 * allows sending does it build a FlightAirportDetailSearchRequest and pass it to senderService
 * with an AirportInfoCallBack. On success the callback reads the response, sorts bus, subway and
 * airline entries per terminal as gated by bits of displayBitMap, and writes the lists onto the
 * bean it was given. The bean is therefore filled only after the callback runs, not when the send
 * method returns.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.airportInfo.FlightAirportDetailSearchRequest;
import ctrip.business.airportInfo.FlightAirportDetailSearchResponse;
import ctrip.business.airportInfo.model.FlightAirlineInformationModel;
import ctrip.business.airportInfo.model.FlightAirportTerminalModel;
import ctrip.business.airportInfo.model.FlightBusInformationModel;
import ctrip.business.airportInfo.model.FlightSubwayInformationModel;
import ctrip.business.controller.RequestEntity;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.BasicLocationDataModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.bean.AirportInfoCacheBean;
import ctrip.sender.flight.inland.model.AirlineViewModel;
import ctrip.sender.flight.inland.model.BusViewModel;
import ctrip.sender.flight.inland.model.SubwayViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 机场相关发送器
 */
public class AirportInfoSender extends Sender {

    /**
     * Direction value for entries heading to the city; senderSuccess compares bus and subway
     * directions against the literal 0 rather than this constant.
     */
    public static final int TO_CITY = 0;
    public static final int TO_Terminal = 0;

    /**
     * Shared instance, created lazily by getInstance; the private constructor leaves getInstance
     * as the only way to obtain a sender.
     */
    private static AirportInfoSender instance = null;

    private AirportInfoSender() {
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AirportInfoSender getInstance() {
        if (instance == null) {
            instance = new AirportInfoSender();
        }
        return instance;
    }

    /**
     * Returns null for a null or empty code without touching the database; otherwise returns
     * whatever FlightDBUtils.getAirportStrategyByCode yields for that code.
     */
    public BasicLocationDataModel getAirportInfoByCode(String airportCode) {
        BasicLocationDataModel airportModel = null;
        if (!StringUtil.isEmpty(airportCode)) {
            airportModel = FlightDBUtils.getAirportStrategyByCode(airportCode);
        }
        return airportModel;
    }

    /**
     * The returned SenderResultModel tells the caller whether the request went out; the bean is
     * filled later by AirportInfoCallBack, not by this method.
     */
    public SenderResultModel sendAirportInfoSearch(
            final AirportInfoCacheBean airportInfoCacheBean, final String airportCode) {
        SenderResultModel mSenderResultModel = checkValueAndGetSenderResul(new AirportCodeCheck(this, airportCode), "sendAirportInfoSearch");
        // When the code check fails, no request is built and the model is returned carrying the
        // error text that AirportCodeCheck appended.
        if (mSenderResultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            FlightAirportDetailSearchRequest airportDetailSearchRequest = new FlightAirportDetailSearchRequest();
            airportDetailSearchRequest.airportCode = airportCode;
            requestEntity.setRequest(airportDetailSearchRequest);
            // 发送服务，回调
            senderService(mSenderResultModel, new AirportInfoCallBack(this, airportInfoCacheBean), requestEntity);
        }
        return mSenderResultModel;
    }

    /**
     * Stores the code on the bean before searching, so the bean records the airport even if the
     * check rejects the code and nothing is sent.
     */
    public SenderResultModel sendAirportInfoSearchFromOther(
            final AirportInfoCacheBean airportInfoCacheBean, final String airportCode) {
        airportInfoCacheBean.airportCode = airportCode;
        return sendAirportInfoSearch(airportInfoCacheBean, airportCode);
    }

    /**
     * Validation passed to checkValueAndGetSenderResul: it rejects a null or empty airport code
     * and appends an explanation to errorInfo.
     */
    static class AirportCodeCheck implements CheckValueInterface {
        final AirportInfoSender sender;
        final String airportCode;

        AirportCodeCheck(AirportInfoSender airportinfosender, String code) {
            sender = airportinfosender;
            airportCode = code;
        }

        @Override
        public boolean checkValue(String msg, StringBuilder errorInfo) {
            boolean isCan = true;
            if (StringUtil.isEmpty(airportCode)) {
                errorInfo.append(" airportCode can't be emptyOrNull !");
                isCan = false;
            }
            return isCan;
        }
    }

    /**
     * Callback that fills the bean handed to sendAirportInfoSearch from the
     * FlightAirportDetailSearchResponse.
     */
    static class AirportInfoCallBack extends SenderCallBack {
        final AirportInfoSender sender;
        final AirportInfoCacheBean bean;

        AirportInfoCallBack(AirportInfoSender airportinfosender, AirportInfoCacheBean airportinfocachebean) {
            sender = airportinfosender;
            bean = airportinfocachebean;
        }

        /**
         * Leaves the bean untouched on failure.
         */
        @Override
        public boolean senderFail(SenderTask mSenderTask, int requestCallBackID) {
            return false;
        }

        /**
         * Returns true in both branches; a null response still replaces the five list fields with
         * new empty lists, so readers do not see lists from an earlier search.
         */
        @Override
        public boolean senderSuccess(SenderTask mSenderTask, int requestCallBackID) {
            FlightAirportDetailSearchResponse mSenderBaseResult;
            List<BusViewModel> busViewModelList;
            List<SubwayViewModel> subwayViewModelList;
            List<AirlineViewModel> airlineViewModelList;
            ArrayList taxiInfoList;
            ArrayList servicePhoneList;
            // The response is taken from the task's entity array at index requestCallBackID, the
            // slot belonging to this request.
            mSenderBaseResult = ((FlightAirportDetailSearchResponse) mSenderTask
                    .getResponseEntityArr()[requestCallBackID].getResponse());
            if (mSenderBaseResult != null) {
                bean.isOpen = mSenderBaseResult.isOpen;
                busViewModelList = new ArrayList();
                subwayViewModelList = new ArrayList();
                airlineViewModelList = new ArrayList();
                taxiInfoList = new ArrayList();
                servicePhoneList = new ArrayList();
                // Each terminal yields at most one bus, one subway and one airline view model,
                // each tagged with that terminal's name and default flag.
                Iterator terminalIterator = mSenderBaseResult.terminalList.iterator();
                while (terminalIterator.hasNext()) {
                    FlightAirportTerminalModel terminalModel = (FlightAirportTerminalModel) terminalIterator
                            .next();
                    BusViewModel busViewModel = new BusViewModel();
                    SubwayViewModel subwayViewModel = new SubwayViewModel();
                    AirlineViewModel airlineViewModel = new AirlineViewModel();
                    // A null terminal adds nothing to any list, even though its three view models
                    // were already created.
                    if (terminalModel != null) {
                        busViewModel.isDefault = terminalModel.isDefault;
                        busViewModel.terminalName = terminalModel.terminalName;
                        // Bit 1 of displayBitMap enables bus info; when it is clear, no bus view
                        // model is added for any terminal. For example, displayBitMap 5 (binary
                        // 101) enables bus and airline but not subway, because 5 & 2 is 0.
                        if ((mSenderBaseResult.displayBitMap & 1) == 1) {
                            Iterator busIterator = terminalModel.busInfoList.iterator();
                            while (busIterator.hasNext()) {
                                FlightBusInformationModel busInfoModel = (FlightBusInformationModel) busIterator
                                        .next();
                                if (busInfoModel != null) {
                                    // Direction 0 puts the entry in the to-city list; every other
                                    // value goes to the to-terminal list.
                                    if (busInfoModel.direction == 0) {
                                        busViewModel.toCityBusInfoList.add(busInfoModel);
                                    } else {
                                        busViewModel.toTerminalBusInfoList.add(busInfoModel);
                                    }
                                    // A comma-separated phones string is split into separate
                                    // entries, so "a,b" adds "a" and "b"; a string without a
                                    // comma, or a null value, is added whole as a single entry.
                                    String phone = busInfoModel.phones;
                                    if (phone != null && phone.contains(",")) {
                                        String phoneArr[] = phone.split(",");
                                        int busPhoneCount = phoneArr.length;
                                        for (int busPhoneIndex = 0; busPhoneIndex < busPhoneCount; busPhoneIndex++) {
                                            String p = phoneArr[busPhoneIndex];
                                            busViewModel.phoneList.add(p);
                                        }
                                    } else {
                                        busViewModel.phoneList.add(phone);
                                    }
                                }
                            }

                            // Added even when the terminal has no bus entries, so while bit 1 is
                            // set every non-null terminal appears in the bus list.
                            busViewModelList.add(busViewModel);
                        }
                        // Bit 2 enables subway info, handled like bus: direction 0 goes to the
                        // city list, and phones are split on commas.
                        if ((mSenderBaseResult.displayBitMap & 2) == 2) {
                            subwayViewModel.isDefault = terminalModel.isDefault;
                            subwayViewModel.terminalName = terminalModel.terminalName;
                            Iterator subwayIterator = terminalModel.subwayInfoList.iterator();
                            while (subwayIterator.hasNext()) {
                                FlightSubwayInformationModel subwayInfoModel = (FlightSubwayInformationModel) subwayIterator
                                        .next();
                                if (subwayInfoModel != null) {
                                    if (subwayInfoModel.direction == 0) {
                                        subwayViewModel.toCitySubwayInfoList
                                                .add(subwayInfoModel);
                                    } else {
                                        subwayViewModel.toTerminalSubwayInfoList
                                                .add(subwayInfoModel);
                                    }
                                    String phone = subwayInfoModel.phones;
                                    if (phone != null && phone.contains(",")) {
                                        String phoneArr[] = phone.split(",");
                                        int subwayPhoneCount = phoneArr.length;
                                        for (int subwayPhoneIndex = 0; subwayPhoneIndex < subwayPhoneCount; subwayPhoneIndex++) {
                                            String p = phoneArr[subwayPhoneIndex];
                                            subwayViewModel.phoneList.add(p);
                                        }
                                    } else {
                                        subwayViewModel.phoneList.add(phone);
                                    }
                                }
                            }

                            subwayViewModelList.add(subwayViewModel);
                        }
                        // Bit 4 enables airline info; entries are split by isDomestic into the
                        // inland and international lists.
                        if ((mSenderBaseResult.displayBitMap & 4) == 4) {
                            airlineViewModel.isDefault = terminalModel.isDefault;
                            airlineViewModel.terminalName = terminalModel.terminalName;
                            FlightAirlineInformationModel airlineInfoModel;
                            for (Iterator airlineIterator = terminalModel.airlineInfoList
                                    .iterator(); airlineIterator.hasNext(); ) {
                                airlineInfoModel = (FlightAirlineInformationModel) airlineIterator
                                        .next();
                                if (airlineInfoModel != null)
                                    if (airlineInfoModel.isDomestic)
                                        airlineViewModel.inlandAirlineInfoList
                                                .add(airlineInfoModel);
                                    else
                                        airlineViewModel.interAirlineInfoList
                                                .add(airlineInfoModel);
                            }

                            airlineViewModelList.add(airlineViewModel);
                        }
                    }
                }
                bean.busViewModelList = busViewModelList;
                bean.subwayViewModelList = subwayViewModelList;
                bean.airlineViewModelList = airlineViewModelList;
                // Bit 8 takes the response's taxi list as is; with the bit clear, the bean gets
                // the empty list created above.
                if ((mSenderBaseResult.displayBitMap & 8) == 8)
                    taxiInfoList = mSenderBaseResult.taxiInfoList;
                bean.taxiViewModelList = taxiInfoList;
                // Bit 0x10 (16) does the same for the service phone list.
                if ((mSenderBaseResult.displayBitMap & 0x10) == 16)
                    servicePhoneList = mSenderBaseResult.servicePhoneList;
                bean.servicePhoneViewModelList = servicePhoneList;
                // Emergency, flow and weather data are copied whatever displayBitMap holds.
                bean.airportEmergencyList = mSenderBaseResult.airportEmergencyList;
                bean.airportFlowInforModel = mSenderBaseResult.airportFlowInforModel;
                bean.airportWeatherInforModel = mSenderBaseResult.airportWeatherInforModel;
            } else {
                bean.busViewModelList = new ArrayList();
                bean.subwayViewModelList = new ArrayList();
                bean.airlineViewModelList = new ArrayList();
                bean.taxiViewModelList = new ArrayList();
                bean.servicePhoneViewModelList = new ArrayList();
            }
            return true;
        }
    }
}
