/*
 * Pairs a required title with a required list of HotelMessageBlockModel entries. Clone swaps the
 * list for the one BeanListCloner.cloneBeans returns.
 */
package ctrip.business.hotel.model;

import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

public class OrderProcessInformationModel extends
		ctrip.business.CtripBusinessBean implements Cloneable {
	@SerializeField(require = true, serverType = "String", type = SerializeType.Dynamic, index = 0, length = 0, format = "")
	public String title = "";

	/**
	 * The list starts empty, not null.
	 */
	@SerializeField(require = true, serverType = "HotelMessageBlock", type = SerializeType.List, index = 1, length = 0, format = "")
	public ArrayList<HotelMessageBlockModel> messageList = new ArrayList<HotelMessageBlockModel>();

	@Override
	public OrderProcessInformationModel clone() {
		OrderProcessInformationModel _r = null;
		try {
			_r = (OrderProcessInformationModel) super.clone();
			// If cloneBeans throws, _r is already set, so the copy is returned with the list from
			// super.clone.
			_r.messageList = ctrip.business.privateClass.BeanListCloner
					.cloneBeans(messageList);
		} catch (Exception e) {
			ctrip.business.privateClass.ExceptionLogger
					.logException("Exception", e);
		}
		return _r;
	}

	public OrderProcessInformationModel() {
		realServiceCode = "15101401";
	}

}
