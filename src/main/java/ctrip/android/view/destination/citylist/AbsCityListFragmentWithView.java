/*
 * Builds a city picker from a FlightCityView. onCreate prepares the title entity and fills a
 * CityListBuilder for the subclass's list type. createContentView stacks a title view above the
 * city view and hands it the builder's cities and index titles. The fragment acts as the view's
 * action listener: the view asks it for the adapter, positions, names and section titles, and
 * reports taps and data changes to it. Every kind of pick ends in onCityListSelected.
 */
package ctrip.android.view.destination.citylist;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.flight.common.view.city.CityListActionListener;
import ctrip.android.view.flight.common.view.city.FlightCityListEntity;
import ctrip.android.view.flight.common.view.city.FlightCityView;
import ctrip.base.logical.component.commonview.citylist.util.CityListEntity;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

import java.util.ArrayList;

/**
 * City list page: a title, a search box and the indexed list of the type's cities. Subclasses
 * name the type, set the title texts in onCreate and handle the picks and the search.
 */
public abstract class AbsCityListFragmentWithView extends GSBaseFragment implements CityListActionListener {

	/** Title and search box texts; read when the view is built. */
	protected CityListEntity titleBar;

	/**
	 * Holds the cities and the index titles as two lists that the view reads; onDataChanged
	 * refills it.
	 */
	protected CityListBuilder cityListBuilder;

	/**
	 * Set in createContentView and null until the view is built.
	 */
	protected FlightCityView cityListView;

	public abstract CityListType getCityListType();

	/** A city row of the list was tapped. */
	public abstract void onCityListSelected(CityModelForCityList cityModelForCityList);

	/** The search box was tapped. */
	public abstract void showSearch();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before a subclass's onCreate goes on past super, so subclasses can set the title
		// and hint on it.
		titleBar = new CityListEntity();
		titleBar.setmTopLayoutType(FlightCityListEntity.TOP_LAYOUT_SEARCH);
		titleBar.setmTabType(FlightCityListEntity.TAB_SELECT_NONE);
		cityListBuilder = new CityListBuilder(new ArrayList<CityModelForCityList>(), new ArrayList<String>());
		// Filled in onCreate rather than when the view is built, so getCityListType must already
		// return its type this early.
		cityListBuilder.addCityList(getCityListType(), false);
	}

	@Override
	public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout rootView = new LinearLayout(getActivity());
		rootView.setOrientation(LinearLayout.VERTICAL);
		CtripTitleView titleView = new CtripTitleView(getActivity());
		// The title is read only once, here, so a later change to titleBar does not reach the
		// title view.
		titleView.setTitleText(titleBar.getmTitle());
		rootView.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		cityListView = new FlightCityView(getActivity());
		cityListView.setmActionListener(this);
		cityListView.setmEntity(titleBar);
		// A height of 0 with weight 1 makes the city list take all the height left below the
		// title.
		rootView.addView(cityListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
		cityListView.initSearchView();
		cityListView.setmListData(cityListBuilder.cities);
		cityListView.setmIndexData(cityListBuilder.titles);
		cityListView.setmCurrentIndexs(new ArrayList<Integer>());
		cityListView.refreshCityList();
		cityListView.updateIndexBar();
		return rootView;
	}

	@Override
	public BaseAdapter createAdapter() {
		// The adapter belongs to the city view, so this needs createContentView to have run first.
		return cityListView.getmAdapter();
	}

	@Override
	public int getPositionForIndex(int section) {
		// The builder maps a section index from the index bar to a row position.
		return cityListBuilder.getPosition2(section);
	}

	@Override
	public String getDisplayName(int position) {
		// Reads by row position from the builder's list, so position must be within that list's
		// size.
		return cityListBuilder.cities.get(position).cityModel.cityName;
	}

	@Override
	public String getSectionTitle(int section) {
		return cityListBuilder.titles.get(section);
	}

	@Override
	public void onCityItemSelected(CityModelForCityList city) {
		onCityListSelected(city);
	}

	@Override
	public void onCitySelected(CityModelForCityList city) {
		onCityListSelected(city);
	}

	@Override
	public void onCitySelected(CityModel city) {
		// A bare CityModel is wrapped so that every kind of pick shares one callback.
		CityModelForCityList cityModelForCityList = new CityModelForCityList();
		cityModelForCityList.cityModel = city;
		onCityListSelected(cityModelForCityList);
	}

	@Override
	public void onDataChanged() {
		// Cleared before reloading so the cities are not appended twice.
		cityListBuilder.clear();
		cityListBuilder.addCityList(getCityListType(), false);
		cityListView.refreshCityList();
		cityListView.updateIndexBar();
	}

	@Override
	public void onSearchClick() {
		showSearch();
	}
}
