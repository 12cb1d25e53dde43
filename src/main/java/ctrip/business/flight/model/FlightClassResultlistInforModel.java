/*
 * Reports the seats left for one segment, together with an optional message. Here segmentNo also
 * allows 0 for a one-way trip, besides 1 and 2, so its default already names a listed case.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 不同航段的剩余舱位数
 */
public class FlightClassResultlistInforModel extends CtripBusinessBean implements Cloneable
{

	/**构造方法*/
	public FlightClassResultlistInforModel()
	{
		// Sets this model's fixed service code.
		realServiceCode = "10002102";
	}

	/** 第几个航段 <font color="red">[必填字段]</font>
	 * 0=未知（单程）;1=第一程（去程）;2=第二程（返程）
	 */
	@SerializeField(index = 0, type = SerializeType.Int4, require = true, format = "0=未知（单程）;1=第一程（去程）;2=第二程（返程）")
	public int segmentNo = 0;
	
	/** 剩余的舱位数量 <font color="red">[必填字段]</font>*/
	@SerializeField(index = 1, type = SerializeType.Int4, require = true)
	public int seatCount = 0;

	/** 提示信息 <font color="red">[选填字段]</font>*/
	@SerializeField(index = 2, type = SerializeType.Dynamic, require = false)
	public String message = "";

	/** 克隆 */
	@Override
	public FlightClassResultlistInforModel clone()
	{
		FlightClassResultlistInforModel model = null;
		try
		{
			// Two ints and a string are the whole state, so this copy needs no further work.
			model = (FlightClassResultlistInforModel)super.clone();
		}
		catch(Exception e)
		{
			// The failure is logged, and model stays null.
			ExceptionLogger.logException("Exception", e);
		}
		// Returns the copy or null.
		return model;
	}
}
