/*
 * Extends a simple filter option with hotel search context (city, district, landmark, keyword and
 * brand values) and a comparison key for matching options of one type. saveInfoToExtension packs
 * the seven context values into the inherited extension string. getInfoFromExtension unpacks them
 * and then rebuilds the key through setCompareField. Equality and hashing use only dataID,
 * dataName and dataValue.
 */
package ctrip.business.viewmodel;

import android.text.TextUtils;

import ctrip.business.hotel.model.MatchCityInformationModel;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;

public class FilterSimpleDataModel extends PrototypeSimpleDataModel {

	/**
	 * 扩展字段 extension 以分隔符"|"隔开分为7个信息如下：
	 * 
	 * 城市Id|行政区Id|商圈Id|Keyword大类Id|Keyword小类Id|供应商组合品牌（Keyword）
	 * |供应商组合品牌类型（Keyword）
	 */
	public int cityId = 0;// 城市
	public int districtId = 0;// 行政区
	public int landmarkId = 0;// 商圈
	public String landmarkName = "";// 商圈名
	public int keywordId = 0;// keyword的KeywordCategory
	public int keywordPrimaryKey = 0;// keyword的DescriptionID
	public String specialBrandType = "";// keyword的brandtype
	public int groupBrandType = 0;// keyword的groupbrandtype

	public String hotLandmarkId = "";// 热门商圈ID
	public String hotLandmarkName = "";

	public MatchCityInformationModel matchCityInfo;

	// 筛选条件的名字，经过处理跟同一类型的其他对比。
	// 酒店的品牌是特殊，第二个条件是值，不是ID
	private String compareToSelect = "";

	public boolean keywordFromService = false;

	@Override
	public boolean equals(Object obj) {

		boolean res = true;

		if (this == obj) {
			return true;
		} else if (obj == null) {
			return false;
		} else if (getClass() != obj.getClass()) {
			return false;
		} else {
			FilterSimpleDataModel other = (FilterSimpleDataModel) obj;
			if (!TextUtils.equals(dataID, other.dataID) || !TextUtils.equals(dataName, other.dataName)
					|| !TextUtils.equals(dataValue, other.dataValue)) {
				res = false;
			}
		}

		return res;
	}

	@Override
	public int hashCode() {
		// All three fields must be non-null here, unlike equals, which treats two nulls as equal
		// through TextUtils.equals.
		return this.dataID.hashCode() + this.dataName.hashCode()
				+ this.dataValue.hashCode();
	}

	@Override
	public FilterSimpleDataModel clone() {
		FilterSimpleDataModel filterSimpleDataModel = null;

		try {
			filterSimpleDataModel = (FilterSimpleDataModel) super.clone();
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}

		return filterSimpleDataModel;
	}

	public void saveInfoToExtension() {
		StringBuilder sb = new StringBuilder();
		// Only these seven fields are written, and landmarkName and the hot landmark fields are
		// not kept. For example, cityId 2 and landmarkId 5 with all other fields zero or empty
		// give "2|0|5|0|0||0".
		sb.append(cityId).append("|").append(districtId).append("|")
				.append(landmarkId).append("|").append(keywordId).append("|")
				.append(keywordPrimaryKey).append("|").append(specialBrandType)
				.append("|").append(groupBrandType);
		this.extension = sb.toString();
	}

	public void getInfoFromExtension() {
		boolean isSuccess = false;
		if (!StringUtil.isEmpty(extension)) {
			isSuccess = true;
			String[] array = extension.split("\\|");
			// An empty middle part such as a blank brand type still counts, so the example string
			// splits into seven parts. Any other count, or an empty extension, resets all seven
			// fields to their defaults.
			if (array != null && array.length == 7) {
				cityId = StringUtil.toInt(array[0]);
				districtId = StringUtil.toInt(array[1]);
				landmarkId = StringUtil.toInt(array[2]);
				keywordId = StringUtil.toInt(array[3]);
				keywordPrimaryKey = StringUtil.toInt(array[4]);
				specialBrandType = array[5];
				groupBrandType = StringUtil.toInt(array[6]);
			} else {
				isSuccess = false;
			}
		}
		if (!isSuccess) {
			cityId = 0;
			districtId = 0;
			landmarkId = 0;
			keywordId = 0;
			keywordPrimaryKey = 0;
			specialBrandType = "";
			groupBrandType = 0;
		}
		setCompareField();
	}

	public String getCompareToSelect() {
		// The key is built on the first read if it is still empty.
		if (StringUtil.isEmpty(compareToSelect)) {
			setCompareField();
		}
		return compareToSelect;
	}

	public void setCompareToSelect(String compareToSelect) {
		if (!StringUtil.isEmpty(compareToSelect)) {
			this.compareToSelect = compareToSelect;
		}
	}

	public void setCompareField() {
		compareToSelect = dataName;
		// When dataName is exactly "不限" the key stays the plain name; otherwise dataType picks the
		// format. For example, type "2" with groupBrandType 3 and dataValue "X" gives "2|3|X",
		// unless specialBrandType is "4", which gives "4|X".
		if (StringUtil.isEmpty(dataName) || !dataName.equals("不限")) {
			if (!StringUtil.isEmpty(dataType)) {
				if (dataType.equals("2")) {
					if (!StringUtil.isEmpty(specialBrandType)
							&& "4".equals(specialBrandType)) {
						compareToSelect = specialBrandType + "|" + dataValue;
					} else {
						compareToSelect = dataType + "|" + groupBrandType + "|"
								+ dataValue;
					}
				} else if (dataType.equals("4") || dataType.equals("3")
						|| dataType.equals("6") || dataType.equals("-20")) {
					compareToSelect = dataType + "|" + dataValue;
				} else if (dataType.equals("8") || dataType.equals("-15")
						|| dataType.equals("5")) {
					compareToSelect = dataType + "|" + dataID;
				} else if (dataType.equals("-21")) {
					compareToSelect = dataType + "|" + dataID + "|"
							+ districtId;
				} else if (dataType.equals("7"))
					compareToSelect = landmarkId + "|" + dataName;
				else
					compareToSelect = dataName;
			} else {
				compareToSelect = dataName;
			}
		}
	}
}
