/*
 * Returns the V2 re-check outcome: whether the train is bookable, an optional message, and an
 * optional list of current seat inventory entries, in index order 0 to 2. Only isBookable is
 * marked required. clone starts from a shallow copy and then reassigns the seat list. Without that
 * step, the copy and the original would hold the same ArrayList.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class TrainBookingCheckV2Response extends CtripBusinessBean implements Cloneable {

	public TrainBookingCheckV2Response() {
		super();
		realServiceCode = "25100302";
	}
	
	/**
	 * Whether the train is bookable.
	 * 是否可预订。
	 */
	@SerializeField(format = "", index = 0,
	length = 0, require = true, serverType = "",
	type = SerializeType.Boolean)
	public boolean isBookable = false;

	/**
	 * Re-check result message.
	 * 复检结果。
	 */
	@SerializeField(format = "", index = 1,
	length = 0, require = false, serverType = "",
	type = SerializeType.Dynamic)
	public String resultMessage = "";

	/**
	 * Current seat inventory.
	 * 当前坐席情况。
	 */
	@SerializeField(format = "", index = 2,
	length = 0, require = false, serverType = "TrainSeatInventory",
	type = SerializeType.List)
	public ArrayList<ctrip.business.train.model.TrainSeatInventoryModel> trainSeatList = new ArrayList<ctrip.business.train.model.TrainSeatInventoryModel>();

	@Override
	public TrainBookingCheckV2Response clone() {
		TrainBookingCheckV2Response ret = null;
		try {
			ret = (TrainBookingCheckV2Response) super.clone();
			// After super.clone, both objects point at one ArrayList; this gives the copy the list
			// returned by BeanListCloner, built from the original's list.
			ret.trainSeatList = BeanListCloner
					.cloneBeans(trainSeatList);
		} catch (Exception e) {
            // If cloneBeans throws, ret is already set, so the returned copy still shares the
            // original seat list.
            ExceptionLogger.logException(
                    "Exception",
                    e);
		}
		return ret;
	}
}
