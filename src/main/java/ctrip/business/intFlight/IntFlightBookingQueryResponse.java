/*
 * Receives the result of the booking check query as three fields: an integer result code, whose
 * meanings for 0 to 6 are listed in its format attribute; a list of price check entries; and one
 * policy check object. clone() copies the bean through the base class, then replaces the list with
 * the output of BeanListCloner.cloneBeans and the policy object with that object's own clone().
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.FlightPolicyCheckInformationModel;
import ctrip.business.intFlight.model.PriceCheckInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class IntFlightBookingQueryResponse  extends CtripBusinessBean   implements Cloneable {

	@Override
	public IntFlightBookingQueryResponse clone()
	{
		// If super.clone() throws, this stays null and null is returned. If a later step throws,
		// the copy made so far is returned, with the remaining fields as the base clone left them.
		IntFlightBookingQueryResponse newThis = null;
		try
			{
			newThis = (IntFlightBookingQueryResponse)super.clone();

			newThis.priceInfoList = BeanListCloner.cloneBeans(this.priceInfoList);
			// The nested clone is skipped when policyInfoModel is null, which leaves the copy's
			// field as super.clone() set it.
			if (this.policyInfoModel != null){
				newThis.policyInfoModel = this.policyInfoModel.clone();
			}

			}
			catch ( Exception e )
			{
				ExceptionLogger.logException("Exception", e);
			}

		return newThis;

	}

	public IntFlightBookingQueryResponse()
	{
		realServiceCode = "11000902";
	}

	@SerializeField(format = "0 = 满舱（或者PNR无结果）和QTE均无结果;1 = 已满仓（或者PNR失效）;2 = 未满舱（或者PNR有效）QTE无结果;3 = 满舱无结果（或者PNR无结果）QTE未变价;4 = 未满舱（或者PNR有效）QTE未变价;5 = 满舱无结果（或者PNR无结果）QTE已变价;6 = 未满舱（或者PNR有效）QTE已变价;", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int result = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "PriceCheckInformation", type = SerializeType.List)
	public ArrayList<PriceCheckInformationModel> priceInfoList = new ArrayList<PriceCheckInformationModel>();
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "FlightPolicyCheckInformation", type = SerializeType.NullableClass)
	public FlightPolicyCheckInformationModel policyInfoModel = new FlightPolicyCheckInformationModel();
}
