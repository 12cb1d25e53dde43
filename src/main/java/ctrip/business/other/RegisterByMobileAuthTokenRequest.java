/*
 * Carries a registration request that uses a token in place of a login name, along with a
 * password, client IP, device ID, OS version, coordinates, a source ID and a list of key-value
 * extended properties. Only token and password are marked required, and serviceVersion is optional
 * here, unlike in every other request of this package. The constructor sets every string empty and
 * the list to a new empty ArrayList. clone then replaces the list reference.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.KeyValueStringItemModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class RegisterByMobileAuthTokenRequest extends CtripBusinessBean implements Cloneable
{
	//服务版本号
	@SerializeField(index = 0, require = false, type = SerializeType.Int4, format="", length = 0, serverType = "")
	public int serviceVersion;
	//免登录token
	@SerializeField(index = 1, require = true, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String token;
	//用户填写密码 意义不大
	@SerializeField(index = 2, require = true, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String password;
	//客户端用户ip地址,无则传空
	@SerializeField(index = 3, require = false, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String iP;
	//设备标识,用于消息推送设备的唯一标识
	@SerializeField(index = 4, require = false, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String deviceID;
	//操作系统版本,如android 4.0.3 ,iOS7等
	@SerializeField(index = 5, require = false, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String oSVersion;
	//经度,如116.450154
	@SerializeField(index = 6, require = false, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String longitude;
	//纬度,如、39.924941
	@SerializeField(index = 7, require = false, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String latitude;
	//codebase项目名称
	@SerializeField(index = 8, require = false, type = SerializeType.Dynamic, format="", length = 0, serverType = "String")
	public String sourceID;
	//扩展属性
	@SerializeField(index = 9, require = false, type = SerializeType.List, format="", length = 0, serverType = "KeyValueStringItem")
	public ArrayList<KeyValueStringItemModel> extendedPropertiesList;

	public RegisterByMobileAuthTokenRequest()
	{
		serviceVersion = 0;
		token = "";
		password = "";
		iP = "";
		deviceID = "";
		oSVersion = "";
		// Coordinates are kept as strings, such as 116.450154 and 39.924941 from the field
		// comments, so no numeric rounding happens here.
		longitude = "";
		latitude = "";
		sourceID = "";
		// A fresh empty list lets callers add extended properties without a null check.
		extendedPropertiesList = new ArrayList<KeyValueStringItemModel>();
		
		realServiceCode = "95008701";
	}

	public RegisterByMobileAuthTokenRequest clone()
	{ 
		RegisterByMobileAuthTokenRequest result = null;
		try 
		{
			result = (RegisterByMobileAuthTokenRequest)super.clone();
			// The copy's list is replaced by whatever BeanListCloner.cloneBeans returns for the
			// original list, rather than keeping the reference the superclass clone produced.
			result.extendedPropertiesList = BeanListCloner.cloneBeans(extendedPropertiesList);
		}
		catch (Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return result; 
	}
}
