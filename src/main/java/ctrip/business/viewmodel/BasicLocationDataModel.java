/*
 * A cloneable location record holding ids, names, country, district and coordinates. districtID
 * starts at -1, while the other ids start at 0. categoryBitmap combines flags, so 3 means airport
 * plus hot, and 6 means hot plus station.
 */
package ctrip.business.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.util.LogUtil;

public class BasicLocationDataModel extends ViewModel implements Cloneable {
	private static final long serialVersionUID = 992022003606792657L;
	/**
	 * 地点Key
	 */
	public int itemKey = 0;
	/**
	 * ItemID（对应 国内为CityID；国际：OverSeaCityID）
	 */
	public int itemID = 0;
	/**
	 * ItemCode（用于国际酒店填写）
	 */
	public String itemCode = "";
	/**
	 * 名称
	 */
	public String itemName = "";
	/**
	 * 短名称
	 */
	public String itemShortName = "";
	/**
	 * 国家（大区）ID
	 */
	public int countryID = 0;
	/**
	 * 国家枚举
	 */
	public CityModel.CountryEnum countryEnum = null;
	/**
	 * 国家（大区）名称
	 */
	public String countryName = "";
	/**
	 * 行政区ID
	 */
	public int districtID = -1;
	/**
	 * 经度
	 */
	public String longitude = "";
	/**
	 * 纬度
	 */
	public String latitude = "";
	/**
	 * 首字母
	 */
	public String itemFirstLetterPY = "";
	/**
	 * 分类（位图）0x00000001 机场；0x00000002 热门；0x00000004 车站；0x00000008 码头
	 */
	public int categoryBitmap = 0;

	@Override
	public BasicLocationDataModel clone() {
		BasicLocationDataModel bm = null;
		try {
			// All fields are primitives, strings or an enum, so the shallow copy shares no mutable
			// state with the original.
			bm = (BasicLocationDataModel) super.clone();
		} catch (Exception e) {
			// On failure the error is logged and null is returned.
			LogUtil.d("Exception", e);
		}
		return bm;
	}
}
