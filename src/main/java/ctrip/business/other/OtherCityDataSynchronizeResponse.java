/*
 * Response bean for service code 95001001 carrying one optional list of
 * OtherCityDataSynchronizeModel entries.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.other.model.OtherCityDataSynchronizeModel;

public class OtherCityDataSynchronizeResponse extends CtripBusinessBean implements Cloneable
{
	/**
	 * Initialized to an empty ArrayList, so it is not null on a newly built bean.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "OtherCityDataSynchronize", type = ctrip.business.handle.annotation.SerializeType.List)
	public java.util.ArrayList<OtherCityDataSynchronizeModel> cityDataSyncList = new java.util.ArrayList<OtherCityDataSynchronizeModel>(); // /* CityDataSync */

	public OtherCityDataSynchronizeResponse()
	{
		realServiceCode = "95001001";
	}

	@Override
	public OtherCityDataSynchronizeResponse clone()
	{
		OtherCityDataSynchronizeResponse result = null;
		try
		{
			result = (OtherCityDataSynchronizeResponse) super.clone();
			// Replaces the carried-over list with the result of BeanListCloner.cloneBeans; any
			// exception is logged, not rethrown.
			result.cityDataSyncList = ctrip.business.privateClass.BeanListCloner.cloneBeans(this.cityDataSyncList);
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
