/*
 * Request for service code 95007201 that lists the orders to hide as MyCtripOrderInfoReq items,
 * after a service version field. HideMyCtripOrdersResponse uses the same code.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.MyCtripOrderInfoReqModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HideMyCtripOrdersRequest extends CtripBusinessBean implements Cloneable{

	@SerializeField(
			format = "",
			index = 0,
			length = 0,
			require = true,
			serverType = "Int32",
			type = SerializeType.Int4)
	public int serviceVersion = 0 ;

	/**
	 * Required, and it starts as an empty list, so entries are added before sending.
	 */
	@SerializeField(
			format = "",
			index = 1,
			length = 0,
			require = true,
			serverType = "MyCtripOrderInfoReq",
			type = SerializeType.List)
	public ArrayList<MyCtripOrderInfoReqModel> myCtripOrderInfoReqList = new ArrayList<MyCtripOrderInfoReqModel>();

	public HideMyCtripOrdersRequest() {
		this.realServiceCode  = "95007201" ;
	}

	/**
	 * The list reference from super.clone is swapped for what BeanListCloner.cloneBeans returns.
	 * Errors are logged and newObj is returned, null if super.clone threw.
	 */
	public HideMyCtripOrdersRequest clone()  {
		HideMyCtripOrdersRequest newObj = null ;
		try {
			newObj = (HideMyCtripOrdersRequest) super.clone();
			newObj.myCtripOrderInfoReqList = BeanListCloner.cloneBeans(this.myCtripOrderInfoReqList) ;
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		;

		return newObj;

	}

}
