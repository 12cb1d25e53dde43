/*
 * Enumerates the entry points a list can be opened from; only MyNearby, the constant right after
 * the annotation, is deprecated.
 */
package ctrip.android.view.destination.poi.list.adapter;

// 各个入口
public enum FromEntrance {
	District, Keyword,Theme,HotSales,
	// 已经废弃
	@Deprecated
	MyNearby,PoiNearby,
	Grid8,LocalRestaurants;
}
