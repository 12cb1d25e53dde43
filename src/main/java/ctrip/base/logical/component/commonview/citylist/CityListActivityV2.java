/*
 * Hosts the city list picked by the SELECT_CITY_TYPE value from the launching intent, and returns
 * the chosen city to whoever started it for a result. onCreate reads the type from the intent
 * extras, falling back to mExtraData, and maps it to a list fragment. That fragment is placed
 * directly into the window content. The static opener builds a click listener that starts this
 * activity with the same type as both extra and request code.
 */
package ctrip.base.logical.component.commonview.citylist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.schedule.fragment.ScheduleCityPickerFragment;
import ctrip.base.logical.component.commonview.citylist.list.CityListForHotel;
import ctrip.base.logical.component.commonview.citylist.list.CityListForHotelNoCurrent;
import ctrip.base.logical.component.commonview.citylist.list.CityListForTrain;
import ctrip.base.logical.component.commonview.citylist.list.CityListFragmentV2;

public class CityListActivityV2 extends CtripBaseActivityV2 {

	private int selectCityType;

	private CityListFragmentV2 listFragment = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		// -1 marks "not given" and drives the mExtraData fallback below.
		selectCityType = bundle.getInt("SELECT_CITY_TYPE",-1);
		// 这里bundle拿不到参数，尝试从Extra拿值
		if(selectCityType == -1 && mExtraData!=null){
			// mExtraData is only consulted when the extras carried no type, so an explicit type in
			// the extras always wins.
			selectCityType = mExtraData.getInt("SELECT_CITY_TYPE",-1);
		}
		// 4120 and 4121 open the train list, 4128 the hotel list or the schedule picker, and 4145
		// the hotel list without the current-city rows.
		switch (selectCityType){
			//火车
			case 4120:
			case 4121:
				listFragment = CityListForTrain.newInstance(bundle);
				break;
			case 4128:
				// 行程添加卡片用自己的城市选择（国内、海外历史分开保存）
				if (bundle.getBoolean("SELECT_CITY_SCHEDULE", false))
					listFragment = ScheduleCityPickerFragment.newInstance(bundle);
				else
					listFragment = CityListForHotel.newInstance(bundle);
				break;
			case 4145: // 去除我当前所在城市
				listFragment = CityListForHotelNoCurrent.newInstance4(bundle);
				break;
			// Any other type leaves listFragment null, so nothing is added and the activity shows
			// an empty screen.
			default:
				break;
		}
		// The fragment is installed into android.R.id.content under its own tag name, so no layout
		// of this activity is needed.
		if(listFragment != null)
			FragmentUtil.initFragment(getSupportFragmentManager(), listFragment, listFragment.getTagName(), android.R.id.content);
	}

	/**
	 * A tap that opens the city list of the type for the fragment; the chosen city comes back to
	 * the fragment's onActivityResult, with the type as the request code.
	 */
	public static View.OnClickListener opener(final Fragment fragment, final int selectCityType) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(fragment.getActivity(), CityListActivityV2.class);
				intent.putExtra("SELECT_CITY_TYPE", selectCityType);
				fragment.startActivityForResult(intent, selectCityType);
			}
		};
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
