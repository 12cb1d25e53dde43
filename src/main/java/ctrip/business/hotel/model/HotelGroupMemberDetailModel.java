/*
 * Holds a guest's membership with a hotel group: a group code, an optional member number, a level
 * name and a level remark, at indexes 0 to 3. The constructor only sets the service code, and
 * clone() copies the bean via super.clone().
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @Description: 酒店集团会员相关信息
 * 
 */
public class HotelGroupMemberDetailModel extends CtripBusinessBean implements Cloneable {

	/* HTL节点 */
	/** 	 集团编码*/
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String vendorCode = "";

	/** 集团会员号	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String vendorMemberNo = "";

	/** 集团会员等级名称	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String vendorMemberLevel = "";

	/** 集团会员等级备注	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String vendorMemberLevelRemark = "";

	/**
	 * Shares its service code with HotelEntranceInformationModel. The value is set after super()
	 * runs.
	 */
	public HotelGroupMemberDetailModel() {
		super();
		this.realServiceCode = "15101401";
	}


	/**
	 * Returns null, after logging, if super.clone() throws. The four own fields are Strings, so no
	 * nested copy is needed.
	 */
	@Override
	public HotelGroupMemberDetailModel clone() {
		HotelGroupMemberDetailModel cloneBean = null;
		try {
			cloneBean = (HotelGroupMemberDetailModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return cloneBean;
	}

}
