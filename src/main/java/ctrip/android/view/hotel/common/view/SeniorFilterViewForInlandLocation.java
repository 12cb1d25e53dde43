/*
 * Shows a location filter for hotel searches and writes the user's pick into a
 * HotelSeniorFilterModel. onCreate reads the city, dates, business type and current filter from
 * the arguments, and onCreateView starts loadFilterData. When the location data is ready, initTabs
 * builds one TabHost tab per top-level tab model and calls selectTab. A tab change then leads to
 * requestKeywordList, which fills the tab's keyword list. A keyword pick goes through
 * filterItemListener to onLocationItemSelected or a pushed SeniorFilterViewForSingleChoiceList,
 * and finishWithFilter hands a clone of the model to the target fragment or the map activity.
 */
package ctrip.android.view.hotel.common.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.view.R;
import ctrip.android.view.hotel.inland.HotelListFragment2;
import ctrip.android.view.hotel.inland.HotelListMapActivity;
import ctrip.android.view.hotel.wise.WiseHotelListFragment;
import ctrip.android.view.hotel.wise.WiseHotelListMapActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.ServerInterfaceHandler;
import ctrip.base.logical.component.widget.CtripSingleChoiceListView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.ItemSelectedListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.DataReadThread;
import ctrip.business.util.ThreadPool;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelSeniorFilterDataModel;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.ScreeningSender;
import ctrip.viewcache.hotel.viewmodel.KeywordTabViewModel;
import ctrip.viewcache.widget.ScreeningCacheBean;
import ctrip.viewcache.widget.ScreeningCacheBean.HotelDataTypeEnum;

import java.util.ArrayList;

/**
 * 
 * 上下滑筛选国内酒店位置界面
 *
 */
public class SeniorFilterViewForInlandLocation extends CtripServiceFragment implements
		DialogButtonListener3, DialogActionListener{

	/**
	 * Created in loadFilterData for that request's token; it forwards results to the list from
	 * getServerInterfaces, which holds only loadingLayout.
	 */
	protected ServerInterfaceHandler serverHandler;
	private CtripLoadingLayout loadingLayout;
	/**
	 * Pixel height for every tab indicator: 58dp converted in onCreateView and applied by
	 * resizeTabs.
	 */
	private int tabHeight;
	TabHost tabHost;
	TabWidget tabWidget;
	/**
	 * Built from the application context in onCreateView and kept for createTabView and addTab,
	 * which run outside onCreateView.
	 */
	private LayoutInflater inflater;
	/**城市model**/
	CityModel cityModel;
	/**筛选view **/
	private CtripSingleChoiceListView singleChoiceList;
	/**选择条件model**/
	HotelSeniorFilterModel filterModel;
	/**筛选list数据**/
	HotelSeniorFilterDataModel filterDataModel;
	/**
	 * Check-in and check-out days from the arguments, sent with both the location request and
	 * every keyword request.
	 */
	private String checkInDay;
	private String checkOutDay;
	/**标记**/
	public final String tag = "SeniorFilterViewForInlandLocation";
	/**请求token**/
	private ArrayList<String> tokens = new ArrayList<String>();
	/**tab盛放view**/
	protected TabContentFactory tabContentFactory = new TabContentFactory() {
		@Override
		public View createTabContent(String tag) {
			// TabHost calls this when it first needs a tab's content, passing the tag that addTab
			// gave the tab (the model's currentTabId).
			return createTabView(tag);
		}
	};

	/**
	 * Keyword entries of the current tab, rebuilt on each keyword response. List positions index
	 * straight into it, so position 0 is always the dataID -1 entry. In tabs whose rootTabType is
	 * "6", position 1 is a second -1 entry for the whole line.
	 */
	ArrayList<FilterSimpleDataModel> filterItems = new ArrayList<FilterSimpleDataModel>();
	/** 必须添加 --- Start ---**/
	/** tab标记**/
	String tabLocationType = "";
	/** 缓存数据**/
	private ScreeningCacheBean screeningCache = ScreeningCacheBean.getInstance();
	/**当前选中tab类model**/
	KeywordTabViewModel currentTabModel = new KeywordTabViewModel();
	/**选择条件**/
	ItemSelectedListener filterItemListener = new ItemSelectedListener() {
		@Override
		public void onSingleItemSelected(View adapter, int position, long arg2, Object obj) {
			// Types "6" and "7" are handled here and return: position 0 clears the location,
			// position 1 selects the whole line, and any other position selects one entry under
			// the line.
			if(tabLocationType.equals("6")||tabLocationType.equals("7")){
				//地铁和地铁以及地铁code、分支
				if(position == 0){
					// Goes through the common path, which resets locationType to the first tab and
					// clears isSetLocation.
					onLocationItemSelected(0);
				}else if(position == 1){
					// Picking the whole line stores the tab model as selectMetroLine and also
					// makes it the only entry of selectLocationList, so both places hold the same choice.
					filterModel.selectMetroLine = HotelSeniorFilterDataModel.getFilterModelFromTabModel(currentTabModel);
					filterModel.selectLocationList.clear();
					filterModel.selectLocationList.add(filterModel.selectMetroLine);
					filterModel.isSetLocation = true;
					// "6" marks a whole-line choice; "7" below marks a single entry under a line.
					// Both map back to tab "6" when the view is reopened.
					filterModel.locationType = "6";
					finishWithFilter(filterModel); 
				}else{
					// selectMetroLine still records the sub-tab the entry came from, while
					// selectLocationList holds the entry itself. The restore logic in
					// requestKeywordList and selectTab compares both names.
					filterModel.isSetLocation = true;
					filterModel.selectMetroLine = HotelSeniorFilterDataModel.getFilterModelFromTabModel(currentTabModel);
					filterModel.selectLocationList.clear();
					filterModel.selectLocationList.add(filterItems.get(position));
					// Adds a default distance (id and value "4", custom-km label) only if none is
					// set, so a distance the user already chose is kept.
					if(!filterModel.isSetDistance){
						FilterSimpleDataModel distanceModel = new FilterSimpleDataModel();
						distanceModel.dataName = getResources().getString(R.string.hotel_inland_filter_choice_custom_km);
						distanceModel.dataID = "4";
						distanceModel.dataValue = "4";
						filterModel.selectDistance = distanceModel;
						filterModel.isSetDistance = true;
					}
					filterModel.locationType = "7";
					finishWithFilter(filterModel); 
				}
				return;
			}
			// For type "-15", any row but the first stores the picked item and opens a
			// second-level list instead of finishing. Position 0 falls through to
			// onLocationItemSelected(0).
			if(tabLocationType.equals("-15") && position != 0){
				//地标分支
				final FilterSimpleDataModel model = filterItems.get(position);
				filterModel.selectHotLandmarkTab = model;
				Bundle b = new Bundle();
				// Arguments for the pushed list: business type, city, the current filter model,
				// list type 17, key_type 3, and the picked item's id and name as data id and
				// title.
				b.putSerializable("key_business_type", getArguments().getInt("key_business_type"));
				b.putSerializable("key_cityModel", cityModel);
				b.putSerializable("Key_filter_model", filterModel);
				b.putBoolean("KEY_Is_KeyWord", false);
				b.putInt("Key_list_type", 17);
				b.putInt("key_type",3);
				b.putString("key_data_id", model.dataID);
				b.putString("key_title", model.dataName);

				SeniorFilterViewForSingleChoiceList view = SeniorFilterViewForSingleChoiceList.newInstance(b);
				// Makes this fragment the pushed list's target fragment, with RESULT_OK as the
				// request code.
				view.setTargetFragment(SeniorFilterViewForInlandLocation.this, Activity.RESULT_OK);
				// The pushed fragment goes over android.R.id.content with right-in/left-out
				// animations for both enter and pop, under the tag location_fragment.
				FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
				fragmentTransaction.setCustomAnimations(R.animator.translate_right_in,R.animator.translate_left_out,
						R.animator.translate_right_in,R.animator.translate_left_out);
				fragmentTransaction.a(android.R.id.content, view, "location_fragment");
				fragmentTransaction.a("location_fragment");
				fragmentTransaction.b();

				return;
			}
			onLocationItemSelected(position);

		};
	};
	/**tab条件**/
	private ItemSelectedListener tabItemListener = new ItemSelectedListener() {
		@Override
		public void onSingleItemSelected(View adapter, int position, long arg2, Object obj) {
			// Handles clicks in the left sub-tab column. It highlights the row, makes that sub-tab
			// current and reloads the keyword list for it. Objects or views of other types are
			// ignored.
			CtripActionLogUtil.logCode("c_item_middle");
			if(obj instanceof KeywordTabViewModel && adapter instanceof CtripSingleChoiceListView){
				((CtripSingleChoiceListView)adapter).setListSelectIndex(position);
				currentTabModel = (KeywordTabViewModel) obj;
				requestKeywordList(currentTabModel);
			}
		};
	};
	/**选择数据类型**/
	private ScreeningCacheBean filterCache = ScreeningCacheBean.getInstance();
	private HotelDataTypeEnum dataType = HotelDataTypeEnum.INLAND_HOTEL;
	/******公共必须添加---End ---********/
	/** 数据加载 **/
	private LoadingCallback loadingCallback = new LoadingCallback() {

		@Override
		public void onRequestCancel(String tag, ResponseModel response) {

		}

		@Override
		public void onRequestSuccess(String tag, ResponseModel response, boolean toMemory) {
			// The location data has arrived, so the tabs can now be built from the cached data.
			initTabs();
		}

		@Override
		public void onRequestFail(String tag, ResponseModel response, boolean toMemory) {
			// Passes this fragment as the dialog's listener, so the dialog's buttons arrive at
			// onNegtiveBtnClick, onPositiveBtnClick or onSingleBtnClick below.
			DialogHelper2.showErrorDialog(response, SeniorFilterViewForInlandLocation.this,
					(CtripBaseActivityV2) getActivity(), true);
		}
	};
	/**选项**/
	private void requestKeywordList(final KeywordTabViewModel tabModel) { 

		// Works on the tab content currently shown; if TabHost has no current view, no request is
		// sent. Views are looked up on each call because every tab has its own content view with
		// its own loading layout and keyword list.
		View currentView = tabHost.getCurrentView();
		if(currentView != null){
			final CtripLoadingLayout loadingLayout = (CtripLoadingLayout) currentView.findViewById(R.id.tabview_loading);
			final CtripSingleChoiceListView keywordList = (CtripSingleChoiceListView) currentView.findViewById(R.id.keyword_list);
			keywordList.setListItemPadding(0);
			keywordList.setOnlyShowCube(false);
			SenderResultModel senderModel = ScreeningSender.getInstance().sendGetKeywordDataList(cityModel, checkInDay,checkOutDay, dataType, tabModel);
			// Passes this fragment's tag and the new request's token to cancelOtherSession before
			// sending.
			cancelOtherSession(tag, senderModel.getToken());
			// No cover dialog; progress is shown only inside the tab's own loadingLayout through
			// the callbacks below.
			CtripBussinessExchangeModel bussinessModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderModel)
			.setShowCover(false).setCancelable(true).create();
			bussinessModel.setCallBack(new ServerInterface() {
				@Override
				public void onRequestStart(SenderResultModel resultModel) {
					loadingLayout.showLoading();
				}
				public void onRequestCancel(String token, ResponseModel response) {
					loadingLayout.hideLoading();
				}
				@Override
				public void onRequestSuccess(String tag, ResponseModel response, boolean toMemory) {
					loadingLayout.hideLoading();
					filterItems.clear();
					// Builds the rows in the order filterItemListener expects: the -1 row first,
					// then the second -1 row for root type "6", then the entries from
					// filterDataModel for this tab model.
					FilterSimpleDataModel allDataModel = new FilterSimpleDataModel();
					allDataModel.dataID = "-1";
					allDataModel.dataName = "\u4e0d\u9650";
					filterItems.add(allDataModel);
					if(tabModel.rootTabType.equals("6")){
						FilterSimpleDataModel allDataModel2 = new FilterSimpleDataModel();
						allDataModel2.dataID = "-1";
						allDataModel2.dataName = "\u5168\u7ebf";
						filterItems.add(allDataModel2);
					}
					ArrayList<FilterSimpleDataModel> dataList = filterDataModel.getKeywordDataList(tabModel);
					filterItems.addAll(dataList);
					keywordList.setListData(filterItems);
					// The listener is set again on every response, because the list belongs to
					// whichever tab content was current.
					keywordList.setOnSingleItemSelectedListener(filterItemListener);
					// Restores the saved selection only when this tab is the one the saved
					// locationType came from. Otherwise the list is scrolled back and row 0 is
					// selected.
					if(tabLocationType.equals(filterModel.locationType)){									
						if(filterModel.locationType.equals("-15")){
							keywordList.setListSelectedItemForSimpleData(filterModel.selectHotLandmarkTab);
						}else{
							if(tabLocationType.equals("6")||tabLocationType.equals("7")){
								// For types "6" and "7", a sub-tab whose name matches neither the
								// saved line nor the saved entry resets to row 0. Example: the
								// saved line name is X and the user now views sub-tab Y, so row 0
								// is selected. On a match, type "6" selects row 1 (whole line) and
								// type "7" selects the saved entry.
								if(!currentTabModel.currentTabName.equals(filterModel.selectMetroLine.dataName) && !currentTabModel.currentTabName.equals(filterModel.selectLocationList.get(0).dataName)){
									// Switching stackFromBottom to true and back to false makes
									// the list lay out again from the top before the index is set.
									if (!keywordList.isStackFromBottom()) {
										keywordList.setStackFromBottom(true);
									}
									keywordList.setStackFromBottom(false);
									keywordList.setListSelectedIndex(0);
								}else{
									if(tabLocationType.equals("6")){
										if (!keywordList.isStackFromBottom()) {
											keywordList.setStackFromBottom(true);
										}
										keywordList.setStackFromBottom(false);
										keywordList.setListSelectedIndex(1);
									}else if(tabLocationType.equals("7")){
										FilterSimpleDataModel selectedModel =  filterModel.selectLocationList.get(0);
										keywordList.setListSelectedItemForSimpleData(selectedModel);
									}
								}
							}else{
								// Other types restore by the first saved location entry.
								// filterItemListener and onLocationItemSelected always leave
								// exactly one entry there.
								FilterSimpleDataModel selectedModel =  filterModel.selectLocationList.get(0);
								keywordList.setListSelectedItemForSimpleData(selectedModel);
							}
						}
					}else{
						if (!keywordList.isStackFromBottom()) {
							keywordList.setStackFromBottom(true);
						}
						keywordList.setStackFromBottom(false);
						keywordList.setListSelectedIndex(0);
					}
				}
				@Override
				public void onRequestFail(String tag, ResponseModel response, boolean toMemory) {
					loadingLayout.hideLoading();
				}
			});
			// Sends with the callback built above and this fragment as the sender.
			BusinessDialogHelper.sendRequest(bussinessModel,this, (CtripBaseActivityV2) getActivity());
		}
	}
	/**生成tab**/
	protected View createTabView(final String tag) {
		// Builds one tab's content: a left column of sub-tabs (tabListView) and the keyword list.
		// The tag is matched against each top-level model's currentTabType, and the loop stops at
		// the first match.
		final View view = inflater.inflate(R.layout.tabview, null);
		final LinearLayout tabListContainer = (LinearLayout) view.findViewById(R.id.tab_listview_container);
		final CtripSingleChoiceListView tabListView = (CtripSingleChoiceListView) view
				.findViewById(R.id.tabview_listview);
		final CtripSingleChoiceListView keywordListView = (CtripSingleChoiceListView) view
				.findViewById(R.id.keyword_list);
		tabListView.setNeedHight(true);
		tabListView.setListItemPadding(0);
		tabListView.setItemLayout(R.layout.inland_filter_listitem_onlytext_padding);
		keywordListView.setOnlyShowCube(false);
		ArrayList<KeywordTabViewModel> tabDataList = filterDataModel.locationAndLandmarkTabsList;
		for(int i=0;i<tabDataList.size();i++){
			KeywordTabViewModel model = tabDataList.get(i);
			//获取当前model类型
			if(!tag.equals(model.currentTabType)){
				continue;
			}
			currentTabModel = model;
			// Tabs with sub-tabs show the left column, filled from the cached filter data. The
			// first sub-tab is current unless a location is set and a sub-tab's name equals the
			// saved metro line's name. nextTabList must not be empty here, because get(0) is
			// called.
			if(currentTabModel.hasNextTab){
				keywordListView.setItemLayout(R.layout.inland_filter_indicator_color_listitem);
				// Reloads filterDataModel from the same cache entry that initTabs reads.
				filterDataModel = (HotelSeniorFilterDataModel) filterCache.standardFilterList.get(dataType);
				ArrayList<KeywordTabViewModel> nextTabList = filterDataModel.getNextTabList(currentTabModel);
				tabListContainer.setVisibility(View.VISIBLE);
				tabListView.setVisibility(View.VISIBLE);
				tabListView.setListData(nextTabList);
				tabListView.setOnSingleItemSelectedListener(tabItemListener);
				currentTabModel = nextTabList.get(0);
				if(filterModel.isSetLocation){
					for(KeywordTabViewModel tempModel:nextTabList){
						if(tempModel.currentTabName.equals(filterModel.selectMetroLine.dataName)){
							currentTabModel = tempModel;
							break;
						}
					}
				}
				if(filterModel.isSetLocation){
					tabListView.setListSelectedItemAndPositon(currentTabModel);
				}else{
					tabListView.setListSelectIndex(0);
				}
			}else{
				// Tabs without sub-tabs hide the left column and use the text-only row layout for
				// the keyword list.
				keywordListView.setItemLayout(R.layout.inland_filter_listitem_onlytext);
				tabListView.setVisibility(View.GONE);
				tabListContainer.setVisibility(View.GONE);
			}
			break;
		}
		return view;
	}
	/**选择tab**/
	protected void selectTab() {
		// Registers the tab-change listener and then selects the tab that matches the saved type.
		// The listener restyles every indicator: the current one is white with its bar hidden, and
		// the others show the bar with the selection colour.
		this.tabHost.setOnTabChangedListener(new OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {
				CtripActionLogUtil.logCode("c_category");
				int count = tabWidget.getChildCount();
				int currentTab = tabHost.getCurrentTab();
				for (int i = 0; i < count; i++) {
					View tabContainer = tabWidget
							.getChildAt(i);
					ImageView bar = (ImageView) tabContainer
							.findViewById(R.id.bar);
					ImageView indicator = (ImageView) tabContainer
							.findViewById(R.id.indicator);
					ImageView imageView_arrow = (ImageView) tabContainer.findViewById(R.id.img_arrow);
					if (i == currentTab) {
						// Widget index i matches list index i, because initTabs adds the tabs in
						// the order of locationAndLandmarkTabsList.
						KeywordTabViewModel currentTabModel2 = filterDataModel.locationAndLandmarkTabsList.get(i);
						if(currentTabModel2!= null){
							tabLocationType = currentTabModel2.currentTabId;
							// Tab "6" becomes type "7" while the saved filter is a single entry,
							// so requestKeywordList restores that entry instead of row 1.
							if(currentTabModel2.currentTabId.equals("6") && filterModel.locationType.equals("7")){
								tabLocationType = "7";
							}
							currentTabModel = filterDataModel.locationAndLandmarkTabsList.get(i);
							if(currentTabModel.hasNextTab){
								//如果有下层级tab
								ArrayList<KeywordTabViewModel> nextTabList = filterDataModel.getNextTabList(currentTabModel);
								if(!nextTabList.isEmpty()){
									// A saved "6"/"7" location picks the first sub-tab whose name
									// matches the saved line or the saved entry. If none matches,
									// currentTabModel stays the top-level tab. Otherwise the first
									// sub-tab is used.
									if(filterModel.isSetLocation && (filterModel.locationType.equals("6") || filterModel.locationType.equals("7"))){
										for(KeywordTabViewModel tempModel:nextTabList){
											if(tempModel.currentTabName.equals(filterModel.selectMetroLine.dataName) || tempModel.currentTabName.equals(filterModel.selectLocationList.get(0).dataName)){
												currentTabModel = tempModel;
												break;
											}
										}
									}else{
										currentTabModel = nextTabList.get(0);
									}
									// Syncs the visible sub-tab column with the chosen sub-tab,
									// then invalidates its adapter so the rows redraw with the new
									// selection.
									CtripSingleChoiceListView tabListView = (CtripSingleChoiceListView) tabHost
											.getCurrentView().findViewById(R.id.tabview_listview);
									if(filterModel.isSetLocation){
										tabListView.setListSelectedItemAndPositon(currentTabModel);
									}else{
										tabListView.setListSelectIndex(0);
										if (!tabListView.isStackFromBottom()) {
											tabListView.setStackFromBottom(true);
										}
										tabListView.setStackFromBottom(false);
									}
									((BaseAdapter)tabListView.getAdapter()).notifyDataSetInvalidated();
								}
							}
							// Reloads keywords for the chosen tab or sub-tab on every tab change.
							requestKeywordList(currentTabModel);
						}
						tabContainer.setBackgroundColor(getResources().getColor(R.color.common_white));
						bar.setVisibility(View.GONE);
					} else {
						// For tabs that are not current, only content children that are
						// LinearLayouts have their keyword list scrolled back to row 0.
						View keywordList = tabHost.getTabContentView().getChildAt(i);
						if(keywordList instanceof LinearLayout){
							((CtripSingleChoiceListView)keywordList.findViewById(R.id.keyword_list)).setSelection(0);
						}
						bar.setVisibility(View.VISIBLE);
						tabContainer.setBackgroundColor(getResources().getColor(R.color.common_filter_background_select_color));
					}
				}
			}
		});
		// Type "7" entries live under tab "6", so "7" selects the tab tagged "6".
		String currentTabType = this.tabLocationType;
		if(this.tabLocationType.equals("6") || this.tabLocationType.equals("7")){
			currentTabType = "6";
		}
		this.tabHost.setCurrentTabByTag(currentTabType);
	};

	/**分类选择**/
	public void onLocationItemSelected(int itemIndex) {
		// Row 0 clears the location: locationType falls back to the first tab's id, or is left
		// unchanged if there are no tabs. Any other row takes the current tabLocationType. Types
		// other than "4" and "3" also get the default distance if none is set. Example: type "5"
		// with no distance gives selectDistance id "4", value "4".
		CtripActionLogUtil.logCode("c_item");
		// The item replaces what is there, so selectLocationList holds only this entry.
		filterModel.selectLocationList.clear();
		filterModel.selectLocationList.add(filterItems.get(itemIndex));
		if(itemIndex == 0){
			//位置选择不限的情况下,重新定义一个locationType
			ArrayList<KeywordTabViewModel> KeywordTabList = filterDataModel.locationAndLandmarkTabsList;
			if(!KeywordTabList.isEmpty()){
				filterModel.locationType = KeywordTabList.get(0).currentTabId;
			}
			filterModel.isSetLocation = false;
		}else{
			filterModel.locationType = this.tabLocationType;
			filterModel.isSetLocation = true;
			if(!filterModel.locationType.equals("4") && !filterModel.locationType.equals("3")){
				if(!filterModel.isSetDistance){
					FilterSimpleDataModel model = new FilterSimpleDataModel();
					model.dataName = getResources().getString(R.string.hotel_inland_filter_choice_custom_km);
					model.dataID = "4";
					model.dataValue = "4";
					filterModel.selectDistance = model;
					filterModel.isSetDistance = true;
				}
			}
		}
		finishWithFilter(filterModel);
	}
	/**筛选完成**/
	public void finishWithFilter(HotelSeniorFilterModel filterModel) {
		// Stores the model and dismisses this view, then passes filterModel.clone() to the target
		// list fragment. If there is no such target, it passes the clone to the hosting map
		// activity. If neither matches, nothing receives the result.
		this.filterModel = filterModel;
		dismissSelf();
		Fragment referenceFragment = getTargetFragment();
		if (referenceFragment != null && referenceFragment instanceof HotelListFragment2) {
			((HotelListFragment2) referenceFragment)
			.onFilterChanged(this.filterModel.clone());
		}else if(referenceFragment != null && referenceFragment instanceof WiseHotelListFragment) {
			((WiseHotelListFragment) referenceFragment).onFilterChanged(this.filterModel.clone());
		} else {
			FragmentActivity outer = getActivity();
			if (outer instanceof HotelListMapActivity) {
				((HotelListMapActivity) outer)
				.onFilterChanged(this.filterModel.clone());
			}else if(outer instanceof WiseHotelListMapActivity){
				((WiseHotelListMapActivity) outer).onFilterChanged(this.filterModel.clone());
			}
			dismissSelf();
		}
	}
	/**add tab**/
	protected void addTab(String label, String tag) {
		// Each tab's indicator comes from tabindicator4 with the label as its title. The tab's tag
		// is the model id, and its content is built lazily by tabContentFactory.
		View indicator = inflater.inflate(R.layout.tabindicator4, null);
		TextView textView = (TextView) indicator.findViewById(R.id.title);
		textView.setText(label);
		ImageView imageView_bar = (ImageView) indicator.findViewById(R.id.bar);
		ImageView indicatorImg = (ImageView) indicator.findViewById(R.id.indicator);
		TabSpec setContent = this.tabHost.newTabSpec(tag).setContent(tabContentFactory);
		setContent.setIndicator(indicator);
		this.tabHost.addTab(setContent);
	}
	/**突出tabhost第一个**/
	protected void highlightFirstTab() {
		// Styles tab 0 as selected by hand. The first added tab is already current, and the
		// tab-change listener is registered only later in selectTab.
		int count = tabWidget.getChildCount();
		if (count > 0) {
			View tabContainer = tabWidget.getChildAt(0);
			ImageView bar = (ImageView) tabContainer.findViewById(R.id.bar);
			ImageView indicator = (ImageView) tabContainer.findViewById(R.id.indicator);
			tabContainer.setBackgroundColor(getResources().getColor(R.color.common_white));
			bar.setVisibility(View.GONE);
			indicator.setVisibility(View.VISIBLE);
		}
	}
	/**修改tab**/
	protected void resizeTabs() {
		// Gives every indicator the full width and tabHeight, sharing one LayoutParams object.
		this.tabWidget = (TabWidget)this.tabHost.getTabWidget();
		if (this.tabWidget != null) {
			LayoutParams params = new LayoutParams(
					LayoutParams.FILL_PARENT, tabHeight);
			int count = tabWidget.getChildCount();
			for (int i = 0; i < count; i++) {
				tabWidget.getChildAt(i)
				.setLayoutParams(params);
			}
		}
	}
	/**initTab**/
	protected void initTabs() {
		// setup() must run before addTab on a TabHost obtained with findViewById. filterDataModel
		// is read from the screening cache for the current data type.
		this.tabHost.setup();
		tabWidget = tabHost.getTabWidget();
		filterDataModel = (HotelSeniorFilterDataModel) screeningCache.standardFilterList.get(dataType);
		ArrayList<KeywordTabViewModel> locationAndLandmarkTabsList = filterDataModel.locationAndLandmarkTabsList;
		// With no tabs, a single list holding one no-limit row replaces the TabHost. Picking it
		// reaches onLocationItemSelected(0), because tabLocationType is still empty.
		if(locationAndLandmarkTabsList == null || locationAndLandmarkTabsList.isEmpty()){
			FilterSimpleDataModel noLimit = new FilterSimpleDataModel();
			noLimit.dataID = "-1";
			noLimit.dataName = getResources().getString(R.string.c_nolimit);
			filterItems.add(noLimit);
			singleChoiceList.setVisibility(View.VISIBLE);
			singleChoiceList.setBackgroundResource(R.drawable.common_filter_background_select_color);
			tabHost.setVisibility(View.GONE);
			singleChoiceList.setListData(filterItems);
			singleChoiceList.setListSelectedIndex(0);
			singleChoiceList.setOnSingleItemSelectedListener(filterItemListener);
			return;
		}
		for(int i=0;i<locationAndLandmarkTabsList.size();i++){
			KeywordTabViewModel model = locationAndLandmarkTabsList.get(i);
			addTab(model.currentTabName, model.currentTabId);
		}
		this.resizeTabs();
		this.highlightFirstTab();
		/**判断类型**/
		if(!StringUtil.isEmpty(filterModel.locationType)){
			this.tabLocationType = filterModel.locationType;
			String currentTabType = this.tabLocationType;
			if(this.tabLocationType.equals("7")){
				currentTabType = "6";
			}
			boolean isExistTab = false;
			for(KeywordTabViewModel model:locationAndLandmarkTabsList){
				if(currentTabType.equals(model.currentTabId)){
					currentTabModel = model;
					isExistTab = true;
					break;
				}
			}
			if(!isExistTab){
				currentTabModel = locationAndLandmarkTabsList.get(0);
				this.tabLocationType = locationAndLandmarkTabsList.get(0).currentTabId;		
				filterModel.locationType = locationAndLandmarkTabsList.get(0).currentTabId;	
			}
			// TabHost fires no change event when the tab set in selectTab is already current (the
			// first tab), so the first tab's keywords are requested here.
			if(this.tabLocationType.equals(locationAndLandmarkTabsList.get(0).currentTabId)){
				//当前tab为第一个tab时直接查询数据
				this.requestKeywordList(currentTabModel);
			}
		}else{
			// Without a saved type, the first tab is current and its keywords are loaded.
			this.tabLocationType = locationAndLandmarkTabsList.get(0).currentTabId;		
			currentTabModel = locationAndLandmarkTabsList.get(0);
			this.requestKeywordList(currentTabModel);
		}
		// Registered last, after all tabs exist and currentTabModel is chosen.
		this.selectTab();
	}
	/**加载数据**/
	public void loadFilterData() {
		// If the request cannot be sent or is not asynchronous, the tabs are built right away from
		// cached data. The token is still handed to a handler and a DataReadThread, and it is
		// recorded for onDestroy.
		SenderResultModel senderModel = buildLocationRequest();
		if(!senderModel.isCanSender() || !senderModel.isUnSync()){
			initTabs();
		}
		serverHandler = new ServerInterfaceHandler(senderModel.getToken());
		serverHandler.setServerInterfaces(getServerInterfaces(senderModel.getToken()));
		tokens.add(senderModel.getToken());
		new DataReadThread(senderModel.getToken(), serverHandler, serverHandler
				.obtainMessage(), null).start();
	}

	/**Sender request**/
	protected SenderResultModel buildLocationRequest() {
		return ScreeningSender.getInstance().sendGetHotelLocationData(dataType,cityModel, checkInDay, checkOutDay);
	}
	/**获取数据**/
	public ArrayList<ServerInterface> getServerInterfaces(String token) {
		ArrayList<ServerInterface> interfaces = new ArrayList<ServerInterface>();
		// loadingLayout is the only listener, so its LoadingCallback (initTabs on success, error
		// dialog on failure) receives the result.
		interfaces.add(loadingLayout);
		return interfaces;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.PageCode = "hotel_inland_filterlocation";
		super.onCreate(savedInstanceState);
		Bundle b = getArguments();
		cityModel = (CityModel) b.getSerializable("key_cityModel");

		filterModel = (HotelSeniorFilterModel) b
				.getSerializable("key_filterModel");
		int dataTypePara = b.getInt("key_business_type");
		// Business type 1 selects inland data; any other value, including 0 for a missing key,
		// selects wise data.
		dataType = dataTypePara == 1 ? HotelDataTypeEnum.INLAND_HOTEL :
			HotelDataTypeEnum.WISE_HOTEL;
		checkInDay = b.getString("Key_CheckIn_Day");
		checkOutDay = b.getString("Key_checkOut_Day");
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The field is set from the application context, while the inflate call below uses the
		// inflater parameter that shadows it.
		this.inflater = LayoutInflater.from(CtripBaseApplication
				.getInstance());
		View contentView = inflater.inflate(R.layout.popview_senior_filter, null);
		CtripTitleView titleView = (CtripTitleView) contentView
				.findViewById(R.id.popview_title);

		titleView.setTitleText(getResources().getString(
				R.string.filter_keyword_title_1));
		loadingLayout = (CtripLoadingLayout) contentView
				.findViewById(R.id.loading_view);
		loadingLayout.hideLoading();
		singleChoiceList = (CtripSingleChoiceListView) contentView
				.findViewById(R.id.popview_listview);
		singleChoiceList.setShowCube(false);
		tabHeight = DensityUtil.dipToPixel(getResources()
				.getDisplayMetrics(), 58.0F);
		tabHost = (TabHost) contentView.findViewById(R.id.tabhost);
		//loading回调
		loadingLayout.setCallBackListener(loadingCallback);
		loadFilterData();
		return contentView;
	}
	@Override
	public void onDestroy() {
		// Works on a copy of the recorded tokens. For each data thread still in the pool, it
		// clears the handler and calls setWait(false), so results no longer reach this fragment.
		// Exceptions are printed so that super.onDestroy still runs.
		ArrayList<String> allTokens = new ArrayList<String>();
		allTokens.addAll(tokens);
		try {
			for (String token1 : allTokens) {
				DataReadThread dataThread = ThreadPool.getInstance()
						.findDataThread(token1);
				if (dataThread != null) {
					dataThread.setHandler(null);
					dataThread.setWait(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	/**对话框回调机制**/
	public void onNegtiveBtnClick(String tagCode) {
		// Only the "error dialog with call" tag is handled; its negative button closes this view.
		if ("error dialog with call".equals(tagCode)) {
			dismissSelf();
		}
	}
	public void onPositiveBtnClick(String tagCode) {
		// Calls the service phone number, then closes this view.
		if ("error dialog with call".equals(tagCode)) {
			ErrorDialogHelper.callPhone(ServicePhoneUtil.getServicePhone(),
					true, (CtripBaseActivityV2) getActivity());
			dismissSelf();
		}
	}
	public void onSingleBtnClick(String tagCode) {
		// The single-button "error dialog" closes this view; other tags are ignored.
		if ("error dialog".equals(tagCode)) {
			dismissSelf();
		}
	}
}
