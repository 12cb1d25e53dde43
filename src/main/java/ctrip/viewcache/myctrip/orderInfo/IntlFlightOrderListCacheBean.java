/*
 * Holds the state of an international flight order list: the orders, their total, a search status,
 * paging and cancel flags, a refresh flag and city text.
 */
package ctrip.viewcache.myctrip.orderInfo;

import ctrip.business.intFlight.model.OrderModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

public class IntlFlightOrderListCacheBean extends TourActivityCache
{
  public String intlFlightOrderSearchStatus = "";
  public boolean hasMoreintlFlightOrder = false;
  public int intFlightOrderTotal = 0;
  public boolean interFlightOrderCanceled = false;
  public ArrayList<OrderModel> intFlightOrderList = new ArrayList();
  public boolean isRefresh = false;
  public String citiesForShow = "";
}
