/*
 * Response bean for service code 95001601 whose only field is an optional list of
 * OtherCantonDataSynchronizeModel entries, empty by default.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.other.model.OtherCantonDataSynchronizeModel;

public class OtherCantonDataSynchronizeResponse extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "OtherCantonDataSynchronize", type = ctrip.business.handle.annotation.SerializeType.List)
	public java.util.ArrayList<OtherCantonDataSynchronizeModel> cantonDataSyncList = new java.util.ArrayList<OtherCantonDataSynchronizeModel>(); // /* CantonDataSync */

	public OtherCantonDataSynchronizeResponse()
	{
		realServiceCode = "95001601";
	}

	@Override
	public OtherCantonDataSynchronizeResponse clone()
	{
		OtherCantonDataSynchronizeResponse result = null;
		try
		{
			result = (OtherCantonDataSynchronizeResponse) super.clone();
			// Swaps in the list BeanListCloner.cloneBeans returns so the copy does not keep the
			// source's list reference; if this throws, clone still returns the bean super.clone
			// made.
			result.cantonDataSyncList = ctrip.business.privateClass.BeanListCloner.cloneBeans(this.cantonDataSyncList);
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
