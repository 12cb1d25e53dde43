/*
 * Carries an insurance ID, its base type and a list of HotelTinyPriceModel costs for service code
 * 17000301. All three fields are marked required at SerializeField positions 0 to 2. clone copies
 * the bean and replaces costList with a BeanListCloner copy.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 保險基本信息
 * 服務編碼：17000301
 *
 */
public class HotelInsurancesBaseInformationModel extends CtripBusinessBean implements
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
	 * 价格列表
	 */
	@SerializeField(serverType="HotelTinyPrice", type=ctrip.business.handle.annotation.SerializeType.List, index=2, length=0, require=true, format="")
	public ArrayList<HotelTinyPriceModel> costList = new ArrayList<HotelTinyPriceModel>();
	
	/**
	 * DefaultConstructor
	 */
	public HotelInsurancesBaseInformationModel() {
		super();
		realServiceCode = "17000301";
	}
	
	@Override
	public HotelInsurancesBaseInformationModel clone() {
		HotelInsurancesBaseInformationModel o = null;
		try{
			o = (HotelInsurancesBaseInformationModel)super.clone();
			// Only costList is replaced, because the two int fields hold no references and need
			// nothing more.
			o.costList = BeanListCloner.cloneBeans(costList);
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		// Returns null when super.clone() throws, after the exception is logged.
		return o;
	}
}
