/*
 * Extends the flight city list settings with a hasService flag that starts true; setmHasService
 * returns this, so it chains with other setters.
 */
package ctrip.base.logical.component.commonview.citylist.util;

import ctrip.android.view.flight.common.view.city.FlightCityListEntity;

/**
 * 城市列表头部的设置（标题、顶部布局、tab、搜索提示、业务类型），以及该业务是否有服务。
 */
public class CityListEntity extends FlightCityListEntity {

	private static final long serialVersionUID = 1L;

	private boolean hasService = true;

	public boolean ismHasService() {
		return hasService;
	}

	public CityListEntity setmHasService(boolean hasService) {
		this.hasService = hasService;
		return this;
	}
}
