package ctrip.viewcache.hotel;

	/**
	 * Hotel marking type; MarkHotelTypeNormal is the default.
	 */
	public enum HotelOrderCacheBean$MarkHotelType {
		MarkHotelTypeNormal, MarkHotelTypeBooking, MarkHotelTypeAgoda
	}
