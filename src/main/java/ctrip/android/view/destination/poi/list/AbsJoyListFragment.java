/*
 * Shows a paged list of points of interest for one POI type chosen by the subclass. Its settings
 * come from fragment arguments and a serialized rule engine, which holds the current sort type,
 * filter model and maximum distance for each type. onCreate reads the arguments, and onCreateView
 * builds the adapter, an optional search header and an optional bottom bar, then starts loading.
 * Each change from the filter screen, sort popup or distance popup writes the choice back into the
 * rule engine, shows the loading state and reloads from page 1 through the page loader. A distance
 * passed in through onMaxDistanceSelected may arrive before the bottom bar exists and is then held
 * until setupBottomBar runs.
 */
package ctrip.android.view.destination.poi.list;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.destination.merchant.GSMerchantAddFragment;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.adapter.AbsFilterModel;
import ctrip.android.view.destination.poi.list.adapter.DestinationListAdapter;
import ctrip.android.view.destination.poi.list.adapter.FoodListAdapter;
import ctrip.android.view.destination.poi.list.adapter.FromChannel;
import ctrip.android.view.destination.poi.list.adapter.MaxDistanceManager;
import ctrip.android.view.destination.poi.list.adapter.PoiItem;
import ctrip.android.view.destination.poi.list.adapter.PoiListAdapter;
import ctrip.android.view.destination.poi.list.adapter.SortType;
import ctrip.android.view.destination.poi.list.adapter.SortTypeManager.SortTypeList;
import ctrip.android.view.destination.search.JoySearchModel;
import ctrip.android.view.destination.support.map.bean.DestinationOverLay;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.util.TraceCode;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.android.view.hotel.inland.adapter.PopWindowListAdapter;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.DropDownPopup;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

abstract class AbsJoyListFragment extends PagingCapableListFragment<PoiItem> {
	public boolean isRefreshing;
	protected int districtId;
	protected String keyword;
	protected int excludeJoyId; // 排除此景点
	protected JoyListRuleEngine ruleEngine;
	protected boolean isOversea;
	protected boolean isHighQuality; // 是否是精品行程
	protected String longitude;
	protected String latitude;
	private UUID uuid;

	private TextView filterLabel;
	private TextView sortLabel;
	private TextView maxDistanceLabel;
	private ViewGroup bottomBar;
	LinearLayout addPoiFooter;
	String addPoiText;
	View filterView;
	View sortView;
	View maxDistanceView;
	private PopWindowListAdapter sortAdapter;

	private PopWindowListAdapter maxDistanceAdapter;
	DropDownPopup sortPopup;
	DropDownPopup maxDistancePopup;
	SortTypeList sortTypes;
	/**
	 * -1 means no distance has been passed in, and setupBottomBar checks for that value;
	 * hasPendingDistance makes onMaxDistanceSelected accept only its first call.
	 */
	private int pendingDistance = -1;
	private boolean hasPendingDistance = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null) {
			// A missing coordinate reads as 0.0, so these become the string "0.0" rather than
			// null.
			longitude = String.valueOf(args.getDouble("KEY_LONGITUDE"));
			latitude = String.valueOf(args.getDouble("KEY_LATITUDE"));
			districtId = args.getInt("KEY_DISTRICT_ID");
			keyword = args.getString("KEY_KEYWORD");
			isOversea = args.getBoolean("KEY_IS_OVERSEA");
			excludeJoyId = args.getInt("KEY_EXCLUDE_JOY_ID");
			ruleEngine = (JoyListRuleEngine) args.getSerializable("KEY_RULE_ENGINE");
			isHighQuality = args.getBoolean("KEY_IS_HIGHQUALITY");
			// Depends on the ruleEngine read from the same arguments just above; the sort choices
			// stay fixed for the life of the fragment from here on.
			sortTypes = ruleEngine.getSortTypeList(getPoiType());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater
				.inflate(R.layout.joy_list_fragment, container, false);
		loadingView = (FrameLayout4Loading) rootView
				.findViewById(R.id.loading_view);

		// Food and destination lists get their own adapters; every other type shares the generic
		// adapter, which also consults the rule engine.
		if (getPoiType() == PoiType.FOOD)
			adapter = new FoodListAdapter(getActivity());
		else if (getPoiType() == PoiType.DEST) {
			adapter = new DestinationListAdapter(getActivity());
		} else {
			adapter = new PoiListAdapter(getActivity(), getPoiType(), ruleEngine);
		}

		listView = (CtripBottomRefreshListView) loadingView
				.findViewById(R.id.joy_list);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The click is tracked with a suffix by channel, e.g. item trace code X becomes
				// X_location for the local channel and X_raiders otherwise. The subclass then
				// handles the raw list position.
				if (ruleEngine.getFromChannel() == FromChannel.Local) {
					ClickTracker.track(getPoiType().getItemTraceCode() + "_location");
				} else {
					ClickTracker.track(getPoiType().getItemTraceCode() + "_raiders");
				}
				onListItemClick(parent, position);
			}
		});
		listView.setAdapter(adapter);

		// Inflated with no parent; onPageLoaded attaches it later, and only for the types and
		// channels that allow adding places.
		addPoiFooter = (LinearLayout) inflater.inflate(
				R.layout.gs_add_poi_footer_layout, null);
		addPoiText = "添加地点";
		setupAddPoiFooter(addPoiText, getPoiType());

		Resources res = getResources();
		listView.setPromptText(res.getString(R.string.joy_reached_end));
		listView.setLoadingText(res.getString(R.string.joy_loading_next_page));
		bottomBar = (ViewGroup) rootView.findViewById(R.id.bottom_bar);
		// When the rule engine hides the bar, none of the bar views are looked up, so the labels,
		// bar views and popup adapters stay null.
		if (!ruleEngine.isShowBottomBar(getPoiType())) {
			bottomBar.setVisibility(View.GONE);
		} else {
			listView.setBottomView(bottomBar, 38);
			filterView = bottomBar.findViewById(R.id.filter);
			maxDistanceView = bottomBar.findViewById(R.id.max_distance);
			sortView = bottomBar.findViewById(R.id.sort);
			filterLabel = (TextView) bottomBar.findViewById(R.id.filter_label);
			maxDistanceLabel = (TextView) bottomBar.findViewById(R.id.max_distance_label);
			// Shows the distance stored in the rule engine; setupBottomBar may then overwrite it
			// with a pending one.
			maxDistanceLabel.setText(MaxDistanceManager.formatMaxDistance(ruleEngine.getMaxDistance(getPoiType())));
			sortLabel = (TextView) bottomBar.findViewById(R.id.sort_label);
			setupBottomBar();
		}

		// The search bar comes from the search screen's layout. When enabled, it is added as a
		// list header, which shifts item positions by the header count for subclasses that index
		// the adapter directly.
		View view = inflater.inflate(R.layout.joy_search_fragment, null);
		final JoySearchBar bar = (JoySearchBar) view
				.findViewById(R.id.joy_search_bar);
		bar.setVisibility(View.GONE);
		// Tapping opens the search screen as a separate fragment, seeded with this list's
		// district, hint and POI type.
		bar.setOnSearchListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				JoySearchModel model = new JoySearchModel();
				model.districtId = districtId;
				model.hint = bar.getHint();
				model.joyType = getPoiType();
				model.searchButtonText = "取消";
				ClickTracker.track(model.joyType.getSearchTraceCode());
				JoySearchFragment fragment = JoySearchFragment.newInstance(model);
				FragmentTransactionHelper.addFragment(getActivity().getSupportFragmentManager(), fragment, fragment.getTagName());
			}
		});
		if (ruleEngine.isShowSearchBar(getPoiType())) {
			bar.setHint(ruleEngine.getSearchBarHint(getPoiType()));
			bar.setVisibility(View.VISIBLE);
			bar.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
			listView.addHeaderView(bar);
		} else {
			bar.setVisibility(View.GONE);
		}
		// Runs last, so loading starts only once the adapter, header and bottom bar are in place.
		checkAndLoad();

		return rootView;
	}

	/**
	 * Builds one map overlay per item currently in the adapter, in list order; an empty adapter
	 * yields an empty list.
	 */
	public List<DestinationOverLay> getDestinationOverlays(PoiType type) {
		List<DestinationOverLay> list = new ArrayList<DestinationOverLay>();
		for (int i = 0; i < adapter.getCount(); i++) {
			list.add(adapter.getItem(i).toOverlay(type));
		}
		return list;
	}

	/**
	 * Tracking uses the type argument, while the add-place screen is opened with getPoiType's
	 * comment type and the current district.
	 */
	void setupAddPoiFooter(String addPOiText, final PoiType type) {
		TextView text = (TextView) addPoiFooter.findViewById(R.id.add_poi_text);
		text.setText(addPOiText);
		addPoiFooter.findViewById(R.id.submit_add_poi).setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						switch (type) {
						case SHOPPING:
							ClickTracker.track("c_add_poi_shop");
							break;
						case FUNNY:
							ClickTracker.track("c_add_poi_entertainment");
							break;
						case TRANSPORT:
							ClickTracker.track("c_add_poi_traffic");
							break;
						case SIGHT:
							ClickTracker.track("c_add_poi_sight");
							break;
						case RESTAURANT:
							ClickTracker.track("c_add_poi_restaurant");
							break;
						default:
							ClickTracker.track("c_add_poi");
							break;
						}
						{
							GSMerchantAddFragment.start(getActivity(), "",
									getPoiType().cmtType, districtId);
						}

					}
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d("JoyTabFragment", "page.onDestroy");
	}

	/**
	 * position is the raw list position, which counts any search header row.
	 */
	abstract protected void onListItemClick(AdapterView<?> parent, int position);

	abstract public PoiType getPoiType();

	// filter
	private void setupBottomBar() {
		PoiType type = getPoiType();
		SortType sortType = ruleEngine.getSortType(type);
		// model is the rule engine's own filter object; the filter callback copies into it in
		// place, so later reads see the new filter.
		final AbsFilterModel model = getFilterModel();
		updateFilterLabel();
		updateSortLabel(sortType);
		// Applies a distance that was passed to onMaxDistanceSelected before this bar existed.
		if(pendingDistance != -1){
			applyPendingDistance();
		}
		final boolean showMaxDistanceFilter = ruleEngine.isShowMaxDistanceFilter(getPoiType());
		if(showMaxDistanceFilter){
			String[] array = MaxDistanceManager.getTextCollection();
			maxDistanceAdapter = new PopWindowListAdapter(array, null);
		}else{
			maxDistanceView.setVisibility(View.GONE);
		}
		// With fewer than two sort types, no sort adapter is built and taps on the sort view do
		// nothing.
		final boolean sortFilterEnabled = sortTypes.size() > 1;
		if (sortFilterEnabled) {
			String[] array = sortTypes.getTextCollection();
			int[] iconArray = sortTypes.getIconResourceIdCollection();
			sortAdapter = new PopWindowListAdapter(array, iconArray);
		}
		final FilterFragment filterFragment = createFilterFragment();
		if(filterFragment != null){
			filterFragment.setFilterCallback(new FilterCallback() {
				@Override
				public void onFilterChanged(AbsFilterModel filterModel) {
					model.copyFrom(filterModel);
					updateFilterLabel();
					loadingView.showLoading();
					// Reloads from page 1; sort and distance changes make the same call.
					pageLoader.onSelected(1, false);
				}
			});
		}
		
		// 设置监听
		OnClickListener handler = new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignores taps that follow the previous one too quickly, for all three bar views.
				if (!ClickUtil.isFastDoubleClick()) {
					if (v == filterView) {
						if (getPoiType() == PoiType.SIGHT) {
							ClickTracker.track(TraceCode.sx_G10404);
						}
						String traceCode = AbsJoyListFragment.this.getPoiType()
								.getFilterTraceCode();
						if (ruleEngine.getFromChannel() == FromChannel.Local) {
							ClickTracker.track(traceCode + "_location");
						} else {
							ClickTracker.track(traceCode + "_raiders");
						}
						// The filter screen is added on top of the activity's fragments rather
						// than shown as a popup.
						FragmentTransactionHelper.addFragment(getActivity().getSupportFragmentManager(), (Fragment) filterFragment,
								((Fragment) filterFragment).getTag());
					} else if (v == sortView) {
						if (sortFilterEnabled) {
							showSortPopup(v);
						}
					} else if (v == maxDistanceView) {
						if(showMaxDistanceFilter){
							showMaxDistancePopup(v);
						}
					}
					assert false;
				}
			}
		};
		filterView.setOnClickListener(handler);
		maxDistanceView.setOnClickListener(handler);
		sortView.setOnClickListener(handler);
	}

	/**
	 * Blue text with a light arrow marks an active filter; gray text with a gray arrow means none
	 * is applied.
	 */
	final void updateFilterLabel() {
		assert filterLabel != null;
		if (getFilterModel().isUsingFilter()) {
			filterLabel.setTextColor(0xFF1491C5);
			filterLabel.setCompoundDrawablesWithIntrinsicBounds(null, null,
					getResources().getDrawable(R.drawable.down_arrow_light),
					null);
		} else {
			filterLabel.setTextColor(0xFF555759);
			filterLabel.setCompoundDrawablesWithIntrinsicBounds(null, null,
					getResources().getDrawable(R.drawable.down_arrow_gray),
					null);
		}
	}
	
	/**
	 * Only DefaultDesc is shown in gray; any other sort is highlighted in blue, and the arrow icon
	 * comes from the chosen type.
	 */
	private void updateSortLabel(SortType type) {
		sortLabel.setText(type.getText());
		if (type == SortType.DefaultDesc) {
			sortLabel.setTextColor(0xFF555759);
		} else {
			sortLabel.setTextColor(0xFF1491C5);
		}
		int selectedIcon = type.getSelectedIconResourceId();
		sortLabel.setCompoundDrawablesWithIntrinsicBounds(null, null,
					getResources().getDrawable(selectedIcon),
					null);
	}

	private AbsFilterModel getFilterModel() {
		return ruleEngine.getFilterModel(getPoiType());
	}

	protected abstract FilterFragment createFilterFragment();

	/**
	 * A fresh popup is built on every tap, and one that is already showing is closed first so two
	 * never stack.
	 */
	private void showSortPopup(View anchor) {
		if (sortPopup != null && sortPopup.isShowing()) {
			sortPopup.dismiss();
		}
		// 112 dp converted to pixels for the current screen density.
		int width = DensityUtil.dipToPixel(getResources()
				.getDisplayMetrics(), 112);
		sortPopup = new DropDownPopup(getActivity(), width, ViewGroup.LayoutParams.WRAP_CONTENT);
		sortPopup.setBackgroundDrawable(new ColorDrawable(
				Color.parseColor("#b0000000")));
		sortPopup.setOffset(-24);
		sortPopup.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The row position indexes sortTypes directly because the sort adapter was built
				// from the same collection's texts, in the same order.
				SortType type = sortTypes.get(position);
				ClickTracker.track(ruleEngine.getSortTypeTraceCode(getPoiType(),
						type));
				updateSortLabel(type);
				// The rule engine stores the choice, so the next page request and later popups
				// read the new sort.
				ruleEngine.setSortType(getPoiType(), type);
				loadingView.showLoading();
				pageLoader.onSelected(1, false);
				sortPopup.dismiss();
			}

		});
		sortPopup.setAnchorView(anchor);
		int position = sortTypes.indexOf(ruleEngine
				.getSortType(getPoiType()));
		sortAdapter.setSelectedPosition(position);
		sortPopup.setAdapter(sortAdapter);
		sortPopup.show();
	}
	
	private void showMaxDistancePopup(View anchor) {
		if (maxDistancePopup != null && maxDistancePopup.isShowing()) {
			maxDistancePopup.dismiss();
		}
		int width = DensityUtil.dipToPixel(getResources()
				.getDisplayMetrics(), 112);
		maxDistancePopup = new DropDownPopup(getActivity(), width, ViewGroup.LayoutParams.WRAP_CONTENT);
		maxDistancePopup.setBackgroundDrawable(new ColorDrawable(
				Color.parseColor("#b0000000")));
		maxDistancePopup.setOffset(-24);
		maxDistancePopup.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Maps the row back to a distance through MaxDistanceManager, the same source that
				// built the adapter's texts.
				int maxDistance = MaxDistanceManager.getMaxDistance(position);
				ClickTracker.track(ruleEngine.getMaxDistanceTraceCode(getPoiType(),
						maxDistance));
				updateMaxDistanceLabel(maxDistance);
				loadingView.showLoading();
				pageLoader.onSelected(1, false);
				maxDistancePopup.dismiss();
			}

		});
		maxDistancePopup.setAnchorView(anchor);
		// Highlights the row of the distance currently stored in the rule engine.
		int position = MaxDistanceManager.getMaxDistanceIndex(ruleEngine.getMaxDistance(getPoiType()));
		maxDistanceAdapter.setSelectedPosition(position);
		maxDistancePopup.setAdapter(maxDistanceAdapter);
		maxDistancePopup.show();
	}

	/**
	 * Also writes the distance into the rule engine, so every caller changes the query as well as
	 * the label; the default distance shows in gray, any other in blue.
	 */
	private void updateMaxDistanceLabel(int maxDistance){
		ruleEngine.setMaxDistance(getPoiType(), maxDistance);
		maxDistanceLabel.setText(MaxDistanceManager.formatMaxDistance(maxDistance));
		if(MaxDistanceManager.isDefault(maxDistance)){
			maxDistanceLabel.setTextColor(0xFF555759);
			maxDistanceLabel.setCompoundDrawablesWithIntrinsicBounds(null, null,
					getResources().getDrawable(R.drawable.down_arrow_gray),
					null);
		}else{
			maxDistanceLabel.setTextColor(0xFF1491C5);
			maxDistanceLabel.setCompoundDrawablesWithIntrinsicBounds(null, null,
					getResources().getDrawable(R.drawable.down_arrow_light),
					null);
		}
	}

	@Override
	public void onEmptyPage() {
		// view shown by the loading layout in its empty state
		View emptiedIcon = loadingView.stateViews.get(FrameLayout4Loading.STATE_NO_DATA);
		((ImageView)emptiedIcon.findViewById(R.id.no_result_image)).setImageResource(R.drawable.noresult);
		((TextView)emptiedIcon.findViewById(R.id.no_result)).setText("没有找到符合条件的结果");
		RelativeLayout addPoiRL = (RelativeLayout) emptiedIcon.findViewById(R.id.add_poi);
		// The add-place link is only ever made visible here: for types other than food,
		// destination and transport, and only when a district is known (districtId not 0).
		if (getPoiType() != PoiType.FOOD
				&& getPoiType() != PoiType.DEST && districtId != 0
				&& getPoiType() != PoiType.TRANSPORT) {
			addPoiRL.setVisibility(View.VISIBLE);
		}
		addPoiRL.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				ClickTracker.track("c_add_poi");
				GSMerchantAddFragment.start(getActivity(), "",
						getPoiType().cmtType,
						districtId);
			}
		});
		TextView addPoiText = (TextView) emptiedIcon
				.findViewById(R.id.no_result_add_poi_text);
		// this. is needed because the local TextView shadows the field that holds the footer text.
		addPoiText.setText(this.addPoiText);
	}

	@Override
	public void onPageLoaded() {
		// Sight, shopping, amusement and restaurant lists show the add-place footer unless the
		// list comes from the local channel with no keyword; e.g. a local list searched for a word
		// still gets it. Other types show no footer.
		switch (getPoiType()) {
		case SIGHT:
		case SHOPPING:
		case FUNNY:
		case RESTAURANT:
			if (ruleEngine.getFromChannel() == FromChannel.Local &&
					StringUtil.isEmpty(keyword)) {
				break;
			}
			// Falls through to the default branch, which only breaks.
			listView.showFooterView(addPoiFooter);
		default:
			break;
		}
	}

	/**
	 * Only the first value is kept. If the distance label does not exist yet, setupBottomBar applies
	 * it later.
	 */
	public void onMaxDistanceSelected(int maxDistance) {
		if(!this.hasPendingDistance){
			this.hasPendingDistance = true;
			this.pendingDistance = maxDistance;
			// Applying now needs an attached activity for resources and a bottom bar that has been
			// set up; otherwise the value waits in pendingDistance.
			if(getActivity() != null && maxDistanceLabel != null){
				applyPendingDistance();
			}
		}
	}
	
	private void applyPendingDistance(){
		// When the distance filter is off for this type, the value is dropped; otherwise it is
		// stored and shown on the label, and the bar is made visible.
		if(ruleEngine.isShowMaxDistanceFilter(this.getPoiType())){
			updateMaxDistanceLabel(this.pendingDistance);
			bottomBar.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Returns a new list, so callers can change it without touching the adapter.
	 */
	public List<PoiItem> getAdapterItems() {
		List<PoiItem> items = new ArrayList<PoiItem>();
		for (int i = 0; i < adapter.getCount(); i++) {
			items.add(adapter.getItem(i));
		}
		return items;
	}
	
	/**
	 * Counts header rows too, as ListView positions do.
	 */
	public int getFirstVisiblePosition() {
		return listView.getFirstVisiblePosition();
	}

	public UUID getUuid() {
		return uuid;
	}

	public void setUuid(UUID uuid) {
		this.uuid = uuid;
	}
}
