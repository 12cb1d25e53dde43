/*
 * Request bean for service code 95008901, shared with NonMemberRegisterAndLoginResponse. It
 * gathers device, location and source details, a login way and a list of key-value extensions.
 * Every field but loginWay is marked require = false. Its clone copies through super.clone and
 * then replaces the extension list with the one BeanListCloner.cloneBeans returns.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.LoginWayEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.other.model.KeyValueStringItemModel;

public class NonMemberRegisterAndLoginRequest extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = ctrip.business.handle.annotation.SerializeType.Int4)
	public int serviceVersion = 0; // /* 服务版本 */

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String iP = ""; // /* IP */

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String deviceID = ""; // /* 设备ID */

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String oSVersion = ""; // /* OS版本 */

	/**
	 * Longitude and latitude are held as Dynamic strings rather than numbers, so this class does
	 * no parsing or range check on them.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String longitude = ""; // /* 经度 */

	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String latitude = ""; // /* 纬度 */

	/**
	 * The only required field starts at LoginWayEnum.NULL, which is not among the values 0 to 12
	 * that the format string lists, so it needs an explicit value.
	 */
	@SerializeField(format = "0=CtripCN=远航主站;1=CtripEN=外文站;2=Html5=Html5;3=CorpTravel=商旅;4=HHTravel=星辰高端游;5=WingonTravel=香港站;6=App=手机APP;7=YouthApp=手机APP青春版;8=PMSApp=客栈通APP;9=GolfApp=高尔夫APP;10=CorpApp=商旅APP;11=EnglishApp=英文APP;12=Other=其他", index = 6, length = 0, require = true, serverType = "LoginWay", type = ctrip.business.handle.annotation.SerializeType.Enum)
	public LoginWayEnum loginWay = LoginWayEnum.NULL; // /* 登录方式 */

	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
	public String sourceID = ""; // /* 来源 */

	/**
	 * Starts as an empty list rather than null and is serialized as a List of KeyValueStringItem
	 * entries.
	 */
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "KeyValueStringItem", type = ctrip.business.handle.annotation.SerializeType.List)
	public java.util.ArrayList<KeyValueStringItemModel> extendedPropertiesList = new java.util.ArrayList<KeyValueStringItemModel>(); // /* 扩展信息 */

	public NonMemberRegisterAndLoginRequest()
	{
		realServiceCode = "95008901";
	}

	@Override
	public NonMemberRegisterAndLoginRequest clone()
	{
		NonMemberRegisterAndLoginRequest result = null;
		try
		{
			result = (NonMemberRegisterAndLoginRequest) super.clone();
			// Reassigns the list after super.clone so the copy does not keep the reference copied
			// from this object. If this call throws, result is already set, so the partly copied
			// bean is returned.
			result.extendedPropertiesList = ctrip.business.privateClass.BeanListCloner.cloneBeans(this.extendedPropertiesList);
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
