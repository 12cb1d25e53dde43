/*
 * Describes an aircraft type. It holds a code and a display name, a width level and a size class,
 * and a seat range from minSeat to maxSeat. The two enum fields start as NULL, and their format
 * strings list the wire codes, with 0 meaning unknown in both. The serializer orders the six
 * fields by their index values 0 to 5.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightIntlCraftTypeInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 机型代码
	 */
	@SerializeField(type = SerializeType.Dynamic, index = 0)
	public String craftType = "";
	/**
	 * 机型名称
	 */
	@SerializeField(type = SerializeType.Dynamic, index = 1)
	public String craftName = "";
	/**
	 * 宽窄类型
	 */
	@SerializeField(serverType = "FlightCraftWidthLevelType", type = SerializeType.Enum, index = 2, format = "0=Unknow=未知;1=N=窄;2=W=宽")
	public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;
	/**
	 * 机型大小
	 */
	@SerializeField(serverType = "FlightCraftKindType", type = SerializeType.Enum, index = 3, format = "0=Unknow=未知;1=L=大型机;2=M=中型机;3=S=小型机")
	public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;
	/**
	 * 最小座位数
	 */
	@SerializeField(type = SerializeType.Int4, index = 4)
	public int minSeat = 0;
	/**
	 * 最大座位数
	 */
	@SerializeField(type = SerializeType.Int4, index = 5)
	public int maxSeat = 0;

	/**
	 * Sets the inherited realServiceCode to a fixed code, the same one the cartridge switch model
	 * uses.
	 */
	public FlightIntlCraftTypeInformationModel() {
		realServiceCode = "11000102";
	}

	@Override
	public FlightIntlCraftTypeInformationModel clone() {
		FlightIntlCraftTypeInformationModel cloneBean = null;
		try {
			// Every field is a primitive, an enum or a String, so super.clone() alone gives the
			// whole copy. If it throws, the error is logged and null comes back.
			cloneBean = (FlightIntlCraftTypeInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}

		return cloneBean;
	}
}
