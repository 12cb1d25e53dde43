/*
 * Round-trip list sender that builds and sends the search for the return leg, repeats the last
 * search, and fetches 90-day lowest prices. Each public method runs a check object first and calls
 * the inherited FlightListBaseSender helper only when the check passes. Results go into the
 * FlightListReturnCacheBean passed in. A refresh depends on lastRequest, which must be non-null
 * when sendFlightListRefreshReturnTrip is called. Detail lookups for a chosen return flight are
 * forwarded to FlightDetailBaseSender's shared instance, tagged as round trip.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightListSearchRequest;
import ctrip.business.flight.FlightLowestPriceSearchRequest;
import ctrip.business.flight.model.FlightInlandInforItemModel;
import ctrip.business.flight.model.FlightSearchItemModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.inland.bean.FlightDetailReturnCacheBean;
import ctrip.sender.flight.inland.bean.FlightListReturnCacheBean;

import java.util.ArrayList;

/**
 * 往返列表传输器
 */
public class FlightListReturnSender extends FlightListBaseSender {

    // region singleton

    private static FlightListReturnSender instance;

    private FlightListReturnSender() {
    }

    public static FlightListReturnSender getInstance() {
        if (instance == null)
            instance = new FlightListReturnSender();
        return instance;
    }

    /**
     * Changes the cache flag on the shared instance, affecting every later caller.
     */
    public static FlightListReturnSender getInstance(boolean useCache) {
        FlightListReturnSender sender = getInstance();
        sender.setUseCache(useCache);
        return sender;
    }

    // endregion

    public SenderResultModel sendFlightDetailSearchReturnWithFlightDetailReturnCacheBean(FlightDetailReturnCacheBean flightDetailReturnCacheBean, FlightInlandInforItemModel inlandInforItemModel) {
        // Passes RT so the base sender fills the round-trip detail bean for the chosen list item.
        return FlightDetailBaseSender.getInstance().sendFlightDetailPrivateWithFlightDetailBaseCacheBean(flightDetailReturnCacheBean, TripTypeEnum.RT, inlandInforItemModel);
    }

    public SenderResultModel sendFlightListRefreshReturnTrip(final FlightListReturnCacheBean flightListReturnCacheBean) {
        // RefreshReturnCheck fails when lastRequest is null, so a refresh needs an earlier search
        // recorded on the bean.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new RefreshReturnCheck(this, flightListReturnCacheBean), "sendFlightListRefreshReturn");
        if (senderResultModel.isCanSender()) {
            // Resends the stored request object as-is, so page, legs and seat grade match the
            // earlier search.
            super.sendFlightSearchPrivate(flightListReturnCacheBean, flightListReturnCacheBean.lastRequest, senderResultModel);
        }
        return senderResultModel;
    }

    public SenderResultModel sendFlightSearchReturnTrip(final FlightListReturnCacheBean flightListReturnCacheBean, final String departCityCode, final String arriveCityCode, final String departDate, final String returnDate, final String departFlightArriveTime) {
        // ReturnTripSearchCheck collects every problem before deciding, so errMessage can list
        // several faults at once.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new ReturnTripSearchCheck(this, departCityCode, arriveCityCode, flightListReturnCacheBean, departDate, returnDate, departFlightArriveTime), "sendFlightSearchReturnTrip");
        FlightListSearchRequest flightListSearchRequest = new FlightListSearchRequest();
        // Always requests the first page of a round-trip search, using the departure city for
        // sendTicketCityCode.
        flightListSearchRequest.pageNumber = 1;
        flightListSearchRequest.tripType = TripTypeEnum.RT;
        flightListSearchRequest.sendTicketCityCode = departCityCode;
        ArrayList<FlightSearchItemModel> arrayList = new ArrayList<>();

        // The first leg runs from departure to arrival city and is dated with the outbound
        // flight's 14-character arrival time. departDate is only validated and does not appear in
        // the request.
        FlightSearchItemModel goFlightSearchItemModel = new FlightSearchItemModel();
        goFlightSearchItemModel.departCityCode = departCityCode;
        goFlightSearchItemModel.arriveCityCode = arriveCityCode;
        goFlightSearchItemModel.departDate = departFlightArriveTime;
        arrayList.add(goFlightSearchItemModel);

        // The second leg reverses the cities and is dated with returnDate.
        FlightSearchItemModel backFlightSearchItemModel = new FlightSearchItemModel();
        backFlightSearchItemModel.departCityCode = arriveCityCode;
        backFlightSearchItemModel.arriveCityCode = departCityCode;
        backFlightSearchItemModel.departDate = returnDate;
        arrayList.add(backFlightSearchItemModel);

        flightListSearchRequest.flightSearchItemList = arrayList;
        // Seat grade 0 is sent for every new return search built here.
        flightListSearchRequest.seatGrade = 0;

        if (senderResultModel.isCanSender()) {
            super.sendFlightSearchPrivate(flightListReturnCacheBean, flightListSearchRequest, senderResultModel);
        }
        return senderResultModel;
    }

    public SenderResultModel sendSearch90DaysLowestPriceReturn(final FlightListReturnCacheBean flightListReturnCacheBean, final String arriveCityCode, final String departCityCode) {
        // The check receives arriveCityCode in its depart slot, so an empty arriveCityCode
        // argument is reported under the departCityCode message.
        SenderResultModel senderResultModel = checkValueAndGetSenderResul(new LowestPriceReturnCheck(this, arriveCityCode, departCityCode), "sendSearch90DaysLowestPriceReturn");
        FlightLowestPriceSearchRequest lowestPriceSearchRequest = new FlightLowestPriceSearchRequest();
        // The request keeps the parameter names as given: depart comes from departCityCode and
        // arrive from arriveCityCode, whatever their order in the signature.
        lowestPriceSearchRequest.departCityCode = departCityCode;
        lowestPriceSearchRequest.arriveCityCode = arriveCityCode;

        if (senderResultModel.isCanSender()) {
            super.sendSearch90DaysLowestPricePrivate(flightListReturnCacheBean, lowestPriceSearchRequest, senderResultModel);
        }
        return senderResultModel;
    }

    /**
     * Validates a new return search: both city codes non-empty, an outbound item already selected
     * on the bean, and dates at least 8 characters long. The outbound arrival time must be exactly
     * 14 characters, so 13 or 15 both fail.
     */
    static class ReturnTripSearchCheck implements Sender.CheckValueInterface {
        final FlightListReturnSender sender;
        final String departCityCode;
        final String arriveCityCode;
        final FlightListReturnCacheBean bean;
        final String departDate;
        final String returnDate;
        final String departFlightArriveTime;

        ReturnTripSearchCheck(FlightListReturnSender flightlistreturnsender,
                String departCity, String arriveCity, FlightListReturnCacheBean flightlistreturncachebean,
                String departDay, String returnDay, String arriveTime) {
            sender = flightlistreturnsender;
            departCityCode = departCity;
            arriveCityCode = arriveCity;
            bean = flightlistreturncachebean;
            departDate = departDay;
            returnDate = returnDay;
            departFlightArriveTime = arriveTime;
        }

        @Override
        public boolean checkValue(String threadName, StringBuilder errMessage) {
            if (StringUtil.emptyOrNull(departCityCode))
                errMessage.append(" departCityCode can't be emptyOrNull !");
            if (StringUtil.emptyOrNull(arriveCityCode))
                errMessage.append(" arriveCityCode can't be emptyOrNull !");
            // Reads bean.selectedInforItemModel directly, so the bean itself must not be null.
            if (bean.selectedInforItemModel == null)
                errMessage.append(" selectedGoInforItemModel can't be null !");
            if (StringUtil.emptyOrNull(departDate) || departDate.length() < 8)
                errMessage.append(" departDate can't be emptyOrNull  ,departDate.length()!=8 !");
            if (StringUtil.emptyOrNull(returnDate) || returnDate.length() < 8)
                errMessage.append(" returnDate can't be emptyOrNull ,returnDate.length()!=8 ");
            if (StringUtil.emptyOrNull(departFlightArriveTime)
                    || departFlightArriveTime.length() != 14)
                errMessage.append(" departFlightArriveTime can't be emptyOrNull ,departFlightArriveTime.length()!=14");
            return errMessage.length() <= 0;
        }
    }

    /**
     * Allows a refresh only when a previous request is stored on the bean.
     */
    static class RefreshReturnCheck implements Sender.CheckValueInterface {
        final FlightListReturnSender sender;
        final FlightListReturnCacheBean bean;

        RefreshReturnCheck(FlightListReturnSender flightlistreturnsender,
                FlightListReturnCacheBean flightlistreturncachebean) {
            sender = flightlistreturnsender;
            bean = flightlistreturncachebean;
        }

        @Override
        public boolean checkValue(String threadName, StringBuilder errMessage) {
            boolean flag;
            if (bean.lastRequest == null) {
                errMessage
                        .append("flightListReturnCacheBean.lastRequest can't be null!");
                flag = false;
            } else {
                flag = true;
            }
            return flag;
        }
    }

    /**
     * Requires both codes. Only the first missing one is reported, depart before arrive.
     */
    static class LowestPriceReturnCheck implements Sender.CheckValueInterface {
        final FlightListReturnSender sender;
        final String departCityCode;
        final String arriveCityCode;

        LowestPriceReturnCheck(FlightListReturnSender flightlistreturnsender,
                String departCity, String arriveCity) {
            sender = flightlistreturnsender;
            departCityCode = departCity;
            arriveCityCode = arriveCity;
        }

        @Override
        public boolean checkValue(String threadName, StringBuilder errMessage) {
            boolean flag = false;
            if (StringUtil.emptyOrNull(departCityCode))
                errMessage.append("departCityCode can't be  emptyOrNull!");
            else if (StringUtil.emptyOrNull(arriveCityCode))
                errMessage.append("arriveCityCode can't be  emptyOrNull!");
            else
                flag = true;
            return flag;
        }
    }
}
