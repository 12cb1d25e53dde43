/*
 * Describes one change to a user's identity documents. It carries the document's type, number,
 * validity date and flag, plus an operation type, and every field is required, while in
 * CustomerIDCardItemModel every field is optional. Operation codes 1, 2 and 4 are Add, Delete and
 * Modify, and the format text limits Modify to the default document.
 */
package ctrip.business.system.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**********************************************
//
// 用户证件操作信息对象
//
**********************************************/
@SuppressWarnings("serial")
public class CustomerIDCardOperateItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * Field initializers have run by now, so operateType is 0, which is none of the listed codes
	 * 1, 2 or 4, until a caller sets it.
	 */
	public CustomerIDCardOperateItemModel() {
		realServiceCode = "90000301";
	}
	
	
	///Int32,10,证件类型
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int iDCardType = 0;
	///String,证件号码
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String iDCardNo = "";
	///DateTime,8,证件有效期
	@SerializeField(format = "yyyyMMdd", index = 2, length = 8, require = true, serverType = "DateTime", type = SerializeType.Default)
	public String iDCardTimelimit = "";
	///Int32,10,证件标记
	@SerializeField(format = "1 = 是否默认证件(此功能暂时取消);2 可用", index = 3, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;
	///Int32,4,操作类型
	@SerializeField(format = "1 = Add;2 = Delete;4 = Modify(Just for default ID Card)", index = 4, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int operateType = 0;
	
	
	@Override
	public CustomerIDCardOperateItemModel clone() {
		CustomerIDCardOperateItemModel varCopy = null;
		
		try {
			// Ints and Strings only, so nothing is re-cloned after the base clone.
			varCopy = (CustomerIDCardOperateItemModel)super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		
		// Null if super.clone threw; the exception is logged.
		return varCopy;
	}
}
