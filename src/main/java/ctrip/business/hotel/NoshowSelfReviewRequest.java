/*
 * Request bean for a no-show self review, created with service code 15003901. It names the order
 * by a 64-bit order ID and lists the affected rooms as SimpleRoomInfoModel entries; all three
 * fields are marked required. clone reassigns the room list with BeanListCloner.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.SimpleRoomInfoModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class NoshowSelfReviewRequest extends CtripBusinessBean implements
		Cloneable {
	/**
	 * 版本号
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Int4, index = 0)
	public int serviceVersion = 0;

	/**
	 * 订单Id
	 */
	@SerializeField(format = "", length = 0, require = true, serverType = "", type = SerializeType.Int20, index = 1)
	public long orderID = 0;

	/**
	 * 房间信息
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.List, index = 2, serverType="SimpleRoomInfo")
	public ArrayList<SimpleRoomInfoModel> roomList = new ArrayList<SimpleRoomInfoModel>();

	public NoshowSelfReviewRequest() {
		super();
		// The no-show self review response bean uses the same code.
		this.realServiceCode = "15003901";
	}

	@Override
	public NoshowSelfReviewRequest clone() {
		NoshowSelfReviewRequest retBean = null;
		try {
			retBean = (NoshowSelfReviewRequest) super.clone();
			// The room list is the only field that is not a primitive, so it is the only one
			// reassigned.
			retBean.roomList = BeanListCloner.cloneBeans(this.roomList);
		} catch (Exception e) {
			// Logged; null is returned if super.clone failed.
			ExceptionLogger.logException("Exception", e);
		}
		return retBean;
	}
}
