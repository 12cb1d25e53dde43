/*
 * Reply for service code 95007101, matching GetMyCtripOrderStatisticsRequest, holding one required
 * list of order count group items at index 0.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.MyCtripOrderCountGroupItemModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class GetMyCtripOrderStatisticsResponse extends CtripBusinessBean implements Cloneable{

	@SerializeField(
			format = "",
			index = 0,
			length = 0,
			require = true,
			serverType = "MyCtripOrderCountGroupItem",
			type = SerializeType.List)
	public ArrayList<MyCtripOrderCountGroupItemModel> myCtripOrderCountGroupList = new ArrayList<MyCtripOrderCountGroupItemModel>();

	public GetMyCtripOrderStatisticsResponse() {
		this.realServiceCode  = "95007101" ;
	}

	/**
	 * The shallow copy from super.clone would share the list, so the field is reassigned from
	 * BeanListCloner.cloneBeans. Exceptions are logged, and newObj is returned, null if
	 * super.clone failed.
	 */
	public GetMyCtripOrderStatisticsResponse clone()  {
		GetMyCtripOrderStatisticsResponse newObj = null ;
		try {
			newObj = (GetMyCtripOrderStatisticsResponse) super.clone();
			newObj.myCtripOrderCountGroupList = BeanListCloner.cloneBeans(this.myCtripOrderCountGroupList) ;
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		;

		return newObj;

	}

}
