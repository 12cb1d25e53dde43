/*
 * Returns recommendation results in four lists (low price, nearby airport, transfer and
 * cartridge), plus a flag and a search remark. The flag's format names the kinds of data that can
 * come back. clone() rebuilds each of the four lists so the copy shares none of them.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.CartridgeInformationModel;
import ctrip.business.flight.model.FlightRecommendLowPriceInformationModel;
import ctrip.business.flight.model.FlightRecommendNearAirportInformationModel;
import ctrip.business.flight.model.FlightTransferInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightRecommendListSearchResponse extends CtripBusinessBean implements Cloneable {
	public FlightRecommendListSearchResponse(){
		realServiceCode = "10002401";
	}
	/**
	 * The format lists 1 for nearby dates, 2 for nearby airports, 4 for transfers, 8 for standby
	 * and 16 for a train entry, all powers of two.
	 */
	@SerializeField(index = 0, type = SerializeType.Int20, require = true, length = 0, format = "1=临近日期数据;2=临近机场数据;4=中转数据;8=候补数据;16=推荐火车入口")
	public long flag = 0;
	@SerializeField(index = 1, type = SerializeType.List, require = false, length = 0, serverType = "FlightRecommendLowPriceInformation")
	public ArrayList<FlightRecommendLowPriceInformationModel> flightLowPriceList = new ArrayList<FlightRecommendLowPriceInformationModel>();
	@SerializeField(index = 2, type = SerializeType.List, require = false, length = 0, serverType = "FlightRecommendNearAirportInformation")
	public ArrayList<FlightRecommendNearAirportInformationModel> flightNearAirportList = new ArrayList<FlightRecommendNearAirportInformationModel>();
	@SerializeField(index = 3, type = SerializeType.List, require = false, length = 0, serverType = "FlightTransferInformation")
	public ArrayList<FlightTransferInformationModel> flightTransferList = new ArrayList<FlightTransferInformationModel>();
	@SerializeField(index = 4, type = SerializeType.List, require = false, length = 0, serverType = "CartridgeInformation")
	public ArrayList<CartridgeInformationModel> cartridgeList = new ArrayList<CartridgeInformationModel>();
	@SerializeField(index = 5, type = SerializeType.Dynamic, require = false, length = 0)
	public String searchRemark = "";
	
	@Override
	public FlightRecommendListSearchResponse clone() {
		FlightRecommendListSearchResponse obj = null;
		try {
			// The four lists are replaced in field order; flag and searchRemark can be shared as a
			// primitive and a string.
			obj = (FlightRecommendListSearchResponse)super.clone();
			obj.flightLowPriceList = BeanListCloner.
					cloneBeans(flightLowPriceList);
			obj.flightNearAirportList = BeanListCloner.
					cloneBeans(flightNearAirportList);
			obj.flightTransferList = BeanListCloner.
					cloneBeans(flightTransferList);
			obj.cartridgeList = BeanListCloner.
					cloneBeans(cartridgeList);
		} catch (Exception e) {
			// A failure is logged. obj is null if super.clone() failed; if a later cloneBeans call
			// failed, the lists not yet reached stay shared with this response.
			ExceptionLogger.logException("Exception", e);
		}
		return obj;
	}
}
