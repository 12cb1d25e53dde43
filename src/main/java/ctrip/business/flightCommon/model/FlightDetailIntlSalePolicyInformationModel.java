/*
 * Data bean for a sale policy's booking restrictions: minimum ticket count, allowed card types, a
 * binding flag, allowed and disallowed nationalities, an age rule and an int code for hold
 * behaviour. Four fields (minTicketCount, cardTypes, isBinding, tempBitMap) are require = true and
 * the other three are optional; clone returns a copy or null.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * cardTypes, nationalityAllowed, nationalityDisallowed and ageAllowed are single strings, so any
 * list they carry, such as several country names, stays as text that callers split themselves.
 */
public class FlightDetailIntlSalePolicyInformationModel extends
		CtripBusinessBean implements Cloneable {
	/**
	 * 最小出票数量
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Int4, index = 0)
	public int minTicketCount = 0;

	/**
	 * 允许预订证件类型
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic, index = 1)
	public String cardTypes = "";

	/**
	 * 是否需要虚票绑定
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Boolean, index = 2)
	public boolean isBinding = false;

	/**
	 * 允许的国家，如：中国，台湾，香港
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic, index = 3)
	public String nationalityAllowed = "";

	/**
	 * 不允许的国家，如：中国，台湾，香港
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic, index = 4)
	public String nationalityDisallowed = "";

	/**
	 * 年龄限制
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Dynamic, index = 5)
	public String ageAllowed = "";

	/**
	 * 暂缓位图信息
	 */
	@SerializeField(format = "0=不可暂缓;1=上一步暂缓;2=显示暂缓选项", length = 0, require = true, serverType = "", type = SerializeType.Int4, index = 6)
	public int tempBitMap = 0;

	public FlightDetailIntlSalePolicyInformationModel() {
		super();
		realServiceCode = "13001601";
	}

	/**
	 * Only primitives and Strings, so super.clone() is the whole copy; a thrown exception is
	 * logged and null is returned.
	 */
	@Override
	public FlightDetailIntlSalePolicyInformationModel clone() {
		FlightDetailIntlSalePolicyInformationModel lo_new = null;
		try {
			lo_new = (FlightDetailIntlSalePolicyInformationModel) super
					.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return lo_new;
	}

}
