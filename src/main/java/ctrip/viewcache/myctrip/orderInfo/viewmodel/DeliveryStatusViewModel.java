/*
 * Holds a single delivery status text for display, empty until set.
 */
package ctrip.viewcache.myctrip.orderInfo.viewmodel;

import ctrip.business.ViewModel;

public class DeliveryStatusViewModel extends ViewModel {
    public String statusDetail = "";
}
