/*
 * Flight-inquiry sender that prepares the search form and launches searches.
 * sendFlightInquireFromUrl fills an inquiry cache bean from URL parameters locally, with no
 * network call, applying defaults for trip type, dates, cities and cabin class. The flight search
 * methods wrap a cabin and optional airport choice in a new FlightFilterModel and delegate to the
 * domestic or international list sender. The post-process and 90-day lowest-price methods each run
 * a check object first and send a request only when the check passes. For the lowest-price
 * request, a callback writes the returned price list back into the caller's cache bean.
 */
package ctrip.sender.flight.inland.sender;

import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.FlightLowestPriceSearchRequest;
import ctrip.business.flight.FlightLowestPriceSearchResponse;
import ctrip.business.flightCommon.FlightPostProcessRequest;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.enumclass.IntlFlightSortTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.FlightFilterModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;
import ctrip.sender.flight.common.model.FlightFilterWidgetDataModel;
import ctrip.sender.flight.global.bean.IntFlightListGoCacheBean;
import ctrip.sender.flight.global.sender.IntFlightListGoSender;
import ctrip.sender.flight.inland.bean.FlightInquireCacheBean;
import ctrip.sender.flight.inland.bean.FlightListGoCacheBean;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 机票询价传输器
 */
public class FlightInquireSender extends Sender {

    // region singleton

    private static FlightInquireSender instance;

    private FlightInquireSender() {
    }

    public static FlightInquireSender getInstance() {
        if (instance == null)
            instance = new FlightInquireSender();
        return instance;
    }

    public static FlightInquireSender getInstance(boolean useCache) {
        FlightInquireSender sender = getInstance();
        sender.setUseCache(useCache);
        return sender;
    }

    // endregion

    private Calendar getNextDate(int i) {
		// Adds i calendar days to the current date; for example, i = 1 gives the same time
		// tomorrow.
		return DateUtil.addToCalendar(DateUtil.getCurrentCalendar(), Calendar.DATE, i);
	}

	public SenderResultModel sendFlightInquireFromUrl(FlightInquireCacheBean flightInquireCacheBean, HashMap<String, String> urlMap)
    {
		// InquireFromUrlCheck passes only while errMessage is empty. No request follows, because
		// this method only fills the bean.
		SenderResultModel senderResultModel = checkValueAndGetSenderResul(new InquireFromUrlCheck(this), "sendFlightInquireFromUrl");
        // Marked synchronous because the bean is filled on the calling thread before returning.
        senderResultModel.setUnSync(false);
        
        // A missing or unparsable tripType goes through toInt and falls to the default branch
        // below.
        int tripType = StringUtil.toInt(FlightCommUtil.getObjectForKeyFromMap(urlMap, "tripType"));
        String departCityId = FlightCommUtil.getObjectForKeyFromMap(urlMap, "departCityId");
        String arriveCityId = FlightCommUtil.getObjectForKeyFromMap(urlMap, "arriveCityId");
        String departDate = FlightCommUtil.getObjectForKeyFromMap(urlMap, "departDate");
        String returnDate = FlightCommUtil.getObjectForKeyFromMap(urlMap, "returnDate");
        String classType = FlightCommUtil.getObjectForKeyFromMap(urlMap, "classType");
        switch (tripType)
        {
        case 1:
        // 1 and any value other than 2 or 4 give a one-way trip; for example, 3 becomes OW.
        default:
            flightInquireCacheBean.tripType = TripTypeEnum.OW;
            break;

        case 2:
            flightInquireCacheBean.tripType = TripTypeEnum.RT;
            break;

        case 4:
            flightInquireCacheBean.tripType = TripTypeEnum.MT;
            break;
        }
        if (StringUtil.emptyOrNull(departDate))
        {
            // With no departDate, the search starts tomorrow, formatted with DateUtil format 6.
            Calendar calendar = getNextDate(1);
            flightInquireCacheBean.departDate = DateUtil.formatCalendar(calendar, 6);
        }
        else
        {
        	flightInquireCacheBean.departDate = departDate;
        }
        if (StringUtil.emptyOrNull(returnDate))
        {
        	// A missing returnDate is derived from the depart date already set above plus 2 days,
        	// so a URL departure still drives the default return.
        	flightInquireCacheBean.returnDate = DateUtil.addDays(flightInquireCacheBean.departDate, 2);
        }
        else
        {
        	flightInquireCacheBean.returnDate = returnDate;
        }
        // Both city ids are resolved with the world city lookup (mode 1). A null result means the
        // id was absent or unknown.
        CityModel cityModel = FlightDBUtils.getWorldFlightCityModelByStr(1, departCityId);
        CityModel cityModel1 = FlightDBUtils.getWorldFlightCityModelByStr(1, arriveCityId);
        if (cityModel != null)
        {
        	flightInquireCacheBean.departCity.cityModel = cityModel;
        }
        else
        {
        	// Fallback departure city, found by a fixed name using lookup mode 2.
        	flightInquireCacheBean.departCity.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "\u5317\u4EAC");
        }
        if (cityModel1 != null)
        {
        	flightInquireCacheBean.arriveCity.cityModel = cityModel1;
        }
        else
        {
        	// Fallback arrival city, found by a fixed name using lookup mode 2.
        	flightInquireCacheBean.arriveCity.cityModel = FlightDBUtils.getFlightCityModelByStr(2, "\u4E0A\u6D77");
        }
        // Airport fields are cleared on both city models, so the inquiry starts at city level
        // rather than at a specific airport.
        flightInquireCacheBean.departCity.cityModel.airportCode = "";
        flightInquireCacheBean.departCity.cityModel.airportName = "";
        flightInquireCacheBean.arriveCity.cityModel.airportCode = "";
        flightInquireCacheBean.arriveCity.cityModel.airportName = "";
        // Both cabin lists are rebuilt on every call, so entries from an earlier inquiry do not
        // survive.
        flightInquireCacheBean.flightClassList = FlightFilterWidgetDataModel.getInfoToFlightClassList();
        flightInquireCacheBean.intFlightClassList = FlightFilterWidgetDataModel.getInfoToIntFlightClassList2();
        
        // Economy is the default cabin for both domestic and international. It stays in place
        // unless classType matches an entry below.
        flightInquireCacheBean.filterClassSimpleModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();
        flightInquireCacheBean.intFilterClassSimpleModel = FlightFilterWidgetDataModel.getEconomicalSimpleDataModel();
        if (!StringUtil.emptyOrNull(classType))
        {
        	int i = StringUtil.toInt(classType);
            // The URL cabin code is mapped through changeFlightClass before it is compared with
            // each list entry's dataValue.
            i = FlightFilterWidgetDataModel.changeFlightClass(i);
            Iterator<FlightFilterSimpleDataModel> iterator;
            FlightFilterSimpleDataModel simpleDataModel;
            // The domestic list is searched only when both cities are domestic. Any international
            // end switches to the international list and its filter field.
            if (flightInquireCacheBean.departCity.cityModel.countryEnum == CountryEnum.Domestic && flightInquireCacheBean.arriveCity.cityModel.countryEnum == CountryEnum.Domestic)
            {
            	iterator = flightInquireCacheBean.flightClassList.iterator();
                simpleDataModel = null;
                // Linear search for the first entry whose dataValue equals i. Running out of
                // entries sets simpleDataModel to null, which leaves the economy default
                // untouched.
                do
                {
                    if (!iterator.hasNext())
                    {
                        simpleDataModel = null;
                    	break;
                    }
                    simpleDataModel = iterator.next();
                } while (i != StringUtil.toInt(simpleDataModel.dataValue));
                if (simpleDataModel != null)
                	flightInquireCacheBean.filterClassSimpleModel = simpleDataModel;
            }
            else
            {
            	// Same search as the domestic branch, but over intFlightClassList, writing to
            	// intFilterClassSimpleModel.
            	iterator = flightInquireCacheBean.intFlightClassList.iterator();
                simpleDataModel = null;
                do
                {
                    if (!iterator.hasNext())
                    {
                        simpleDataModel = null;
                        break;
                    }
                    simpleDataModel = iterator.next();
                } while (i != StringUtil.toInt(simpleDataModel.dataValue));
                if (simpleDataModel != null)
                	flightInquireCacheBean.intFilterClassSimpleModel = simpleDataModel;
            }
        }
        return senderResultModel;
    }

    public SenderResultModel sendFlightPostProcessp(String deviceToken)
    {
		// PostProcessCheck always passes, so the request is always sent.
		SenderResultModel senderResultModel = checkValueAndGetSenderResul(new PostProcessCheck(this), "sendFlightPostProcessp");
        FlightPostProcessRequest flightPostProcessRequest = new FlightPostProcessRequest();
        flightPostProcessRequest.deviceToken = deviceToken;
        if (senderResultModel.isCanSender())
        {
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequest(flightPostProcessRequest);
            // The request is sent without a callback, so nothing from the response is written
            // back.
            senderService(senderResultModel, null, requestEntity);
        }
        return senderResultModel;
    }

    /**
     * Builds a fresh filter holding only the cabin choice and replaces any filter already on the
     * bean. The search itself is left to FlightListGoSender, with its final flag passed as false.
     */
    public SenderResultModel sendFlightSearchGoTrip(FlightListGoCacheBean flightListGoCacheBean, TripTypeEnum tripType, String departCityCode, String arriveCityCode, String departDate, FlightFilterSimpleDataModel filterClassSimpleModel)
    {
        FlightFilterModel flightFilterModel = new FlightFilterModel();
        flightFilterModel.selectFlightClass = filterClassSimpleModel;
        flightListGoCacheBean.flightFilterModel = flightFilterModel;
        return FlightListGoSender.getInstance().sendFlightSearchGoTrip(flightListGoCacheBean, tripType, departCityCode, arriveCityCode, departDate, false);
    }

    /**
     * Same as the overload above, except that each non-empty airport code becomes an airport
     * filter. An empty or null code leaves that side unfiltered.
     */
    public SenderResultModel sendFlightSearchGoTrip(FlightListGoCacheBean flightListGoCacheBean, TripTypeEnum tripType, String departCityCode, String arriveCityCode, String departDate, FlightFilterSimpleDataModel filterClassSimpleModel, String departAirportCode, String arriveAirportCode)
    {
    	FlightFilterModel flightFilterModel = new FlightFilterModel();
        flightFilterModel.selectFlightClass = filterClassSimpleModel;
        flightListGoCacheBean.flightFilterModel = flightFilterModel;
        if (!StringUtil.emptyOrNull(departAirportCode))
        {
        	flightListGoCacheBean.flightFilterModel.selectDepartAirport = new FlightFilterSimpleDataModel();
        	flightListGoCacheBean.flightFilterModel.selectDepartAirport.dataValue = departAirportCode;
        }
        if (!StringUtil.emptyOrNull(arriveAirportCode))
        {
        	flightListGoCacheBean.flightFilterModel.selectArriveAirport = new FlightFilterSimpleDataModel();
        	flightListGoCacheBean.flightFilterModel.selectArriveAirport.dataValue = arriveAirportCode;
        }
        return FlightListGoSender.getInstance().sendFlightSearchGoTrip(flightListGoCacheBean, tripType, departCityCode, arriveCityCode, departDate, false);
    }

    /**
     * The new filter goes straight to the international sender and is not stored on the bean. The
     * sort order is forced to nonstop-then-price-ascending and recorded on the bean.
     */
    public SenderResultModel sendIntlFlightSearchGoTrip(IntFlightListGoCacheBean intFlightListGoCacheBean, FlightFilterSimpleDataModel intFlightFilterClassSimpleModel, String departCityCode, String arriveCityCode, String departDate, String returnDate, TripTypeEnum tripType, BasicPassengerTypeEnum basicPassengerTypeEnum)
    {
        FlightFilterModel flightFilterModel = new FlightFilterModel();
        flightFilterModel.selectIntFlightClass = intFlightFilterClassSimpleModel;
        intFlightListGoCacheBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP;
        // Passes 1 as the page number argument, with two empty strings for the trailing
        // parameters.
        return IntFlightListGoSender.getInstance().sendIntlFlightSearchGoTrip(intFlightListGoCacheBean, intFlightListGoCacheBean.flightSortType, flightFilterModel, departCityCode, arriveCityCode, departDate, returnDate, tripType, basicPassengerTypeEnum, 1, "", "");
    }

    /**
     * Unlike the overload above, this version stores the filter on intFlightFilterModel first,
     * then adds the optional airport filters. The list sender therefore receives the same object
     * that the bean holds.
     */
    public SenderResultModel sendIntlFlightSearchGoTrip(IntFlightListGoCacheBean intFlightListGoCacheBean, FlightFilterSimpleDataModel intFlightFilterClassSimpleModel, String departCityCode, String arriveCityCode, String departDate, String returnDate, TripTypeEnum tripType, BasicPassengerTypeEnum basicPassengerTypeEnum, String departAirportCode, String arriveAirportCode)
    {
        FlightFilterModel flightFilterModel = new FlightFilterModel();
        intFlightListGoCacheBean.intFlightFilterModel = flightFilterModel;
        flightFilterModel.selectIntFlightClass = intFlightFilterClassSimpleModel;
        if (!StringUtil.emptyOrNull(departAirportCode))
        {
        	flightFilterModel.selectDepartAirport = new FlightFilterSimpleDataModel();
        	flightFilterModel.selectDepartAirport.dataValue = departAirportCode;
        }
        if (!StringUtil.emptyOrNull(arriveAirportCode))
        {
        	flightFilterModel.selectArriveAirport = new FlightFilterSimpleDataModel();
        	flightFilterModel.selectArriveAirport.dataValue = arriveAirportCode;
        }
        intFlightListGoCacheBean.flightSortType = IntlFlightSortTypeEnum.INTFLIGHT_NONSTOP_PRICE_UP;
        return IntFlightListGoSender.getInstance().sendIntlFlightSearchGoTrip(intFlightListGoCacheBean, intFlightListGoCacheBean.flightSortType, intFlightListGoCacheBean.intFlightFilterModel, departCityCode, arriveCityCode, departDate, returnDate, tripType, basicPassengerTypeEnum, 1, "", "");
    }

    public SenderResultModel sendSearch90DaysLowestPrice(FlightInquireCacheBean flightInquireCacheBean, String departCityCode, String arriveCityCode, boolean isForward)
    {
    	// The check uses the codes as given, before any swap, so both must be non-empty whichever
    	// direction is requested.
    	SenderResultModel senderResultModel = checkValueAndGetSenderResul(new LowestPriceCheck(this, departCityCode, arriveCityCode), "sendSearch90DaysLowestPrice");
        FlightLowestPriceSearchRequest flightLowestPriceSearchRequest = new FlightLowestPriceSearchRequest();
        // When isForward is false, the two codes are swapped, so the query prices the reverse
        // route.
        if (isForward)
        {
            flightLowestPriceSearchRequest.departCityCode = departCityCode;
            flightLowestPriceSearchRequest.arriveCityCode = arriveCityCode;
        }
        else
        {
            flightLowestPriceSearchRequest.departCityCode = arriveCityCode;
            flightLowestPriceSearchRequest.arriveCityCode = departCityCode;
        }
        if (senderResultModel.isCanSender())
        {
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequest(flightLowestPriceSearchRequest);
            // On success, LowestPriceCallBack copies the response's price list into
            // flightInquireCacheBean.lowestPriceList.
            senderService(senderResultModel, new LowestPriceCallBack(this, flightInquireCacheBean), requestEntity);
        }
        return senderResultModel;
    }

    /**
     * Check for the post-process request; it never reports an error.
     */
    static class PostProcessCheck implements Sender.CheckValueInterface {
        final FlightInquireSender sender;

        PostProcessCheck(FlightInquireSender flightinquiresender) {
            sender = flightinquiresender;
        }

        @Override
        public boolean checkValue(String threadName, StringBuilder errMessage) {
            return true;
        }
    }

    /**
     * Check for the URL inquiry; it passes only when earlier steps have written nothing into
     * errMessage.
     */
    static class InquireFromUrlCheck implements Sender.CheckValueInterface {
        final FlightInquireSender sender;

        InquireFromUrlCheck(FlightInquireSender flightinquiresender) {
            sender = flightinquiresender;
        }

        @Override
        public boolean checkValue(String threadName, StringBuilder errMessage) {
            return errMessage.length() <= 0;
        }
    }

    /**
     * Requires both city codes. The depart code is checked first, so at most one message is
     * appended.
     */
    static class LowestPriceCheck implements Sender.CheckValueInterface {
        final FlightInquireSender sender;
        final String departCityCode;
        final String arriveCityCode;

        LowestPriceCheck(FlightInquireSender flightinquiresender,
                String departCity, String arriveCity) {
            sender = flightinquiresender;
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

    /**
     * Writes the lowest-price response into the inquiry bean it was built with.
     */
    static class LowestPriceCallBack extends SenderCallBack {
        final FlightInquireSender sender;
        final FlightInquireCacheBean bean;

        LowestPriceCallBack(FlightInquireSender flightinquiresender,
                FlightInquireCacheBean flightinquirecachebean) {
            super();
            sender = flightinquiresender;
            bean = flightinquirecachebean;
        }

        @Override
        public boolean senderFail(SenderTask task, int index) {
            // Returns false on failure, and the bean's existing lowestPriceList is left unchanged.
            return false;
        }

        @Override
        public boolean senderSuccess(SenderTask task, int index) {
            // The response sits at the slot given by index in the task's response array and is
            // cast to the lowest-price response type.
            FlightLowestPriceSearchResponse response = (FlightLowestPriceSearchResponse) task.getResponseEntityArr()[index].getResponse();
            bean.lowestPriceList = response.priceList;
            return true;
        }
    }
}
