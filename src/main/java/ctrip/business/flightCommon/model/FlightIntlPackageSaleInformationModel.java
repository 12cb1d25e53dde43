/*
 * Holds the sale rules of a package: a flag for whether an invoice exists and a list of
 * per-passenger-type rules. clone makes a shallow copy, then swaps in the list returned by
 * BeanListCloner for the rule list.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightIntlPackageSaleInformationModel extends CtripBusinessBean
		implements Cloneable {
	public FlightIntlPackageSaleInformationModel() {
		realServiceCode = "13001601";
	}

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isHaveInvoice = false;

	/**
	 * Each entry is a FlightIntlPassengerSaleInformationModel giving one passenger type with a
	 * minimum and maximum count.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightIntlPassengerSaleInformation", type = SerializeType.List)
	public ArrayList<FlightIntlPassengerSaleInformationModel> passengerPolicyList = new ArrayList<FlightIntlPassengerSaleInformationModel>();


	@Override
	public FlightIntlPackageSaleInformationModel clone() {
		FlightIntlPackageSaleInformationModel result = null;
		try {
			result = (FlightIntlPackageSaleInformationModel) super.clone();
			// Without this step the copy would share the original's ArrayList. Unlike the nested
			// models elsewhere, the list is handed to BeanListCloner without a null check.
			result.passengerPolicyList = BeanListCloner
					.cloneBeans(passengerPolicyList);
		} catch (Exception ex) {
			// Failure is only logged, so the caller gets null, or a copy whose list was not
			// replaced.
			ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
