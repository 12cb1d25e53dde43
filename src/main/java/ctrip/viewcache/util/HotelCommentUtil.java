/*
 * Holds the names of the image tag group types for hotel comments. HotelModuleConfigGetter turns
 * an image category number into its name by searching the items of the Full group in the hotel
 * module configuration.
 */
package ctrip.viewcache.util;

import ctrip.business.hotel.model.HotelBasicItemSettingModel;
import ctrip.business.hotel.model.HotelModuleConfigSimpleGroupInformationModel;
import ctrip.viewcache.hotel.hotelCache.HotelModuleConfigManager;

import java.util.List;

/**
 * 酒店点评的公共定义：点评图片标签分组类型，以及从酒店模块配置中取图片类型名称
 */
public class HotelCommentUtil {
	/**
	 * 图片标签分组类型：全部标签
	 */
	public static final String ImageTagGroupType_Full = "Full";
	/**
	 * 图片标签分组类型：默认
	 */
	public static final String ImageTagGroupType_Default = "Default";
	/**
	 * 图片标签分组类型：酒店
	 */
	public static final String ImageTagGroupType_Hotel = "Hotel";
	/**
	 * 图片标签分组类型：客栈
	 */
	public static final String ImageTagGroupType_Inn = "Inn";

	/**
	 * 读取点评模块配置，把图片类型的编号转成名称
	 */
	public static class HotelModuleConfigGetter {

		/**
		 * 在全部标签分组里按编号找图片类型的名称，找不到时为空串
		 */
		public String retriveImageCategory(int imageCategory) {
			// Item keys are text, so the number 3 is looked up as "3".
			String key = String.valueOf(imageCategory);
			List<HotelModuleConfigSimpleGroupInformationModel> groupList = HotelModuleConfigManager.getCommentsTagInfoModel();
			if (groupList != null) {
				for (HotelModuleConfigSimpleGroupInformationModel groupModel : groupList) {
					// Only groups whose type is Full, ignoring case, are searched.
					if (groupModel != null && ImageTagGroupType_Full.equalsIgnoreCase(groupModel.groupType)) {
						for (HotelBasicItemSettingModel itemModel : groupModel.groupItemsList) {
							if (itemModel != null && key.equals(itemModel.itemKey)) {
								// The first matching item wins, even when another Full group holds
								// the same key.
								return itemModel.itemName;
							}
						}
					}
				}
			}
			// An unknown number, or no configuration, gives an empty text rather than null.
			return "";
		}
	}
}
