/*
 * Response bean for service code 95001401 with one optional list of
 * OtherAirportCityDataSynchronizeModel entries, which clone copies again through BeanListCloner.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.other.model.OtherAirportCityDataSynchronizeModel;

public class OtherAirportCityDataSynchronizeResponse extends CtripBusinessBean implements Cloneable
{
	/**
	 * This annotation leaves out the format element that the other fields give, so it takes the
	 * default the annotation declares.
	 */
	@SerializeField(index = 0, length = 0, require = false, serverType = "OtherAirportCityDataSynchronize", type = ctrip.business.handle.annotation.SerializeType.List)
	public java.util.ArrayList<OtherAirportCityDataSynchronizeModel> airportCityDataSyncList = new java.util.ArrayList<OtherAirportCityDataSynchronizeModel>(); // /* AirportCityDataSync */

	public OtherAirportCityDataSynchronizeResponse()
	{
		realServiceCode = "95001401";
	}

	@Override
	public OtherAirportCityDataSynchronizeResponse clone()
	{
		OtherAirportCityDataSynchronizeResponse result = null;
		try
		{
			result = (OtherAirportCityDataSynchronizeResponse) super.clone();
			// If cloneBeans throws, the exception is logged and the bean from super.clone is
			// returned with the list reference it already holds.
			result.airportCityDataSyncList = ctrip.business.privateClass.BeanListCloner.cloneBeans(this.airportCityDataSyncList);
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
