/*
 * Holds the price of an order for one agent: agent ID and city code, price, tax, fuel charge and
 * surcharge as strings, an oil-included flag, a currency code and a free-text remark. Indices 0 to
 * 8 order the nine annotated fields; the remark alone is typed Dynamic with length 0, while the
 * others are Default with fixed lengths. The constructor makes every field non-null, and clone
 * returns a copy or null.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**国际机票生单接口 价格POJO*/
public class PriceInfoInOrderDetailModel extends CtripBusinessBean implements Cloneable{

    /**代理ID*/
    @SerializeField(format = "", index = 0, length = 8, require = false, serverType = "Int32",
            type = SerializeType.Default)
    public int agentID;
    /**代理城市编码*/
    @SerializeField(format = "", index = 1, length = 3, require = false, serverType = "String",
            type = SerializeType.Default)
    public String agentCityCode;
    /**价格*/
    @SerializeField(format = "", index = 2, length = 8, require = false, serverType = "Decimal",
            type = SerializeType.Default)
    public String price;
    /**税*/
    @SerializeField(format = "", index = 3, length = 8, require = false, serverType = "Decimal",
            type = SerializeType.Default)
    public String tax;
    /**是否含有燃油费？*/
    @SerializeField(format = "", index = 4, length = 1, require = false, serverType = "Boolean",
            type = SerializeType.Default)
    public boolean isContainOil;
    /**燃油费 */
    @SerializeField(format = "", index = 5, length = 8, require = false, serverType = "Decimal",
            type = SerializeType.Default)
    public String fuelCharge;
    /**服务费*/
    @SerializeField(format = "", index = 6, length = 8, require = false, serverType = "Decimal",
            type = SerializeType.Default)
    public String surcharge;
    /**币种*/
    @SerializeField(format = "", index = 7, length = 3, require = false, serverType = "String",
            type = SerializeType.Default)
    public String currency;
    /**价格说明*/
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "",
            type = SerializeType.Dynamic)
    public String remark;

    
    /**Default Constructor*/
    public PriceInfoInOrderDetailModel() {
    	// Amounts are strings here, where PriceInfoInDetailModel keeps price, tax and fuel charge
    	// as PriceType objects.
    	agentID = 0;
    	agentCityCode = "";
        price = "";
        tax = "";
        isContainOil = false;
        fuelCharge = "";
        surcharge = "";
        currency = "";
        // remark, the only Dynamic field, also starts empty rather than null.
        remark = "";
        realServiceCode = "11000701";
    }
    
    @Override
	public PriceInfoInOrderDetailModel clone() {
		// Null is returned if super.clone throws, after the exception is logged.
		PriceInfoInOrderDetailModel newModel = null;
		try {
			newModel = (PriceInfoInOrderDetailModel) super.clone();
		} catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
		}
        return newModel;
	}
}
