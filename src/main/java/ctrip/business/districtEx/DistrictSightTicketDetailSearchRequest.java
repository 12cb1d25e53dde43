package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 攻略-景点详情查询
 * 
 */
public class DistrictSightTicketDetailSearchRequest extends CtripBusinessBean implements Cloneable {
	// 景点ID
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int sightId = 0;

	/**
	 * flag and extension follow the single required field. Screen, device and location fields were
	 * appended after them at indexes 3 to 7.
	 */
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	// 屏幕高度
	@SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int screenHeight = 0;

	// 屏幕宽度
	@SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int screenWidth = 0;

	// 设备名称
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String deviceName = "";

	// 当前纬度
	@SerializeField(format = "#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";

	// 当前经度
	@SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";

	/**
	 * Same service code as DistrictSightTicketDetailSearchResponse.
	 */
	public DistrictSightTicketDetailSearchRequest() {
		realServiceCode = "22006101";
	}

	/**
	 * Only primitives and Strings are held, so the shallow copy from super.clone() is the whole
	 * copy.
	 */
	@Override
	public DistrictSightTicketDetailSearchRequest clone() {
		// Null is returned if super.clone() throws.
		DistrictSightTicketDetailSearchRequest newObj = null;
		try {
			newObj = (DistrictSightTicketDetailSearchRequest) super.clone();
		} catch (Exception e) {
			// Errors are logged and not rethrown.
			ExceptionLogger.logException("Exception", e);

		}
		return newObj;
	}

}
