/*
 * Describes a city and one of its airports: Chinese, pinyin and display city names, three-letter
 * city and airport codes, the airport name and a list of nearby airports. clone() copies the bean,
 * then swaps in a BeanListCloner copy of that list.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 公共机场信息
 *
 */
public class FlightPublicAirportInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 无参构造
	 */
	public FlightPublicAirportInformationModel(){
		// Each instance starts with this service code string.
		realServiceCode = "13002501";
	}

	/**
	 * 城市中文名称
	 */
	@SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String cityName = "";

	/**
	 * 城市拼音名称
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String cityPEName = "";

	/**
	 * 城市显示名称
	 */
	@SerializeField(format="", index=2, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String dispayName = "";

	/**
	 * 城市代码
	 */
	@SerializeField(format="", index=3, length=0, require=false, serverType="", type=SerializeType.Code3)
	public String cityCode = "";

	/**
	 * 机场代码
	 */
	@SerializeField(format="", index=4, length=0, require=false, serverType="", type=SerializeType.Code3)
	public String airportCode = "";

	/**
	 * 机场名称
	 */
	@SerializeField(format="", index=5, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String airportName = "";

	/**
	 * 机场辐射机场
	 */
	@SerializeField(format="", index=6, length=0, require=false, serverType="FlightCloseAirportInformation", type=SerializeType.List)
	public ArrayList<FlightCloseAirportInformationModel> airportInfoList = new ArrayList<FlightCloseAirportInformationModel>();


	/**
	 * 克隆自己
	 */
	@Override
	public FlightPublicAirportInformationModel clone(){
		FlightPublicAirportInformationModel model = null;

		try{
			model = (FlightPublicAirportInformationModel)super.clone();
			// The nearby-airport list is the only field replaced after super.clone(); the String
			// fields need no copy because String is immutable. No null check guards the list.
			model.airportInfoList = BeanListCloner.cloneBeans(airportInfoList);
		}catch(Exception e){
			// Errors are logged; null comes back when super.clone() itself failed, otherwise the
			// copy made before the failure.
			ExceptionLogger.logException("Exception", e);
		}

		return model;
	}
}
