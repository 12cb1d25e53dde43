/*
 * Requests the cabin list for one flight and stores it in the caller's FlightOrderCabinCacheBean,
 * moving the cabin that matches a recommended class to the front. sendGetFlightCabinInfo first
 * validates the flight number. It then builds a FlightCabinSearchRequest that describes segments
 * taken from the detail list and hands it to senderService with a callback. The success callback
 * writes the response into the bean passed in, so results live in that bean and not in the shared
 * instance.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.RequestEntity;
import ctrip.business.flight.FlightCabinSearchRequest;
import ctrip.business.flight.FlightCabinSearchResponse;
import ctrip.business.flight.model.FlightCabinDetailModel;
import ctrip.business.flight.model.FlightDetailInforItemModel;
import ctrip.business.flight.model.FlightDetailItemModel;
import ctrip.business.handle.utils.SerializerUtils;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.bean.FlightOrderCabinCacheBean;
import ctrip.sender.flight.inland.model.RecommendClassModel;

import java.util.ArrayList;
import java.util.Iterator;

public class FlightOrderCabinSender extends Sender {
    /**
     * Lazily created single shared instance; getInstance has no synchronization, so two threads
     * calling it at the same moment could each create one.
     */
    private static FlightOrderCabinSender instance = null;

    private FlightOrderCabinSender() {
    }

    public static FlightOrderCabinSender getInstance() {
        if (instance == null) {
            instance = new FlightOrderCabinSender();
        }
        return instance;
    }

    public SenderResultModel sendGetFlightCabinInfo(final FlightOrderCabinCacheBean bean, final String flightNo, final ArrayList<FlightDetailInforItemModel> flightDetailInforItemList, final RecommendClassModel recommendClassModel) {
        // The check rejects a null or empty flightNo with an error message, and the request is
        // only built and sent when isCanSender() then reports true.
        SenderResultModel canSenderModel = checkValueAndGetSenderResul(new Sender.CheckValueInterface() {
            public boolean checkValue(String moduleName, StringBuilder errorMsg) {
                if (!StringUtil.emptyOrNull(flightNo)) {
                    return true;
                }
                errorMsg.append("flightNo can't be empty or null！");
                return false;
            }
        }, "sendGetFlightCabinInfo");
        if (canSenderModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.getInstance();
            FlightCabinSearchRequest searchRequest = new FlightCabinSearchRequest();
            requestEntity.setRequest(searchRequest);
            searchRequest.flightNo = flightNo;

            ArrayList<FlightDetailItemModel> listFlightDetail = new ArrayList<>();
            // A null or empty detail list still sends the request, with an empty
            // flightDetailItemList.
            if (flightDetailInforItemList != null && flightDetailInforItemList.size() >= 1) {
                FlightDetailItemModel item = new FlightDetailItemModel();
                // Each segment copies city codes, times and flight number from flightBasicModel
                // and the product type from flightPolicyModel, so both models must be non-null in
                // every entry used.
                item.departCityCode = flightDetailInforItemList.get(0).flightBasicModel.departCityCode;
                item.arriveCityCode = flightDetailInforItemList.get(0).flightBasicModel.arriveCityCode;
                item.departTime = flightDetailInforItemList.get(0).flightBasicModel.departTime;
                item.arriveTime = flightDetailInforItemList.get(0).flightBasicModel.arriveTime;
                item.flightNo = flightDetailInforItemList.get(0).flightBasicModel.flightNo;
                item.productType = flightDetailInforItemList.get(0).flightPolicyModel.productType;
                listFlightDetail.add(item);
                // A second segment is added only when the list has exactly two entries; a list of
                // three or more sends just the first segment.
                if (flightDetailInforItemList.size() == 2) {
                    item = new FlightDetailItemModel();
                    item.departCityCode = flightDetailInforItemList.get(1).flightBasicModel.departCityCode;
                    item.arriveCityCode = flightDetailInforItemList.get(1).flightBasicModel.arriveCityCode;
                    item.departTime = flightDetailInforItemList.get(1).flightBasicModel.departTime;
                    item.arriveTime = flightDetailInforItemList.get(1).flightBasicModel.arriveTime;
                    item.flightNo = flightDetailInforItemList.get(1).flightBasicModel.flightNo;
                    item.productType = flightDetailInforItemList.get(1).flightPolicyModel.productType;
                    listFlightDetail.add(item);
                }
            }
            searchRequest.flightDetailItemList = listFlightDetail;
            senderService(canSenderModel, new SenderCallBack() {

                @Override
                public boolean senderSuccess(SenderTask senderTask, int successIndex) {

                    // The response bean comes from the entry at successIndex in the task's
                    // response array and is cast without a null check.
                    FlightCabinSearchResponse response = (FlightCabinSearchResponse) senderTask.getResponseEntityArr()[successIndex].getResponseBean();
                    // The bean's list is replaced before the checks below, so a null or empty
                    // response list still overwrites any previous cabins.
                    bean.flightCabinDetailList = response.flightCabinDetailList;
                    // Reordering is skipped when there is no recommendation or no cabins.
                    if (recommendClassModel != null && bean.flightCabinDetailList != null && bean.flightCabinDetailList.size() > 0) {
                        // move the recommended cabin to the top of the list
                        FlightCabinDetailModel recommendFlightCabinDetail = null;
                        Iterator<FlightCabinDetailModel> iterator = bean.flightCabinDetailList.iterator();
                        FlightCabinDetailModel cabinInfo;
                        // The loop stops at the first cabin that matches, or when the iterator
                        // runs out, which leaves recommendFlightCabinDetail null.
                        do {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            cabinInfo = iterator.next();
                            // All four must agree: the cabin price converted by
                            // SerializerUtils.toDecimalInt equals priceValue, classForDisplay
                            // equals the recommended value as a string, classGrade is equal, and
                            // subClass matches ignoring case.
                            if (SerializerUtils.toDecimalInt(cabinInfo.price) == recommendClassModel.price.priceValue && cabinInfo.classForDisplay.equals(String.valueOf(recommendClassModel.classForDisplay)) && recommendClassModel.classGrade == cabinInfo.classGrade && recommendClassModel.subClass.equalsIgnoreCase(cabinInfo.subClass)) {
                                recommendFlightCabinDetail = cabinInfo;
                                break;
                            }
                        } while (true);
                        if (recommendFlightCabinDetail != null) {
                            // Removing the cabin and then inserting it at index 0 moves it to the
                            // front and keeps the order of the rest; a cabin already first stays
                            // where it is.
                            bean.flightCabinDetailList.remove(recommendFlightCabinDetail);
                            bean.flightCabinDetailList.add(0, recommendFlightCabinDetail);
                        }

                    }
                    return true;

                }

                @Override
                public boolean senderFail(SenderTask senderTask, int failIndex) {
                    // Failure leaves the bean's cabin list unchanged.
                    return false;
                }
            }, requestEntity);
        }
        // The returned model carries the validation outcome whether or not a request was sent.
        return canSenderModel;
    }
}
