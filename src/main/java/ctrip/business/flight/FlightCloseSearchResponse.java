/*
 * Response to FlightCloseSearchRequest under service code 10399901, carrying an optional list of
 * FlightFullVarItemModel entries. clone() reassigns that list from BeanListCloner.cloneBeans after
 * super.clone().
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightFullVarItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightCloseSearchResponse extends CtripBusinessBean implements Cloneable{

	@SerializeField(serverType = "FlightFullVarItem",index = 0,length = 0,require = false,type = SerializeType.List)

	public ArrayList<FlightFullVarItemModel> flightVarItemList=new ArrayList<FlightFullVarItemModel>();

	public FlightCloseSearchResponse() {
		realServiceCode = "10399901";
	}
	@Override
	public FlightCloseSearchResponse clone(){
		FlightCloseSearchResponse clonedModel = null ;
		try {
			clonedModel=(FlightCloseSearchResponse) super.clone();
			// If this throws, the error is logged and the copy is returned holding whatever list
			// super.clone() gave it.
			clonedModel.flightVarItemList=BeanListCloner.cloneBeans(flightVarItemList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
		return clonedModel;
	}
}
