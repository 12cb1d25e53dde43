/*
 * Response bean for the quick-order information query, returning a setting key, a settings model,
 * a delivery model and a passenger list. These are the same model types that
 * FlightSpeedyOperateRequest sends. It shares realServiceCode with FlightSpeedySearchRequest.
 * clone clones the two nested models when they are non-null and reassigns the passenger list, so
 * the copy shares none of these with the original.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightSpeedySettingDeliveryInfoModel;
import ctrip.business.flight.model.FlightSpeedySettingInfoModel;
import ctrip.business.flight.model.FlightSpeedySettingPassengerInfoModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 快速下单交互信息查询
 */
public class FlightSpeedySearchResponse extends CtripBusinessBean implements Cloneable {

	public FlightSpeedySearchResponse() {
		realServiceCode = "10500301";
	}

	@Override
	public FlightSpeedySearchResponse clone() {
		FlightSpeedySearchResponse cloneObj = null;
		try
		{
			cloneObj = (FlightSpeedySearchResponse)super.clone();
			// Each nested model is checked separately, so one null model does not stop the other
			// from being cloned; a null field stays null in the copy.
			if (this.speedySettingInfoModel != null)
			{
				cloneObj.speedySettingInfoModel = this.speedySettingInfoModel.clone();
			}
			if (this.deliveryInfoModel != null)
			{
				cloneObj.deliveryInfoModel = this.deliveryInfoModel.clone();
			}
			// The list is reassigned after the models; an exception thrown while cloning a model
			// skips this line, and the logged, partly built copy is returned.
			cloneObj.passengersList = BeanListCloner.cloneBeans(this.passengersList);
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
	
	/**
	 * Every field in this response is marked require=false, unlike the request side, where the
	 * delivery info and passengers are required.
	 */
	@SerializeField(index = 0, type = SerializeType.Default, require = false, length = 4, serverType = "Int32", format = "")
	public int speedySettingKey = 0;
	
	@SerializeField(index = 1, type = SerializeType.Class, require = false, length = 0, serverType = "FlightSpeedySettingInfo", format = "")
	public FlightSpeedySettingInfoModel speedySettingInfoModel = new FlightSpeedySettingInfoModel();
	
	@SerializeField(index = 2, type = SerializeType.Class, require = false, length = 0, serverType = "FlightSpeedySettingDeliveryInfo", format = "")
	public FlightSpeedySettingDeliveryInfoModel deliveryInfoModel = new FlightSpeedySettingDeliveryInfoModel();
	
	@SerializeField(index = 3, type = SerializeType.List, require = false, length = 0, serverType = "FlightSpeedySettingPassengerInfo", format = "")
	public ArrayList<FlightSpeedySettingPassengerInfoModel> passengersList = new ArrayList<FlightSpeedySettingPassengerInfoModel>();

}
