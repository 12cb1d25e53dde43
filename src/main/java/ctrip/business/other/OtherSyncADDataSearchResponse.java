/*
 * Holds the reply to the advertisement data sync call. The reply is a single required list of
 * OtherAdvertisementDataSyncModel entries that starts out empty. Its clone copies the bean field
 * by field and then puts a list from BeanListCloner in place of the copied list reference.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.OtherAdvertisementDataSyncModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

//广告特约
public class OtherSyncADDataSearchResponse extends CtripBusinessBean implements Cloneable
{
	/**
	 * The list is created empty rather than left null, so code can iterate it at once.
	 */
	@SerializeField(length = 0, format = "", index = 0, require = true, serverType = "OtherAdvertisementDataSync", type = SerializeType.List)
	public ArrayList<OtherAdvertisementDataSyncModel> advertisementDataSyncList = new ArrayList<OtherAdvertisementDataSyncModel>();
	public OtherSyncADDataSearchResponse()
	{
		// Each instance carries its service code from construction, so callers never set it
		// themselves.
		this.realServiceCode = "95100401";
	}

	@Override
	public OtherSyncADDataSearchResponse clone()
	{
		OtherSyncADDataSearchResponse object = null;
		try
		{
			object = (OtherSyncADDataSearchResponse) super.clone();
			// super.clone() copied only the list reference; this line swaps in the result of
			// BeanListCloner.cloneBeans for this list.
			object.advertisementDataSyncList = BeanListCloner.cloneBeans(this.advertisementDataSyncList);
		}
		catch (Exception e)
		{
			// If cloning fails, the error is logged and null is returned, so callers must check
			// the result.
			ExceptionLogger.logException("Exception", e);
		}
		return object;
	}
}
