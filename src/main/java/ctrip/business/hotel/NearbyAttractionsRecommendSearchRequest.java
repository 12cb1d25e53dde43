/*
 * Request bean for nearby attraction recommendations, created with service code 15003601. It holds
 * a required service version and a required city ID, both defaulting to 0.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class NearbyAttractionsRecommendSearchRequest extends CtripBusinessBean
		implements Cloneable {

	/**
	 * 服务版本
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int4, serverType = "", index = 0)
	public int serviceVersion = 0;

	/**
	 * 城市ID
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int10, serverType = "", index = 1)
	public int cityID = 0;

	public NearbyAttractionsRecommendSearchRequest() {
		super();
		// The nearby attractions response bean uses the same code.
		this.realServiceCode = "15003601";
	}

	@Override
	public NearbyAttractionsRecommendSearchRequest clone() {
		NearbyAttractionsRecommendSearchRequest retBean = null;
		try {
			// Both fields are ints, so super.clone is the only copying step.
			retBean = (NearbyAttractionsRecommendSearchRequest) super.clone();
		} catch (Exception e) {
			// Logged; null is returned on failure.
			ExceptionLogger.logException("Exception", e);
		}
		return retBean;
	}
}
