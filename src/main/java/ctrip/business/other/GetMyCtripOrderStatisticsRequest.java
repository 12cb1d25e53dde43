/*
 * Request for service code 95007101, the same code GetMyCtripOrderStatisticsResponse sets. It
 * carries a service version and a required list of order group items.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.MyCtripOrderGroupItemModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class GetMyCtripOrderStatisticsRequest extends CtripBusinessBean implements Cloneable{

	@SerializeField(
			format = "",
			index = 0,
			length = 0,
			require = true,
			serverType = "Int32",
			type = SerializeType.Int4)
	public int serviceVersion = 0 ;

	/**
	 * Marked required, and it starts as an empty list rather than null.
	 */
	@SerializeField(
			format = "",
			index = 1,
			length = 0,
			require = true,
			serverType = "MyCtripOrderGroupItem",
			type = SerializeType.List)
	public ArrayList<MyCtripOrderGroupItemModel> myCtripOrderGroupList = new ArrayList<MyCtripOrderGroupItemModel>();

	public GetMyCtripOrderStatisticsRequest() {
		this.realServiceCode  = "95007101" ;
	}

	/**
	 * super.clone copies only the list reference, so the field is replaced with what
	 * BeanListCloner.cloneBeans returns for this list. On an exception the error is logged, and
	 * null comes back if super.clone did not finish.
	 */
	public GetMyCtripOrderStatisticsRequest clone()  {
		GetMyCtripOrderStatisticsRequest newObj = null ;
		try {
			newObj = (GetMyCtripOrderStatisticsRequest) super.clone();
			newObj.myCtripOrderGroupList = BeanListCloner.cloneBeans(this.myCtripOrderGroupList) ;
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		;

		return newObj;

	}

}
