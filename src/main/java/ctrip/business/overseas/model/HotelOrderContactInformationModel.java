/*
 * Holds the contact details for an order: a name, two mobile numbers, email, fax, a confirmation
 * channel code and the country code of the contact's phone. Several fields use
 * SerializeType.Default with a fixed length (16 for the phones and fax, 32 for email, 4 for the
 * confirm type) and name a serverType such as String or Int32. Only countryCode is optional. The
 * constructor sets realServiceCode to 17000301, and clone returns a copy or null.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelOrderContactInformationModel extends  CtripBusinessBean implements Cloneable{
	/**姓名
	 */	
	@SerializeField(format="",index = 0, require = true,length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String name = "";
	/**手机
	 */	
	@SerializeField(format="",index = 1, require = true,length = 16, type = SerializeType.Default, serverType = "String")
	public String mobilephone = "";
	/**港澳台手机
	 */	
	@SerializeField(format="",index = 2, require = true,length = 16, type = SerializeType.Default, serverType = "String")
	public String mobilephoneFG = "";
	/**邮件地址
	 */	
	@SerializeField(format="",index = 3, require = true,length = 32, type = SerializeType.Default, serverType = "String")
	public String email = "";
	/**传真号码
	 */	
	@SerializeField(format="",index = 4, require = true,length = 16, type = SerializeType.Default, serverType = "String")
	public String faxNumber = "";
	/**1=短信;2=邮件;4=传真
	 */	
	@SerializeField(format="1 = 短信;;2 = 邮件;;4 = 传真",index = 5, require = true,length = 4, type = SerializeType.Default, serverType = "Int32")
	public int confirmType = 0;
	/**联系人手机所属的国家地区代码
	 */	
	@SerializeField(format="",index = 6, require = false,length = 0, type = SerializeType.Dynamic, serverType = "String")
	public String countryCode = "";
	
	@Override
	public HotelOrderContactInformationModel clone(){
		HotelOrderContactInformationModel model = null;
		try {
			model = (HotelOrderContactInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);	
		}
		// A null here means the copy failed and was only logged.
		return model;
	}
	
	public HotelOrderContactInformationModel()
	{
		realServiceCode = "17000301";
	}
}
