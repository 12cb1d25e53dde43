/*
 * Holds one saved delivery address: recipient, phone, postcode, and the province, city and
 * district each as an ID plus a name. It also holds a street address, a short label, a country ID,
 * a flag and a sending fee. No field is required. Fixed-size fields declare a length: 10 for the
 * Int32 values, 8 for the postcode, and 16 for the phone, label and fee. Names and the street
 * address are Dynamic with length 0. The fee is a PriceType declared with serverType Decimal.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**********************************************
//
// 常用地址对象
//
**********************************************/
@SuppressWarnings("serial")
public class CustomerAddressItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Field initializers have run by now. The numeric IDs are 0, the strings are empty, and
	 * sendFee is a new PriceType before the service code is set.
	 */
	public CustomerAddressItemModel() {
		realServiceCode = "90000401";
	}
	
	
	///Int32,10,信息ID
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int inforID = 0;
	///String,32,收件人
	@SerializeField(format = "", index = 1, length = 32, require = false, serverType = "String", type = SerializeType.Default)
	public String recipient = "";
	///String,16,手机号码
	@SerializeField(format = "", index = 2, length = 16, require = false, serverType = "String", type = SerializeType.Default)
	public String mobilephone = "";
	///String,8,邮政编码
	@SerializeField(format = "", index = 3, length = 8, require = false, serverType = "String", type = SerializeType.Default)
	public String postCode = "";
	///Int32,10,省份ID
	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int provinceID = 0;
	///String,省份名称
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String provinceName = "";
	///Int32,10,城市ID
	@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int cityID = 0;
	///String,城市名称
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String cityName = "";
	///Int32,10,行政区ID
	@SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int cantonID = 0;
	///String,行政区名称
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String cantonName = "";
	///String,详细地址
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String address = "";
	///String,16,地址的标签
	@SerializeField(format = "", index = 11, length = 16, require = false, serverType = "String", type = SerializeType.Default)
	public String shortAddress = "";
	///Int32,10,国家ID
	@SerializeField(format = "", index = 12, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int countryID = 0;
	///Int32,10,标记
	@SerializeField(format = "", index = 13, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;
	///寄送费用
	@SerializeField(format = "", index = 14, length = 16, require = false, serverType = "Decimal", type = SerializeType.Default)
	public PriceType sendFee = new PriceType();
	
	
	/**
	 * The covariant return type lets callers use the copy without casting.
	 */
	@Override
	public CustomerAddressItemModel clone() {
		CustomerAddressItemModel varCopy = null;
		
		try {
			// No field is replaced after the base clone, unlike the models here that re-clone
			// nested beans. So sendFee in the copy is exactly the value the base clone assigned.
			varCopy = (CustomerAddressItemModel)super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		
		// Null if super.clone threw; the exception is logged and swallowed.
		return varCopy;
	}
}
