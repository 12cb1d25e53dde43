/*
 * Names the query keys used for train jumps: station pinyin and IDs, dates, order ID, train and
 * seat types, and city and station names.
 */
package ctrip.viewcache;

public class URLJumpKeyConstant {

	public static String TRAIN_DEPARTSTATIONPINYIN = "departStationPinyin";
	public static String TRAIN_ARRIVESTATIONPINYIN = "arriveStationPinyin";
	public static String TRAIN_DEPARTDATE = "departDate";
	public static String TRAIN_DEPARTSTATIONID = "departStationID";
	public static String TRAIN_ARRIVESTATIONID = "arriveStationID";
	public static String TRAIN_ORDERID = "orderID";
	public static String TRAIN_TRAINTYPE = "trainType";
	/**
	 * The "d" and "a" prefixed keys form a shorter second set beside the departStation and
	 * arriveStation keys.
	 */
	public static String TRAIN_DCITYNAME = "dCityName";
	public static String TRAIN_DSTATIONNAME = "dStationName";
	public static String TRAIN_ACITYNAME = "aCityName";
	public static String TRAIN_ASTATIONNAME = "aStationName";
	public static String TRAIN_DDATE = "dDate";
	public static String TRAIN_SEATTYPE = "seatType";

}
