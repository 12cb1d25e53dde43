/*
 * Builds the airline filter option list. A leading "不限" (no limit) entry with ID "-1" and an empty
 * value comes first, followed by one entry per airline whose ID and value are both the airline
 * code and whose name is the airline name.
 */
package ctrip.sender.flight.common.util;

import ctrip.business.intFlight.model.IntlAirlineModel;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;

import java.util.ArrayList;
import java.util.Iterator;

public class IntlFlightUtil {
    public static ArrayList<FlightFilterSimpleDataModel> transAirlineModelToSimpleModel(ArrayList<IntlAirlineModel> arrayList) {
        ArrayList<FlightFilterSimpleDataModel> simpleModelList = new ArrayList<>();
        FlightFilterSimpleDataModel flightFilterSimpleDataModel = new FlightFilterSimpleDataModel();
        flightFilterSimpleDataModel.dataID = "-1";
        flightFilterSimpleDataModel.dataName = "不限";
        flightFilterSimpleDataModel.dataValue = "";
        simpleModelList.add(flightFilterSimpleDataModel);
        // A null or empty input returns a list holding only the leading entry, so the result
        // always has at least one element.
        if (arrayList != null && arrayList.size() > 0) {
            Iterator<IntlAirlineModel> it = arrayList.iterator();
            while (it.hasNext()) {
                IntlAirlineModel next = it.next();
                FlightFilterSimpleDataModel airlineItem = new FlightFilterSimpleDataModel();
                airlineItem.dataID = next.airlineCode;
                airlineItem.dataName = next.airLineName;
                airlineItem.dataValue = next.airlineCode;
                simpleModelList.add(airlineItem);
            }
        }
        return simpleModelList;
    }
}
