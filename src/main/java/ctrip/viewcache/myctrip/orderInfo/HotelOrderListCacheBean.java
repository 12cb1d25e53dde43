/*
 * Caches the hotel order list page: the loaded orders, their total, whether more can be loaded,
 * and the last request that succeeded.
 */
package ctrip.viewcache.myctrip.orderInfo;

import ctrip.business.hotel.HotelOrderListSearchRequest;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.HotelOrderListViewModel;

import java.util.ArrayList;

public class HotelOrderListCacheBean extends TourActivityCache
{
  /**
   * Stays null until a request succeeds.
   */
  public HotelOrderListSearchRequest lastSuccessRequest = null;
  public int orderTotal = 0;
  public ArrayList<HotelOrderListViewModel> orderList = new ArrayList();
  public boolean hasMoreOrder = false;

  @Override
  public void saveViewData(String payload, TourActivityCache cache){
    super.saveViewData(payload, cache);
  }
}
