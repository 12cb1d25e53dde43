/*
 * Adds two public names over the flight city view's refresh methods, so pickers call refreshList
 * and refreshIndex; both constructors pass straight through.
 */
package ctrip.base.logical.component.commonview.citylist.list;

import android.content.Context;
import android.util.AttributeSet;

import ctrip.android.view.flight.common.view.city.FlightCityView;

/**
 * 城市列表控件：顶部搜索框和tab、城市列表、侧边字母索引。
 */
public class CityListView extends FlightCityView {

	public CityListView(Context context) {
		super(context);
	}

	public CityListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 列表数据变化后刷新列表 */
	public void refreshList() {
		// Call after new list data is set, as bindListViews does.
		refreshCityList();
	}

	/** 索引数据变化后刷新侧边索引 */
	public void refreshIndex() {
		updateIndexBar();
	}
}
