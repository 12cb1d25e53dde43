/*
 * Holds one room entry for the exclusive-price channel as a serializable bean: two required Int10
 * ids, a required Int4 price tag, and three optional String fields, numbered 0 to 5 by their
 * SerializeField annotations. The constructor fixes the service code, and clone() returns what
 * super.clone() produces, or null if that throws.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @Description: 专享独家价播放渠道房型信息
 * 
 */
public class HotelCtripRoomInformationModel extends CtripBusinessBean implements Cloneable {

	/* HTL节点 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int roomID = 0;

	/** 房型ID */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int shadowID = 0;

	/** 特价房标签 1=手机专享 2=今夜特价  3=特价 */
	@SerializeField(format = "1 = 手机专享;;2 = 今夜特价;;3 = 特价;", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int specialPriceTag = 0;

	/** 供应商图标 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String vendorIconUrl = "";

	/** 房态源展示名称 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String dataSourceTitle = "";

	/** 房态源子标题 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String dataSourceSubTitle = "";


	/**
	 * Runs the base constructor first and then overwrites realServiceCode with this model's fixed
	 * code, so every new instance carries that code.
	 */
	public HotelCtripRoomInformationModel() {
		super();
		this.realServiceCode = "15005901";
	}


	/**
	 * If super.clone() throws, the exception is logged and null is returned, so callers must check
	 * the result before using it.
	 */
	@Override
	public HotelCtripRoomInformationModel clone() {
		HotelCtripRoomInformationModel cloneBean = null;
		try {
			cloneBean = (HotelCtripRoomInformationModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return cloneBean;
	}

}
