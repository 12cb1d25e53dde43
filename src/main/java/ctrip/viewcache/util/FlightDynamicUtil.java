/*
 * Display names come from the city model or the airline table, and the domestic test from the
 * flight city table. Cross-day counts compare yyyyMMdd dates set to midnight. Pushed messages are
 * taken from the session's unread info and kept when their flight number, date and airports all
 * match a followed flight; the unread count reuses that same filter, so the two results always
 * agree.
 */
package ctrip.viewcache.util;

import ctrip.business.cache.SessionCache;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.viewmodel.AirlineModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.PushMessageHistoryModel;
import ctrip.business.viewmodel.UnReadInfoViewModel;
import ctrip.sender.flight.board.model.AttentionFlightViewModel;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Helpers of the flight dynamic (flight status) pages: display names, cross-day counts and the
 * pushed messages that belong to one followed flight.
 */
public class FlightDynamicUtil {

    /**
     * A text of spaces only also counts as empty.
     */
    public static boolean emptyOrNull(String value) {
        return value == null || value.trim().length() == 0;
    }

    /** Airport name of a picked airport, else its city name. */
    public static String getFlightDynamicNameFromCityModel(CityModel cityModel) {
        if (cityModel == null) {
            return "";
        }
        // An airport name, when present, wins over the city name.
        if (!emptyOrNull(cityModel.airportName)) {
            return cityModel.airportName;
        }
        return cityModel.cityName == null ? "" : cityModel.cityName;
    }

    /** The first two characters of a flight number are the airline code. */
    public static String getAirlineNameFromFlightNo(String flightNo) {
        if (emptyOrNull(flightNo) || flightNo.length() < 2) {
            return "";
        }
        // The first two characters are uppercased before the lookup, so "ab1234" looks up "AB".
        AirlineModel airline = FlightDBUtils.getAirlineNameByCode(flightNo.substring(0, 2).toUpperCase());
        if (airline == null) {
            return "";
        }
        // The short airline name wins over the full one when both exist.
        if (!emptyOrNull(airline.airlineNameShort)) {
            return airline.airlineNameShort;
        }
        return airline.airlineName == null ? "" : airline.airlineName;
    }

    /** True when either airport is not a domestic flight airport. */
    public static boolean isIntlFlightCity(String departAirportCode, String arriveAirportCode) {
        // A route counts as international as soon as either end is not known as domestic.
        return !isDomesticAirport(departAirportCode) || !isDomesticAirport(arriveAirportCode);
    }

    private static boolean isDomesticAirport(String airportCode) {
        // A missing code counts as domestic, so it never makes a route international on its own.
        if (emptyOrNull(airportCode)) {
            return true;
        }
        CityModel cityModel = FlightDBUtils.getFlightCityModelByStr(4, airportCode);
        // An airport the lookup cannot find counts as not domestic.
        return cityModel != null && cityModel.countryEnum == CityModel.CountryEnum.Domestic;
    }

    /**
     * Days between the dates (yyyyMMdd…) of the planned departure and another time; 0 when either
     * is missing.
     */
    public static int getFlightDynamicCrossDayNum(String planDepartDate, String otherDate) {
        Calendar depart = toDay(planDepartDate);
        Calendar other = toDay(otherDate);
        if (depart == null || other == null) {
            return 0;
        }
        // Both calendars sit at midnight, so the difference is whole days; rounding absorbs an
        // hour gained or lost by a clock change. A date one day after departure gives 1, one day
        // before gives -1.
        long diff = other.getTimeInMillis() - depart.getTimeInMillis();
        return (int) Math.round(diff / (24d * 60 * 60 * 1000));
    }

    private static Calendar toDay(String date) {
        // Shorter than yyyyMMdd, so no day can be read.
        if (emptyOrNull(date) || date.length() < 8) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            // Clearing zeroes the time fields, putting the day at midnight.
            calendar.clear();
            calendar.set(Integer.parseInt(date.substring(0, 4)), Integer.parseInt(date.substring(4, 6)) - 1,
                    Integer.parseInt(date.substring(6, 8)));
            return calendar;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Shortens an airport name: drops the trailing "机场" and keeps at most maxLength characters. */
    public static String getShortAirportDisplay(String airportName, int maxLength) {
        if (emptyOrNull(airportName)) {
            return "";
        }
        String name = airportName;
        // The length test keeps a name that is only "机场" from becoming empty.
        if (name.endsWith("机场") && name.length() > 2) {
            name = name.substring(0, name.length() - 2);
        }
        // Cut after the suffix is removed, so a five-character name ending in 机场 becomes three
        // characters before the limit is applied.
        if (name.length() > maxLength) {
            name = name.substring(0, maxLength);
        }
        return name;
    }

    /** Whether a pushed message is about the flight with these number, date and airports. */
    public static boolean mateMessageFromFlight(PushMessageHistoryModel message, String flightNo, String attentionDate,
            String departAirportCode, String arriveAirportCode) {
        if (message == null || flightNo == null) {
            return false;
        }
        // The flight number and airport codes match regardless of case, and the dates by their
        // first eight characters.
        return flightNo.equalsIgnoreCase(message.flightNo) && sameDay(message.attentionDate, attentionDate)
                && equalsText(message.departAirportCode, departAirportCode)
                && equalsText(message.arrivalAirportCode, arriveAirportCode);
    }

    private static boolean sameDay(String first, String second) {
        if (emptyOrNull(first) || emptyOrNull(second)) {
            // Two missing dates match each other; a missing date never matches a present one.
            return emptyOrNull(first) && emptyOrNull(second);
        }
        // Only the yyyyMMdd part is compared, so times after the date are ignored.
        String a = first.length() > 8 ? first.substring(0, 8) : first;
        String b = second.length() > 8 ? second.substring(0, 8) : second;
        return a.equals(b);
    }

    private static boolean equalsText(String first, String second) {
        // Null is treated as an empty text, so a null code matches a null or empty one.
        return (first == null ? "" : first).equalsIgnoreCase(second == null ? "" : second);
    }

    /** The pushed messages of the session that belong to this followed flight. */
    public static ArrayList<PushMessageHistoryModel> getTotalMessageByAttentionFlightModel(AttentionFlightViewModel flight) {
        ArrayList<PushMessageHistoryModel> messages = new ArrayList<PushMessageHistoryModel>();
        // Messages come from the session cache's unread info; any missing part gives an empty
        // list.
        UnReadInfoViewModel unReadInfo = SessionCache.getInstance().getUnReadInfoViewModel();
        if (flight == null || unReadInfo == null || unReadInfo.pushMessageHistoryList == null) {
            return messages;
        }
        for (PushMessageHistoryModel message : unReadInfo.pushMessageHistoryList) {
            if (mateMessageFromFlight(message, flight.flightNo, flight.attentionDate, flight.departureAirportCode,
                    flight.arrivalAirportCode)) {
                messages.add(message);
            }
        }
        return messages;
    }

    /**
     * Counts the matched messages whose isRead is false; a null flight gives 0.
     */
    public static int getUnReadMessageCountByAttentionFlightModel(AttentionFlightViewModel flight) {
        int count = 0;
        for (PushMessageHistoryModel message : getTotalMessageByAttentionFlightModel(flight)) {
            if (!message.isRead) {
                count++;
            }
        }
        return count;
    }
}
