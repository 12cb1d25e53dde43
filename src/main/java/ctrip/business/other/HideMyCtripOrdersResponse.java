/*
 * Reply for service code 95007201 with a list of MyCtripOrderInfoRes items, followed by a return
 * code and message at indexes 1 and 2.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.MyCtripOrderInfoResModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HideMyCtripOrdersResponse extends CtripBusinessBean implements Cloneable{

	@SerializeField(
			format = "",
			index = 0,
			length = 0,
			require = true,
			serverType = "MyCtripOrderInfoRes",
			type = SerializeType.List)
	public ArrayList<MyCtripOrderInfoResModel> myCtripOrderInfoResList = new ArrayList<MyCtripOrderInfoResModel>();

	/**
	 * From the format text, -1 means a bad argument, -2 a service exception and 0 success. No
	 * other codes are listed here, and the field starts at 0.
	 */
	@SerializeField(
			format = "-1:传入的实参错误;-2:服务异常;0:成功;",
			index = 1,
			length = 0,
			require = true,
			serverType = "Int32",
			type = SerializeType.Int10)
	public int returnCode = 0 ;

	@SerializeField(
			format = "",
			index = 2,
			length = 0,
			require = true,
			serverType = "String",
			type = SerializeType.Dynamic)
	public String returnMsg = "" ;

	public HideMyCtripOrdersResponse() {
		this.realServiceCode  = "95007201" ;
	}

	/**
	 * Only the list needs more than super.clone, because the other two fields are an int and an
	 * immutable String. It is replaced from BeanListCloner.cloneBeans, and failures are logged
	 * with newObj returned as it stands.
	 */
	public HideMyCtripOrdersResponse clone()  {
		HideMyCtripOrdersResponse newObj = null ;
		try {
			newObj = (HideMyCtripOrdersResponse) super.clone();
			newObj.myCtripOrderInfoResList = BeanListCloner.cloneBeans(this.myCtripOrderInfoResList) ;
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		;

		return newObj;

	}

}
