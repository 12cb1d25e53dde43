package ctrip.viewcache.hotel;

	/**
	 * Marks which page opened the map; Others is the default.
	 */
	public enum HotelMapPoiCacheBean$HotelPageType {
		Others, DetailMap, OrderDetailMap
	}
