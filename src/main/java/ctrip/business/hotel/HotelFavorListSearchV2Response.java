/*
 * Response to the second favourite list query: a required Int10 recordCount and a required list of
 * FavorHotelInformationModel entries. recordCount is a separate field, not derived from the list.
 * clone() reassigns the list from BeanListCloner.cloneBeans on the super.clone() copy.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.FavorHotelInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelFavorListSearchV2Response extends CtripBusinessBean implements
		Cloneable {
	// Fileds
	// 记录总数
	@SerializeField(index = 0, length = 0, require = true, format = "", type = SerializeType.Int10, serverType = "")
	public int recordCount = 0;
	
	// 收藏酒店基础信息列表
	@SerializeField(index = 1, length = 0, require = true, format = "", type = SerializeType.List, serverType = "FavorHotelInformation")
	public ArrayList<FavorHotelInformationModel> favorInfoList = new ArrayList<FavorHotelInformationModel>();

	// Constructors
	public HotelFavorListSearchV2Response() {
		this.realServiceCode = "15004701";
	}

	@Override
	public HotelFavorListSearchV2Response clone() {
		HotelFavorListSearchV2Response myClone = null;
		try {
			myClone = (HotelFavorListSearchV2Response) super.clone();
			myClone.favorInfoList =BeanListCloner.cloneBeans(favorInfoList);
		} catch (Exception e) {
			// If super.clone() fails, null is returned; if cloneBeans fails, the copy is returned
			// with the list super.clone() gave it.
			ExceptionLogger.logException("Exception", e);
		}
		return myClone;
	}
}
