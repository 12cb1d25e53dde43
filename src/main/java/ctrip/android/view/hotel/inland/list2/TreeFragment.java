/*
 * onCreate reads the opener's inputs from FilterDataStore and fixes the hotel data type. It then
 * has the subclass fill the tab name, count and visibility maps before restoreSelection records
 * the models already chosen. onViewCreated wires the views and builds the first tree from
 * ScreeningCacheBean through populateFilterData. Selecting a tab calls startRequest through
 * loadData, dispatchRequest hands over the subclass's requestData, and updateView fills that tab
 * once the response arrives. Item taps go to a SelectionListener, by default one that applies each
 * tab's single-choice or multiple-choice rule.
 */
package ctrip.android.view.hotel.inland.list2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import ctrip.android.view.R;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.model.HotelSeniorFilterDataModel;
import ctrip.model.HotelSeniorFilterModel;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.hotel.viewmodel.KeywordTabViewModel;
import ctrip.viewcache.widget.ScreeningCacheBean;
import ctrip.viewcache.widget.ScreeningCacheBean.HotelDataTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Base of the hotel filter pages that choose conditions from a tree of tabs and items
 * (FilterFragment, LocationFragment). The opener puts its inputs into FilterDataStore
 * ("key_business_type", "key_cityModel", "key_filterModel", "Key_CheckIn_Day",
 * "Key_checkOut_Day"); the page loads each tab's items with requestData, marks the chosen ones
 * with isModelSelected, and saveSelectionAndClose writes the result back to the store.
 */
public abstract class TreeFragment extends BaseFragment {

	/** Handles a tap on one item; true when the tap was taken. */
	public interface SelectionListener {
		boolean onSelect(FilterNode node);
	}

	/**
	 * This is the value for business type 1; onCreate overwrites it from the store.
	 */
	protected HotelDataTypeEnum hotelDataType = HotelDataTypeEnum.INLAND_HOTEL;
	/** The opener's business type: 1 inland, 2 overseas, 3 discount-select hotels. */
	protected int pageType;
	/**
	 * Logged by logPageView; it stays empty unless a subclass sets it before onViewCreated.
	 */
	protected String pageTag = "";
	/**
	 * Holds the CityModel stored under "key_cityModel"; it is null when the opener stored none.
	 */
	protected CityModel cityId;
	/** Check-in day of the search. */
	protected String sourceKey = "";
	/** Check-out day of the search. */
	protected String filterParams = "";
	/** The filter being edited, handed in under "key_filterModel". */
	protected HotelSeniorFilterModel filterData;
	/**
	 * The shared screening cache; its standardFilterList holds the tab data for each hotel data
	 * type, which populateFilterData and fillSection read.
	 */
	protected ScreeningCacheBean filterDataHolder;
	/**
	 * Receives filterData in onCreate through saveModel.
	 */
	protected FilterDistanceHelper selectionHelper;
	/** The models chosen when the page opened. */
	protected ArrayList<FilterSimpleDataModel> tabModels = new ArrayList<FilterSimpleDataModel>();
	/** Tab name to the code logged when the tab is opened. */
	protected HashMap<String, String> pageNameMap = new HashMap<String, String>();
	/** Tab name to how many of its items may be chosen: 1 one, -1 any number. */
	protected HashMap<String, Integer> tabCountMap = new HashMap<String, Integer>();
	/** Tab name to whether the tab is shown. */
	protected HashMap<String, Boolean> tabVisibilityMap = new HashMap<String, Boolean>();
	protected boolean edited;

	/**
	 * The root is not shown itself; its children are the tab nodes, and their children are items
	 * or next tabs.
	 */
	protected FilterNode rootNode = new FilterNode();
	/**
	 * The tab picked last in the tree; updateView fills this tab when a response arrives.
	 */
	protected FilterNode selectedNode;
	protected TreeView treeView;
	protected CtripTitleView titleBar;
	protected View footerView;
	protected Button priceSubmitView;
	/**
	 * The layout given to every item node; a subclass may change it before items are built.
	 */
	protected int detailViewModel = R.layout.inland_filter_listitem_onlytext;
	/**
	 * 10 dp in pixels, set in onCreate and used as the tree's horizontal spacing.
	 */
	protected int itemSpacing;

	/**
	 * Tabs that fillSection has already filled; while hasPersistentFilter returns true, a tab in
	 * this set is not requested again.
	 */
	private final HashSet<FilterNode> loadedSections = new HashSet<FilterNode>();

	/**
	 * Toggles the tapped item under its tab's choice rule; it always returns true, so every tap
	 * counts as taken.
	 */
	private final SelectionListener defaultHandler = new SelectionListener() {
		@Override
		public boolean onSelect(FilterNode node) {
			FilterNode section = node;
			// Walks up to the tab node, the ancestor just under rootNode; for an item in a next
			// tab the walk goes item, next tab, tab.
			while (section.getParent() != null && section.getParent() != rootNode) {
				section = section.getParent();
			}
			// If the walk ended at a node with no parent, rootNode was never reached, and the root
			// itself is used as the section.
			if (section.getParent() == null) {
				section = rootNode;
			}
			// A tap on a checked item only unchecks that item; no other item changes.
			if (node.isChecked()) {
				node.setChecked(false);
				return true;
			}
			for (FilterNode other : section.getCheckedNodes()) {
				// Other checked items are cleared when the tab allows one choice (maxCount 1), or
				// when either the tapped item or the checked one is the no-limit item. In a tab
				// with maxCount -1, tapping one ordinary item while another is checked keeps both.
				if (section.maxCount == 1 || node.isNoLimit || other.isNoLimit) {
					other.setSelected(false);
				}
			}
			node.setChecked(true);
			return true;
		}
	};

	protected abstract SenderResultModel requestData();

	protected abstract boolean isModelSelected(FilterSimpleDataModel model);

	protected abstract boolean isTabSelected(KeywordTabViewModel tab);

	/** Writes the choice back for the opener and closes the page. */
	protected abstract void saveSelectionAndClose();

	protected abstract void initTabNames();

	protected abstract void initTabCounts();

	protected abstract void initTabVisibility();

	/** 1 for the location page; 0 for the filter page. */
	protected int getFilterType() {
		return 0;
	}

	/**
	 * The number of columns in the tree's item area; subclasses may return more.
	 */
	protected int getColumnCount() {
		return 1;
	}

	/** Whether a tab's items, once loaded, are kept rather than requested again. */
	protected boolean hasPersistentFilter() {
		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FilterDataStore store = FilterDataStore.getInstance();
		Integer businessType = (Integer) store.get("key_business_type");
		// A missing business type counts as 1, and any value other than 2 or 3 maps to the inland
		// data type.
		pageType = businessType == null ? 1 : businessType.intValue();
		if (pageType == 2) {
			hotelDataType = HotelDataTypeEnum.OVERSEAS_HOTEL;
		} else if (pageType == 3) {
			hotelDataType = HotelDataTypeEnum.WISE_HOTEL;
		} else {
			hotelDataType = HotelDataTypeEnum.INLAND_HOTEL;
		}
		cityId = (CityModel) store.get("key_cityModel");
		filterData = (HotelSeniorFilterModel) store.get("key_filterModel");
		// Without a handed-in model an empty one is edited, so filterData is never null after this
		// point.
		if (filterData == null) {
			filterData = new HotelSeniorFilterModel();
		}
		sourceKey = (String) store.get("Key_CheckIn_Day");
		filterParams = (String) store.get("Key_checkOut_Day");
		filterDataHolder = ScreeningCacheBean.getInstance();
		selectionHelper = FilterDistanceHelper.create();
		selectionHelper.saveModel(filterData);
		itemSpacing = DensityUtil.dipToPixel(10.0f);
		// The three maps are filled before any tab node is built, because addSectionNodes reads
		// them.
		initTabNames();
		initTabCounts();
		initTabVisibility();
		restoreSelection();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		treeView = (TreeView) view.findViewById(R.id.filter_tree);
		titleBar = (CtripTitleView) view.findViewById(R.id.txtHeaderTitle);
		footerView = view.findViewById(R.id.filter_footer);
		priceSubmitView = (Button) view.findViewById(R.id.filter_price_submit);
		// getFilterType 1 gives the location title; any other value gives the filter title.
		titleBar.setTitleText(getFilterType() == 1 ? R.string.hotel_filter_location_title : R.string.hotel_filter_title);
		priceSubmitView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveSelectionAndClose();
			}
		});
		view.findViewById(R.id.filter_reset).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reset clears the tree's choices in place; nothing is written back until the
				// submit button calls saveSelectionAndClose.
				resetSwitches();
			}
		});
		treeView.setOnSectionSelectedListener(new TreeView.OnSectionSelectedListener() {
			@Override
			public void onSectionSelected(FilterNode section) {
				// Remembered so that updateView knows which tab to fill when the response comes
				// back.
				selectedNode = section;
				// Every section node that reaches this listener is expected to carry a
				// KeywordTabViewModel, as addSectionNodes sets.
				KeywordTabViewModel tab = (KeywordTabViewModel) section.getData();
				String code = pageNameMap.get(tab.currentTabName);
				if (code != null) {
					CtripActionLogUtil.logCode(code);
				}
				// Only a tab not filled yet is requested, unless the subclass turns persistence
				// off, in which case every selection requests again.
				if (!loadedSections.contains(section) || !hasPersistentFilter()) {
					loadData();
				}
			}
		});
		logPageView();
		onFilterShown();
	}

	protected void logPageView() {
		CtripActionLogUtil.logPage(pageTag);
	}

	/** Builds the tree from the filter data already held. */
	protected void onFilterShown() {
		// Builds only from data that is already cached; the tree gets no tabs when the cache holds
		// nothing for the hotel data type.
		populateFilterData();
	}

	/** Builds the tabs of the page from the held filter data and shows them. */
	protected void populateFilterData() {
		treeView.setLoading(false);
		rootNode.setColumnCount(getColumnCount());
		// Keyed by the hotel data type set in onCreate; a null entry leaves the root with no tabs.
		HotelSeniorFilterDataModel data = filterDataHolder.standardFilterList.get(hotelDataType);
		if (data != null) {
			addSectionNodes(rootNode, data.filterTabList);
		}
		rootNode.setDividerColor(android.graphics.Color.parseColor("#dddddd"));
		rootNode.setHorizontalSpacing(itemSpacing);
		rootNode.setDisplayMode(1);
		rootNode.setWidthRatio(0.28f);
		treeView.setData(rootNode);
		// Shows the root's current selection once the tree has its data.
		treeView.showSelection(rootNode.getSelection());
	}

	/** Requests the data of the whole page. */
	protected void refreshItems() {
		// Unlike loadData, this leaves the tree's loading state as it is.
		startRequest();
	}

	/** Requests the items of the selected tab. */
	protected void loadData() {
		// The loading state stays on until updateView or handleResponseError turns it off.
		treeView.setLoading(true);
		startRequest();
	}

	@Override
	protected SenderResultModel dispatchRequest() {
		return requestData();
	}

	@Override
	protected void updateView() {
		super.updateView();
		// The response can arrive after the view is gone; in that case nothing is touched.
		if (getView() == null) {
			return;
		}
		treeView.setLoading(false);
		// With no tabs yet the whole tree is built; otherwise only the picked tab is filled, and
		// nothing changes when no tab has been picked yet.
		if (rootNode.getChildren().size() == 0) {
			populateFilterData();
		} else if (selectedNode != null) {
			fillSection(selectedNode);
		}
	}

	@Override
	protected boolean handleResponseError(ctrip.business.viewmodel.ResponseModel responseModel) {
		treeView.setLoading(false);
		// Loading is turned off before the base class handles the error, so the tree does not stay
		// in its loading state after a failed request.
		return super.handleResponseError(responseModel);
	}

	/** Puts the loaded items of a tab (or of its next tabs) under its node. */
	private void fillSection(FilterNode section) {
		HotelSeniorFilterDataModel data = filterDataHolder.standardFilterList.get(hotelDataType);
		// A node that is not a tab, or a cache with no data for this hotel type, is skipped; the
		// section is then not marked loaded and will be requested again.
		if (data == null || !(section.getData() instanceof KeywordTabViewModel)) {
			return;
		}
		KeywordTabViewModel tab = (KeywordTabViewModel) section.getData();
		// Clearing first makes a refill replace the tab's items rather than add to them.
		section.getChildren().clear();
		// A tab with next tabs gets one flagged child for each next tab, each holding its own
		// items marked isChild; otherwise the items go directly under the tab.
		if (tab.hasNextTab) {
			for (KeywordTabViewModel next : data.getNextTabList(tab)) {
				FilterNode nextNode = new FilterNode();
				nextNode.flagged = true;
				nextNode.setData(next);
				for (FilterSimpleDataModel model : data.getKeywordDataList(next)) {
					addItem(nextNode, model, true);
				}
				section.addChild(nextNode);
			}
		} else {
			for (FilterSimpleDataModel model : data.getKeywordDataList(tab)) {
				addItem(section, model, false);
			}
		}
		// The tab is marked loaded even when its lists are empty, so an empty tab is not requested
		// again while persistence is on.
		loadedSections.add(section);
		treeView.refresh();
	}

	private void addItem(FilterNode parent, FilterSimpleDataModel model, boolean isChild) {
		FilterNode node = new FilterNode();
		node.setData(model);
		node.isChild = isChild;
		// The no-limit item is found by its display name matching this literal; defaultHandler
		// treats it as exclusive with the tab's other choices.
		node.isNoLimit = "不限".equals(model.dataName);
		node.setViewModel(detailViewModel);
		// The subclass decides, from the choice made when the page opened, whether the item starts
		// selected.
		node.setSelected(isModelSelected(model));
		// Fetched for each item, so a subclass can give some items their own handler.
		node.handler = getItemHandler(node, model);
		parent.addChild(node);
	}

	/** Adds one tab node per shown tab, with the chosen items the tab already holds. */
	protected void addSectionNodes(FilterNode node, List<KeywordTabViewModel> tabs) {
		for (KeywordTabViewModel tab : tabs) {
			// Only an explicit false hides a tab; a tab missing from the map is shown.
			if (Boolean.FALSE.equals(tabVisibilityMap.get(tab.currentTabName))) {
				continue;
			}
			FilterNode section = new FilterNode();
			section.flagged = true;
			section.setData(tab);
			Integer count = tabCountMap.get(tab.currentTabName);
			// A tab missing from tabCountMap allows any number of choices (-1).
			section.maxCount = count == null ? -1 : count.intValue();
			// The tab is marked when the subclass reports that a choice has already been made in
			// it.
			section.setHighlighted(isTabSelected(tab));
			addTabItems(section, tab);
			node.addChild(section);
		}
	}

	/** Adds the models as items right under the node. */
	protected void addLocations(FilterNode node, List<FilterSimpleDataModel> models) {
		// Items added this way are not marked isChild.
		for (FilterSimpleDataModel model : models) {
			addItem(node, model, false);
		}
	}

	/** Adds the items a tab shows before it is loaded; the filter page shows none. */
	protected void addTabItems(FilterNode node, KeywordTabViewModel tab) {
	}

	/**
	 * Every item gets the shared defaultHandler unless a subclass overrides this method.
	 */
	protected SelectionListener getItemHandler(FilterNode node, FilterSimpleDataModel data) {
		return defaultHandler;
	}

	/** Clears every choice of the tree. */
	protected void resetSwitches() {
		// Unselects every checked item, then clears the highlight on the selection and on every
		// tab, and redraws only once at the end.
		for (FilterNode node : rootNode.getCheckedNodes()) {
			node.setSelected(false);
		}
		for (FilterNode node : rootNode.getSelection()) {
			node.setHighlighted(false);
		}
		for (FilterNode section : rootNode.getChildren()) {
			section.setHighlighted(false);
		}
		treeView.refresh();
	}

	/** Keeps the models chosen in filterData when the page opens. */
	protected void restoreSelection() {
		// The three multiple-choice lists are kept whole, and each single choice only when its
		// isSet flag is on, so a model left in a field whose flag is off does not count as chosen.
		tabModels.addAll(filterData.selectFeatureList);
		tabModels.addAll(filterData.selectBrandList);
		tabModels.addAll(filterData.selectAdminReqList);
		if (filterData.isSetDistance) {
			tabModels.add(filterData.selectDistance);
		}
		if (filterData.isSetScoreFilter) {
			tabModels.add(filterData.selectScoreFilter);
		}
		if (filterData.isSetPayType) {
			tabModels.add(filterData.selectPayType);
		}
		if (filterData.isSetSelectedAct) {
			tabModels.add(filterData.selectSelectedAct);
		}
	}

	/** The model of the given type chosen when the page opened, or null. */
	protected FilterSimpleDataModel findSelectedModel(String dataType) {
		// Returns the first match by dataType; a later model with the same type is never returned.
		for (FilterSimpleDataModel model : tabModels) {
			if (model.dataType.equals(dataType)) {
				return model;
			}
		}
		return null;
	}

	/**
	 * The same lookup as findSelectedModel, over any given list.
	 */
	protected FilterSimpleDataModel findModelByKey(List<FilterSimpleDataModel> models, String dataType) {
		for (FilterSimpleDataModel model : models) {
			if (model.dataType.equals(dataType)) {
				return model;
			}
		}
		return null;
	}

	protected boolean sameModel(FilterSimpleDataModel a, FilterSimpleDataModel b) {
		// Two nulls are not the same model; otherwise FilterSimpleDataModel.equals decides.
		return a != null && b != null && a.equals(b);
	}

	protected boolean containsModel(List<FilterSimpleDataModel> models, FilterSimpleDataModel model) {
		// A null model is never found, because sameModel rejects null.
		for (FilterSimpleDataModel each : models) {
			if (sameModel(each, model)) {
				return true;
			}
		}
		return false;
	}

	protected void collectModel(List<FilterSimpleDataModel> models, FilterSimpleDataModel model) {
		// Adds only a model not already present by equals, so repeated calls keep one copy; a null
		// model is always added, because containsModel never finds it.
		if (!containsModel(models, model)) {
			models.add(model);
		}
	}
}
