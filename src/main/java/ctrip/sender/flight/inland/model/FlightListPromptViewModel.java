/*
 * Holds the prompt flags for a list entry: cashback support with its amount, and a mobile-only
 * price flag.
 */
package ctrip.sender.flight.inland.model;

import ctrip.business.handle.PriceType;

public class FlightListPromptViewModel {
	public boolean isSupprotFanXian = false;//是否支持返现
	public PriceType fxPrice = new PriceType();//返现价格
	public boolean isSupportOnlyMobile = false;//是否独享价
}
