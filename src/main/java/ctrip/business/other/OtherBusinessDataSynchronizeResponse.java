/*
 * Response bean for service code 95100305 holding one optional list of BusinessDataSyncModel
 * entries, which starts empty.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.other.model.BusinessDataSyncModel;

public class OtherBusinessDataSynchronizeResponse extends CtripBusinessBean implements Cloneable
{
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "BusinessDataSync", type = ctrip.business.handle.annotation.SerializeType.List)
	public java.util.ArrayList<BusinessDataSyncModel> businessDataSyncList = new java.util.ArrayList<BusinessDataSyncModel>(); // /* BusinessDataSync */

	public OtherBusinessDataSynchronizeResponse()
	{
		realServiceCode = "95100305";
	}

	@Override
	public OtherBusinessDataSynchronizeResponse clone()
	{
		OtherBusinessDataSynchronizeResponse result = null;
		try
		{
			result = (OtherBusinessDataSynchronizeResponse) super.clone();
			// Gives the copy the list from BeanListCloner.cloneBeans instead of the reference
			// super.clone carried over. If either call throws, the catch logs it and clone returns
			// whatever result holds, either null or the partial copy.
			result.businessDataSyncList = ctrip.business.privateClass.BeanListCloner.cloneBeans(this.businessDataSyncList);
		}
		catch (Exception ex)
		{
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", ex);
		}
		return result;
	}
}
