/*
 * Presents a tree of filter tabs and items plus five on/off switch rows, and turns the user's
 * picks into filterData when the screen closes. onViewCreated binds each FilterSwitch to its row
 * and wires all five to one listener, which mirrors the switch into a boolean field and logs an
 * action code. updateRowVisibility then shows only the rows for the current hotelDataType and
 * loads their state from filterData. isModelSelected and isTabSelected read filterData to mark
 * items and tabs. saveSelectionAndClose compares the switch fields with filterData to set edited,
 * wipes filterData, rebuilds it from the tree's checked nodes through applySelection, and
 * publishes edited and filterData to FilterDataStore before popping the back stack.
 */
package ctrip.android.view.hotel.inland.list2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import ctrip.android.view.R;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.widget.ScreeningSender;
import ctrip.viewcache.hotel.viewmodel.KeywordTabViewModel;
import ctrip.viewcache.widget.ScreeningCacheBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterFragment extends TreeFragment {
	/**
	 * Row views for the five switches; the shared listener tells switches apart by comparing a
	 * button's parent with these rows.
	 */
	View bookableRow;
	View specialPriceRow;
	View instantConfirmRow;
	View englishNameRow;
	View wiseHotelRow;
	/**
	 * Live switch states, written only by checkedListener and copied into filterData by
	 * saveSelectionAndClose.
	 */
	boolean bookableOn;
	boolean specialPriceOn;
	boolean instantConfirmOn;
	boolean englishNameOn;
	boolean wiseHotelOn;
	private FilterSwitch bookableSwitch;
	private FilterSwitch specialPriceSwitch;
	private FilterSwitch instantConfirmSwitch;
	private FilterSwitch englishNameSwitch;
	private FilterSwitch wiseHotelSwitch;
	/**
	 * Set by resetSwitches; the next saveSelectionAndClose then drops the keyword selection unless
	 * the keyword model's dataType is "-1".
	 */
	private boolean clearKeywordPending = false;
	/**
	 * One listener serves all five switches; a button whose parent is none of the five rows
	 * changes no field and logs nothing.
	 */
	private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton compoundButton, boolean isOn) {
			if (bookableRow == compoundButton.getParent()) {
				bookableOn = isOn;
				if (bookableOn)
					CtripActionLogUtil.logCode("c_open_can_order_hotel");
				else
					CtripActionLogUtil.logCode("c_close_can_order_hotel");
			} else if (specialPriceRow == compoundButton.getParent()) {
				specialPriceOn = isOn;
				if (specialPriceOn)
					CtripActionLogUtil.logCode("c_open_only_special_price");
				else
					CtripActionLogUtil.logCode("c_close_only_special_price");
			} else if (instantConfirmRow == compoundButton.getParent()) {
				instantConfirmOn = isOn;
				if (instantConfirmOn)
					CtripActionLogUtil.logCode("c_open_justify_confirm");
				else
					CtripActionLogUtil.logCode("c_close_justify_confirm");
			} else if (wiseHotelRow == compoundButton.getParent()) {
				wiseHotelOn = isOn;
				if (wiseHotelOn)
					CtripActionLogUtil.logCode("c_open_only_group");
				else
					CtripActionLogUtil.logCode("c_close_only_group");
			} else if (englishNameRow == compoundButton.getParent()) {
				englishNameOn = isOn;
				if (englishNameOn)
					CtripActionLogUtil.logCode("c_open_english_priority");
				else
					CtripActionLogUtil.logCode("c_close_english_priority");
			}
		}
	};

	/**
	 * Routes one collected model into filterData by dataType. For "-20", "2"/"9" and "-18" the
	 * model is appended to a list, with containsModel keeping out duplicates; the other types
	 * replace a single field. edited is raised when the model differs from findSelectedModel for
	 * its type and is never lowered here. A dataType outside the handled codes changes nothing.
	 */
	private void applySelection(FilterSimpleDataModel model) {
		String dataType = model.dataType;
		if ("-20".equals(dataType)) {
			if (!edited && !sameModel(findSelectedModel(dataType), model))
				edited = true;
			filterData.isSetFeature = true;
			if (!containsModel(filterData.selectFeatureList, model))
				filterData.selectFeatureList.add(model);
		} else if ("2".equals(dataType) || "9".equals(dataType)) {
			if (!edited && !sameModel(findSelectedModel(dataType), model))
				edited = true;
			filterData.isSetBrand = true;
			// Brand models also record their specialBrandType. isTabSelected reads this
			// list to mark brand tabs.
			if (!filterData.brandTypeList.contains(model.specialBrandType))
				filterData.brandTypeList.add(model.specialBrandType);
			if (!containsModel(filterData.selectBrandList, model))
				filterData.selectBrandList.add(model);
		} else if ("-16".equals(dataType)) {
			// A distance named "不限" is still stored as selectDistance, but isSetDistance stays
			// false, so isModelSelected does not mark it.
			if (!"不限".equals(model.dataName))
				filterData.isSetDistance = true;
			else
				filterData.isSetDistance = false;
			if (!edited && !sameModel(findSelectedModel(dataType), model))
				edited = true;
			filterData.selectDistance = model;
		} else if ("-17".equals(dataType)) {
			filterData.isSetScoreFilter = true;
			if (!edited && !sameModel(findSelectedModel(dataType), model))
				edited = true;
			filterData.selectScoreFilter = model;
		} else if ("-18".equals(dataType)) {
			filterData.isSetAdminReq = true;
			if (!edited && !sameModel(findSelectedModel(dataType), model))
				edited = true;
			if (!containsModel(filterData.selectAdminReqList, model))
				filterData.selectAdminReqList.add(model);
		} else if ("-19".equals(dataType)) {
			if (!edited && !sameModel(findSelectedModel(dataType), model))
				edited = true;
			filterData.isSetPayType = true;
			filterData.selectPayType = model;
		} else if ("-14".equals(dataType)) {
			filterData.isSetSelectedAct = true;
			if (!edited && !sameModel(findSelectedModel(dataType), model))
				edited = true;
			filterData.selectSelectedAct = model;
		}
	}

	/**
	 * Assigns fresh lists and models instead of clearing the old ones, so any list taken from
	 * filterData earlier keeps its old contents. The keyword fields are left alone;
	 * saveSelectionAndClose handles them separately.
	 */
	private void resetFilterModel() {
		filterData.isSetBrand = false;
		filterData.brandTypeList = new ArrayList();
		filterData.selectBrandList = new ArrayList();
		filterData.isSetDistance = false;
		filterData.selectDistance = new FilterSimpleDataModel();
		// Default distance: name "不限", dataID "-1", dataValue "50", with isSetDistance false.
		filterData.selectDistance.dataName = ("不限");
		filterData.selectDistance.dataID = ("-1");
		filterData.selectDistance.dataValue = ("50");
		filterData.isSetSelectedAct = false;
		filterData.selectSelectedAct = new FilterSimpleDataModel();
		filterData.isSetFeature = false;
		filterData.selectFeatureList = new ArrayList();
		filterData.isShowBookableHotel = false;
		filterData.isOnlyShowSpecialPriceHotel = false;
		filterData.isJustifyConfirm = false;
		filterData.isEnglishNameFirst = false;
		filterData.showWiseHotel = false;
		filterData.isJustifyConfirm = false;
		filterData.isSetAdminReq = false;
		filterData.selectAdminReqList = new ArrayList();
		filterData.isSetPayType = false;
		filterData.selectPayType = new FilterSimpleDataModel();
		filterData.isSetScoreFilter = false;
		filterData.selectScoreFilter = new FilterSimpleDataModel();
	}

	/**
	 * Runs after every selection has been applied, so the distance rule sees the final filterData.
	 */
	private void commitFilter() {
		selectionHelper.applyDistanceRule(filterData, false);
	}

	/**
	 * Inland hotels show the bookable, special price and instant confirm rows; overseas hotels
	 * show only the English name row; wise hotels show only the wise hotel row; any other type
	 * hides all five. Only the visible rows have their switch state loaded from filterData.
	 */
	private void updateRowVisibility() {
		bookableRow.setVisibility(hotelDataType == ScreeningCacheBean.HotelDataTypeEnum.INLAND_HOTEL ? View.VISIBLE: View.GONE);
		specialPriceRow.setVisibility(hotelDataType == ScreeningCacheBean.HotelDataTypeEnum.INLAND_HOTEL ? View.VISIBLE : View.GONE);
		instantConfirmRow.setVisibility(hotelDataType == ScreeningCacheBean.HotelDataTypeEnum.INLAND_HOTEL ? View.VISIBLE : View.GONE);
		englishNameRow.setVisibility(hotelDataType == ScreeningCacheBean.HotelDataTypeEnum.OVERSEAS_HOTEL ? View.VISIBLE : View.GONE);
		wiseHotelRow.setVisibility(hotelDataType == ScreeningCacheBean.HotelDataTypeEnum.WISE_HOTEL ? View.VISIBLE : View.GONE);

		if (hotelDataType == ScreeningCacheBean.HotelDataTypeEnum.INLAND_HOTEL) {
			bookableSwitch.setOn(filterData.isShowBookableHotel);
			specialPriceSwitch.setOn(filterData.isOnlyShowSpecialPriceHotel);
			instantConfirmSwitch.setOn(filterData.isJustifyConfirm);
		} else if (hotelDataType == ScreeningCacheBean.HotelDataTypeEnum.OVERSEAS_HOTEL) {
			englishNameSwitch.setOn(filterData.isEnglishNameFirst);
		} else if (hotelDataType == ScreeningCacheBean.HotelDataTypeEnum.WISE_HOTEL) {
			wiseHotelSwitch.setOn(filterData.showWiseHotel);
		}
	}

	/**
	 * Returns false unless the isSet flag for the model's type is true. In that case it checks
	 * list membership for the multi-select types and sameModel for the single-select ones. A
	 * dataType outside the handled codes always gives false.
	 */
	@Override
	protected boolean isModelSelected(FilterSimpleDataModel model) {
		boolean selected = false;
		String dataType = model.dataType;
		if ("-20".equals(dataType)) {
			if (filterData.isSetFeature)
				selected = containsModel(filterData.selectFeatureList, model);
		} else if ("2".equals(dataType)
				|| "9".equals(dataType)) {
			if (filterData.isSetBrand)
				selected = containsModel(filterData.selectBrandList, model);
		} else if ("-16".equals(dataType)) {
			if (filterData.isSetDistance)
				selected = sameModel(filterData.selectDistance, model);
		} else if ("-17".equals(dataType)) {
			if (filterData.isSetScoreFilter)
				selected = sameModel(filterData.selectScoreFilter, model);
		} else if ("-18".equals(dataType)) {
			if (filterData.isSetAdminReq)
				selected = containsModel(filterData.selectAdminReqList, model);
		} else if ("-19".equals(dataType)) {
			if (filterData.isSetPayType)
				selected = sameModel(filterData.selectPayType, model);
		} else if (("-14".equals(dataType)) && (filterData.isSetSelectedAct)) {
			selected = sameModel(filterData.selectSelectedAct, model);
		}
		return selected;
	}

	@Override
	protected boolean isTabSelected(KeywordTabViewModel model) {
		boolean selected = false;
		if ("2".equals(model.rootTabType)) {
			FilterSimpleDataModel familyModel = findSelectedModel("2");
			if (familyModel == null) {
				familyModel = findSelectedModel("9");
			}
			if (familyModel != null)
				selected = filterData.brandTypeList.contains(model.currentTabType);
		} else if ("2".equals(model.currentTabType)) {
			selected = !filterData.brandTypeList.isEmpty();
		} else {
			FilterSimpleDataModel dataModel = findSelectedModel(model.currentTabType);
			selected = (dataModel != null) && (!"不限".equals(dataModel.dataName));
		}
		return selected;
	}

	@Override
	protected void initTabNames() {
		// Maps tab names to the page codes logged for them.
		pageNameMap.put("距离", "c_distance");
		pageNameMap.put("入住要求", "c_checkin_demand");
		pageNameMap.put("支付方式", "c_pay_way");
		pageNameMap.put("特色", "c_specia");
		pageNameMap.put("品牌", "c_express_all_brand");
	}

	@Override
	protected void initTabCounts() {
		tabCountMap.put("特色", -1);
		tabCountMap.put("品牌", -1);
		tabCountMap.put("距离", 1);
		tabCountMap.put("评分", 1);
		tabCountMap.put("设施服务", -1);
		tabCountMap.put("支付方式", 1);
	}

	@Override
	protected void initTabVisibility() {
		// The brand tab is the only one set hidden here.
		tabVisibilityMap.put("特色", true);
		tabVisibilityMap.put("品牌", false);
		tabVisibilityMap.put("距离", true);
		tabVisibilityMap.put("评分", true);
		tabVisibilityMap.put("设施服务", true);
		tabVisibilityMap.put("支付方式", true);
	}

	@Override
	protected void resetSwitches() {
		bookableSwitch.setOn(false);
		specialPriceSwitch.setOn(false);
		instantConfirmSwitch.setOn(false);
		englishNameSwitch.setOn(false);
		wiseHotelSwitch.setOn(false);
		this.clearKeywordPending = true;
		super.resetSwitches();
	}

	@Override
	protected SenderResultModel requestData() {
		// selectedNode must hold a KeywordTabViewModel here, or the cast throws.
		KeywordTabViewModel tabModel = (KeywordTabViewModel) selectedNode.getData();
		// The request is built from the fragment's city, source key, filter params and hotel type,
		// plus the tab model of the node being expanded.
		return ScreeningSender.getInstance().sendGetKeywordDataList(cityId, sourceKey, filterParams, hotelDataType, tabModel);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		pageTag = "FilterFragment";
		// The layout is inflated with a null parent, so the root's layout attributes are not
		// applied against the container.
		return View.inflate(getActivity(), R.layout.fragment_filter2, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Runs first so the base class can set itself up before the rows are looked up.
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(R.id.txtHeaderTitle).setVisibility(View.VISIBLE);
		treeView = ((TreeView) view.findViewById(R.id.filter_tree));
		bookableRow = view.findViewById(R.id.filter_bottom_bookable);
		bookableSwitch = new FilterSwitch();
		bookableSwitch.bindView(bookableRow);
		bookableSwitch.setTitle("可预订");
		specialPriceRow = view.findViewById(R.id.filter_bottom_special_price);
		specialPriceSwitch = new FilterSwitch();
		specialPriceSwitch.bindView(specialPriceRow);
		specialPriceSwitch.setTitle("有特价");
		instantConfirmRow = view.findViewById(R.id.filter_bottom_instant_confirm);
		instantConfirmSwitch = new FilterSwitch();
		instantConfirmSwitch.bindView(instantConfirmRow);
		instantConfirmSwitch.setTitle("立即确认");
		englishNameRow = view.findViewById(R.id.filter_bottom_english_name);
		englishNameSwitch = new FilterSwitch();
		englishNameSwitch.bindView(englishNameRow);
		englishNameSwitch.setTitle("酒店名称优先显示英文");
		wiseHotelRow = view.findViewById(R.id.filter_bottom_wise_hotel);
		wiseHotelSwitch = new FilterSwitch();
		wiseHotelSwitch.bindView(wiseHotelRow);
		wiseHotelSwitch.setTitle("只看神秘酒店");
		priceSubmitView = ((Button) view.findViewById(R.id.filter_price_submit));
		// All listeners share checkedListener, which depends on the row fields assigned above.
		bookableSwitch.setOnCheckedChangeListener(checkedListener);
		specialPriceSwitch.setOnCheckedChangeListener(checkedListener);
		instantConfirmSwitch.setOnCheckedChangeListener(checkedListener);
		englishNameSwitch.setOnCheckedChangeListener(checkedListener);
		wiseHotelSwitch.setOnCheckedChangeListener(checkedListener);
		// Runs last because it needs every row and switch already bound.
		updateRowVisibility();
	}

	@Override
	protected void saveSelectionAndClose() {
		// These comparisons must come before resetFilterModel and the assignments below, which
		// would otherwise make every switch look unchanged.
		if (filterData.isJustifyConfirm != instantConfirmOn)
			edited = true;
		if (filterData.isShowBookableHotel != bookableOn)
			edited = true;
		if (filterData.isOnlyShowSpecialPriceHotel != specialPriceOn)
			edited = true;
		if (filterData.isEnglishNameFirst != englishNameOn)
			edited = true;
		if (filterData.showWiseHotel != wiseHotelOn)
			edited = true;

		List<FilterNode> nodes = rootNode.getCheckedNodes();
		List<FilterSimpleDataModel> selectModels = new ArrayList();
		// When a reset is pending and the keyword model's dataType is not "-1", the keyword is
		// dropped, and edited is raised if one was set.
		if (!("-1".equals(filterData.selectKeywordModel.dataType))
				&& clearKeywordPending) {
			if (filterData.isSetKeyword)
				edited = true;
			filterData.isSetKeyword = false;
			filterData.selectKeywordModel = new FilterSimpleDataModel();
		}
		// Everything below rebuilds filterData from scratch, so choices the user unchecked vanish
		// instead of lingering.
		resetFilterModel();
		// Only nodes whose flagged flag is false (items, not tabs) are collected. The brand types of "2" and "9"
		// nodes are gathered here, because resetFilterModel has just emptied brandTypeList.
		for (FilterNode node : nodes) {
			FilterSimpleDataModel model = (FilterSimpleDataModel) node.getData();
			if (!node.flagged) {
				if (("2".equals(model.dataType)) || ("9".equals(model.dataType))) {
					if (!filterData.brandTypeList
							.contains(model.specialBrandType))
						filterData.brandTypeList.add(model.specialBrandType);
				}
				collectModel(selectModels, model);
			}
		}
		// Switch states are copied after the reset, which had set all of them to false.
		filterData.isJustifyConfirm = instantConfirmOn;
		filterData.isShowBookableHotel = bookableOn;
		filterData.isOnlyShowSpecialPriceHotel = specialPriceOn;
		filterData.isEnglishNameFirst = englishNameOn;
		filterData.showWiseHotel = wiseHotelOn;
		// A change in the number of picks counts as an edit. For example, three collected models
		// against two entries in tabModels sets edited even if applySelection finds nothing new.
		if (selectModels.size() != tabModels.size()) {
			edited = true;
		}
		// Each collected model goes through applySelection, which fills the lists and fields
		// emptied by resetFilterModel.
		Iterator it = selectModels.iterator();
		while(it.hasNext()){
			applySelection((FilterSimpleDataModel)it.next());
		}
		commitFilter();
		// The caller reads the edit flag and the rebuilt filterData from FilterDataStore under
		// these two keys.
		FilterDataStore.getInstance().put("edit_status",Boolean.valueOf(edited));
		FilterDataStore.getInstance().put("result_filter",filterData);
		// Popping is skipped when the fragment has no manager, though the results are already
		// stored.
		if (this.getFragmentManager() != null)
			this.getFragmentManager().popBackStack();
	}
}
