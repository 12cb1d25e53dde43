/*
 * Holds the low-price search reply as two lists: recommended low-price helper entries and
 * cartridge entries. It shares the request's service code. clone() replaces both lists with
 * clones, so edits to the copy's lists leave this response untouched.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightRecommendLowPriceCartridgeInformationModel;
import ctrip.business.flight.model.FlightRecommendLowPriceHelperInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightRecommendLowPriceSearchResponse extends CtripBusinessBean implements Cloneable {
	public FlightRecommendLowPriceSearchResponse(){
		realServiceCode = "10002601";
	}
	/**
	 * Both lists start empty rather than null, and clone() passes them to cloneBeans without a
	 * null check.
	 */
	@SerializeField(index = 0, type = SerializeType.List, require = false, length = 0, serverType = "FlightRecommendLowPriceHelperInformation")
	public ArrayList<FlightRecommendLowPriceHelperInformationModel> recommendLowPriceList = new ArrayList<FlightRecommendLowPriceHelperInformationModel>();
	@SerializeField(index = 1, type = SerializeType.List, require = false, length = 0, serverType = "FlightRecommendLowPriceCartridgeInformation")
	public ArrayList<FlightRecommendLowPriceCartridgeInformationModel> cartridgeList = new ArrayList<FlightRecommendLowPriceCartridgeInformationModel>();
	
	@Override
	public FlightRecommendLowPriceSearchResponse clone() {
		FlightRecommendLowPriceSearchResponse obj = null;
		try {
			// The lists are cloned in field order, so if the second call fails, cartridgeList
			// stays shared with this response.
			obj = (FlightRecommendLowPriceSearchResponse)super.clone();
			obj.recommendLowPriceList = BeanListCloner.
					cloneBeans(recommendLowPriceList);
			obj.cartridgeList = BeanListCloner.
					cloneBeans(cartridgeList);
		} catch (Exception e) {
			// Logs the failure and returns obj, which is null if super.clone() failed.
			ExceptionLogger.logException("Exception", e);
		}
		return obj;
	}
}
