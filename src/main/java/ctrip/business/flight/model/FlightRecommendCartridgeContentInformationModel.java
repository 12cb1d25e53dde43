/*
 * Holds one indexed piece of text for the recommendation list: an Int4 index and a Dynamic content
 * string, at serializer indices 0 and 1. clone returns a copy, or null after logging a failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 推荐数据，推荐列表有关信息
 */
public class FlightRecommendCartridgeContentInformationModel extends CtripBusinessBean implements Cloneable{
	public FlightRecommendCartridgeContentInformationModel(){
		realServiceCode = "10002601";
	}
	@Override
	public FlightRecommendCartridgeContentInformationModel clone() {
		FlightRecommendCartridgeContentInformationModel o = null;
		try {
			o = (FlightRecommendCartridgeContentInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
	
	/**
	 * An Int4 position that defaults to 0.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Int4, 
			require = false,
			index=0,
			serverType="")
	public int indexNo = 0;
	
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Dynamic, 
			require = false,
			index=1,
			serverType="")
	public String cartridgeContent = "";
}
