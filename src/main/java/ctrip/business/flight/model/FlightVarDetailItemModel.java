/*
 * Data bean for a flight's detail screen, combining nested models, a weather list and scalar
 * display fields at indexes 0 to 14. Every nested model and the list are created at construction,
 * so a fresh instance has no null members. clone copies the bean through the superclass and then
 * replaces each non-null nested model with its own clone and the list with a BeanListCloner copy.
 * FocusFlightModel extends it and bases equality on flightVarModel.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightVarDetailItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * The first two nested models use the Class wire type, while flightVarExModel,
	 * flightDetailPromptModel, aDSourceModel and shareMessageModel use NullableClass.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightFullVarItem", type = SerializeType.Class)
	public FlightFullVarItemModel flightVarModel = new FlightFullVarItemModel();
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "CustomerPreFlightItem", type = SerializeType.Class)
	public CustomerPreFlightItemModel preFlightModel = new CustomerPreFlightItemModel();
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "CustomerAirportWeather", type = SerializeType.List)
	public ArrayList<CustomerAirportWeatherModel> airportWeatherList = new ArrayList<CustomerAirportWeatherModel>();
	
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightFullVarItemEx", type = SerializeType.NullableClass)
	public FlightFullVarItemExModel flightVarExModel = new FlightFullVarItemExModel();
	
	/**
	 * 航班详情提示信息模型
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightDetailPrompt", type = SerializeType.NullableClass)
	public FlightDetailPromptModel flightDetailPromptModel = new FlightDetailPromptModel();
	
	/**
	 * Fixed 8-character Default field with server type Date; it is the only field here marked
	 * require = true.
	 */
	@SerializeField(format = "", index = 5, length = 8, type = SerializeType.Default, serverType="Date", require = true)
	public String attendDate = "";
	
	@SerializeField(format = "", index = 6, length = 0, serverType = "", type = SerializeType.Int10, require = false)
	public int distance = 0;
	
	/**
	 * Per the format, bit value 1 means whether to show today's on-time rate information. Test it
	 * with statusBitMap & 1 rather than comparing the whole int.
	 */
	@SerializeField(format = "1：是否显示今日准点率信息", index = 7, length = 0, serverType = "", type = SerializeType.Int4, require = false)
	public int statusBitMap = 0;
	
	@SerializeField(format = "", index = 8, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String punctualityRateRemark = "";
	
	@SerializeField(format = "", index = 9, length = 0, require = false,serverType="BasicItemSetting", type = SerializeType.NullableClass)
	public BasicItemSettingModel aDSourceModel = new BasicItemSettingModel();
	
	//广告链接
	@SerializeField(format = "", index = 10, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String aDlink = "";
	
	/**
	 * The format maps 1 to followed and 0 to not followed.
	 */
	@SerializeField(format = "1：关注，0：未关注", index = 11, length = 0, serverType = "", type = SerializeType.Boolean, require = false)
	public boolean isAttention = false;
	
	@SerializeField(format = "", index = 12, length = 0, serverType = "", type = SerializeType.Int4, require = false)
	public int attentionCount = 0;
	
	@SerializeField(format = "", index = 13, length = 0, serverType = "", type = SerializeType.Dynamic, require = false)
	public String veryZhunURL = "";
	
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "FlightShareMessage", type = SerializeType.NullableClass)
	public FlightShareMessageModel shareMessageModel = new FlightShareMessageModel();

	public FlightVarDetailItemModel(){
		realServiceCode = "10200501";
	}

	/**
	 * Deep-copies each nested member so that editing the copy's nested models does not reach the
	 * original's objects.
	 */
	@Override
	public FlightVarDetailItemModel clone(){
		FlightVarDetailItemModel o = null;
		try {
			o = (FlightVarDetailItemModel) super.clone();
			// Each null check skips only that member, so a null field keeps the value super.clone
			// gave the copy, and the remaining members are still cloned.
			if(flightVarModel != null){
				o.flightVarModel = flightVarModel.clone();
			}
			if(preFlightModel != null){
				o.preFlightModel = preFlightModel.clone();
			}
			// The list is rebuilt without a null check, unlike the nested models around it.
			o.airportWeatherList = BeanListCloner.cloneBeans(airportWeatherList);
			if(flightVarExModel != null){
				o.flightVarExModel = flightVarExModel.clone();
			}
			if(flightDetailPromptModel != null){
				o.flightDetailPromptModel = flightDetailPromptModel.clone();
			}
			if(aDSourceModel != null){
				o.aDSourceModel = aDSourceModel.clone();
			}
			if(shareMessageModel != null){
				o.shareMessageModel = shareMessageModel.clone();
			}
		} catch (Exception e) {
			// An exception here returns a partly built copy when super.clone already succeeded:
			// members before the failing step are cloned and later ones are not. If super.clone
			// itself fails, the result is null.
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
