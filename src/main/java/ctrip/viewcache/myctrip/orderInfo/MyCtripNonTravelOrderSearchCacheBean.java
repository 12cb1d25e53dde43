/*
 * Holds paged non-travel order search results and decides which order action codes get the
 * emphasized orange button.
 */
package ctrip.viewcache.myctrip.orderInfo;

import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.MyCtripNonTravelOrderItemViewModel;

import java.util.ArrayList;

public class MyCtripNonTravelOrderSearchCacheBean extends TourActivityCache
{
  public ArrayList<MyCtripNonTravelOrderItemViewModel> myCtripNonTravelOrderSearchList = new ArrayList();
  public boolean hasMoreNoTravelOrderList = false;
  private static String[] actionCodeTypes = new String[] { "ContinueOrder", "DelayedToImmediately", "Repeat", "OrderPay", "Pay" };

  /**
   * Compares the code with each of the five action codes, ignoring case. For example, "pay"
   * matches "Pay" and returns true. A null or unknown code returns false.
   */
  public static boolean isOrangeButton(String actionCode) {
    boolean bIsOrangeButton = false;
    for (String type : actionCodeTypes) {
      if (type
        .equalsIgnoreCase(actionCode)) {
        bIsOrangeButton = true;
        break;
      }
    }

    return bIsOrangeButton;
  }
}
