/*
 * Holds the price variation detail list returned for service code "10200501", the same code
 * VarDetailSearchRequest sets. clone() copies the bean and reassigns the list through
 * BeanListCloner.cloneBeans.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightVarDetailItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

//查询变价明细; 10200501;
public class VarDetailSearchResponse extends CtripBusinessBean implements Cloneable {
	
	//变价信息数组
	//format=""; index="0"; length="0"; require="false"; serverType="FlightVarDetailItem"; type="List";
	@SerializeField(format="", index=0, length=0, require=false, serverType="FlightVarDetailItem", type=SerializeType.List)
	public ArrayList<FlightVarDetailItemModel> flightVarDetailItemList = new ArrayList<FlightVarDetailItemModel>();
	
	//默认强制构造器
	public VarDetailSearchResponse() {
		//服务号
		realServiceCode = "10200501";
	}
		
	@Override
	public VarDetailSearchResponse clone() {
		VarDetailSearchResponse clonedSelf = null;
		try {
			clonedSelf = (VarDetailSearchResponse)super.clone();
			// The list is the only field, so this one reassignment is all the copy needs beyond
			// super.clone().
			clonedSelf.flightVarDetailItemList = BeanListCloner.<FlightVarDetailItemModel>cloneBeans(
				flightVarDetailItemList);
		} catch (Exception ex) {
			// A failure is logged; null is returned if super.clone() threw, or the copy with its
			// list untouched if cloneBeans threw.
			ExceptionLogger.logException("Exception", ex);
		}
		return clonedSelf;
	}
}
