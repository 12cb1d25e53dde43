/*
 * Holds the hotel list's advanced filter selections as pairs of an isSet flag and the selected
 * FilterSimpleDataModel value or list, and offers several partial or full resets of them.
 * getAllFilterCondition turns the set flags into HotelFilterConditionModel chips keyed
 * "flagName|dataName", and reduceSelectCondition takes one chip back and clears or shrinks the
 * matching selection. Counting, display-text and coordinate helpers read the same public fields,
 * so any code that sets a value should also set its flag. Lists are replaced rather than cleared
 * on reset, so references callers took earlier keep the old contents.
 */
package ctrip.model;

import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.widget.ScreeningCacheBean.HotelDataTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serializable so the selection can be passed or stored whole; clone() copies each list field so a
 * copy's list edits do not reach the source.
 */
public class HotelSeniorFilterModel implements Serializable, Cloneable {
	/**
	 * Each isSetX flag gates whether its matching selectX field is read by the builders, counters
	 * and text helpers; a value left in selectX with its flag false is ignored.
	 */
	public boolean isSetStar = false;
	public ArrayList<FilterSimpleDataModel> selectStar = new ArrayList<>();
	public boolean isSetPrice = false;
	public FilterSimpleDataModel selectPrice = new FilterSimpleDataModel();
	public boolean isSetLocation = false;
	/**
	 * Compared against "3", "4" and "6" in getLngLatStr, isLocationFilterWithoutPostion and the
	 * text builders; when it is "6", selectMetroLine stands in for every entry of
	 * selectLocationList.
	 */
	public String locationType = "";// 位置条件类型
	public FilterSimpleDataModel selectMetroLine = new FilterSimpleDataModel();
	public FilterSimpleDataModel selectHotLandmarkTab = new FilterSimpleDataModel();
	/**
	 * Only the first entry is read for coordinates in getLngLatStr; every entry yields a chip and
	 * a display name.
	 */
	public ArrayList<FilterSimpleDataModel> selectLocationList = new ArrayList<>();

	public boolean isSetBrand = false;
	/**
	 * Type codes of the chosen brands, kept in step with selectBrandList by removeBrandType, which
	 * never drops the type "5".
	 */
	public ArrayList<String> brandTypeList = new ArrayList<>();
	public ArrayList<FilterSimpleDataModel> selectBrandList = new ArrayList<>();


	public boolean isSetDistance = false;
	public FilterSimpleDataModel selectDistance = new FilterSimpleDataModel();
	/**
	 * These boolean switches have no value model; getAllFilterCondition builds a chip for each
	 * from the fixed display strings below.
	 */
	public boolean isShowBookableHotel = false;
	public boolean isOnlyShowSpecialPriceHotel = false;
	public boolean isJustifyConfirm = false;
	public boolean isEnglishNameFirst = false;
	public boolean showWiseHotel = false;

	public boolean isSetKeyword = false;
	public FilterSimpleDataModel selectKeywordModel = new FilterSimpleDataModel();
	/**
	 * Written only by setUserSelectKeywordInfo, as either the bare keyword or "keyword|areaName";
	 * cleared by cleanMainInquireCondition.
	 */
	public String keywordValue = "";
	/**
	 * 0 for a plain keyword, otherwise the area model's dataType parsed as an int.
	 */
	public int keywordType = 0;

	public boolean isSetSelectedAct = false;
	public FilterSimpleDataModel selectSelectedAct = new FilterSimpleDataModel();

	public boolean isSetFeature = false;
	public ArrayList<FilterSimpleDataModel> selectFeatureList = new ArrayList<>();
	public boolean isSetAdminReq = false;
	public ArrayList<FilterSimpleDataModel> selectAdminReqList = new ArrayList<>();
	public boolean isSetPayType = false;
	public FilterSimpleDataModel selectPayType = new FilterSimpleDataModel();

	public boolean isSetScoreFilter;
	/**
	 * Display names used as dataName for the chips of the three boolean switches, so a chip reads
	 * "isJustifyConfirm|立即确认的酒店", for example.
	 */
	public final static String SHOWSPECIALPRICESTR = "有特价的酒店";
	public final static String SHOWBOOKABLESTR = "可预订的酒店";
	public final static String JUSTIFYCONFIRMSTR = "立即确认的酒店";
	public FilterSimpleDataModel selectScoreFilter = new FilterSimpleDataModel();

	/**
	 * Appends one message per set flag whose value is null and returns true only when the builder
	 * is empty afterwards; text already in the builder on entry therefore also makes the result
	 * false. A null model returns false at once.
	 */
	public static boolean checkValue(HotelSeniorFilterModel filterModel,
			StringBuilder error) {
		if (filterModel == null) {
			error.append("filterModel can't be null");
			return false;
		}
		if (filterModel.isSetPrice && null == filterModel.selectPrice) {
			error.append("filterModel.selectPrice()can't be null");
		}
		if (filterModel.isSetStar && null == filterModel.selectStar) {
			error.append("filterModel.selectStar()can't be null");
		}
		if (filterModel.isSetLocation) {

		}
		if (filterModel.isSetBrand) {
		}
		if (filterModel.isSetDistance && null == filterModel.selectDistance) {
			error.append("filterModel.selectedDistance can't be null");
		}

		// The result depends on the whole builder, not just on what this call appended.
		return !(error.length() > 0);

	}

	/**
	 * Same checks as checkValue minus the distance check.
	 */
	public static boolean checkValueForOverseasHotel(
			HotelSeniorFilterModel filterModel, StringBuilder error) {
		if (filterModel == null) {
			error.append("filterModel can't be null");
			return false;
		}
		if (filterModel.isSetPrice && null == filterModel.selectPrice) {
			error.append("filterModel.selectPrice()can't be null");
		}
		if (filterModel.isSetStar && null == filterModel.selectStar) {
			error.append("filterModel.selectStar()can't be null");
		}
		if (filterModel.isSetLocation) {

		}
		if (filterModel.isSetBrand) {

		}

		return !(error.length() > 0);

	}

	/**
	 * Clears only price and star, leaving every other selection untouched.
	 */
	public void cleanPriceStar() {
		isSetPrice = false;
		isSetStar = false;
		selectPrice = new FilterSimpleDataModel();
		selectStar = new ArrayList<>();
	}

	/**
	 * from == 1 keeps price, star and location; any other value clears them too. Distance is
	 * restored to its "不限" default instead of being blanked, and a keyword whose dataType is "-1"
	 * survives, which is the only way reset differs from clean.
	 */
	public void reset(int from) {
		if (from != 1) {
			isSetPrice = false;
			selectPrice = new FilterSimpleDataModel();
			isSetStar = false;
			selectStar = new ArrayList<>();
			isSetLocation = false;
			locationType = "";
			selectMetroLine = new FilterSimpleDataModel();

			selectLocationList = new ArrayList<>();
			selectHotLandmarkTab = new FilterSimpleDataModel();
		}
		isSetBrand = false;
		brandTypeList = new ArrayList<>();
		selectBrandList = new ArrayList<>();

		isSetDistance = false;
		selectDistance = new FilterSimpleDataModel();
		// The default distance carries dataID "-1" and dataValue "50"; setFilterModel skips it
		// because of the "不限" name, so it never shows as a chip.
		selectDistance.dataName = "不限";
		selectDistance.dataID = "-1";
		selectDistance.dataValue = "50";
		// A "-1" keyword is the free-text location that getDisplayInfoForListKeyword returns, so
		// it is kept here while other keyword kinds are dropped.
		if (!"-1".equals(selectKeywordModel.dataType)) {
			isSetKeyword = false;
			selectKeywordModel = new FilterSimpleDataModel();
		}
		isSetSelectedAct = false;
		selectSelectedAct = new FilterSimpleDataModel();

		isSetFeature = false;
		selectFeatureList = new ArrayList<>();
		isShowBookableHotel = false;
		isOnlyShowSpecialPriceHotel = false;
		isJustifyConfirm = false;
		isEnglishNameFirst = false;
		showWiseHotel = false;
		isJustifyConfirm = false;

		isSetAdminReq = false;
		selectAdminReqList = new ArrayList<>();

		isSetPayType = false;
		selectPayType = new FilterSimpleDataModel();

		isSetScoreFilter = false;
		selectScoreFilter = new FilterSimpleDataModel();

	}

	/**
	 * Same as reset(from) except the keyword is always cleared whatever its dataType.
	 */
	public void clean(int from) {
		if (from != 1) {
			isSetPrice = false;
			selectPrice = new FilterSimpleDataModel();
			isSetStar = false;
			selectStar = new ArrayList<>();
			isSetLocation = false;
			locationType = "";
			selectMetroLine = new FilterSimpleDataModel();
			selectLocationList = new ArrayList<>();
			selectHotLandmarkTab = new FilterSimpleDataModel();
		}
		isSetBrand = false;
		brandTypeList = new ArrayList<>();
		selectBrandList = new ArrayList<>();

		isSetDistance = false;
		selectDistance = new FilterSimpleDataModel();
		selectDistance.dataName = "不限";
		selectDistance.dataID = "-1";
		selectDistance.dataValue = "50";
		isSetKeyword = false;
		selectKeywordModel = new FilterSimpleDataModel();
		isSetSelectedAct = false;
		selectSelectedAct = new FilterSimpleDataModel();

		isSetFeature = false;
		selectFeatureList = new ArrayList<>();

		isShowBookableHotel = false;
		isOnlyShowSpecialPriceHotel = false;
		isJustifyConfirm = false;
		isEnglishNameFirst = false;
		showWiseHotel = false;

		isSetAdminReq = false;
		selectAdminReqList = new ArrayList<>();

		isSetPayType = false;
		selectPayType = new FilterSimpleDataModel();

		isSetScoreFilter = false;
		selectScoreFilter = new FilterSimpleDataModel();

	}

	/**
	 * Leaves price and star intact; distance becomes an empty model rather than the "不限" default
	 * that reset and clean install, and showWiseHotel is not touched. cleanKeyWord at the end also
	 * clears location, brand, feature and the selected activity.
	 */
	public void cleanAll() {
		isSetAdminReq = false;
		selectAdminReqList = new ArrayList<>();

		isSetScoreFilter = false;
		selectScoreFilter = new FilterSimpleDataModel();

		isSetPayType = false;
		selectPayType = new FilterSimpleDataModel();

		isSetDistance = false;
		selectDistance = new FilterSimpleDataModel();
		isShowBookableHotel = false;
		isOnlyShowSpecialPriceHotel = false;
		isJustifyConfirm = false;
		isEnglishNameFirst = false;
		cleanKeyWord();
	}

	/**
	 * Clears the secondary switches and single-value filters but not keyword, location, brand,
	 * feature, price or star.
	 */
	public void cleanNoInquireCondition() {
		isSetDistance = false;
		selectDistance = new FilterSimpleDataModel();

		isSetAdminReq = false;
		selectAdminReqList = new ArrayList<>();

		isSetPayType = false;
		selectPayType = new FilterSimpleDataModel();
		isShowBookableHotel = false;
		isOnlyShowSpecialPriceHotel = false;
		isJustifyConfirm = false;
		isEnglishNameFirst = false;
		showWiseHotel = false;

		isSetScoreFilter = false;
		selectScoreFilter = new FilterSimpleDataModel();
	}

	/**
	 * Clears the keyword-like selections plus distance and the raw keywordValue/keywordType;
	 * price, star and the boolean switches stay.
	 */
	public void cleanMainInquireCondition() {

		isSetFeature = false;
		selectFeatureList = new ArrayList<>();

		isSetBrand = false;
		brandTypeList = new ArrayList<>();
		selectBrandList = new ArrayList<>();

		isSetSelectedAct = false;
		selectSelectedAct = new FilterSimpleDataModel();

		isSetLocation = false;
		locationType = "";
		selectMetroLine = new FilterSimpleDataModel();
		selectHotLandmarkTab = new FilterSimpleDataModel();
		selectLocationList = new ArrayList<>();

		isSetDistance = false;
		selectDistance = new FilterSimpleDataModel();

		isSetKeyword = false;
		selectKeywordModel = new FilterSimpleDataModel();

		// Reset together so a later setUserSelectKeywordInfo starts from a plain keyword.
		keywordType = 0;
		keywordValue = "";

	}

	// 清除所有关键字信息
	public void cleanKeyWord() {
		// Unlike cleanMainInquireCondition, this leaves distance, keywordValue and keywordType as
		// they are.
		isSetKeyword = false;
		selectKeywordModel = new FilterSimpleDataModel();
		isSetSelectedAct = false;
		selectSelectedAct = new FilterSimpleDataModel();
		isSetLocation = false;
		isSetBrand = false;
		selectLocationList = new ArrayList<>();
		selectBrandList = new ArrayList<>();
		brandTypeList = new ArrayList<>();
		locationType = "";
		isSetFeature = false;
		selectHotLandmarkTab = new FilterSimpleDataModel();
		selectMetroLine = new FilterSimpleDataModel();
		selectFeatureList = new ArrayList<>();
	}

	/**
	 * Returns a two-element coordinate pair or null. A keyword whose dataType is "-2", "1", "5",
	 * "7" or "8" supplies one, but a set location whose type is not "3", "4" or "6" is checked
	 * afterwards, so its first entry overrides the keyword's pair when both parse.
	 */
	public String[] getLngLatStr() {
		String[] strs = null;
		if (isSetKeyword && selectKeywordModel != null) {
			if ("-2".equals(selectKeywordModel.dataType)
					|| "1".equals(selectKeywordModel.dataType)
					|| "5".equals(selectKeywordModel.dataType)
					|| "7".equals(selectKeywordModel.dataType)
					|| "8".equals(selectKeywordModel.dataType))
				strs = getLngLatStrArr(selectKeywordModel);
		}
		// If the location entry's value does not parse, strs becomes null even when the keyword
		// had produced a pair.
		if (isSetLocation && !"6".equals(locationType)
				&& !"4".equals(locationType) && !"3".equals(locationType)) {
			if (!selectLocationList.isEmpty()) {
				strs = getLngLatStrArr(selectLocationList.get(0));
			}
		}
		return strs;
	}

	/**
	 * Splits dataValue on a literal '|' and accepts exactly two parts: "x|y" gives {"x","y"},
	 * while "x|y|z" or a value with no separator gives null. String.split drops trailing empty
	 * parts, so "x|" becomes one part and also returns null.
	 */
	public String[] getLngLatStrArr(FilterSimpleDataModel selectModel) {
		if (selectModel != null
				&& !StringUtil.isEmpty(selectModel.dataValue) ) {
			String[] strArr = selectModel.dataValue.split("\\|");
			if (strArr.length == 2)
				return new String[] { strArr[0], strArr[1] };
		}
		return null;
	}

	/**
	 * Builds one chip per selected value in a fixed order: keyword, price, star, brand, location,
	 * distance, the three switches, activity, feature, admin requirement, pay type and score.
	 * setFilterModel drops null values and "不限" names, so a set flag does not guarantee a chip.
	 */
	public ArrayList<HotelFilterConditionModel> getAllFilterCondition() {
		ArrayList<HotelFilterConditionModel> list = new ArrayList<>();
		if (isSetKeyword)
			setFilterModel(list, selectKeywordModel, "isSetKeyword");
		if (isSetPrice)
			setFilterModel(list, selectPrice, "isSetPrice");
		// Becomes true when any star entry has dataValue "-101"; brand entries with that same
		// value are then skipped so the value is not shown twice.
		boolean hasAlliancy = false;
		if ((isSetStar) && (selectStar != null)) {
			int len = selectStar.size();
			if (len > 0) {
				for (FilterSimpleDataModel starModel : selectStar) {
					if (starModel != null && !"不限".equals(starModel.dataName)) {
						setFilterModel(list, starModel, "isSetStar");
						if ("-101".equals(starModel.dataValue))
							hasAlliancy = true;
					}
				}
			}
		}

		if ((isSetBrand) && (selectBrandList != null)) {
			int len = selectBrandList.size();
			if (len > 0) {
				for (FilterSimpleDataModel brandModel : selectBrandList) {
					if (brandModel != null && !("不限".equals(brandModel.dataName))) {
						// Example: stars contain "-101" and brands contain "-101" plus one other;
						// only the other brand yields a chip. reduceSelectCondition undoes the
						// pairing through removeExpress.
						if (!hasAlliancy || (!"-101".equals(brandModel.dataValue)))
							setFilterModel(list, brandModel, "isSetBrand");
					}

				}
			}

		}
		if ((isSetLocation) && (selectLocationList != null)) {
			int len = selectLocationList.size();
			if (len > 0) {
				for (FilterSimpleDataModel locationModel : selectLocationList) {
					// With type "6" every location entry produces a copy of the metro-line chip,
					// so n entries give n identical chips; reduceSelectCondition therefore clears
					// the whole list for that type.
					if ("6".equals(locationType) && selectMetroLine != null) {
						setFilterModel(list, selectMetroLine, "isSetLocation");
					} else {
						setFilterModel(list, locationModel, "isSetLocation");
					}
				}
			}

		}
		if (isSetDistance)
			setFilterModel(list, selectDistance, "isSetDistance");
		// The switches have no stored model, so a throwaway model carrying only the display name
		// is made for the chip.
		if (isOnlyShowSpecialPriceHotel) {
			FilterSimpleDataModel model = new FilterSimpleDataModel();
			model.dataName = SHOWSPECIALPRICESTR;
			setFilterModel(list, model, "isOnlyShowSpecialPriceHotel");
		}
		if (isShowBookableHotel) {
			FilterSimpleDataModel model = new FilterSimpleDataModel();
			model.dataName = SHOWBOOKABLESTR;
			setFilterModel(list, model, "isShowBookableHotel");
		}
		if (isJustifyConfirm) {
			FilterSimpleDataModel model = new FilterSimpleDataModel();
			model.dataName = JUSTIFYCONFIRMSTR;
			setFilterModel(list, model, "isJustifyConfirm");
		}
		if (isSetSelectedAct) {
			setFilterModel(list, selectSelectedAct, "isSetSelectedAct");
		}
		if ((isSetFeature) && (selectFeatureList != null)) {
			int len = selectFeatureList.size();
			if (len > 0) {
				for (FilterSimpleDataModel featureModel : selectFeatureList) {
					setFilterModel(list, featureModel, "isSetFeature");
				}
			}
		}

		if ((isSetAdminReq) && (selectAdminReqList != null)) {
			int len = selectAdminReqList.size();
			if (len > 0) {
				for (FilterSimpleDataModel featureModel : selectAdminReqList) {
					setFilterModel(list, featureModel, "isSetAdminReq");
				}
			}
		}
		if (isSetPayType)
			setFilterModel(list, selectPayType, "isSetPayType");
		if (isSetScoreFilter)
			setFilterModel(list, selectScoreFilter, "isSetScoreFilter");
		return list;
	}

	/**
	 * Undoes one chip from getAllFilterCondition by testing which flag name its filterCondition
	 * contains. Single-value filters are reset outright; list filters lose the one entry whose
	 * dataName matches, and their flag stays set only while entries remain. Finally the first chip
	 * in list with an equal filterCondition is removed, and that same list is returned.
	 */
	public ArrayList<HotelFilterConditionModel> reduceSelectCondition(
			ArrayList<HotelFilterConditionModel> list,
			HotelFilterConditionModel reduceModel) {
		// A chip without a condition string changes nothing and returns the list unchanged.
		if (reduceModel == null || StringUtil.isEmpty(reduceModel.filterCondition))
			return list;

		String reduceCondition = reduceModel.filterCondition;
		// Matching uses contains on "flagName|dataName", so a chip made by setFilterModel matches
		// exactly the block for its own flag.
		if (reduceCondition.contains("isSetKeyword")) {
			isSetKeyword = false;
			selectKeywordModel = new FilterSimpleDataModel();
		}

		if (reduceCondition.contains("isSetPrice")) {
			isSetPrice = false;
			selectPrice = new FilterSimpleDataModel();
		}

		if (reduceCondition.contains("isSetDistance")) {
			isSetDistance = false;
			selectDistance = new FilterSimpleDataModel();
			selectDistance.dataID = "-1";
			selectDistance.dataValue = "50";
		}
		if (reduceCondition.contains("isShowBookableHotel")) // 可预订
			isShowBookableHotel = false;
		if (reduceCondition.contains("isOnlyShowSpecialPriceHotel"))
			isOnlyShowSpecialPriceHotel = false;
		if (reduceCondition.contains("isJustifyConfirm")) // 即时确认的酒店
			isJustifyConfirm = false;
		if (reduceCondition.contains("isSetPayType")) {// 支付方式
			isSetPayType = false;
			selectPayType = new FilterSimpleDataModel();
		}
		if (reduceCondition.contains("isSetScoreFilter")) {// 评分
			isSetScoreFilter = false;
			selectScoreFilter = new FilterSimpleDataModel();
		}
		// Removing a star may also remove the brand entry that was hidden behind it in
		// getAllFilterCondition, then realign brandTypeList.
		if (reduceCondition.contains("isSetStar")) {
			isSetStar = resetSelectListModel(selectStar, reduceModel);
			removeExpress(reduceModel);
		}

		// removeBrandType runs after the entry is gone, so it sees the remaining brands when
		// dropping an unused type.
		if (reduceCondition.contains("isSetBrand")) {
			isSetBrand = resetSelectListModel(selectBrandList, reduceModel);
			removeBrandType();
		}

		if (reduceCondition.contains("isSetLocation")) {
			// Type "6" chips all come from selectMetroLine, so no single entry can be matched by
			// name; the whole location selection is dropped instead.
			if ("6".equals(locationType)) {
				locationType = "";
				isSetLocation = false;
				selectLocationList = new ArrayList<>();
			} else {
				isSetLocation = resetSelectListModel(selectLocationList,
						reduceModel);
				locationType = isSetLocation ? locationType : "";
			}
		}

		if (reduceCondition.contains("isSetFeature")) {
			isSetFeature = resetSelectListModel(selectFeatureList, reduceModel);
		}

		if (reduceCondition.contains("isSetAdminReq")) {
			isSetAdminReq = resetSelectListModel(selectAdminReqList,
					reduceModel);
		}
		if (reduceCondition.contains("isSetSelectedAct")) {
			isSetSelectedAct = false;
			selectSelectedAct = new FilterSimpleDataModel();
		}
		// Only the first equal chip is removed and the loop stops at once, so iterating and
		// removing from the same list is safe; the duplicates made for type "6" locations stay in
		// the list.
		if (list != null && list.size() > 0) {
			for (HotelFilterConditionModel hotelFilterConditionModel : list) {
				if (hotelFilterConditionModel != null
						&& !StringUtil.isEmpty(hotelFilterConditionModel.filterCondition)
						&& hotelFilterConditionModel.filterCondition
								.equals(reduceModel.filterCondition)) {
					list.remove(hotelFilterConditionModel);
					break;
				}
			}
		}
		return list;
	}

	/**
	 * Runs only when the removed star's value is "-101" and brands are set; it removes the first
	 * brand with that value and then recomputes brand types.
	 */
	private void removeExpress(HotelFilterConditionModel model) {
		if (model.dataModel.dataValue.equals("-101") && isSetBrand
				&& selectBrandList != null && selectBrandList.size() > 0) {
			for (FilterSimpleDataModel filterSimpleDataModel : selectBrandList) {
				if (filterSimpleDataModel != null
						&& "-101".equals(filterSimpleDataModel.dataValue)) {
					selectBrandList.remove(filterSimpleDataModel);
					break;
				}
			}
			removeBrandType();
		}
	}

	/**
	 * Every chip is keyed "flagName|dataName", e.g. "isSetPrice|" followed by the price name, and
	 * keeps a reference to the model itself, not a copy.
	 */
	private void setFilterModel(ArrayList<HotelFilterConditionModel> list,
			FilterSimpleDataModel filterModel, String filterTypeStr) {
		if (filterModel == null || "不限".equals(filterModel.dataName)) {
			return;
		}
		HotelFilterConditionModel hotelFilterConditionModel = new HotelFilterConditionModel();
		hotelFilterConditionModel.filterCondition = filterTypeStr + "|"
				+ filterModel.dataName;
		hotelFilterConditionModel.dataModel = filterModel;
		list.add(hotelFilterConditionModel);
	}

	/**
	 * Removes the first entry whose dataName equals the chip's and stops, so duplicates lose one
	 * entry per call. The return value tells the caller whether its flag should stay set.
	 */
	private boolean resetSelectListModel(
			ArrayList<FilterSimpleDataModel> selectModelList,
			HotelFilterConditionModel reduceModel) {
		if (selectModelList != null && selectModelList.size() > 0) {
			for (FilterSimpleDataModel currentModel : selectModelList) {
				if (currentModel != null && reduceModel.dataModel != null
						&& currentModel.dataName.equals(reduceModel.dataModel.dataName)) {
					selectModelList.remove(currentModel);
					break;
				}
			}
		}
		// An empty or null list yields false, which callers write into the matching isSet flag.
		return !(selectModelList == null || selectModelList.size() == 0);
	}

	/**
	 * With no brands left, resets all brand state. Otherwise it collects the dataType of each
	 * remaining brand and removes at most one type from brandTypeList that none of them uses, so
	 * several orphaned types need several calls.
	 */
	private void removeBrandType() {
		if (selectBrandList == null || selectBrandList.size() == 0) {
			isSetBrand = false;
			brandTypeList = new ArrayList<>();
			selectBrandList = new ArrayList<>();
		} else {
			// The map is used only as a set of the types still in use.
			HashMap<String, String> tempMap = new HashMap<>();
			for (FilterSimpleDataModel brandModel : selectBrandList)
				tempMap.put(brandModel.dataType, brandModel.dataType);
			if (brandTypeList != null && brandTypeList.size() > 0) {
				// 只移除第一个不再被选中品牌使用的类型
				for (String type : brandTypeList) {
					// Type "5" is kept even when no remaining brand uses it.
					if (!tempMap.containsKey(type) && !"5".equals(type)) {
						brandTypeList.remove(type);
						break;
					}
				}
			}
		}
	}

	/**
	 * True when nothing keyword-like is active: no location, no brand, no keyword other than the
	 * "-1" kind, and no star with value "-101". Passing 3 sets bit 0, which is the only bit
	 * isAllChainHotel tests.
	 */
	public boolean isKeywordFilterEmpty() {
		return !isSetLocation
				&& !isSetBrand
				&& !(isSetKeyword && (!"-1".equals(selectKeywordModel.dataType)))
				&& !isAllChainHotel(3);
	}

	/**
	 * Only bit 0 of selsection is read: 3 or 1 enables the star scan, while 2 or 0 always return
	 * false. The scan succeeds when any star entry's dataValue equals "-101", ignoring case.
	 */
	public boolean isAllChainHotel(int selsection) {
		boolean isAllChainsHotel = false;
		if (((selsection & 0x01) == 1) && isSetStar && (selectStar != null)) {
			for (FilterSimpleDataModel currentModel : selectStar) {
				if (currentModel != null && "-101".equalsIgnoreCase(currentModel.dataValue)) {
					isAllChainsHotel = true;
					break;
				}
			}
		}
		return isAllChainsHotel;
	}

	/**
	 * True if any of the four main filters is set, whatever their values.
	 */
	public boolean isFilterForFreetrip() {
		return (isSetPrice || isSetStar || isSetBrand || isSetLocation);
	}

	/**
	 * Defers to Object.equals, so two models are equal only when they are the same instance.
	 */
	@Override
	public boolean equals(Object o) {

		return super.equals(o);
	}

	/**
	 * Each flag counts as 1, but feature, brand and admin-requirement lists count by size.
	 * Example: isTop true, two features and distance set gives 3. isTop false also adds star,
	 * price and location. Keyword and score-unrelated fields such as showWiseHotel are not counted
	 * here.
	 */
	public int getFilterConditionNumForInland(boolean isTop) {
		int count = 0;
		if (!isTop) {
			count += isSetStar ? 1 : 0;
			count += isSetPrice ? 1 : 0;
			count += isSetLocation ? 1 : 0;
		}
		// 主题/设施
		if (isSetFeature) {
			// Relies on the list being non-null whenever its flag is true; the reset methods
			// always assign new lists.
			count += selectFeatureList.size();
		}
		if (isSetBrand) {
			count += selectBrandList.size();
		}
		count += isSetDistance ? 1 : 0;
		count += isSetSelectedAct ? 1 : 0;
		count += isShowBookableHotel ? 1 : 0;
		count += isOnlyShowSpecialPriceHotel ? 1 : 0;
		count += isEnglishNameFirst ? 1 : 0;
		count += isJustifyConfirm ? 1 : 0;
		if (isSetAdminReq) {
			count += selectAdminReqList.size();
		}
		count += isSetPayType ? 1 : 0;
		count += isSetScoreFilter ? 1 : 0;

		return count;
	}

	/**
	 * The overseas count has no isTop switch and ignores feature, admin requirement, pay type, the
	 * switches other than English-name-first, and the selected activity.
	 */
	public int getFilterConditionNumForOverseas() {
		int count = 0;
		count += isSetPrice ? 1 : 0;
		count += isSetStar ? 1 : 0;
		count += isSetLocation ? 1 : 0;
		count += isSetDistance ? 1 : 0;
		if (isSetBrand)
			count += selectBrandList.size();

		count += isSetScoreFilter ? 1 : 0;
		count += isEnglishNameFirst ? 1 : 0;

		return count;
	}

	/**
	 * Price, star and location count only when isListQunar is false; distance, showWiseHotel and
	 * score always count.
	 */
	public int getFilterConditionNumForWiseHotel(boolean isListQunar) {
		int count = 0;
		if (!isListQunar) {
			count += isSetPrice ? 1 : 0;
			count += isSetStar ? 1 : 0;
			count += isSetLocation ? 1 : 0;
		}
		count += isSetDistance ? 1 : 0;
		count += showWiseHotel ? 1 : 0;
		count += isSetScoreFilter ? 1 : 0;
		return count;
	}

	/**
	 * Records how the keyword was entered. Null area: keywordValue is the keyword and the type is
	 * 0. Area of type "-1": the area's name replaces the keyword and the type is 0. Any other
	 * area: "keyword|areaName" with its type parsed, e.g. "abc" plus area "X" of type "2" gives
	 * "abc|X" and 2.
	 */
	public void setUserSelectKeywordInfo(String keyword,
			FilterSimpleDataModel selectAreaModel) {
		if (StringUtil.isEmpty(keyword))
			keyword = "";
		if (selectAreaModel == null) {
			keywordValue = keyword;
			keywordType = 0;
		} else if ("-1".equals(selectAreaModel.dataType)) {
			keywordValue = selectAreaModel.dataName;
			keywordType = 0;
		} else {
			String dataName = "";
			if (!StringUtil.isEmpty(selectAreaModel.dataName))
				dataName = selectAreaModel.dataName;
			keywordValue = keyword + "|" + dataName;
			keywordType = StringUtil
					.toInt(selectAreaModel.dataType);
		}
	}

	/**
	 * Joins the star names with commas, dropping the trailing one: names "A" and "B" give "A,B",
	 * and no stars give "". It reads selectStar without checking isSetStar.
	 */
	public String getShowStar() {
		StringBuilder result = new StringBuilder();
		for (FilterSimpleDataModel model : selectStar) {
			result.append(model.dataName).append(",");
		}
		String resultStr;
		if (result.length() > 0) {
			resultStr = result.substring(0, result.length() - 1);
		} else {
			resultStr = result.toString();
		}
		return resultStr;
	}

	/**
	 * True for type "4" only when location is set, but for "6" or "3" whatever isSetLocation is;
	 * these are the same types getLngLatStr skips for coordinates.
	 */
	public boolean isLocationFilterWithoutPostion() {
		if ((isSetLocation && "4".equals(locationType))
				|| "6".equals(locationType) || "3".equals(locationType)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Joins with "、", so an empty first part yields just the new name: "" then "A" gives "A", then
	 * "B" gives "A、B".
	 */
	private String addFilterShowText(String showText, String dataName) {
		String reslut = dataName;
		if (!StringUtil.isEmpty(showText))
			reslut = showText + "、" + dataName;
		return reslut;
	}

	/**
	 * For the location list under type "6" each entry appends the metro line name instead of its
	 * own, matching how chips are built. Null entries and empty names are skipped elsewhere.
	 */
	private String addFilterListShowText(String showText,
			ArrayList<FilterSimpleDataModel> filterModelList) {
		String reslut = showText;
		if (filterModelList != null && filterModelList.size() > 0) {
			for (FilterSimpleDataModel locationModel : filterModelList) {
				// Reference equality picks out the location list specifically; brand, feature and
				// admin lists passed here never take this branch.
				if (filterModelList == selectLocationList && "6".equals(locationType)
						&& selectMetroLine != null) {
					reslut = addFilterShowText(reslut, selectMetroLine.dataName);
				} else if ((locationModel == null)
						|| StringUtil.isEmpty(locationModel.dataName)) {
					continue;
				} else {
					reslut = addFilterShowText(reslut, locationModel.dataName);
				}
			}
		}
		return reslut;
	}

	/**
	 * Concatenates the names of all set filters with "、" in the order keyword, location, price,
	 * star, brand, distance, score, feature, admin requirement, pay type. It ignores the boolean
	 * switches and the selected activity, and star names are read directly, so a null star entry
	 * is not skipped as list entries are.
	 */
	public String getFilterShowText() {
		String showText = "";
		if (isSetKeyword) {
			showText = addFilterShowText(showText, selectKeywordModel.dataName);
		}
		if (isSetLocation) {
			showText = addFilterListShowText(showText, selectLocationList);
		}
		if (isSetPrice) {
			showText = addFilterShowText(showText, selectPrice.dataName);
		}
		if (isSetStar) {
			for (int i = 0; i < selectStar.size(); i++) {
				showText = addFilterShowText(showText,
						selectStar.get(i).dataName);
			}
		}
		if (isSetBrand) {
			showText = addFilterListShowText(showText, selectBrandList);
		}
		if (isSetDistance) {
			showText = addFilterShowText(showText, selectDistance.dataName);
		}
		if (isSetScoreFilter) {
			showText = addFilterShowText(showText, selectScoreFilter.dataName);
		}
	
		// 主题/设施
		if (isSetFeature) {
			showText = addFilterListShowText(showText, selectFeatureList);
		}

		if (isSetAdminReq) {
			showText = addFilterListShowText(showText, selectAdminReqList);
		}
		
		if (isSetPayType) {
			showText = addFilterShowText(showText, selectPayType.dataName);
		}
		return showText;
	}

	/**
	 * Object.clone copies every field shallowly; the six list fields are then replaced by new
	 * lists holding the same elements, so adding or removing in the copy leaves the source intact,
	 * but the FilterSimpleDataModel objects, including selectPrice and the other single-value
	 * fields, are shared. If cloning throws, the error is logged and null is returned.
	 */
	@Override
	public HotelSeniorFilterModel clone() {
		HotelSeniorFilterModel mFilterModel = null;
		try {
			mFilterModel = (HotelSeniorFilterModel) super.clone();
			mFilterModel.selectStar = copyList(selectStar);
			mFilterModel.selectLocationList = copyList(selectLocationList);
			mFilterModel.brandTypeList = copyList(brandTypeList);
			mFilterModel.selectBrandList = copyList(selectBrandList);
			mFilterModel.selectFeatureList = copyList(selectFeatureList);
			mFilterModel.selectAdminReqList = copyList(selectAdminReqList);
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
		return mFilterModel;
	}

	/**
	 * Keeps null as null so a cleared-to-null list stays null in the copy.
	 */
	private static <T> ArrayList<T> copyList(ArrayList<T> source) {
		return source == null ? null : new ArrayList<>(source);
	}

	 /* 获取筛选面板上“关键词”一条Text显示信息*/
	public String getKeywordDisplayInfo(HotelDataTypeEnum dataType) {
		// Each shown name is followed by "/", and the last one is cut off at the end; "不限" names
		// are skipped in the list sections. Order is keyword, feature, brand, selected activity,
		// location, and type "6" locations show the metro line once per entry.
		StringBuilder displayInfo = new StringBuilder();
		boolean isHasDisplay = false;
		/** 关键词 start  **/
		if (isSetKeyword && selectKeywordModel != null) {
			if (dataType != HotelDataTypeEnum.OVERSEAS_HOTEL) {
				displayInfo.append(selectKeywordModel.dataName).append("/");
				isHasDisplay = true;
			} else { // 海外酒店：按“|”拆分关键词，两段时显示为“前段(后段)”
				String displayName = "";
				// Overseas keywords are split on the separator: one part shows as-is, two parts
				// "A|B" show as "A(B)", and any other count shows nothing.
				String[] keywordArray = StringUtil.split(selectKeywordModel.dataName, "\\|");
				if (keywordArray != null) {
					if (keywordArray.length == 1) {
						displayName = keywordArray[0];
					} else if (keywordArray.length == 2) {
						displayName = keywordArray[0] + "(" + keywordArray[1] + ")";
					}
				}
				if (!StringUtil.isEmpty(displayName)) {
					displayInfo.append(displayName).append("/");
					isHasDisplay = true;
				}
			}
		}
		/** 关键词 end  **/

		/** 酒店主题 start  **/
		if (isSetFeature && selectFeatureList != null && selectFeatureList.size() > 0) {
			for (FilterSimpleDataModel dataModel : selectFeatureList) {
				if (dataModel != null && !"不限".equals(dataModel.dataName)) {
					displayInfo.append(dataModel.dataName).append("/");
					isHasDisplay = true;
				}
			}
		}
		/** 酒店主题 end  **/

		/** 连锁品牌 start  **/
		if (isSetBrand && selectBrandList != null && selectBrandList.size() > 0) {
			for (FilterSimpleDataModel dataModel : selectBrandList) {
				if (dataModel != null && !"不限".equals(dataModel.dataName)) {
					displayInfo.append(dataModel.dataName).append("/");
					isHasDisplay = true;
				}
			}
		}
		/** 连锁品牌 end  **/

		if (isSetSelectedAct && selectSelectedAct != null
				&& !"-1".equals(selectSelectedAct.dataID)&& !"不限".equals(selectSelectedAct.dataName)) {
			displayInfo.append(selectSelectedAct.dataName).append("/");
			isHasDisplay = true;
		}

		/** 位置 start  **/
		if (isSetLocation && selectLocationList != null && selectLocationList.size() > 0) {
			for (FilterSimpleDataModel dataModel : selectLocationList) {
				if ("6".equals(locationType) && selectMetroLine != null) {
					displayInfo.append(selectMetroLine.dataName).append("/");
					isHasDisplay = true;
					continue;
				}

				if (dataModel != null && !"不限".equals(dataModel.dataName)) {
					displayInfo.append(dataModel.dataName).append("/");
					isHasDisplay = true;
				}
			}
		}
		/** 位置 end  **/

		// 将最后一个“/”去除
		String displayText = displayInfo.toString();
		// Only the last character is dropped, which is always the "/" appended after the final
		// name whenever isHasDisplay is true.
		if (isHasDisplay && displayText.contains("/")) {
			displayText = displayText.substring(0, displayText.length() - 1);
		} else {
			displayText = "";
		}
		return displayText;
	}

	/* 获取筛选面板上“关键词”删选条件信息*/
	public String getDisplayInfoForListKeyword(int showType) {
		// Returns the keyword's name only for the "-1" kind that reset keeps, otherwise "".
		String udefinedLocationName = "";
		if (isSetKeyword  && selectKeywordModel != null) {
			if ("-1".equals(selectKeywordModel.dataType))
				udefinedLocationName = selectKeywordModel.dataName;
		}
		return udefinedLocationName;
	}
}
