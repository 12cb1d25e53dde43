/*
 * Request for favourite statistics that carries only serviceVersion. It uses realServiceCode
 * 15004601, shared with HotelFavoriteStatSearchResponse. With a single int field, clone() needs no
 * step beyond super.clone().
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelFavoriteStatSearchRequest extends CtripBusinessBean implements
		Cloneable {

	// Fileds
	// Service Protocol Version for Mobile
	@SerializeField(index = 0, length = 0, require = true, format = "",  type = SerializeType.Int4, serverType = "")
	public int serviceVersion = 0;

	// Constructors
	public HotelFavoriteStatSearchRequest() {
		this.realServiceCode = "15004601";
	}

	@Override
	public HotelFavoriteStatSearchRequest clone() {
		HotelFavoriteStatSearchRequest myClone = null;
		try {
			myClone = (HotelFavoriteStatSearchRequest) super.clone();
		} catch (Exception e) {
			// Exceptions are logged and not rethrown, so a failed clone returns null.
			ExceptionLogger.logException("Exception", e);
		}
		return myClone;
	}
}
