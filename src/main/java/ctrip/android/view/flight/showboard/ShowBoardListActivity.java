/*
 * Creates the result list fragment from the intent's extras, puts it in the root content area, and
 * keeps a reference so that picker results can reach it. When a picker returns, only a successful
 * result that carries data is handled. A city model goes to onCitySelected; otherwise a calendar
 * goes to onDateSelected.
 */
package ctrip.android.view.flight.showboard;

import android.content.Intent;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.showboard.fragment.CtripBoardListFragment;
import ctrip.business.viewmodel.CityModelForCityList;

import java.util.Calendar;

/**
 * The board's search result page: hosts the result list under its own search board, and hands
 * the city and date pickers' answers to it.
 */
public class ShowBoardListActivity extends CtripBaseActivityV2 {
	/**
	 * Assigned in onCreate; onActivityResult relies on it being set.
	 */
	private CtripBoardListFragment listFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listFragment = new CtripBoardListFragment();
		listFragment.setArguments(getIntent() != null ? getIntent().getExtras() : null);
		FragmentTransactionHelper.initFragment(getSupportFragmentManager(), listFragment, listFragment.getTagName(), android.R.id.content);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or a result without data changes nothing.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		// 4115/4116: an airport city from the board's city picker; a date from its calendar
		if (data.getSerializableExtra("key_city_data") instanceof CityModelForCityList) {
			// The city key is checked before the date key, so a result that carries both is
			// treated as a city.
			listFragment.onCitySelected((CityModelForCityList) data.getSerializableExtra("key_city_data"));
		} else if (data.getSerializableExtra("key_calendar_single_date") instanceof Calendar) {
			listFragment.onDateSelected((Calendar) data.getSerializableExtra("key_calendar_single_date"));
		}
	}
}
