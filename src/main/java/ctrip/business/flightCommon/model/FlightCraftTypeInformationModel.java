/*
 * Data bean describing an aircraft type: code and name strings, width and size-class enums, a
 * minimum and maximum seat count, and a list of image beans, all optional for serialization. The
 * constructor sets a fixed realServiceCode, and clone copies the bean and then gives the copy a
 * separately cloned image list.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightCraftKindTypeEnum;
import ctrip.business.enumclass.FlightCraftWidthLevelTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightCraftTypeInformationModel extends CtripBusinessBean
		implements Cloneable {

	/**
	 * 机型编码
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic, index = 0)
	public String craftType = "";

	/**
	 * 机型描述
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic, index = 1)
	public String craftName = "";

	/**
	 * 机体宽度
	 */
	@SerializeField(format = "0=Unknow=未知;1=N=窄;2=W=宽", length = 0, require = false, serverType = "FlightCraftWidthLevelType", type = SerializeType.Enum, index = 2)
	public FlightCraftWidthLevelTypeEnum widthLevel = FlightCraftWidthLevelTypeEnum.NULL;

	/**
	 * 机型分类
	 */
	@SerializeField(format = "0=Unknow=未知;1=L=大型机;2=M=中型机;3=S=小型机", length = 0, require = false, serverType = "FlightCraftKindType", type = SerializeType.Enum, index = 3)
	public FlightCraftKindTypeEnum craftKind = FlightCraftKindTypeEnum.NULL;

	/**
	 * 最小座位数
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Int4, index = 4)
	public int minSeat = 0;

	/**
	 * 最大座位数
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Int4, index = 5)
	public int maxSeat = 0;

	/**
	 * 机型图片列表
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "FlightBasicImage", type = SerializeType.List, index = 6)
	public ArrayList<FlightBasicImageModel> craftImageList = new ArrayList<FlightBasicImageModel>();

	/**
	 * Base construction happens first, so this realServiceCode assignment is the one that stays.
	 */
	public FlightCraftTypeInformationModel() {
		super();
		realServiceCode = "13001601";
	}

	@Override
	public FlightCraftTypeInformationModel clone() {
		FlightCraftTypeInformationModel lo_new = null;
		try {
			lo_new = (FlightCraftTypeInformationModel) super.clone();
			// super.clone() leaves craftImageList pointing at the original's list, so it is
			// replaced with the list BeanListCloner.cloneBeans builds; without this, adding or
			// removing images on the copy would change the original.
			lo_new.craftImageList = BeanListCloner
					.cloneBeans(craftImageList);
		} catch (Exception e) {
			// If cloneBeans throws after super.clone() succeeded, lo_new is already set, so the
			// returned copy still shares craftImageList with the original; null comes back only
			// when super.clone() itself fails.
			ExceptionLogger.logException("Exception", e);
		}
		return lo_new;
	}

}
