/*
 * Wraps one package offered with an international flight: its base data, a currency code, a price
 * and its sale rules. clone makes a shallow copy and then replaces the two nested model objects
 * with their own clones. Those clones in turn copy what they hold, such as the sale model's
 * passenger list.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightIntlPackageInformationModel extends CtripBusinessBean
		implements Cloneable {
	public FlightIntlPackageInformationModel() {
		realServiceCode = "13001601";
	}

	/**
	 * Both nested models are NullableClass fields that start as empty instances but may later be
	 * set to null, which is why clone checks each before copying it.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightIntlPackageBaseInformation", type = SerializeType.NullableClass)
	public FlightIntlPackageBaseInformationModel basicInfoModel = new FlightIntlPackageBaseInformationModel();

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code4)
	public String currency = "";

	/**
	 * price is a PriceType object that clone does not replace, so a copy and its original point at
	 * the same PriceType.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Price)
	public PriceType price = new PriceType();

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightIntlPackageSaleInformation", type = SerializeType.NullableClass)
	public FlightIntlPackageSaleInformationModel salePolicyInfoModel = new FlightIntlPackageSaleInformationModel();

	@Override
	public FlightIntlPackageInformationModel clone() {
		FlightIntlPackageInformationModel result = null;
		try {
			result = (FlightIntlPackageInformationModel) super.clone();
			// A null nested model is left null in the copy, since super.clone already copied the
			// null reference.
			if (this.basicInfoModel != null) {
				result.basicInfoModel = this.basicInfoModel.clone();
			}
			if (this.salePolicyInfoModel != null) {
				result.salePolicyInfoModel = this.salePolicyInfoModel.clone();
			}
		} catch (Exception ex) {
			// The exception is logged and swallowed: the result is null if super.clone failed, or
			// a copy still sharing a nested model if one of the nested clones threw.
			ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
