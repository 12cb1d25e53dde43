/*
 * Carries list query settings for service code 15100102: an optional list of hotel ID settings and
 * three Int10 control values. clone copies the bean and replaces searchHotelIdList with a
 * BeanListCloner copy.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 酒店列表查詢設置
 * 服務編碼：15100102
 *
 */
public class HotelListSearchSettingModel extends CtripBusinessBean implements
		Cloneable{
	
	/**
	 * The only field not required. The format on queryControlBitMap labels value 1 as the HotelId
	 * list query mode, which links this list to that bit.
	 */
	@SerializeField(serverType="HotelIdSearchSetting", type=ctrip.business.handle.annotation.SerializeType.List, index=0, length=0, require=false, format="")
	public ArrayList<HotelIdSearchSettingModel> searchHotelIdList = new ArrayList<HotelIdSearchSettingModel>();
	
	/**
	 * Bit map with only value 1 listed in its format, so the default 0 sets none of the listed
	 * modes.
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Int10, index=1, length=0, require=true, format="1= 使用HotelId list查询模式")
	public int queryControlBitMap = 0;
	
	/**
	 * Its format string is empty, so no bit meanings are given for this map.
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Int10, index=2, length=0, require=true, format="")
	public int businessControlBitMap = 0;
	
	/**
	 * 访问模块类型
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Int10, index=3, length=0, require=true, format="1= 浏览历史")
	public int moduleSourceType = 0;
	
	/**
	 * DefaultConstructor
	 */
	public HotelListSearchSettingModel() {
		super();
		realServiceCode = "15100102";
	}
	
	@Override
	public HotelListSearchSettingModel clone() {
		HotelListSearchSettingModel o = null;
		try{
			o = (HotelListSearchSettingModel)super.clone();
			// Only the list is replaced; the three ints are copied along with the bean.
			o.searchHotelIdList = BeanListCloner.cloneBeans(searchHotelIdList);
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
