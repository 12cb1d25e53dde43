/*
 * Names the field used to look up a flight city: city ID, name or code, or airport code or name,
 * with codes 1 to 5 and -1 for NULL. Each constant carries an internal name, a Chinese label and
 * that code; nothing here maps a code back to a constant.
 */
package ctrip.business.viewmodel;

public enum FlightGetCityModelConditionEnum {
	NULL("NULL", "NULL", -1), 
	FLIGHT_GETCITYMODEL_CITYID("FLIGHT_GETCITYMODEL_CITYID", "城市ID", 1), 
	FLIGHT_GETCITYMODEL_CITYNAME("FLIGHT_GETCITYMODEL_CITYNAME", "城市名称", 2), 
	FLIGHT_GETCITYMODEL_CITYCODE("FLIGHT_GETCITYMODEL_CITYCODE", "城市三字码", 3), 
	FLIGHT_GETCITYMODEL_AIRPORTCODE("FLIGHT_GETCITYMODEL_AIRPORTCODE", "机场三字码", 4),
	FLIGHT_GETCITYMODEL_AIRPORTNAME("FLIGHT_GETCITYMODEL_AIRPORTNAME", "机场名称", 5);

	private String name = "";
	private String dis = "";
	private int value = 0;

	private FlightGetCityModelConditionEnum(String flightGetCityModelConditionEnumName, String flightGetCityModelConditionEnumDis,
			int flightGetCityModelConditionEnumValue) {
		this.name = flightGetCityModelConditionEnumName;
		this.dis = flightGetCityModelConditionEnumDis;
		this.value = flightGetCityModelConditionEnumValue;
	}

	public String getDis() {
		return dis;
	}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Changing a constant's fields affects every user of that shared constant.
	 */
	public void setDis(String dis) {
		this.dis = dis;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(int value) {
		this.value = value;
	}

}
