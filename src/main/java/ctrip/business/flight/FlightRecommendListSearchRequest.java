/*
 * Asks for recommended flights, built from a required list of flight recommendation entries, a
 * seat grade and a required flag. The constructor sets the service code shared with the matching
 * response, and clone() gives the copy its own cloned list.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightRecommendInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightRecommendListSearchRequest extends CtripBusinessBean implements Cloneable {
	public FlightRecommendListSearchRequest(){
		realServiceCode = "10002401";
	}
	@SerializeField(index = 0, type = SerializeType.Int4, require = true, length = 0)
	public int serviceVersion = 0;
	@SerializeField(index = 1, type = SerializeType.List, require = true, length = 0, serverType = "FlightRecommendInformation")
	public ArrayList<FlightRecommendInformationModel> flightRecommendInfoList = new ArrayList<FlightRecommendInformationModel>();
	/**
	 * Per the format string, 0 is economy searching all cabins, 1 super economy, 2 business, 3
	 * first, and 9 business plus first. The default 0 therefore queries every cabin.
	 */
	@SerializeField(index = 2, type = SerializeType.Int4, require = false, length = 0, format = "0=Y经济舱,查全部仓位;1=S超级经济舱 ;2=C公务舱 ;3=F头等舱 ;9=公务舱+头等舱")
	public int seatGrade = 0;
	/**
	 * Held as a long and serialized as Int20. The format lists 1 for no direct route, 2 for all
	 * direct cabins sold out, and 4 for the transfer list only.
	 */
	@SerializeField(index = 3, type = SerializeType.Int20, require = true, length = 0, format = "1=无直飞航线（可能推荐临近日期，临近机场，中转航班中的一种或多种或无数据，服务端判断下发）;2=所有直飞舱位已售完（可能推荐候补，临近日期，临近机场，中转航班中的一种或多种或无数据，服务端判断下发）;4=仅查中转列表")
	public long flag = 0;

	@Override
	public FlightRecommendListSearchRequest clone() {
		FlightRecommendListSearchRequest obj = null;
		try {
			// Only the list is replaced; if a step fails, the failure is logged and obj stays null
			// or half copied.
			obj = (FlightRecommendListSearchRequest)super.clone();
			obj.flightRecommendInfoList = BeanListCloner.
					cloneBeans(flightRecommendInfoList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return obj;
	}
}
