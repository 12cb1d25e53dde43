/*
 * Carries competitor price results: a result code (0 success, 1 failure), a message, a refresh
 * frequency and a list of competitor price beans. The constructor gives non-null defaults, and
 * clone() copies the list through BeanListCloner.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.CompetitorPriceInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightCompetitorPriceSearchResponse extends CtripBusinessBean implements Cloneable {
	/**
	 * 结果
	 * <br>
	 * 0=成功;1=失败
	 */
	@SerializeField(index = 0,
		  length = 0,
		  require = true,
		  format = "0=成功;1=失败",
		  type = SerializeType.Int4,
		  serverType = "")
	public int result = 0;

	/**
	 * 消息
	 */
	@SerializeField(index = 1,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.Dynamic,
		  serverType = "")
	public String message;

	/**
	 * 刷新频率
	 */
	@SerializeField(index = 2,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.Int4,
		  serverType = "")
	public int frequency = 0;

	/**
	 * 竞争对手信息
	 */
	@SerializeField(index = 3,
		  length = 0,
		  require = false,
		  format = "",
		  type = SerializeType.List,
		  serverType = "CompetitorPriceInformation")
	public ArrayList<CompetitorPriceInformationModel> competitorPriceList;

	public FlightCompetitorPriceSearchResponse() {
		realServiceCode = "13004101";
		// result defaults to 0, read by the format as success, so it should be trusted only after
		// the server data has been applied.
		result = 0;
		message = "";
		// frequency starts at 0; this class fixes no unit for the refresh rate it holds.
		frequency = 0;
		competitorPriceList = new ArrayList<CompetitorPriceInformationModel>();
	}

	@Override
	public FlightCompetitorPriceSearchResponse clone() {
		FlightCompetitorPriceSearchResponse cloneObject = null;
		try {
			cloneObject = (FlightCompetitorPriceSearchResponse) super.clone();
			// The competitor list is rebuilt so changes to the clone's list stay out of this
			// response.
			cloneObject.competitorPriceList = BeanListCloner.cloneBeans(competitorPriceList);
		}
		catch (Exception e) {
			// If super.clone() throws, null is returned; if the list copy throws, a shallow copy
			// still sharing this list comes back.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneObject;
	}
}
