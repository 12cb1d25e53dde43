/*
 * Describes price promotion data for a room, under service code 17000101: whether a lower price
 * exists, a promotion mark and the promoted low price, all marked required. clone() returns what
 * super.clone() gives and creates no new PriceType, so concessionalPrice is handled only by that
 * call.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

// 房价促销信息模型
// Serverbean ConcessionalInformation
public class ConcessionalInformationModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isHasLowPrice = false; // 此房型是否有更低价
	
	/**
	 * concessionalMark is an Int4 with an empty format, so this class defines no list of its
	 * values.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int concessionalMark = 0; // 优惠标签
	
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
	public PriceType concessionalPrice = new PriceType(); // 惠选低价
	
	public ConcessionalInformationModel() {
		realServiceCode = "17000101";
	}
	
	@Override
	public ConcessionalInformationModel clone() {
		ConcessionalInformationModel clone = null;
		try {
			clone = (ConcessionalInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}
}
