/*
 * Response bean for service code 95001201 holding one optional list of
 * OtherAirlineDataSynchronizeModel entries; clone returns null if super.clone throws.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.other.model.OtherAirlineDataSynchronizeModel;

public class OtherAirlineDataSynchronizeResponse extends CtripBusinessBean implements Cloneable
{
	/**
	 * Starts empty, not null, so callers can iterate it even when nothing fills it.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "OtherAirlineDataSynchronize", type = ctrip.business.handle.annotation.SerializeType.List)
	public java.util.ArrayList<OtherAirlineDataSynchronizeModel> airlineDataSyncList = new java.util.ArrayList<OtherAirlineDataSynchronizeModel>(); // /* AirlineDataSync */

	public OtherAirlineDataSynchronizeResponse()
	{
		realServiceCode = "95001201";
	}

	@Override
	public OtherAirlineDataSynchronizeResponse clone()
	{
		OtherAirlineDataSynchronizeResponse result = null;
		try
		{
			result = (OtherAirlineDataSynchronizeResponse) super.clone();
			// Replaces the list that super.clone copied with the one BeanListCloner.cloneBeans
			// returns; if that call throws, the bean already made by super.clone is still
			// returned.
			result.airlineDataSyncList = ctrip.business.privateClass.BeanListCloner.cloneBeans(this.airlineDataSyncList);
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
