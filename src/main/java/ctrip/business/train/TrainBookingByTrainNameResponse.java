/*
 * Holds the reply to a booking-by-train-number request: one nested TrainInfoModel, declared as a
 * nullable class and created empty by default. Its clone also replaces that nested reference with
 * the nested model's own clone, so the copy does not keep the original's reference.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TrainBookingByTrainNameResponse extends CtripBusinessBean implements Cloneable {

	public TrainBookingByTrainNameResponse() {
		super();
		realServiceCode = "25101401";
	}
	
	/**
	 * Booking information for each train that meets the departure date, departure station, arrival station and train.
	 * 通过出发日期,出发车站,到达车站,车次,获取符合条件的每一趟车的预订信息。
	 */
	@SerializeField(format = "", index = 0,
	length = 0, require = true, serverType = "TrainInfo",
	type = SerializeType.NullableClass)
	public ctrip.business.train.model.TrainInfoModel trainBookingInfoModel = new ctrip.business.train.model.TrainInfoModel();

	@Override
	public TrainBookingByTrainNameResponse clone() {
		TrainBookingByTrainNameResponse ret = null;
		try {
			ret = (TrainBookingByTrainNameResponse) super.clone();
			// The public field may have been set to null; the shallow copy then already holds
			// null, and nothing more is done.
			if (trainBookingInfoModel != null)
			{
				ret.trainBookingInfoModel = trainBookingInfoModel.clone();
			}
		} catch (Exception e) {
            // If the nested clone throws, ret was already set by super.clone, so the returned copy
            // still points at the original nested model.
            ExceptionLogger.logException(
                    "Exception",
                    e);
		}
		return ret;
	}
}
