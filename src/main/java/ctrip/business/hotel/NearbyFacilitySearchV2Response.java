/*
 * Response bean for the nearby-facility search, created with the same service code as its request,
 * 15003501. It carries a required result count, an optional list of facility models, and an
 * option-information model serialized as NullableClass. clone reassigns the list with
 * BeanListCloner and clones the option model separately, after a null check.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelNearbyFacilityInformationModel;
import ctrip.business.hotel.model.HotelNearbyFacilityOptionInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 酒店周边设施搜索
 * 
 */
public class NearbyFacilitySearchV2Response extends CtripBusinessBean
		implements Cloneable {

	/**
	 * 搜索周边的结果数量
	 */
	@SerializeField(format = "", length = 0, require = true, type = SerializeType.Int10, serverType = "", index = 0)
	public int facilityCount = 0;

	/**
	 * 搜索周边列表的数据集合
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.List, serverType = "HotelNearbyFacilityInformation", index = 1)
	public ArrayList<HotelNearbyFacilityInformationModel> facilityList = new ArrayList<HotelNearbyFacilityInformationModel>();

	/**
	 * 选项信息
	 */
	@SerializeField(format = "", length = 0, require = false, type = SerializeType.NullableClass, serverType = "HotelNearbyFacilityOptionInformation", index = 2)
	public HotelNearbyFacilityOptionInformationModel optionInfoModel = new HotelNearbyFacilityOptionInformationModel();

	public NearbyFacilitySearchV2Response() {
		super();
		// Same code as NearbyFacilitySearchV2Request.
		this.realServiceCode = "15003501";
	}

	@Override
	public NearbyFacilitySearchV2Response clone() {
		NearbyFacilitySearchV2Response retBean = null;
		try {
			retBean = (NearbyFacilitySearchV2Response) super.clone();
			// facilityCount is a separate int and is not checked against the size of this list.
			retBean.facilityList = BeanListCloner.cloneBeans(this.facilityList);
			// The model starts non-null but can be set to null. When it is null, this step is
			// skipped and the copy's field stays as super.clone set it.
			if (this.optionInfoModel != null) {
				retBean.optionInfoModel = this.optionInfoModel
						.clone();
			}  
		} catch (Exception e) {
			// Logged, not thrown. A failure in the model clone still returns the copy with its
			// list already reassigned.
			ExceptionLogger.logException("Exception", e);
		}
		return retBean;
	}
}
