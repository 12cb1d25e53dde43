/*
 * Describes one package line for display: its type (NONE by default), its name, a total price and
 * a count, which start empty or zero.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;
import ctrip.enumclass.FlightPackageTypeEnum;

public class FlightPackageDisplayViewModel extends ViewModel {
	public FlightPackageTypeEnum packageType = FlightPackageTypeEnum.FLIGHT_PACKAGE_NONE;
	public String packageName = "";
	public PriceType totalAmount = new PriceType();
	public int count = 0;
}
