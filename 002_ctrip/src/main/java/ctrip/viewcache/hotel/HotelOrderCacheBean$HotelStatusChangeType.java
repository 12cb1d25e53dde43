package ctrip.viewcache.hotel;

	/**
	 * Records whether prices changed while ordering; NoStatusChange is the default.
	 */
	public enum HotelOrderCacheBean$HotelStatusChangeType {
		NoStatusChange, PriceUp, MemberPriceChange
	}
