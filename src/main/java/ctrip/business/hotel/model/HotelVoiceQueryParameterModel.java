/*
 * Bundles one voice query: a required integer type and four optional strings for value, name, id
 * and extra text. The field annotations give the serializer each field's index, wire type and
 * whether it is required. The constructor sets the inherited service code.
 */
package ctrip.business.hotel.model;

import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class HotelVoiceQueryParameterModel extends
		ctrip.business.CtripBusinessBean implements Cloneable {
	/**
	 * This is the only required field; the four strings after it all carry serverType String and
	 * require = false.
	 */
	@SerializeField(require = true, serverType = "", index = 0, type = SerializeType.Int10, length = 0, format = "")
	public int queryType = 0;

	@SerializeField(require = false, serverType = "String", index = 1, type = SerializeType.Dynamic, length = 0, format = "")
	public String queryValue = "";

	@SerializeField(require = false, serverType = "String", index = 2, type = SerializeType.Dynamic, length = 0, format = "")
	public String queryName = "";

	@SerializeField(require = false, serverType = "String", index = 3, type = SerializeType.Dynamic, length = 0, format = "")
	public String queryId = "";

	@SerializeField(require = false, serverType = "String", index = 4, type = SerializeType.Dynamic, length = 0, format = "")
	public String extention = "";

	@Override
	public HotelVoiceQueryParameterModel clone() {
		// On a failed super.clone the logged exception leaves _r null and null is returned. Every
		// field is an int or an immutable String, so no field needs its own copy step.
		HotelVoiceQueryParameterModel _r = null;
		try {
			_r = (HotelVoiceQueryParameterModel) super.clone();
		} catch (Exception e) {
			ctrip.business.privateClass.ExceptionLogger
					.logException("Exception", e);
		}
		return _r;
	}

	public HotelVoiceQueryParameterModel() {
		realServiceCode = "15004901";
	}

}
