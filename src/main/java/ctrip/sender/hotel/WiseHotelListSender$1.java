package ctrip.sender.hotel;

import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

/**
 * Checks before a list search that both dates are non-empty and that a filter exists. The first
 * failure is reported and stops the check.
 */
class WiseHotelListSender$1 implements Sender.CheckValueInterface {
	WiseHotelListSender$1(WiseHotelListSender wisehotellistsender, String s, String s1, HotelSeniorFilterModel hotelseniorfiltermodel) {
		this.sender = wisehotellistsender;
		this.checkInDate = s;
		this.checkOutDate = s1;
		this.filterModel = hotelseniorfiltermodel;
	}

	@Override
	public boolean checkValue(String methodname, StringBuilder errorInfoBuilder) {
		// StringUtil.emptyOrNull rejects both null and "". Only the first failing field is written
		// to errorInfoBuilder.
		if (StringUtil.emptyOrNull(this.checkInDate)) {
			errorInfoBuilder.append("checkInDate can't be emptyOrNull");
			return false;
		} else if (StringUtil.emptyOrNull(this.checkOutDate)) {
			errorInfoBuilder.append("checkOutDate can't be emptyOrNull");
			return false;
		} else if (this.filterModel == null) {
			errorInfoBuilder.append("filterModel can't be emptyOrNull");
			return false;
		}
		return true;
	}
	
	final WiseHotelListSender sender;
	final String checkInDate;
	final String checkOutDate;
	final HotelSeniorFilterModel filterModel;
}
