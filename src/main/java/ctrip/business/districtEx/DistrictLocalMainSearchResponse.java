/*
 * Response bean for the local destination search, carrying banner, must-play, weekend tour, hot
 * sale, restaurant, theme, group, food, activity and guide lists together with counts, distances
 * and identifiers. Fields carry SerializeField indexes 0 to 22 in declaration order, and each list
 * field names its element type through serverType. The constructor sets the same realServiceCode
 * as DistrictLocalMainSearchRequest. clone takes the copy from super.clone and then reassigns
 * every list field through BeanListCloner, leaving the int, boolean and String fields as
 * super.clone produced them.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictBannerItemModel;
import ctrip.business.districtEx.model.LocalActivityItemModel;
import ctrip.business.districtEx.model.LocalFoodItemModel;
import ctrip.business.districtEx.model.LocalGroupItemModel;
import ctrip.business.districtEx.model.LocalGuideItemModel;
import ctrip.business.districtEx.model.LocalPoiItemModel;
import ctrip.business.districtEx.model.LocalTourItemModel;
import ctrip.business.districtEx.model.PlayThemeItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * All ten list fields start as empty ArrayLists, and every scalar starts at zero, false or an
 * empty string. A freshly built response therefore has no null fields until something assigns one.
 */
public class DistrictLocalMainSearchResponse extends CtripBusinessBean implements Cloneable
{
	// banner区域
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictBannerItem", type = SerializeType.List)
	public ArrayList<DistrictBannerItemModel> bannerList = new ArrayList<DistrictBannerItemModel>();

	// 目的地ID
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	// 目的地名称
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";

	// 是否国内
	@SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isInChina = false;

	// 必游景点数量
	@SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int mustPlayCount = 0;

	// 必游景点距离
	@SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int mustPlayDistance = 0;

	// 热销数量
	@SerializeField(format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int hotSaleCount = 0;

	// 推荐餐厅数量
	@SerializeField(format = "", index = 7, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int suggestRestaurantCount = 0;

	// 推荐餐厅距离
	@SerializeField(format = "", index = 8, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int suggestRestaurantDistance = 0;

	// 必游景点
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "LocalPoiItem", type = SerializeType.List)
	public ArrayList<LocalPoiItemModel> mustPlayList = new ArrayList<LocalPoiItemModel>();

	// 周边游
	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "LocalTourItem", type = SerializeType.List)
	public ArrayList<LocalTourItemModel> weekendTourList = new ArrayList<LocalTourItemModel>();

	// 本地热销POI
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "LocalPoiItem", type = SerializeType.List)
	public ArrayList<LocalPoiItemModel> hotSaleList = new ArrayList<LocalPoiItemModel>();

	// 食在当地
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "LocalPoiItem", type = SerializeType.List)
	public ArrayList<LocalPoiItemModel> suggestRestaurantList = new ArrayList<LocalPoiItemModel>();

	// 玩乐主题
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "PlayThemeItem", type = SerializeType.List)
	public ArrayList<PlayThemeItemModel> localThemeList = new ArrayList<PlayThemeItemModel>();

	/**
	 * flag and extension sit at indexes 14 and 15, between the theme list and the group list. In
	 * DistrictLocalMainSearchRequest they are the last two fields instead, so the indexes after
	 * them here continue from 16.
	 */
	@SerializeField(format = "", index = 14, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	/**
	 * Tagged Dynamic with length 0, the same tagging as districtName, the other String field in
	 * this bean.
	 */
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";

	// 当地团ItemList
	@SerializeField(format = "", index = 16, length = 0, require = false, serverType = "LocalGroupItem", type = SerializeType.List)
	public ArrayList<LocalGroupItemModel> localGroupList = new ArrayList<LocalGroupItemModel>();

	// 城市id
	@SerializeField(format = "", index = 17, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int cityId = 0;

	// banner类型
	@SerializeField(format = "", index = 18, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int bannerType = 0;

	// 美食列表
	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "LocalFoodItem", type = SerializeType.List)
	public ArrayList<LocalFoodItemModel> foodList = new ArrayList<LocalFoodItemModel>();

	// 活动列表
	@SerializeField(format = "", index = 20, length = 0, require = false, serverType = "LocalActivityItem", type = SerializeType.List)
	public ArrayList<LocalActivityItemModel> activityList = new ArrayList<LocalActivityItemModel>();

	// 攻略列表
	@SerializeField(format = "", index = 21, length = 0, require = false, serverType = "LocalGuideItem", type = SerializeType.List)
	public ArrayList<LocalGuideItemModel> guideList = new ArrayList<LocalGuideItemModel>();

	/**
	 * Highest index in this bean. A field appended after it would take index 23 to keep the
	 * sequence unbroken.
	 */
	@SerializeField(format = "", index = 22, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int jumpFlag = 0;

	public DistrictLocalMainSearchResponse()
	{
		realServiceCode = "22008901";
	}

	@Override
	public DistrictLocalMainSearchResponse clone()
	{
		// Returned as null only if super.clone throws before the assignment. The exception is
		// given to ExceptionLogger and not to the caller.
		DistrictLocalMainSearchResponse out = null;
		try {
			out = (DistrictLocalMainSearchResponse) super.clone();

			// Lists are reassigned one at a time after super.clone. If any cloneBeans call throws,
			// out is already set, so the partly rebuilt copy is still returned, with the later
			// lists left as super.clone gave them.
			out.bannerList = BeanListCloner.cloneBeans(bannerList);
			out.mustPlayList = BeanListCloner.cloneBeans(mustPlayList);
			out.weekendTourList = BeanListCloner.cloneBeans(weekendTourList);
			out.hotSaleList = BeanListCloner.cloneBeans(hotSaleList);
			out.suggestRestaurantList = BeanListCloner.cloneBeans(suggestRestaurantList);
			out.localThemeList = BeanListCloner.cloneBeans(localThemeList);
			out.localGroupList = BeanListCloner.cloneBeans(localGroupList);
			out.foodList = BeanListCloner.cloneBeans(foodList);
			out.activityList = BeanListCloner.cloneBeans(activityList);
			// A list field added to this class needs its own cloneBeans line here. Without it, the
			// copy keeps whatever super.clone produced for that field.
			out.guideList = BeanListCloner.cloneBeans(guideList);

		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return out;
	}
}
