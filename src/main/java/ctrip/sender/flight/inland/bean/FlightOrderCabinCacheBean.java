/*
 * A plain holder, starting empty, for the list of cabin detail models shown on the order cabin
 * page.
 */
package ctrip.sender.flight.inland.bean;

import ctrip.business.flight.model.FlightCabinDetailModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

public class FlightOrderCabinCacheBean extends TourActivityCache {
   public ArrayList<FlightCabinDetailModel>flightCabinDetailList= new ArrayList<FlightCabinDetailModel>();

}
