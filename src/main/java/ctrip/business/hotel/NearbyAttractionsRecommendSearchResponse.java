/*
 * Response bean for nearby attraction recommendations, created with service code 15003601 like its
 * request. It holds an optional address of a page that shows more results, and an optional list of
 * attraction models. clone reassigns the list with BeanListCloner.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelNearbyAttractionsInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class NearbyAttractionsRecommendSearchResponse extends
		CtripBusinessBean implements Cloneable {

	/**
	 * 查看更多页面的地址
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "", index = 0)
	public String viewMoreCtripUrl = "";

	/**
	 * 返回景点列表
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.List, serverType = "HotelNearbyAttractionsInformation", index = 1)
	public ArrayList<HotelNearbyAttractionsInformationModel> attractionsList = new ArrayList<HotelNearbyAttractionsInformationModel>();

	public NearbyAttractionsRecommendSearchResponse() {
		super();
		this.realServiceCode = "15003601";
	}

	@Override
	public NearbyAttractionsRecommendSearchResponse clone() {
		NearbyAttractionsRecommendSearchResponse retBean = null;
		try {
			retBean = (NearbyAttractionsRecommendSearchResponse) super.clone();
			// The String address needs no copying; only the list is reassigned.
			retBean.attractionsList = BeanListCloner
					.cloneBeans(this.attractionsList);
		} catch (Exception e) {
			// Logged rather than thrown. The caller gets null, or a copy still sharing
			// attractionsList if only this step failed.
			ExceptionLogger.logException("Exception", e);
		}
		return retBean;
	}
}
