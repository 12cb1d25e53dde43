/*
 * Request for the favourite hotel list, carrying serviceVersion, startOffset and cityID under
 * realServiceCode 15002701, which HotelFavorListSearchResponse shares. All three fields are ints,
 * so clone() needs no step beyond super.clone().
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelFavorListSearchRequest extends CtripBusinessBean implements
		Cloneable {

	// Fileds
	// Service Protocol Version for Mobile
	@SerializeField(index = 0, length = 0, require = true, format = "",  type = SerializeType.Int4, serverType = "")
	public int serviceVersion = 0;

	// StartOffset
	@SerializeField(index = 1, length = 0, require = true, format = "", type = SerializeType.Int4, serverType = "")
	public int startOffset = 0;

	// CityID
	@SerializeField(index = 2, length = 0, require = true, format = "", type = SerializeType.Int10, serverType = "")
	public int cityID = 0;

	// Constructors
	public HotelFavorListSearchRequest() {
		this.realServiceCode = "15002701";
	}

	@Override
	public HotelFavorListSearchRequest clone() {
		HotelFavorListSearchRequest myClone = null;
		try {
			myClone = (HotelFavorListSearchRequest) super.clone();
		} catch (Exception e) {
			// Failures are logged but not rethrown, and the method then returns null.
			ExceptionLogger.logException("Exception", e);
		}
		return myClone;
	}
}
