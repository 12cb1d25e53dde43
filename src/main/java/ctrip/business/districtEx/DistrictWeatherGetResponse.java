/*
 * Response bean for service code "22000101" holding a list of WeatherItemModel entries, a flag and
 * an extension string. clone copies the bean through the superclass, then sets the copy's list to
 * the result of BeanListCloner.cloneBeans on this bean's list.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.WeatherItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictWeatherGetResponse extends CtripBusinessBean implements Cloneable {
	
	/**
	 * Starts as an empty list rather than null, so a freshly built bean can be iterated at once.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "WeatherItem", type = SerializeType.List)
	public ArrayList<WeatherItemModel> weatherItemList = new ArrayList<WeatherItemModel>();

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";
	
	public DistrictWeatherGetResponse() {
		super();
		realServiceCode = "22000101";
	}

	@Override
	public DistrictWeatherGetResponse clone() {
		DistrictWeatherGetResponse bean = null;
		try {
			bean = (DistrictWeatherGetResponse) super.clone();
			// If cloneBeans throws, bean already holds the superclass copy, so that copy is
			// returned with its list field as super.clone left it.
			bean.weatherItemList = BeanListCloner.cloneBeans(this.weatherItemList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return bean;
	}
}
