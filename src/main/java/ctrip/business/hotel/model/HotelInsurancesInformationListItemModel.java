/*
 * Describes one insurance entry in a list for service code 15003801: ID, type, name, optional
 * product code and company ID, a flag and a cost list. SerializeField tags give positions 0 to 6,
 * and productCode and companyID are the only fields not required. flag is serialized as Int4,
 * while the ID and type use Int10. clone copies the bean and gives the copy its own costList from
 * BeanListCloner.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 保險信息列表項
 * 服務編碼：15003801
 *
 */
public class HotelInsurancesInformationListItemModel extends CtripBusinessBean implements
		Cloneable{
	
	/**
	 * 保险ID
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Int10, index=0, length=0, require=true, format="")
	public int insurancesID = 0;
	
	/**
	 * 保险的基本类型
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Int10, index=1, length=0, require=true, format="")
	public int insurancesType = 0;
	
	/**
	 * 保險名稱
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Dynamic, index=2, length=0, require=true, format="")
	public String insurancesName = "";
	
	/**
	 * 产品编号
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Dynamic, index=3, length=0, require=false, format="")
	public String productCode = "";
	
	/**
	 * 保险公司ID
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Dynamic, index=4, length=0, require=false, format="")
	public String companyID = "";
	
	/**
	 * 附加保险标志：1=费用包含在订单中
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Int4, index=5, length=0, require=true, format="1=费用包含在订单中")
	public int flag = 0;
	
	/**
	 * 价格列表
	 */
	@SerializeField(serverType="HotelTinyPrice", type=ctrip.business.handle.annotation.SerializeType.List, index=6, length=0, require=true, format="")
	public ArrayList<HotelTinyPriceModel> costList = new ArrayList<HotelTinyPriceModel>();
	
	/**
	 * DefaultConstructor
	 */
	public HotelInsurancesInformationListItemModel() {
		super();
		// The fields match the base insurance model's plus four more, but this class sets a
		// different service code, 15003801, after super() returns.
		realServiceCode = "15003801";
	}
	
	@Override
	public HotelInsurancesInformationListItemModel clone() {
		HotelInsurancesInformationListItemModel o = null;
		try{
			o = (HotelInsurancesInformationListItemModel)super.clone();
			// The Strings need no replacement because they cannot be changed in place, so only the
			// list is copied.
			o.costList = BeanListCloner.cloneBeans(costList);
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		// Null comes back only when super.clone() itself throws; a failure in cloneBeans returns
		// the copy with costList as super.clone() set it.
		return o;
	}
}
