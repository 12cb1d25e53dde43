/*
 * Describes the aircraft of a flight: a craft type code and name, plus a width level and a size
 * kind held as enums. FlightInlandChangeDetailInformationModel keeps one of these as
 * craftInfoModel.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightInlandChangeCraftTypeInformationModel extends
		CtripBusinessBean implements Cloneable {

	public FlightInlandChangeCraftTypeInformationModel() {
		super();
		this.realServiceCode = "10002001";
	}

	@SerializeField(index = 0, type = SerializeType.Dynamic)
	public String craftType = "";
	@SerializeField(index = 1, type = SerializeType.Dynamic)
	public String craftName = "";
	/**
	 * The format string pairs each wire number with an enum name and a label: 0 Unknow, 1 N
	 * narrow, 2 W wide. The field starts at the NULL constant, which the format does not list.
	 */
	@SerializeField(index = 2, type = SerializeType.Enum, serverType = "FlightCraftWidthLevelType", format = "0=Unknow=未知;1=N=窄;2=W=宽")
	public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;
	/**
	 * The size kind uses the same scheme: 0 Unknow, 1 L large, 2 M medium and 3 S small.
	 */
	@SerializeField(index = 3, type = SerializeType.Enum, serverType = "FlightCraftKindType", format = "0=Unknow=未知;1=L=大型机;2=M=中型机;3=S=小型机")
	public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;

	/**
	 * The copy comes from super.clone() alone. Its String and enum fields are immutable, so a
	 * shared reference cannot change under either copy. On failure the exception is logged and
	 * null is returned.
	 */
	@Override
	public FlightInlandChangeCraftTypeInformationModel clone() {Object model=null;try{
		model=(FlightInlandChangeCraftTypeInformationModel)super.clone();}
		catch(Exception E){ExceptionLogger.logException("Exception", E);}
		return (FlightInlandChangeCraftTypeInformationModel) model;
	}
}
