/*
 * Returns the V2 train list search result: the station names as searched, and a required list of
 * TrainInfoModel entries for the day. That is the same model type held by
 * TrainBookingByTrainNameResponse. clone reassigns the list after the shallow copy, so the copy
 * does not keep the original ArrayList.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class TrainListSearchV2Response extends CtripBusinessBean implements Cloneable {

	public TrainListSearchV2Response() {
		super();
		// Same code as TrainListSearchV2Request.
		realServiceCode = "25100102";
	}
	
	/**
	 * Departure station name.
	 * 出发车站名称。
	 */
	@SerializeField(format = "", index = 0,
	length = 0, require = false, serverType = "",
	type = SerializeType.Dynamic)
	public String searchDepartStation = "";

	/**
	 * Arrival station name.
	 * 到达车站名称。
	 */
	@SerializeField(format = "", index = 1,
	length = 0, require = false, serverType = "",
	type = SerializeType.Dynamic)
	public String searchArriveStation = "";

	/**
	 * The list of trains on that day.
	 * 当天车次列表。
	 */
	@SerializeField(format = "", index = 2,
	length = 0, require = true, serverType = "TrainInfo",
	type = SerializeType.List)
	public ArrayList<ctrip.business.train.model.TrainInfoModel> trainList = new ArrayList<ctrip.business.train.model.TrainInfoModel>();

	/**
	 * The two station names are immutable Strings and need nothing beyond the shallow copy; only
	 * trainList is reassigned.
	 */
	@Override
	public TrainListSearchV2Response clone() {
		TrainListSearchV2Response ret = null;
		try {
			ret = (TrainListSearchV2Response) super.clone();
			// Without this line, both objects would share one trainList, so changing one would
			// change the other.
			ret.trainList = BeanListCloner.cloneBeans(trainList);
		} catch (Exception e) {
            // If cloneBeans throws, ret already exists and is returned still sharing the original
            // trainList.
            ExceptionLogger.logException(
                    "Exception",
                    e);
		}
		return ret;
	}
}
