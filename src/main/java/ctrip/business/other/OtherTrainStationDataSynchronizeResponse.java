/*
 * Holds the reply to the train city and station sync call: one optional list of
 * OtherTrainStationDataSynchronizeModel entries, created empty. Cloning first copies the bean with
 * super.clone(). It then overwrites the copied list reference with the list produced by
 * BeanListCloner.cloneBeans.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.OtherTrainStationDataSynchronizeModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 同步火车城市、站点基础资料信息[其它]
 * 
 * 接口code:95001501
 * 
 */
public class OtherTrainStationDataSynchronizeResponse extends CtripBusinessBean implements Cloneable
{

	/* 高铁列表 */
	@SerializeField(require = false, type = SerializeType.List, serverType = "OtherTrainStationDataSynchronize", length = 0, index = 0, format = "")
	public ArrayList<OtherTrainStationDataSynchronizeModel> trainStationDataSyncList = new ArrayList<OtherTrainStationDataSynchronizeModel>();

	public OtherTrainStationDataSynchronizeResponse()
	{
		// Matches OtherTrainStationDataSynchronizeRequest's code.
		this.realServiceCode = "95001501";
	}

	@Override
	public OtherTrainStationDataSynchronizeResponse clone()
	{
		OtherTrainStationDataSynchronizeResponse object = null;
		try
		{
			object = (OtherTrainStationDataSynchronizeResponse) super.clone();
			// This must run after super.clone(), because it writes into the object that call
			// returns.
			object.trainStationDataSyncList = BeanListCloner.cloneBeans(this.trainStationDataSyncList);
		}
		catch (Exception e)
		{
			// The error is only logged, so callers see a null result and no exception.
			ExceptionLogger.logException("Exception", e);
		}
		return object;
	}
}
