/*
 * Variant of the hotel picker whose list has no current-city rows. Only loadCityList changes: the
 * list is history followed by every city of the tab, and the index begins with "历史" when there is
 * history.
 */
package ctrip.base.logical.component.commonview.citylist.list;

import android.os.Bundle;

import ctrip.viewcache.util.CitySelectUtil;

/**
 * 酒店城市列表 城市选择器（不含当前城市）
 */
public class CityListForHotelNoCurrent extends CityListForHotel {

	/**
	 * 创建实例
	 */
	public static CityListForHotelNoCurrent newInstance4(Bundle args){
		CityListForHotelNoCurrent listForTrain = new CityListForHotelNoCurrent();
		listForTrain.setArguments(args);
		return listForTrain;
	}
	
	/**
	 * 去除当前城市
	 */
	@Override
	protected void loadCityList(boolean locationFailed) {
		int tab = entity.getmTabType() == 8194 ? 4151
				: 4128;
		 historyList = CitySelectUtil.getInstance().getHistoryCityList(tab);
		 cityList.clear();
		 cityList.addAll(historyList);
		 cityList.addAll(CitySelectUtil.getInstance().getCityList(tab));

		 indexList.clear();
		 if (historyList.size() > 0) {
				indexList.add("历史");
		 }
		 indexList.addAll(CitySelectUtil.getInstance().getIndexList(tab));
	}

}
