/*
 * Reply bean for the non-travel order search, holding only a list of order entities under the
 * request's service code. clone copies the bean and reassigns the list from BeanListCloner. It
 * returns null only if super.clone() fails, and the exception is logged.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.system.model.MyCtripOrderEntityModel;

import java.util.ArrayList;

public class GetMyCtripNonTravelOrderSearchResponse  extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "MyCtripOrderEntity", type = SerializeType.List)
    public ArrayList<MyCtripOrderEntityModel> myCtripOrderEntityList = new ArrayList<MyCtripOrderEntityModel>();
    public GetMyCtripNonTravelOrderSearchResponse() {
        realServiceCode = "90300102";
    }	@Override
	public GetMyCtripNonTravelOrderSearchResponse clone() {
		GetMyCtripNonTravelOrderSearchResponse outEntity = null;
		try {
			outEntity = (GetMyCtripNonTravelOrderSearchResponse) super.clone();
			// An exception from cloneBeans is logged and the copy is still returned, with its list
			// as super.clone() left it.
			outEntity.myCtripOrderEntityList = BeanListCloner.cloneBeans(myCtripOrderEntityList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return outEntity;
	}
}
