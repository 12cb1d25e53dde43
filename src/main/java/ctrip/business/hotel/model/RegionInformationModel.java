/*
 * Carries region data: city and district ids, the names of city, district, province and country,
 * and a country type code where 1 is domestic and 2 is foreign. All seven fields are required and
 * serialized by index 0 to 6, with ids as Int10, names as variable-length strings and the country
 * type as Int4. The constructor stores the service code, and clone is a field copy that returns
 * null after logging if it fails.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 位置信息实体模型
 * 
 * @Servicecode 15100102
 * 
 */
public class RegionInformationModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 城市ID
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int cityID = 0;

	/**
	 * 商区ID
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int districtID = 0;

	/**
	 * 城市名
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String cityName = "";

	/**
	 * 商区名
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String districtName = "";

	/**
	 * 省份名
	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String provinceName = "";

	/**
	 * 国家名
	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String countryName = "";

	/**
	 *  1：国内 2：国外 
	 */
	@SerializeField(format = " 1：国内 2：国外 ", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int countryType = 0;

	public RegionInformationModel() {
		// The other fields keep their initializer defaults, 0 or an empty String, until they are
		// filled.
		this.realServiceCode = "15100102";
	}

	@Override
	public RegionInformationModel clone() {
		RegionInformationModel item = null;
		try {
			item = (RegionInformationModel) super.clone();
		} catch (Exception exc) {
			ExceptionLogger.logException("Exception", exc);
		}
		return item;
	}

}
