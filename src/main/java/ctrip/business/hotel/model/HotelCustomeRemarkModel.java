/*
 * Carries one custom hotel tag: a key, a semicolon-separated list of review ids, a title, the
 * reason text, the display text and an Int4 option type. All six fields are marked required in
 * their SerializeField annotations. The constructor sets the service code, and clone() copies the
 * bean through super.clone().
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @Description: 酒店自定义标签
 * 
 */
public class HotelCustomeRemarkModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The fixed code is assigned after super(), so it replaces any value the base constructor set.
	 */
	public HotelCustomeRemarkModel() {
		super();
		this.realServiceCode = "15020102";
	}

	/* HTL节点 */
	/** 标识 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String key = "";

	/** 包含该标识对应点评的id,格式如：点评1ID;点评2ID;点评3ID... */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String remarkId = "";

	/** 标题 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String title = "";

	/** 获得标签的理由 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String hotelDescription = "";

	/** 需要显示的文案 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String displayTitle = "";

	/** 选项类型 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int optionType = 0;


	/**
	 * The own fields are Strings and an int, so the copy needs no nested cloning. On an exception
	 * the method logs it and returns null.
	 */
	@Override
	public HotelCustomeRemarkModel clone() {
		HotelCustomeRemarkModel cloneBean = null;
		try {
			cloneBean = (HotelCustomeRemarkModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return cloneBean;
	}

}
