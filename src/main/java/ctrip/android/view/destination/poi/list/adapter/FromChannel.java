package ctrip.android.view.destination.poi.list.adapter;

// 各个入口
public enum FromChannel {
	/**
	 * 已经废弃
	 */
	@Deprecated
	Ticket, Local, Guide, PoiDetails, PoiDetail_AllDest, VoiceSearch, HomeSearch, ShoppingGuide
}
