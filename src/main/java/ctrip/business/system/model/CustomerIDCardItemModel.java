/*
 * Holds one identity document of the user: card type, number, validity date in yyyyMMdd, passport
 * type and flag, none required. The passport type format maps the codes 2, 4, 7, 8, 10, 21 and 22
 * to document kinds. The flag format lists 1, marked as currently withdrawn, and 2 for usable. The
 * number is Dynamic with an empty serverType.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**********************************************
//
// 用户证件信息对象
//
**********************************************/
@SuppressWarnings("serial")
public class CustomerIDCardItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Field initializers have run, so the ints are 0 and the strings are empty before the code is
	 * set.
	 */
	public CustomerIDCardItemModel() {
		realServiceCode = "90000201";
	}
	
	
	///Int32,10,证件类型
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int iDCardType = 0;
	///证件号码
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String iDCardNo = "";
	///DateTime,8,证件有效期
	@SerializeField(format = "yyyyMMdd", index = 2, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String iDCardTimelimit = "";
	///Int32,4,护照类型
	@SerializeField(format = "2 = Passport = 护照;4 = MilitaryCredential = 军人证;7 = HomeReturnPermit = 回乡证;8 = MTPs = 台胞证;10 = HKandMacauPass = 港澳通行证;21 = TravelPass = 旅行证;22 = TaiwanPass = 台湾通行证", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int passportType = 0;
	///Int32,10,证件标记
	@SerializeField(format = "1 = 是否默认证件(此功能暂时取消);2 = 可用", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;
	
	
	@Override
	public CustomerIDCardItemModel clone() {
		CustomerIDCardItemModel varCopy = null;
		
		try {
			// The fields are ints and Strings, so the base clone is the whole copy.
			varCopy = (CustomerIDCardItemModel)super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		
		// Null if super.clone threw; the failure is logged, not rethrown.
		return varCopy;
	}
}
