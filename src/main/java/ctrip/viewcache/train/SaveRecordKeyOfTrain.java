/*
 * Holds the record keys under which the last train search stations, train type, seat type and
 * departure date are stored as strings.
 */
package ctrip.viewcache.train;

public class SaveRecordKeyOfTrain {

	// 火车票记录
	public static String DEPARTSTATIONID = "departStationId";
	public static String ARRIVESTATIONID = "arriveStationId";

	public static String TRAIN_TYPE = "trainType";
	public static String SEAT_TYPE = "seatType";
	public static String DEPART_DATE = "departDate";

}
