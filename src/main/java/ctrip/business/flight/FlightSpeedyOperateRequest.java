/*
 * Request bean for a quick-order operation, carrying the service version, an operation type, a
 * setting key, a settings model, a delivery model and a passenger list. It shares realServiceCode
 * with FlightSpeedyOperateResponse. The nested models and their types match those returned by
 * FlightSpeedySearchResponse. clone deep-copies the two nested models by calling their own clone
 * methods and reassigns the passenger list, so a copy can be edited without touching the
 * original's nested objects.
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
 * 快速下单操作
 */
public class FlightSpeedyOperateRequest extends CtripBusinessBean implements Cloneable {
	
	public FlightSpeedyOperateRequest() {
		realServiceCode = "10500101";
	}
	
	@Override
	public FlightSpeedyOperateRequest clone() {
		FlightSpeedyOperateRequest cloneObj = null;
		try
		{
			cloneObj = (FlightSpeedyOperateRequest)super.clone();
			
			// The nested fields are public and may be set to null. In that case super.clone() has
			// already copied the null, so the check leaves the copy's field null instead of
			// calling clone on a null reference.
			if (this.speedySettingInfoModel != null)
			{
				cloneObj.speedySettingInfoModel = this.speedySettingInfoModel.clone();
			}
			if (this.deliveryInfoModel != null)
			{
				cloneObj.deliveryInfoModel = this.deliveryInfoModel.clone();
			}
			// Passengers are reassigned through BeanListCloner, so the copy does not keep the
			// original's list reference. If an earlier clone call throws, this line is skipped and
			// the partly built copy is returned after logging.
			cloneObj.passengersList = BeanListCloner.cloneBeans(this.passengersList);
		}
		catch(Exception e)
		{
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObj;
	}
	
	/**
	 * The integer fields use SerializeType.Default with an explicit length of 4 and serverType
	 * Int32, not the named Int4 type that the seat-submission beans use.
	 */
	@SerializeField(index = 0, type = SerializeType.Default, require = true, length = 4, serverType = "Int32", format = "")
	public int serviceVersion = 0;
	
	@SerializeField(index = 1, type = SerializeType.Default, require = true, length = 4, serverType = "Int32", format = "")
	public int operateType = 0;
	
	@SerializeField(index = 2, type = SerializeType.Default, require = true, length = 4, serverType = "Int32", format = "")
	public int speedySettingKey = 0;
	
	/**
	 * Settings info is marked optional (require=false), while the delivery info and passenger list
	 * after it are required.
	 */
	@SerializeField(index = 3, type = SerializeType.Class, require = false, length = 0, serverType = "FlightSpeedySettingInfo", format = "")
	public FlightSpeedySettingInfoModel speedySettingInfoModel = new FlightSpeedySettingInfoModel();
	
	@SerializeField(index = 4, type = SerializeType.Class, require = true, length = 0, serverType = "FlightSpeedySettingDeliveryInfo", format = "")
	public FlightSpeedySettingDeliveryInfoModel deliveryInfoModel = new FlightSpeedySettingDeliveryInfoModel();
	
	@SerializeField(index = 5, type = SerializeType.List, require = true, length = 0, serverType = "FlightSpeedySettingPassengerInfo", format = "")
	public ArrayList<FlightSpeedySettingPassengerInfoModel> passengersList = new ArrayList<FlightSpeedySettingPassengerInfoModel>();

}
