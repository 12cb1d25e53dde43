/*
 * Request bean for service code "22009301". It carries a theme id, a position as latitude and
 * longitude strings, an inChina boolean, a searchType, a flag and an extension. No field is marked
 * required, and clone copies through the superclass.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 热门主题列表
 *
 */
public class HotThemeListSearchRequest extends CtripBusinessBean implements Cloneable {
	
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int themeId = 0;

	/**
	 * The coordinates are held as strings but tagged as Decimal with pattern "#0.000000" and
	 * length 12. The pattern keeps six decimals, so 31.2 is written as 31.200000; longitude below
	 * uses the same setting.
	 */
	@SerializeField(format = "#0.000000", index = 1, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";

	@SerializeField(format = "#0.000000", index = 2, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";

	/**
	 * This is the only boolean field here, and it uses the Boolean serialize type with length 0.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
	public boolean inChina = false;

	@SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int searchType = 0;

	@SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";
	
	public HotThemeListSearchRequest() {
		super();
		realServiceCode = "22009301";
	}

	@Override
	public HotThemeListSearchRequest clone() {
		HotThemeListSearchRequest bean = null;
		try {
			// Logged, and null returned, when the superclass clone fails.
			bean = (HotThemeListSearchRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}
}
