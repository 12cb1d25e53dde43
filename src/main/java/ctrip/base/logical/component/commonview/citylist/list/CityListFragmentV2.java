/*
 * Template for city pickers. onCreate reads the arguments, then calls setupEntity before
 * loadCityList(false), so the entity and the lists are ready before onCreateView builds a vertical
 * title-plus-list layout and hands the data over in bindListViews. The list view calls back
 * through the CityListActionListener and CitySelectListener methods, which forward to abstract
 * hooks that each business implements. returnSelection is the shared way out: it records real
 * cities in history and finishes the activity with the result.
 */
package ctrip.base.logical.component.commonview.citylist.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.view.flight.common.view.city.CityListActionListener;
import ctrip.base.logical.component.commonview.citylist.util.CityListEntity;
import ctrip.base.logical.component.commonview.citylist.util.CityListUtil;
import ctrip.base.logical.component.commonview.citylist.util.CitySelectListener;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

/**
 * 城市选择器的基类：读取选择类型、出发/到达和上次选中的城市，准备列表数据，
 * 把数据交给列表控件，选中后保存历史并把结果（key_city_data、key_city_type）返回给调用页。
 */
public abstract class CityListFragmentV2 extends CtripBaseFragmentV2 implements CityListActionListener, CitySelectListener {

	/** 选择城市的业务类型 */
	protected int businessType = -1;
	/** 是否出发城市 */
	protected boolean isDepart = true;
	/** 上次选中的城市 */
	protected CityModelForCityList selectedItem;
	/**
	 * Built by setupEntity; onCreateView reads its title, so it must be set before the view is
	 * created.
	 */
	protected CityListEntity entity;
	/** 定位到的城市 */
	protected CityModel locationCity;
	/** 列表是否带有定位条目 */
	protected boolean hasLocationItem;
	/**
	 * The lists start empty rather than null and hold what loadCityList prepared; bindListViews
	 * passes them to the view.
	 */
	protected ArrayList<CityModelForCityList> cityList = new ArrayList<CityModelForCityList>();
	protected ArrayList<CityModelForCityList> historyList = new ArrayList<CityModelForCityList>();
	protected ArrayList<String> indexList = new ArrayList<String>();
	/**
	 * Null until onCreateView; callbacks such as createAdapter read it, so they work only once the
	 * view exists.
	 */
	protected CityListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageCode = "widget_city_list";
		// Missing arguments keep the defaults: type -1, the departure side and no previous city.
		Bundle args = getArguments();
		if (args != null) {
			businessType = args.getInt("SELECT_CITY_TYPE", -1);
			isDepart = args.getBoolean("SELECT_CITY_TYPE_LEFT", true);
			// Accepted only when it really is a CityModelForCityList; anything else leaves
			// selectedItem null.
			Serializable selected = args.getSerializable("SELECT_CITY_SINGLE");
			if (selected instanceof CityModelForCityList) {
				selectedItem = (CityModelForCityList) selected;
			}
		}
		// The order matters: subclasses build the entity first, then the lists. false means
		// locating has not failed, so the list may carry the location entry.
		setupEntity();
		loadCityList(false);
	}

	/** 标题、列表控件；子类可换成自己的布局 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Built in code with no layout file: the title takes its natural height, and the list
		// takes the rest through height 0 and weight 1.
		LinearLayout rootView = new LinearLayout(getActivity());
		rootView.setOrientation(LinearLayout.VERTICAL);
		CtripTitleView titleView = new CtripTitleView(getActivity());
		titleView.setTitleText(entity.getmTitle());
		titleView.setOnTitleClickListener(new CtripTitleClickListener() {
			@Override
			public void onLogoClick(View v) {
				// The util is given the type and the side, so the logo action can differ per
				// picker.
				CityListUtil.onLogoClicked(businessType, isDepart);
			}
		});
		rootView.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		listView = new CityListView(getActivity());
		// The view gets this fragment as its listener and the entity before any data is bound.
		listView.setmActionListener(this);
		listView.setmEntity(entity);
		rootView.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
		// Called last, once the list view is in the layout.
		bindListViews();
		return rootView;
	}

	/** 把搜索框、tab、列表数据和索引交给列表控件 */
	protected void bindListViews() {
		listView.initSearchView();
		listView.setCurrentModel(selectedItem);
		listView.setmListData(cityList);
		listView.setmIndexData(indexList);
		// findCurrentPositions runs here, so it sees the lists as loadCityList left them.
		listView.setmCurrentIndexs(findCurrentPositions());
		listView.refreshList();
		listView.refreshIndex();
	}

	/** 预先读取城市数据 */
	protected void prepareCityData() {
		// Only forwards to the subclass hook.
		preloadCityCache();
	}

	/**
	 * 选中城市：保存到历史，把城市和类型返回给调用页并关闭。
	 */
	protected void returnSelection(int historyType, CityModelForCityList city) {
		// Nothing is saved or returned for a null city or one without a model; the page stays
		// open.
		if (city == null || city.cityModel == null) {
			return;
		}
		// Only positive ids reach the history, so placeholder rows such as the searches' no-result
		// row (id -1) never do.
		if (city.cityModel.cityID > 0) {
			DatabaseAccess.saveCityQueryHistory(historyType, city);
		}
		Activity activity = getActivity();
		// Without an activity the history is still saved, but no result is delivered and nothing
		// is closed.
		if (activity != null) {
			Intent intent = new Intent();
			intent.putExtra("key_city_data", city);
			intent.putExtra("key_city_type", historyType);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

	// ---- 列表控件的回调 ----

	@Override
	public BaseAdapter createAdapter() {
		// Returns the view's own adapter; it needs listView, so it is valid only after
		// onCreateView.
		return listView.getmAdapter();
	}

	@Override
	public int getPositionForIndex(int section) {
		return getItemPosition(section);
	}

	@Override
	public String getDisplayName(int position) {
		return getItemTitle(position);
	}

	@Override
	public String getSectionTitle(int section) {
		// The section titles come from indexList; an index outside it throws.
		return indexList.get(section);
	}

	@Override
	public void onCityItemSelected(CityModelForCityList city) {
		// Both selection callbacks end in the same subclass hook, whether the pick came from the
		// list or from the selection listener.
		handleCityItemSelected(city);
	}

	@Override
	public void onCitySelected(CityModelForCityList city) {
		handleCityItemSelected(city);
	}

	@Override
	public void onDataChanged() {
		// Tab changes and retries reach the subclass through refreshData.
		refreshData();
	}

	@Override
	public void onSearchClick() {
		openSearch();
	}

	// ---- 各业务实现 ----

	/** 列表条目显示的名称 */
	public abstract String getItemTitle(int position);

	/** 索引对应的列表位置 */
	public abstract int getItemPosition(int section);

	/** 列表中选中城市 */
	public abstract void handleCityItemSelected(CityModelForCityList city);

	/** 搜索页选中城市 */
	@Override
	public abstract void onCitySelected(CityModel city);

	/** 准备标题、tab等设置 */
	protected abstract void setupEntity();

	/** 生成列表数据和索引，locationFailed为true时不带定位条目 */
	protected abstract void loadCityList(boolean locationFailed);

	/** 上次选中的城市在列表中的位置 */
	protected abstract List<Integer> findCurrentPositions();

	/** 打开搜索页 */
	public abstract void openSearch();

	/** tab切换或重试后刷新数据 */
	public abstract void refreshData();

	/** 预先读取城市缓存 */
	protected abstract void preloadCityCache();
}
