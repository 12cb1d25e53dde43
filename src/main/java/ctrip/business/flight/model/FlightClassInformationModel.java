/*
 * Describes the cabin chosen for one segment: segment number, class grade, grade index, display
 * type and sub-class code. Grade and display type are plain ints whose allowed values are listed
 * only in each annotation's format string, so the compiler checks nothing about them. Only
 * segmentNo is required, and its default of 0 is not among the listed values 1 and 2, so an unset
 * instance carries a value outside that list.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 舱位类型信息
 */
public class FlightClassInformationModel extends CtripBusinessBean implements Cloneable
{

	/**构造方法*/
	public FlightClassInformationModel()
	{
		// Sets this model's fixed service code, which differs from the check-in models' codes.
		realServiceCode = "10002301";
	}

	/** 第几个航段<font color="red">[必填字段]</font>
	 * 1=第一程（去程）;2=第二程（返程）
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, require = true, format = "1=第一程（去程）;2=第二程（返程）")
	public int segmentNo = 0;
	
	/** 舱位等级<font color="red">[选填字段]</font>
	 *  0=Y(经济舱);2=C(公务舱);3=F(头等舱)
	 */
	@SerializeField(index = 1, type = SerializeType.Int4, require = false, format = "0=Y(经济舱);2=C(公务舱);3=F(头等舱)")
	public int classGrade = 0;

	/** 舱位等级序号 <font color="red">[选填字段]</font>*/
	@SerializeField(index = 2, type = SerializeType.Int4, require = false)
	public int classGradeIndex = 0;

	/** 舱位显示类型<font color="red">[选填字段]</font>
	 * 1=高端;;2=超值;;3=豪华;;4=商务舱(5.3后弃用); ;5=头等舱(5.3后弃用); ;6=经济舱(5.3后弃用);;7=空中;
	 */
	@SerializeField(index = 3, type = SerializeType.Int4, require = false, format = "1=高端;;2=超值;;3=豪华;;4=商务舱(5.3后弃用); ;5=头等舱(5.3后弃用); ;6=经济舱(5.3后弃用);;7=空中;")
	public int classForDisplay = 0;

	/** 子舱位<font color="red">[选填字段]</font> */
	@SerializeField(index = 4, type = SerializeType.Dynamic, require = false)
	public String subClass = "";

	/** 克隆 */
	@Override
	public FlightClassInformationModel clone()
	{
		FlightClassInformationModel model = null;
		try
		{
			// Four ints and one string make up the state, so the copy from super.clone() is
			// complete.
			model = (FlightClassInformationModel)super.clone();
		}
		catch(Exception e)
		{
			// A failure is logged and swallowed, which leaves model null.
			ExceptionLogger.logException("Exception", e);
		}
		// Callers get the copy or null.
		return model;
	}
}
