/*
 * Airport weather types with integer codes. getWeatherByType scans all constants in declaration
 * order and returns the first whose code matches.
 */
package ctrip.enumclass;

import ctrip.business.enumclass.IEnum;

//
//机场天气类型（值见AirportWeatherInformationModel.weatherType的格式说明）
//
public enum WeatherTypeEnum implements IEnum {
	NULL(-1),
	Rainstorm(2), // 暴雨,雷雨
	SnowShower(4), // 阵雪
	Overcast(5), // 阴
	Shower(6), // 阵雨
	HeavyRain(7), // 大雨,强雨
	Fog(8), // 雾,霾
	Thunderstorm(9), // 雷阵雨
	Cloudy(10), // 云
	Snow(11), // 雪
	Sunny(12), // 晴,青天
	Sleet(13), // 雨夹雪
	Rain(14); // 雨

	private int value;

	private WeatherTypeEnum(int value) {
		setValue(value);
	}

	/**
	 * 按天气编号取天气类型，没有对应编号时为NULL。
	 */
	public static WeatherTypeEnum getWeatherByType(int type) {
		for (WeatherTypeEnum weather : values()) {
			if (weather.value == type) {
				return weather;
			}
		}
		// Unlisted codes such as 1 or 3 end here; -1 already matched NULL itself in the loop.
		return NULL;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public void setValue(int value) {
		this.value = value;
	}
}
