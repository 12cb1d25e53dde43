/*
 * Holds one result of a list query: its index, a list of FlightInfoInListModel and a list of
 * PolicyInfoInListModel, annotated as List fields at indices 1 and 2. Unlike the flat models
 * beside it, clone also replaces both lists with the ones BeanListCloner.cloneBeans builds from
 * the originals.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**国际机票查询接口 报价信息POJO*/
public class ShoppingResultInListModel extends CtripBusinessBean implements Cloneable {

    /**
     * 结果序号
     * */
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32",
            type = SerializeType.Default)
    public int shoppingIndex;
    /** FlightInfoInList
     * 航班信息集合
     * */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInfoInList",
            type = SerializeType.List)
    public ArrayList<FlightInfoInListModel> flightInfoList;
    /** PolicyInfoInList
     * 政策集合
     * */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "PolicyInfoInList",
            type = SerializeType.List)
    public ArrayList<PolicyInfoInListModel> policyInfoList;

    /** Default Constructor */
    public ShoppingResultInListModel() {
        shoppingIndex = 0;
        // Both lists start empty rather than null, so callers can add to them at once.
        flightInfoList = new ArrayList<FlightInfoInListModel>();
        policyInfoList = new ArrayList<PolicyInfoInListModel>();
        realServiceCode = "11000101";
    }
    
    @Override
	public ShoppingResultInListModel clone() {
        ShoppingResultInListModel newModel = null;
		try {
            newModel = (ShoppingResultInListModel) super.clone();
            // If cloneBeans throws here, the exception is logged and the model from super.clone is
            // still returned, holding whatever lists it has at that point.
            newModel.flightInfoList = BeanListCloner.cloneBeans(flightInfoList);
            newModel.policyInfoList = BeanListCloner.cloneBeans(policyInfoList);
		} catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
		}
        return newModel;
	}
}
