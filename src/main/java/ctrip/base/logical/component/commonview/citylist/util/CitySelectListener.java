/*
 * One callback through which a search page returns the chosen city.
 */
package ctrip.base.logical.component.commonview.citylist.util;

import ctrip.business.viewmodel.CityModel;

/**
 * 城市搜索页选中城市的回调
 */
public interface CitySelectListener {

	void onCitySelected(CityModel city);
}
