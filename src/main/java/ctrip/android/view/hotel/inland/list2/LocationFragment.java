/*
 * Builds the location filter tree for inland, overseas and WISE_HOTEL hotel lists and writes the
 * chosen locations back into filterData. The first load fills rootNode from the standard filter
 * data: keyword tabs for inland and WISE_HOTEL, a flat list for overseas. Later requests fetch
 * keyword data for the selected tab. Tapping a hot landmark opens SecondaryLocationFragment on the
 * back stack, and a back-stack listener then toggles that node from what FilterDataStore holds
 * under "choosed" and "nolimit". saveSelectionAndClose turns the checked nodes into filterData,
 * publishes it with the edit flag through FilterDataStore, and pops the back stack.
 */
package ctrip.android.view.hotel.inland.list2;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import ctrip.android.view.R;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.HotelSeniorFilterDataModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.ScreeningSender;
import ctrip.viewcache.hotel.viewmodel.KeywordTabViewModel;
import ctrip.viewcache.widget.ScreeningCacheBean.HotelDataTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 国内酒店、海外酒店位置筛选页
 */
public class LocationFragment extends TreeFragment {

    /**
     * Registered in onCreate and unregistered in onDestroy, so the callback only runs while the
     * fragment exists.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;

    @Override
    protected int getFilterType() {
        return 1;
    }

    @Override
    protected void onFilterShown() {
        // The loading indicator stays on until populateFilterData turns it off once data is
        // available.
        treeView.setLoading(true);

        refreshItems();
    }

    @Override
    protected int getColumnCount() {
        // Overseas locations form a single column; inland and WISE_HOTEL tabs use three columns.
        return hotelDataType == HotelDataTypeEnum.OVERSEAS_HOTEL ? 1 : 3;
    }

    protected void populateFilterData() {
        treeView.setLoading(false);

        // This local map, keyed by HotelDataTypeEnum, hides the filterData field inside this
        // method only; if it is null the tree is still styled and shown, just without children.
        HashMap filterData = filterDataHolder.standardFilterList;
        rootNode.setColumnCount(getColumnCount());

        if (filterData != null) {
            if (hotelDataType == HotelDataTypeEnum.INLAND_HOTEL) {

                //国内酒店
                final HotelSeniorFilterDataModel data = (HotelSeniorFilterDataModel) filterData.get(HotelDataTypeEnum.INLAND_HOTEL);

                final ArrayList<KeywordTabViewModel> tabModels = data.locationAndLandmarkTabsList;

                addSectionNodes(rootNode, tabModels);

            } else if (hotelDataType == HotelDataTypeEnum.OVERSEAS_HOTEL) {

                //海外酒店
                final HotelSeniorFilterDataModel data = (HotelSeniorFilterDataModel) filterData.get(HotelDataTypeEnum.OVERSEAS_HOTEL);

                // Overseas data has no tabs, so its commercial list is added as direct items
                // instead of tab sections.
                final List<FilterSimpleDataModel> tabModels = data.standardCommercialList;

                addLocations(rootNode, tabModels);

            } else if (hotelDataType == HotelDataTypeEnum.WISE_HOTEL) {

                final HotelSeniorFilterDataModel data = (HotelSeniorFilterDataModel) filterData.get(HotelDataTypeEnum.WISE_HOTEL);
                final ArrayList<KeywordTabViewModel> tabModels = data.locationAndLandmarkTabsList;

                addSectionNodes(rootNode, tabModels);
            }
        }

        rootNode.setDividerColor(Color.parseColor("#dddddd"));
        rootNode.setHorizontalSpacing(itemSpacing); // 左右间距
        // Overseas rows get 9 dp of vertical spacing and a width ratio of 1, matching their single
        // column; the other types get no vertical spacing and a 0.28 ratio.
        rootNode.setVerticalSpacing(hotelDataType == HotelDataTypeEnum.OVERSEAS_HOTEL ? DensityUtil.dipToPixel(9.0f) : 0); // 上下间距
        rootNode.setDisplayMode(1);
        rootNode.setWidthRatio(hotelDataType == HotelDataTypeEnum.OVERSEAS_HOTEL ? 1 : 0.28f);
        treeView.setData(rootNode);

        // Scrolling to the selection is posted 100 ms later on the calling thread's looper instead
        // of running right after setData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                treeView.showSelection(rootNode.getSelection());
            }
        }, 100);

    }

    @Override
    protected void initTabNames() {
        // Maps each tab title to the page name used for that tab; the hot-landmark tab appears
        // here and in the visibility map but gets no entry in initTabCounts.
        pageNameMap.put("商业区", "c_commecial");
        pageNameMap.put("机场车站", "c_airport");
        pageNameMap.put("行政区", "c_district");
        pageNameMap.put("地铁线", "c_subway");
        pageNameMap.put("热门地标", "c_hotPlaces");
    }

    @Override
    protected void initTabCounts() {
        // The business-district count is 1 only when pageType is 2 and -1 otherwise; the other
        // counted tabs are always 1.
        tabCountMap.put("商业区", pageType == 2 ? 1 : -1);
        tabCountMap.put("机场车站", 1);
        tabCountMap.put("行政区", 1);
        tabCountMap.put("地铁线", 1);
    }

    @Override
    protected void initTabVisibility() {
        tabVisibilityMap.put("商业区", true);

        tabVisibilityMap.put("机场车站", true);

        tabVisibilityMap.put("行政区", true);
        tabVisibilityMap.put("地铁线", true);
        tabVisibilityMap.put("热门地标", true);
    }

    @Override
    protected ctrip.sender.SenderResultModel requestData() {
        SenderResultModel result;
        // An empty tree means nothing has loaded yet, so the whole location data set is requested;
        // otherwise selectedNode must hold the KeywordTabViewModel whose keyword list is fetched.
        if (rootNode.getChildren().size() == 0) {
            result = ScreeningSender.getInstance().sendGetHotelLocationData(hotelDataType, cityId, sourceKey, filterParams);
        } else {
            KeywordTabViewModel model = (KeywordTabViewModel) selectedNode.getData();
            result = ScreeningSender.getInstance().sendGetKeywordDataList(cityId, sourceKey, filterParams, hotelDataType, model);
        }

        return result;
    }

    @Override
    protected SelectionListener getItemHandler(FilterNode node, FilterSimpleDataModel data) {
        SelectionListener handler;

        // Hot landmarks (dataType "-15") always go to landmarkHandler; items with dataType "3"
        // save and close at once only for overseas hotels, and everything else uses the base
        // handler.
        if ("-15".equals(data.dataType)) { //热门地标
            handler = landmarkHandler;
        } else if (hotelDataType == HotelDataTypeEnum.OVERSEAS_HOTEL && "3".equals(data.dataType)) { //海外商业区
            handler = overseasCommercialHandler;
        } else {
            handler = super.getItemHandler(node, data);
        }

        return handler;
    }

    private SelectionListener landmarkHandler = new SelectionListener() { //热门地标

        @Override
        public boolean onSelect(FilterNode node) {
            boolean result;

            // A flagged node is refused by returning false, and nothing else happens.
            if (node.flagged) {
                result = false;
            } else {

                result = true;

                selectedNode = node;
                // 如果取消热门地标选择，删除旧热门地标选择
                if (!selectedNode.isChecked()) {
                    removeSelectedLandmark();
                }

                // The secondary screen is added over android.R.id.content and pushed on the back
                // stack under its tag only the first time; if the manager already holds it, it is
                // just shown again and no back-stack entry is added.
                FragmentManager fm = getFragmentManager();
                Fragment detail = fm.findFragmentByTag(TAG_SECONDARY_LOCATION);

                FilterSimpleDataModel nodeData = (FilterSimpleDataModel) node.getData();
                // The tapped landmark is handed to the secondary screen through FilterDataStore
                // under HOTMARK_TYPE before that fragment is added or shown.
                FilterDataStore.getInstance().put(HOTMARK_TYPE, nodeData);

                if (detail == null) {
                    detail = new SecondaryLocationFragment();

                    // 放入后退栈，以 tag 为名
                    fm.beginTransaction().add(android.R.id.content, detail, TAG_SECONDARY_LOCATION)
                            .addToBackStack(TAG_SECONDARY_LOCATION).commit();
                } else {
                    fm.beginTransaction().show(detail).commit();
                }
            }

            return result;
        }
    };

    private SelectionListener overseasCommercialHandler = new SelectionListener() { //海外商业区

        @Override
        public boolean onSelect(FilterNode node) {
            // The overseas commercial choice takes one step: the node is checked and the whole
            // filter is saved and closed at once, which is also why onViewCreated hides the footer
            // for overseas.
            node.setChecked(true);
            saveSelectionAndClose();

            return true;
        }
    };

    final void removeSelectedLandmark() {
        // Iterates over a copy so entries can be removed from selectLocationList inside the loop;
        // every saved hot landmark whose hotLandmarkName equals the node's dataName is dropped.
        List<FilterSimpleDataModel> tmp = new ArrayList<FilterSimpleDataModel>();
        tmp.addAll(filterData.selectLocationList);

        FilterSimpleDataModel selected = (FilterSimpleDataModel) selectedNode.getData();

        for (Object obj : tmp) {
            FilterSimpleDataModel old = (FilterSimpleDataModel) obj;
            if ("-15".equals(old.dataType) && old.hotLandmarkName.equals(selected.dataName)) {
                filterData.selectLocationList.remove(old);
            }
        }
    }

    @Override
    protected void loadData() {
        // populateFilterData is called directly while the tree is still empty; once the tree has
        // children, the base class loading path runs instead.
        if (rootNode.getChildren().size() == 0) { // 过滤数据没有之前，需要再加载一次
            populateFilterData();
        } else {
            super.loadData();
        }
    }

    private void removeFlaggedItems(List<FilterNode> nodes) {
        // Removes the flagged nodes from the caller's own list, iterating over a copy to keep the
        // loop valid.
        List<FilterNode> tmp = new ArrayList<FilterNode>();
        tmp.addAll(nodes);

        for (Object obj : tmp) {
            FilterNode child = (FilterNode) obj;
            if (child.flagged) { //flagged
                nodes.remove(child);
            }
        }
    }

    @Override
    protected void saveSelectionAndClose() {

        // remove flagged items
        List<FilterNode> nodes = rootNode.getCheckedNodes();

        // Flagged nodes are dropped before conversion, so they never reach filterData.
        removeFlaggedItems(nodes);
        List<FilterSimpleDataModel> selected = new ArrayList<FilterSimpleDataModel>();

        FilterSimpleDataModel metroLine = null;

        for (Object obj : nodes) {
            FilterNode child = (FilterNode) obj;

            FilterSimpleDataModel filter = (FilterSimpleDataModel) child.getData();

            // For a checked metro station (dataType "7" with a parent), the parent line tab
            // becomes metroLine with dataType "6". The station itself is still added, and with
            // several stations the last one's line wins.
            if (child.isChild && "7".equals(filter.dataType)) { // 地铁站，取其上级地铁线

                KeywordTabViewModel station = (KeywordTabViewModel) child.getParent().getData();
                metroLine = HotelSeniorFilterDataModel.getFilterModelFromTabModel(station);
                metroLine.dataType = "6";
            }
            selected.add(filter);
        }

        // 重置位置筛选数据
        filterData.isSetLocation = false;
        filterData.locationType = "";
        filterData.selectLocationList.clear();
        filterData.selectHotLandmarkTab = new FilterSimpleDataModel();

        // If any selection has dataType "-21", the location list is not rebuilt; that model is
        // published instead and the other filters are cleared below.
        FilterSimpleDataModel jurisdic = findModelByKey(selected, "-21");

        // 已选择的热门地标
        FilterSimpleDataModel focusModel = (FilterSimpleDataModel) FilterDataStore.getInstance().get("choosed");

        if (jurisdic == null) {
            boolean hasHotland = false;
            // Hot landmarks only set selectHotLandmarkTab, so the last one wins; the rest go
            // through addLocationSelection, which also overwrites locationType on each call.
            for (Object obj : selected) {
                FilterSimpleDataModel child = (FilterSimpleDataModel) obj;
                if ("-15".equals(child.dataType)) { //热门地标

                    filterData.selectHotLandmarkTab = child;
                    hasHotland = true;
                } else {
                    addLocationSelection(child);
                }
            }

            // The landmark detail left by the secondary screen under "choosed" is saved as a
            // location only when a hot-landmark item is among the checked ones.
            if (hasHotland && null != focusModel) {
                addLocationSelection(focusModel);
            }

            // The metro line sets locationType last, so for example a station plus any other item
            // ends with locationType "6" whatever the list order.
            if (metroLine != null) { // 地铁线
                filterData.selectMetroLine = metroLine;
                filterData.locationType = metroLine.dataType;
            } else {
                filterData.selectMetroLine = new FilterSimpleDataModel();
            }

            applySelectionToManager();
        } else {
            // The "-21" model is published under "jurisdic_filter", and the feature, brand,
            // location and distance selections are all cleared so none stay set alongside it.
            FilterDataStore.getInstance().put("jurisdic_filter", jurisdic);

            filterData.isSetFeature = false;
            filterData.selectFeatureList.clear();
            filterData.isSetBrand = false;
            filterData.selectBrandList.clear();
            filterData.isSetLocation = false;
            filterData.selectLocationList.clear();
            filterData.isSetDistance = false;
            filterData.selectDistance = new FilterSimpleDataModel();
        }

        // Both branches publish the edit flag and the whole filterData through FilterDataStore
        // before closing.
        edited = true;
        FilterDataStore.getInstance().put("edit_status", edited);
        FilterDataStore.getInstance().put("result_filter", filterData);

        // getFragmentManager returns null once the fragment is detached, and then nothing is
        // popped.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    protected void applySelectionToManager() {
        // Runs selectionHelper's distance rule over the rebuilt filterData; only the branch
        // without a "-21" model calls this.
        selectionHelper.applyDistanceRule(filterData, true);
    }

    @Override
    protected boolean isModelSelected(FilterSimpleDataModel data) {
        boolean selected = false;

        // tabModels holds what restoreSelection copied in, so an item counts as selected when
        // sameModel matches any of them.
        for (Object obj : tabModels) {
            FilterSimpleDataModel model = (FilterSimpleDataModel) obj;
            if (sameModel(model, data)) {
                selected = true;
                break;
            }
        }

        // 地铁站，如果地铁站的对应地铁线已经选中，那么它也认为被选中
        if (!selected && "7".equals(data.dataType) && hasMetroLineSelected() && "-2".equals(data.dataID)) {
            // The line's dataID is compared as text with the station's landmarkId, so landmarkId
            // 12 matches dataID "12"; this fallback only covers stations whose dataID is "-2".
            selected = filterData.selectMetroLine.dataID.equals("" + data.landmarkId);
        }

        return selected;
    }

    @Override
    protected boolean isTabSelected(KeywordTabViewModel tab) {
        boolean selected = false;

        // Branch order matters: a tab whose rootTabType is "6" is a line or station inside the
        // metro tab and is handled before the metro tab itself (currentTabId "6").
        if ("6".equals(tab.rootTabType)) { //地铁站
            if (filterData.selectMetroLine.dataName.equals(tab.currentTabName)) { // 地铁线
                selected = true;
            } else { // 地铁站

                FilterSimpleDataModel stationModel = findSelectedModel("7");
                if (stationModel != null) {
                    // A station tab is selected when the saved station's landmarkId equals its
                    // currentTabId parsed as an int.
                    selected = stationModel.landmarkId == StringUtil.toInt(tab.currentTabId);
                }
            }
        } else if ("6".equals(tab.currentTabId)) {  // 地铁
            // The metro tab is marked when either a line or any station is chosen.
            selected = hasLocationSelected();

        } else if ("3".equals(tab.currentTabType) || "8".equals(tab.currentTabType)
                || "4".equals(tab.currentTabType)) {

            // Tabs of type "3", "8" or "4" are selected when any restored model has the same
            // dataType; a tab that matches no branch is never selected.
            for (Object obj : tabModels) {
                if (((FilterSimpleDataModel) obj).dataType.equals(tab.currentTabType)) {
                    selected = true;
                    break;
                }
            }
        } else if ("-15".equals(tab.currentTabId)) { //热门地标
            selected = filterData.selectHotLandmarkTab != null && !TextUtils.isEmpty(filterData.selectHotLandmarkTab.dataName);
        }

        return selected;
    }

    private boolean hasLocationSelected(){

        // True when a metro line is saved or any saved location has dataType "7".
        boolean selected = hasMetroLineSelected();

        FilterSimpleDataModel landmarkModel = findSelectedModel("7");

        selected |= landmarkModel != null;

        return selected;
    }

    private boolean hasMetroLineSelected() {
        // Reads selectMetroLine without a null check; saveSelectionAndClose always assigns it a
        // model.
        return !TextUtils.isEmpty(filterData.selectMetroLine.dataName); // 地铁
    }

    private void addLocationSelection(FilterSimpleDataModel set) {
        String type = set.dataType;

        // Each call overwrites locationType, so the last added item decides it.
        filterData.locationType = type;
        filterData.isSetLocation = true;

        filterData.selectLocationList.add(set);

    }

    @Override
    protected void restoreSelection() {

        if (filterData.selectLocationList != null && filterData.selectLocationList.size() > 0) {
            // Saved locations are copied into tabModels, which isModelSelected and isTabSelected
            // read.
            tabModels.addAll(filterData.selectLocationList);

            // 获取保存的热门地标，可能有多个
            for (Object obj : filterData.selectLocationList) {
                FilterSimpleDataModel data = (FilterSimpleDataModel) obj;
                // Each saved hot landmark that has a name is put under "choosed", where the
                // back-stack listener and saveSelectionAndClose look for it.
                if ("-15".equals(data.dataType) && !TextUtils.isEmpty(data.hotLandmarkName)) {

                    // 设置热门地标信息
                    FilterDataStore.getInstance().put("choosed", data);
                }
            }
        }

        // The hot-landmark tab is restored separately because saveSelectionAndClose keeps it in
        // selectHotLandmarkTab rather than in selectLocationList.
        if (filterData.selectHotLandmarkTab != null && !TextUtils.isEmpty(filterData.selectHotLandmarkTab.dataName)) {
            tabModels.add(filterData.selectHotLandmarkTab);
        }
    }

    @Override
    protected boolean hasPersistentFilter() {
        return false;
    }

    @Override
    protected void addTabItems(FilterNode node, KeywordTabViewModel root) {

        // Only saved selections of this tab's type are added, except that the metro tab (type "6")
        // also takes saved stations (type "7").
        for (Object obj : filterData.selectLocationList) {
            FilterSimpleDataModel child = (FilterSimpleDataModel) obj;
            if (!root.currentTabType.equals(child.dataType)) {
                if (!("6".equals(root.currentTabType) && "7".equals(child.dataType))) { //"地铁"，地铁数据类型是 "6"

                    continue;
                }
            }

            FilterNode category = new FilterNode();
            category.setData(child);

            category.setViewModel(detailViewModel);

            // Items whose flag is -1234 are shown highlighted instead of selected, and updateState
            // follows either setter.
            if (child.flag == -1234) {
                category.setHighlighted(true);
            } else {
                category.setSelected(true);
            }


            category.updateState();

            node.addChild(category);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // createBackStackListener can be overridden and may return null, in which case no listener
        // is added.
        backStackListener = createBackStackListener();

        if (backStackListener != null) {
            getFragmentManager().addOnBackStackChangedListener(backStackListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The page tag is set here, and the layout is inflated with no parent view.
        this.pageTag = "LocationFragment";

        View view = View.inflate(getActivity(), R.layout.ihotel_filter_location_layout, null);

        return view;
    }

    protected FragmentManager.OnBackStackChangedListener createBackStackListener() {

        return new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {

                // Runs only when the back stack holds exactly one entry and a landmark node has
                // been tapped, as when the secondary screen returns.
                if (getFragmentManager().getBackStackEntryCount() == 1 && selectedNode != null) {

                    if (FilterDataStore.getInstance().contains("choosed")) {

                        FilterSimpleDataModel model = (FilterSimpleDataModel) FilterDataStore.getInstance().fetch("choosed");
                        // A missing "nolimit" entry counts as false.
                        boolean isNolimit = FilterDataStore.getInstance().contains("nolimit") ? (Boolean) FilterDataStore.getInstance().get("nolimit") : false;

                        FilterSimpleDataModel nodeModel = (FilterSimpleDataModel) selectedNode.getData();
                        boolean shouldToggle = nodeModel.dataName.equals(model.hotLandmarkName);

                        // Toggles only when the names match and the check state disagrees with
                        // nolimit: checked with nolimit becomes unchecked, unchecked without
                        // nolimit becomes checked, and the other two cases stay as they are.
                        shouldToggle = shouldToggle && (selectedNode.isChecked() && isNolimit || !selectedNode.isChecked() && !isNolimit);

                        if (shouldToggle) {
                            selectedNode.setChecked(!selectedNode.isChecked());
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The footer is hidden for overseas because its commercial items save on tap.
        int visibility = hotelDataType == HotelDataTypeEnum.OVERSEAS_HOTEL ? View.GONE : View.VISIBLE;
        footerView.setVisibility(visibility);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the listener added in onCreate so the manager keeps no callback into a destroyed
        // fragment.
        getFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    @Override
    protected void logPageView() {
        // Only pageType 1 and 2 log a page view; any other value logs nothing.
        if (pageType == 1) {
            CtripActionLogUtil.logPage("hotel_inland_location");  // 国内酒店位置筛选
        } else if (pageType == 2) {
            CtripActionLogUtil.logPage("hotel_oversea_location"); // 海外酒店位置筛选
        }
    }

    /**
     * Used both as the fragment tag and as the back-stack entry name of SecondaryLocationFragment.
     */
    private static final String TAG_SECONDARY_LOCATION = "secondary_location";
    /**
     * FilterDataStore key that carries the tapped landmark to SecondaryLocationFragment.
     */
    private static final String HOTMARK_TYPE = "hotmark_type";

}
