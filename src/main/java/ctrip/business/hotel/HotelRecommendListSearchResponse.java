/*
 * Response bean for the recommended hotel search, created with realServiceCode set to 15100301. It
 * carries two optional serialized lists: recommended hotel models at index 0 and basic hotel
 * models at index 2. clone copies the bean, then gives the copy the lists that
 * BeanListCloner.cloneBeans returns for this bean's lists.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelModel;
import ctrip.business.hotel.model.RecommendHotelModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 推荐酒店搜索--返回值
 *
 */
public class HotelRecommendListSearchResponse extends CtripBusinessBean
		implements Cloneable {

	/**
	 * 推荐酒店列表
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.List, serverType = "RecommendHotel", index = 0)
	public ArrayList<RecommendHotelModel> recommendHotelList = new ArrayList<RecommendHotelModel>();

	/**
	 * 返回推荐酒店基本信息
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.List, serverType = "Hotel", index = 2)
	public ArrayList<HotelModel> recommendHotelListV2List = new ArrayList<HotelModel>();

	public HotelRecommendListSearchResponse() {
		super();
		// Fixed per class; no setter here changes it after construction.
		this.realServiceCode = "15100301";
	}

	@Override
	public HotelRecommendListSearchResponse clone() {
		HotelRecommendListSearchResponse retBean = null;
		try {
			// The copy starts with whatever super.clone put in its fields; the two list fields are
			// then reassigned so the copy does not keep this bean's list objects.
			retBean = (HotelRecommendListSearchResponse) super.clone();
			retBean.recommendHotelList = BeanListCloner
					.cloneBeans(this.recommendHotelList);
			retBean.recommendHotelListV2List = BeanListCloner
					.cloneBeans(this.recommendHotelListV2List);

		} catch (Exception e) {
			// Any exception is logged, not thrown. If super.clone fails, null is returned; if a
			// list copy fails, the copy is returned with only the steps done before the failure.
			ExceptionLogger.logException("Exception", e);
		}
		return retBean;
	}

}
