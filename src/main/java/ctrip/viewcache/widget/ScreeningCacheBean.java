/*
 * Shared hotel filter cache that keeps one HotelSeniorFilterDataModel per hotel data type, plus
 * keyword lists. The single instance is built lazily by getInstance, and its constructor fills
 * standardFilterList with a model for each of the three enum values. Every later getInstance call
 * also re-marks the first inland tab of type "2" as having a next level, so fetching the instance
 * has that side effect. getDistanceList and setSGTBrandList look up the model for a type and read
 * or replace its lists directly.
 */
package ctrip.viewcache.widget;

import ctrip.business.hotel.model.HotelBrandInformationModel;
import ctrip.business.viewmodel.FilterSimpleDataModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.model.HotelSeniorFilterDataModel;
import ctrip.viewcache.hotel.viewmodel.KeywordTabViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ScreeningCacheBean extends TourActivityCache {

	private ScreeningCacheBean() {

		HotelSeniorFilterDataModel inlandDataModel = new HotelSeniorFilterDataModel(HotelDataTypeEnum.INLAND_HOTEL);
		standardFilterList.put(HotelDataTypeEnum.INLAND_HOTEL, inlandDataModel);
		HotelSeniorFilterDataModel overseasDataModel = new HotelSeniorFilterDataModel(HotelDataTypeEnum.OVERSEAS_HOTEL);
		standardFilterList.put(HotelDataTypeEnum.OVERSEAS_HOTEL, overseasDataModel);
		HotelSeniorFilterDataModel wiseDataModel = new HotelSeniorFilterDataModel(HotelDataTypeEnum.WISE_HOTEL);
		standardFilterList.put(HotelDataTypeEnum.WISE_HOTEL, wiseDataModel);
	}

	public static ScreeningCacheBean getInstance() {
		if (senoirFitlerCacheBean == null) {
			senoirFitlerCacheBean = new ScreeningCacheBean();
		} else {
			// Runs only on calls after the first; the first call returns the freshly built
			// instance without this pass.
			resetHasNextTab(senoirFitlerCacheBean);
		}
		return senoirFitlerCacheBean;
	}
	/**
	 * 重置是否还有下一级标签
	 */
	private static void resetHasNextTab(ScreeningCacheBean senoirfitlercachebean) {
		if (senoirfitlercachebean.standardFilterList != null) {
			HashMap<HotelDataTypeEnum, HotelSeniorFilterDataModel> standardfilterList = senoirfitlercachebean.standardFilterList;
			if (standardfilterList.get(HotelDataTypeEnum.INLAND_HOTEL) != null) {
				HotelSeniorFilterDataModel datamodel = standardfilterList.get(HotelDataTypeEnum.INLAND_HOTEL);
				if (datamodel != null && datamodel.filterTabList != null) {
					for (KeywordTabViewModel keywordTabViewModel : datamodel.filterTabList) {
						// Only the first matching tab is updated before returning; other tabs and
						// the overseas and wise models are left unchanged.
						if (keywordTabViewModel != null && keywordTabViewModel.currentTabType != null && "2".equals(keywordTabViewModel.currentTabType)) {
							keywordTabViewModel.hasNextTab = true;
							return;
						}
					}
				}
			}
		}
	}
	/**
	 * 获取距离列表
	 */

	public ArrayList<FilterSimpleDataModel> getDistanceList(HotelDataTypeEnum hoteldataTypeenum) {

		ArrayList<FilterSimpleDataModel> arraylist = new ArrayList<FilterSimpleDataModel>();

		HotelSeniorFilterDataModel datamodel = standardFilterList.get(hoteldataTypeenum);

		if (datamodel != null) {
			// Returns the model's own list rather than a copy, so changes by the caller show up in
			// the cache; the new empty list is returned only when the type has no model.
			arraylist = datamodel.standardDistanceList;
		}
		return arraylist;

	}

	/**
	 * 存储商旅集团信息
	 */
	public void setSGTBrandList(HotelDataTypeEnum hoteldataTypeenum, ArrayList<HotelBrandInformationModel> arrayList) {
		HotelSeniorFilterDataModel datamodel = standardFilterList.get(hoteldataTypeenum);

		if (datamodel != null) {
			// A type with no model is ignored without error.
			datamodel.SGTBrandList = arrayList;
		}
	}

	public enum HotelDataTypeEnum {
		INLAND_HOTEL, OVERSEAS_HOTEL, WISE_HOTEL
	}

	private static ScreeningCacheBean senoirFitlerCacheBean;
	public HashMap<HotelDataTypeEnum, HotelSeniorFilterDataModel> standardFilterList = new HashMap<HotelDataTypeEnum, HotelSeniorFilterDataModel>();

	public ArrayList<FilterSimpleDataModel> keywordList = new ArrayList<FilterSimpleDataModel>();

	public ArrayList<FilterSimpleDataModel> extraKeywordList = new ArrayList<FilterSimpleDataModel>();
}
