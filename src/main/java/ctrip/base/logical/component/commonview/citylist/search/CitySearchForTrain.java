/*
 * Train flavour of the search page: initData sets the hint, and searchCities queries the train
 * database with a type code that follows the page's selectCityType.
 */
package ctrip.base.logical.component.commonview.citylist.search;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.database.TrainDatabase;
import ctrip.business.viewmodel.CityModelForCityList;

/**
 * 火车城市搜索：按名称或拼音前缀查找车站城市
 */
public class CitySearchForTrain extends CitySearchFragmentV2 {

	/**
	 * The arguments are attached through setArguments, so the platform keeps them when it
	 * recreates the fragment.
	 */
	public static CitySearchForTrain newInstance(Bundle args) {
		CitySearchForTrain fragment = new CitySearchForTrain();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initData() {
		hintText = CtripBaseApplication.getInstance().getString(R.string.train_city_hint);
	}

	@Override
	protected List<CityModelForCityList> searchCities(String keywords) {
		// 4120 is passed through; any other type, including -1 when none was given, searches with
		// 4121.
		int type = selectCityType == 4120 ? 4120 : 4121;
		ArrayList<CityModelForCityList> result = TrainDatabase.getCityListByFilter(keywords, type);
		if (result.isEmpty()) {
			// 没有结果时显示一条不能选中的提示
			CityModelForCityList noResult = new CityModelForCityList();
			// The same -1 id that the hotel search uses for its hint row, so the pickers'
			// positive-id checks skip it.
			noResult.cityModel.cityID = -1;
			noResult.cityModel.cityName = CtripBaseApplication.getInstance().getString(R.string.citylist_search_no_result_2);
			result.add(noResult);
		}
		return result;
	}
}
