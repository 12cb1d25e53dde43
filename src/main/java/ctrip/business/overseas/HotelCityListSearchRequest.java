/*
 * Describes a hotel city search request with a version, keyword, searchType, flag and extension.
 * Per its field comment, searchType 1 widens the search to hotels, cities and landmarks and 0
 * covers cities only. The constructor fixes realServiceCode and clone makes a field-by-field copy.
 */
package ctrip.business.overseas;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelCityListSearchRequest extends CtripBusinessBean implements
		Cloneable {
	/** 服务版本号 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;
	/** 搜索关键字 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String keyword = "";
	/** 1为酒店+城市+地标 0为城市 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
	public int searchType = 0;
	/** Flag值 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int flag = 0;
	/** 扩展字段 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String extension = "";

	/**
	 * All fields are ints and strings, so super.clone suffices; failures are logged and yield
	 * null.
	 */
	@Override
	public HotelCityListSearchRequest clone() {
		HotelCityListSearchRequest bean = null;
		try {
			bean = (HotelCityListSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}

	public HotelCityListSearchRequest() {
		// Matches the code in HotelCityListSearchResponse.
		this.realServiceCode = "17000701";
	}
}
