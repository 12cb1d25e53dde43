/*
 * Stores a cabin class name and its code; toString returns the name, so string conversion shows
 * the class type rather than the code.
 */
package ctrip.business.viewmodel;

/**
 * 舱位信息
 */
public class FlightClassModel{

	/**
	 * 舱位类型名称，如经济舱、头等舱、公务舱
	 */
	private String flightClassType = "";

	/**
	 * 舱位类别代码
	 */
	private String flightClassTypeCode = "";

	public String getFlightClassType() {
		return flightClassType;
	}

	public String getFlightClassTypeCode() {
		return flightClassTypeCode;
	}

	public void setFlightClassType(String flightClassType) {
		this.flightClassType = flightClassType;
	}

	public void setFlightClassTypeCode(String flightClassTypeCode) {
		this.flightClassTypeCode = flightClassTypeCode;
	}

	@Override
	public String toString(){
		return flightClassType;
	}
	
}
