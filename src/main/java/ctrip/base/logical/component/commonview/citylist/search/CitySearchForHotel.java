/*
 * Hotel flavour of the search page. searchCities queries the hotel database with the keyword,
 * fills in missing display names, keeps the results in hotelCityList for this page's own adapter
 * and adds a no-result row when nothing matched. onCreateView puts a second adapter on the result
 * list and mirrors the base adapter's change notices to it, and a tap passes the city to whichever
 * hotel city-list fragment is found by tag. The last keyword is kept for highlightText, which
 * styles every case-insensitive match.
 */
package ctrip.base.logical.component.commonview.citylist.search;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.citylist.list.CityListForHotel;
import ctrip.base.logical.component.commonview.citylist.list.CityListForHotelNoCurrent;
import ctrip.base.logical.component.commonview.citylist.list.CityListFragmentV2;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 酒店城市搜索：国内或海外城市，结果高亮关键字；选中的城市交给酒店城市列表处理。
 */
public class CitySearchForHotel extends CitySearchFragmentV2 {

	/** 是否搜索海外城市 */
	public boolean overseas = false;
	/**
	 * Fixed at construction; used only when the page gets no selectCityType.
	 */
	final int businessType;
	/**
	 * The last keyword searched; empty until the first search.
	 */
	String searchKeyword = "";
	/**
	 * Replaced, not cleared, by each search; item clicks index into it, so it must match what the
	 * adapter shows.
	 */
	ArrayList<CityModelForCityList> hotelCityList = new ArrayList<CityModelForCityList>();
	/**
	 * Row heights in pixels, converted from 45 and 25 dp at construction.
	 */
	int itemHeight = DensityUtil.dipToPixel(45.0f);
	int titleItemHeight = DensityUtil.dipToPixel(25.0f);
	private CitySearchHotelAdapter hotelAdapter;

	/**
	 * The default type is 4128, the same code searchCities uses when overseas is false.
	 */
	public CitySearchForHotel() {
		this(4128);
	}

	public CitySearchForHotel(int businessType) {
		this.businessType = businessType;
	}

	@Override
	protected void initData() {
		// The constructor's type applies only when no type was given.
		if (selectCityType == -1) {
			selectCityType = businessType;
		}
		hintText = CtripBaseApplication.getInstance().getString(R.string.hotel_city_hint);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base view is built first; this page then sets its own adapter on the same result
		// list.
		View contentView = super.onCreateView(inflater, container, savedInstanceState);
		ListView resultList = (ListView) contentView.findViewById(R.id.auto_fix_result_list);
		hotelAdapter = new CitySearchHotelAdapter(this);
		resultList.setAdapter(hotelAdapter);
		// the base page empties the list this page shows (its cityList) and tells only its own adapter
		resultAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				hotelAdapter.notifyDataSetChanged();
			}
		});
		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes hotelCityList, so clicks use this page's results even
				// though the base adapter drives the refreshes.
				selectCity(hotelCityList.get(position));
			}
		});
		return contentView;
	}

	@Override
	protected List<CityModelForCityList> searchCities(String keywords) {
		// Stored before the query, so highlighting has the keyword even when nothing is found.
		searchKeyword = keywords;
		// overseas alone picks type code 4151, otherwise 4128; businessType plays no part here.
		ArrayList<CityModelForCityList> result = HotelDBUtils.searchCityList(keywords, overseas ? 4151 : 4128);
		for (CityModelForCityList city : result) {
			// Fallback for an empty display name: the combined name, else the plain city name;
			// names already set are kept.
			if (StringUtil.isEmpty(city.cityModel.hotelAdditionInfoModel.displayName)) {
				city.cityModel.hotelAdditionInfoModel.displayName = StringUtil.isEmpty(city.cityModel.cityName_Combine)
						? city.cityModel.cityName : city.cityModel.cityName_Combine;
			}
		}
		if (result.isEmpty()) {
			// 没有结果时显示一条不能选中的提示
			CityModelForCityList noResult = new CityModelForCityList();
			// Id -1 makes selectCity ignore the row.
			noResult.cityModel.cityID = -1;
			noResult.cityModel.cityName = CtripBaseApplication.getInstance().getString(R.string.citylist_search_no_result_2);
			result.add(noResult);
		}
		// Kept for the click lookup.
		hotelCityList = result;
		return result;
	}

	/** 选中的城市交给打开本页的酒店城市列表 */
	void selectCity(CityModelForCityList city) {
		// Ignores the no-result row and any city without a positive id, and does nothing once
		// there is no fragment manager.
		if (city == null || city.cityModel == null || city.cityModel.cityID <= 0 || getFragmentManager() == null) {
			return;
		}
		// Tries the list with the current-city entry first, then the one without it.
		Fragment listFragment = getFragmentManager().findFragmentByTag(CityListForHotel.class.getName());
		if (listFragment == null) {
			listFragment = getFragmentManager().findFragmentByTag(CityListForHotelNoCurrent.class.getName());
		}
		// If neither is found, or the tag names another kind of fragment, the pick is dropped.
		if (listFragment instanceof CityListFragmentV2) {
			((CityListFragmentV2) listFragment).handleCityItemSelected(city);
		}
	}

	/** 景区地图入口：选中该城市 */
	void openScenicMap(CityModel cityModel) {
		// Wraps the model so that the same id checks apply as for a tap.
		CityModelForCityList city = new CityModelForCityList();
		city.cityModel = cityModel;
		selectCity(city);
	}

	/** 把text中所有keyword（不区分大小写）用styleRes的样式显示 */
	CharSequence highlightText(String text, String keyword, int styleRes) {
		// Always returns a spannable of the whole text; an empty keyword or no activity means no
		// styling.
		SpannableString spannable = new SpannableString(text);
		if (StringUtil.isEmpty(keyword) || getActivity() == null) {
			return spannable;
		}
		// Lowercase copies make the match case-insensitive; the spans are set at the same indices
		// in the original text.
		String lowerText = text.toLowerCase();
		String lowerKeyword = keyword.toLowerCase();
		int start = lowerText.indexOf(lowerKeyword);
		// The search resumes after each match, so matches never overlap: "aaa" with the keyword
		// "aa" styles only the first two letters.
		while (start >= 0) {
			// A new span object is made for each match, because setting the same span again would
			// move it rather than add it.
			spannable.setSpan(new TextAppearanceSpan(getActivity(), styleRes), start, start + lowerKeyword.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			start = lowerText.indexOf(lowerKeyword, start + lowerKeyword.length());
		}
		return spannable;
	}
}
