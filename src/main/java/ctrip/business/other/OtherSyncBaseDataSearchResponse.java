/*
 * Holds the reply to the base data sync call: an optional list of BaseDataSyncModel entries,
 * created empty. Cloning copies the bean and then gives the copy the list returned by
 * BeanListCloner.cloneBeans instead of the reference it shared with the original.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.BaseDataSyncModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 数据同步code:95100303
 * 
 */
public class OtherSyncBaseDataSearchResponse extends CtripBusinessBean implements Cloneable
{
	/***
	 * 基础资料列表
	 */
	@SerializeField( require = false, length = 0, index = 0, type = SerializeType.List, serverType = "BaseDataSync")
	public ArrayList<BaseDataSyncModel> baseDataSyncList = new ArrayList<BaseDataSyncModel>();

	public OtherSyncBaseDataSearchResponse()
	{
		// Matches the code set by OtherSyncBaseDataSearchRequest.
		this.realServiceCode = "95100303";
	}

	@Override
	public OtherSyncBaseDataSearchResponse clone()
	{
		OtherSyncBaseDataSearchResponse object = null;
		try
		{
			object = (OtherSyncBaseDataSearchResponse) super.clone();
			// Without this line the clone and the original would hold the same ArrayList object.
			object.baseDataSyncList = BeanListCloner.cloneBeans(this.baseDataSyncList);
		}
		catch (Exception e)
		{
			// The exception is logged and swallowed, so a failed clone shows up only as a null
			// return.
			ExceptionLogger.logException("Exception", e);
		}
		return object;
	}
}
