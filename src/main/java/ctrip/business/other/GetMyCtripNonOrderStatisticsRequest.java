/*
 * Request bean with a service version and a list of MyCtripNonOrderReqModel entries, sent under
 * realServiceCode "95007301". clone() first makes a copy through super.clone() and then reassigns
 * its list from BeanListCloner.cloneBeans.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.MyCtripNonOrderReqModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class GetMyCtripNonOrderStatisticsRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, type = SerializeType.Int4, serverType = "Int32", require = true, length = 0)
	public int serviceVersion = 0;

	/**
	 * A required list that is empty by default, so it holds nothing to ask about until a caller
	 * adds entries.
	 */
	@SerializeField(format = "", index = 1, type = SerializeType.List, serverType = "MyCtripNonOrderReq", require = true, length = 0)
	public ArrayList<MyCtripNonOrderReqModel> myCtripNonOrderReqList = new ArrayList<MyCtripNonOrderReqModel>();

	public GetMyCtripNonOrderStatisticsRequest() {
		super();
		this.realServiceCode = "95007301";
	}

	@Override
	public GetMyCtripNonOrderStatisticsRequest clone() {
		GetMyCtripNonOrderStatisticsRequest cloneModel = null;
		try {
			cloneModel = (GetMyCtripNonOrderStatisticsRequest) super.clone();
			cloneModel.myCtripNonOrderReqList = BeanListCloner.cloneBeans(this.myCtripNonOrderReqList);
		} catch (Exception e) {
			// Exceptions are only logged: a super.clone() failure returns null, and a cloneBeans
			// failure returns the copy with its list field as super.clone() left it.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}
}
