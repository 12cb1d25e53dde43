/*
 * Holds one flag per promotion type found on a policy. FlightPolicyInfoViewModel only ever sets
 * these to true; isTravelPackage and isMultiplePackage also decide which packages are built and
 * how they are preselected.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;

public class FlightPolicyTagViewModel extends ViewModel {
    public boolean isHuiFeiBao = false;
    public boolean isTravelPackage = false;
    public boolean isMobilePrivate = false;
    public boolean isBusinessProduct = false;
    public boolean isFlashSale = false;
    public boolean isInWaiting = false;
    public boolean isKweiApply = false;
    public boolean isMultiplePackage = false;
    public boolean isLihePackage = false;
    public boolean isComparePrice = false;
    public boolean isYouth = false;
    public boolean isAirlineMarket = false;
}
