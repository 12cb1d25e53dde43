/*
 * Holds one segment of an international itinerary: its order number, the flights in it and an
 * optional date block. The three fields are filled and read by the serializer through their
 * SerializeField indexes 0 to 2. clone copies the object through CtripBusinessBean, then swaps in
 * BeanListCloner's copy of the flight list and the date model's own clone, so the copy does not
 * reuse the original's list or date object.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightSegmentDateInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @brief 国际机票航段信息
 */
public class FlightIntlSegmentInforModel extends CtripBusinessBean implements
		Cloneable {
	
	/**
	 * Sets realServiceCode to a fixed string. FlightPolicyInformationModel and
	 * FlightPriceInformationModel set the same value.
	 */
	public FlightIntlSegmentInforModel(){
		realServiceCode = "11000802" ;
	}
	
	/**
	 * @brief 航段序号（由小到大，出发地越来越远）
	 */
	@SerializeField(format="", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int segmentNo = 0;
	
	/**
	 * @brief 列表信息
	 */
	@SerializeField(format="", index = 1, length = 0, require = true, serverType = "FlightIntlDetailInformation", type = SerializeType.List)
	public ArrayList<FlightIntlDetailInformationModel> flightList = new ArrayList<FlightIntlDetailInformationModel>();

	/**
	 * @brief 航段信息模型
	 */
	@SerializeField(format="", index = 2, length = 0, require = false, serverType = "FlightSegmentDateInformation", type = SerializeType.NullableClass)
	public FlightSegmentDateInformationModel segmentInfoModel =  new FlightSegmentDateInformationModel();
	
	
	@Override
	public FlightIntlSegmentInforModel clone() {
		FlightIntlSegmentInforModel newModel = null;

		// Any exception is logged and swallowed. If super.clone is the call that fails, newModel
		// is still null and null is returned, so callers must check the result.
		try {
			newModel = (FlightIntlSegmentInforModel) super.clone();

			newModel.flightList = BeanListCloner.cloneBeans(this.flightList);
			// segmentInfoModel is public and declared NullableClass, so it may hold null. The copy
			// then keeps the null that super.clone carried over.
			if (null != this.segmentInfoModel)
			{
				newModel.segmentInfoModel = this.segmentInfoModel.clone();
			}
		} catch (Exception Ex) {
			ExceptionLogger.logException("Exception", Ex);
		}

		return newModel;
	}
}
