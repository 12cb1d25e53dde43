/*
 * Data bean for one cabin class on a flight: the flight number as a Code8 string, a class-grade
 * enum, a display label and a remark, all optional. The constructor sets a fixed realServiceCode,
 * and clone returns a copy or null after logging.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Besides the single grades, the classGrade format text lists a combined code 9, so one bean can
 * stand for two classes shown together, with displayClass supplying the label and remark the
 * explanation.
 */
public class FlightGradeDetailInformationModel extends CtripBusinessBean
		implements Cloneable {

	/**
	 * 航班号 例：CA2213
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Code8, index = 0)
	public String flightNo = "";

	/**
	 * 舱等
	 */
	@SerializeField(format = "0=Y=经济舱;1=S=超级经济舱;2=C=公务舱;3=F=头等舱;9=CF=公务舱+头等舱 ", length = 0, require = false, serverType = "FlightClassGrade", type = SerializeType.Enum, index = 1)
	public FlightClassGradeEnum classGrade = FlightClassGradeEnum.NULL;

	/**
	 * 展示的舱等 如：头等舱,Business class
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic, index = 2)
	public String displayClass = "";

	/**
	 * 该舱等信息的舱等说明
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic, index = 3)
	public String remark = "";

	public FlightGradeDetailInformationModel() {
		super();
		realServiceCode = "13001601";
	}

	@Override
	public FlightGradeDetailInformationModel clone() {
		FlightGradeDetailInformationModel lo_new = null;
		try {
			lo_new = (FlightGradeDetailInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return lo_new;
	}

}
