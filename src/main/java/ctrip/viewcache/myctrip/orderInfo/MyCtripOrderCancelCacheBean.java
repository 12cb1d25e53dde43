/*
 * Holds the outcome of an order cancellation: a success flag, a message, a flag code, the order id
 * and a related order list.
 */
package ctrip.viewcache.myctrip.orderInfo;

import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.MyCtripNonTravelOrderItemViewModel;

import java.util.ArrayList;

public class MyCtripOrderCancelCacheBean extends TourActivityCache
{
  public boolean result = false;
  public String resultMessage = "";
  public int flag = 0;
  public int orderId = 0;
  public ArrayList<MyCtripNonTravelOrderItemViewModel> myCtripNonTravelOrderList = new ArrayList();
}
