/*
 * Holds the state of a flight order list page: the loaded order items, their total, whether more
 * pages exist, a status code and a cancellation flag.
 */
package ctrip.viewcache.myctrip.orderInfo;

import ctrip.business.flight.model.FlightOrderItemModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

public class FlightOrderListCacheBean extends TourActivityCache
{
  public int flightOrderStatus = 0;
  public boolean hasMoreFlightOrder = false;
  public int flightOrderTotal = 0;
  public boolean flightOrderCanceled = false;
  public ArrayList<FlightOrderItemModel> flightOrderItemList = new ArrayList();
}
