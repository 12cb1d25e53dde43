/*
 * Response bean for the vendor comparison search, holding a result code, a message, the hotel's
 * name and an optional list of base room information models. It carries service code 15005901,
 * like the request, and clone gives the copy a list from BeanListCloner.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelBaseRoomInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class VendorComparativeInfoSearchResponse extends CtripBusinessBean
		implements Cloneable {
	/**
	 * Codes from the format text: 0 means success, 1 a service exception, 2 that no room type is
	 * available.
	 */
	@SerializeField(index = 0, format = "0 = 成功;1 = 服务异常;2 = 无可用房型", length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int result = 0;
	@SerializeField(index = 1, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String resultMessage = "";
	@SerializeField(index = 2, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String hotelName = "";
	@SerializeField(index = 3, format = "", length = 0, require = false, serverType = "HotelBaseRoomInformation", type = SerializeType.List)
	public ArrayList<HotelBaseRoomInformationModel> hotelBaseRoomInfoList = new ArrayList();

	public VendorComparativeInfoSearchResponse() {
		this.realServiceCode = "15005901";
	}

	/**
	 * Only the list needs replacing after super.clone(); if BeanListCloner.cloneBeans throws, the
	 * error is logged and the copy is returned still sharing this response's list.
	 */
	public VendorComparativeInfoSearchResponse clone() {
		Object bean = null;
		try {
			bean = super.clone();
			((VendorComparativeInfoSearchResponse) bean).hotelBaseRoomInfoList = BeanListCloner
					.cloneBeans(this.hotelBaseRoomInfoList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ((VendorComparativeInfoSearchResponse) bean);
	}
}
