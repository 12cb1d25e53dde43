/*
 * Data bean for a transfer itinerary, built from two typed lists: multi-section flight entries and
 * multi-section policy entries. Each list is serialized with the List wire type under its
 * element's serverType name. clone copies the bean through the superclass and then rebuilds both
 * lists with BeanListCloner.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightTransferInformationModel extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightMutilSectionInformation", type = SerializeType.List)
	public ArrayList<FlightMutilSectionInformationModel> flightMutilSectionList = new ArrayList<FlightMutilSectionInformationModel>();
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightPolicyMutilsectionInformation", type = SerializeType.List)
	public ArrayList<FlightPolicyMutilsectionInformationModel> flightSubClassInforList = new ArrayList<FlightPolicyMutilsectionInformationModel>();
	public FlightTransferInformationModel() {
		realServiceCode = "10002401";
	}
	@Override
	public FlightTransferInformationModel clone() {
		FlightTransferInformationModel o = null;
		try {
			o = (FlightTransferInformationModel) super.clone();
			// Replaces the list references that came from super.clone with the result of
			// BeanListCloner.cloneBeans. The flight list is done first, then the policy list.
			o.flightMutilSectionList = BeanListCloner.cloneBeans(flightMutilSectionList);
			o.flightSubClassInforList = BeanListCloner.cloneBeans(flightSubClassInforList);
		} catch (Exception e) {
			// If the second cloneBeans call throws, o is already set, so a partly rebuilt copy is
			// returned rather than null.
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
