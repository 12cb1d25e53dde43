/*
 * Holds an aircraft's type text and description text, plus two enum ratings: body width (0
 * unknown, 1 narrow, 2 wide) and craft size (0 unknown, 1 large, 2 medium, 3 small). The
 * serialization layer reads these through SerializeField indexes 0 to 3. Every field starts as an
 * empty string or the NULL enum constant, and clone() returns a copy or null.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 航班机型信息
 *
 */
public class FlightModifyCraftInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 无参构造
	 */
	public FlightModifyCraftInformationModel(){
		// Each new instance carries this service code string; FlightModifyDetailInformationModel
		// assigns the same value.
		realServiceCode = "13002701";
	}

	/**
	 * 机型名称
	 */
	@SerializeField(format="", index=0, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String craftType = "";

	/**
	 * 机型描述
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String craftName = "";

	/**
	 * 机身宽度
	 */
	@SerializeField(format="0=Unknow=未知;1=N=窄;2=W=宽", index=2, length=0, require=false, serverType="FlightCraftWidthLevelType", type=SerializeType.Enum)
	public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;

	/**
	 * 机身类型
	 */
	@SerializeField(format="0=Unknow=未知;1=L=大型机;2=M=中型机;3=S=小型机", index=3, length=0, require=false, serverType="FlightCraftKindType", type=SerializeType.Enum)
	public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;


	/**
	 * 克隆自己
	 */
	@Override
	public FlightModifyCraftInformationModel clone(){
		FlightModifyCraftInformationModel model = null;

		try{
			// Only super.clone() runs, because the fields are Strings and enum constants, which
			// need no deeper copy.
			model = (FlightModifyCraftInformationModel)super.clone();
		}catch(Exception e){
			// A failed copy is logged, not thrown, and the null set above is returned, so callers
			// must check for null.
			ExceptionLogger.logException("Exception", e);
		}

		return model;
	}
}
