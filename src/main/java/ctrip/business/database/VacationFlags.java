/*
 * Public int bit values for vacation city types; four of them equal VacationDBTypeEnum values.
 */
package ctrip.business.database;

public class VacationFlags {
	static public int departCityFlag = 1024;
	static public int arriveCityFlag = 64;
	static public int nearbyCityFlag = 2048;
	static public int cruiseCityFlag = 8192;
	static public int extraFlag = 4096;
}
