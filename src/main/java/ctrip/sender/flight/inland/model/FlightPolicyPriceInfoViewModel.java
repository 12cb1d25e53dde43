/*
 * Groups the adult, child and baby price models that FlightPolicyInfoViewModel fills from the
 * price entries matching each passenger type.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;
import ctrip.sender.flight.common.model.FlightPriceViewModel;

public class FlightPolicyPriceInfoViewModel extends ViewModel {
    public FlightPriceViewModel adultPriceModel = new FlightPriceViewModel();
    public FlightPriceViewModel childPriceModel = new FlightPriceViewModel();
    public FlightPriceViewModel babyPriceModel = new FlightPriceViewModel();
}
