/*
 * Carries one price unit of a domestic flight package: a passenger type, child and baby
 * applicability flags, a discount string, and four PriceType amounts for list price, sale price,
 * fuel charge and tax. Each field's annotation fixes its wire type and its index from 0 to 7. The
 * constructor sets the shared service code, and clone relies on super.clone() alone, with no field
 * reassigned afterwards.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒旅-服务-机票动态组国内价格单元明细 
 * */
public class FlightInlandPriceDetailInformationModel extends CtripBusinessBean 
	implements Cloneable {

	/**
	 * 旅客类型
	 * 格式："0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人"
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.Enum, serverType = "BasicPassengerType", require = false, 
			index = 0, length = 0,
			format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人")
	public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
	/**
	 * 是否适用儿童
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.Boolean, index = 1, require = false, serverType = "", length = 0, format = "")
	public boolean isApplyChild = false;
	/**
	 * 是否适用婴儿
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.Boolean, index = 2, require = false, serverType = "", length = 0, format = "")
	public boolean isApplyBaby = false;
	/**
	 * 官网价
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.Price, index = 3, require = false, serverType = "", length = 0, format = "")
	public PriceType standPrice = 
		new PriceType();
	/**
	 * 价格
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.Price, index = 4, require = false, serverType = "", length = 0, format = "")
	public PriceType price = 
		new PriceType();
	/**
	 * 折扣
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.Decimal1, index = 5, require = false, serverType = "", length = 0, format = "")
	public String discount = "";
	/**
	 * 燃油费
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.Price, index = 6, require = false, serverType = "", length = 0, format = "")
	public PriceType fuelCharge = 
			new PriceType();
	/**
	 * 税
	 * 非必填
	 * */
	@SerializeField(type = SerializeType.Price, index = 7, require = false, serverType = "", length = 0, format = "")
	public PriceType tax = 
			new PriceType();
	
    public FlightInlandPriceDetailInformationModel() {
        // This is the same service code as the policy detail model that holds a list of these
        // price units.
        realServiceCode = "10400202";
    }

    @Override
    public FlightInlandPriceDetailInformationModel clone() {
        FlightInlandPriceDetailInformationModel cloneModel = null;
        try {
            // No field is reassigned after this call, so the four PriceType fields in the copy are
            // exactly what super.clone() produced for them.
            cloneModel = (FlightInlandPriceDetailInformationModel)super.clone();
        } catch (Exception e) {
        	// A failed super.clone() is only logged, and the method then returns null.
        	ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }

	
}
