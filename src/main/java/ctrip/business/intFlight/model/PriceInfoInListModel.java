/*
 * Holds a fare from a list query with every amount as a string: price, tax, fuel charge and
 * surcharge, plus an oil-included flag and a currency code. The six SerializeField indices run 0
 * to 5, each marked optional. The constructor fills every field, and clone copies the model or
 * yields null.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**国际机票查询接口 价格POJO*/
public class PriceInfoInListModel extends CtripBusinessBean implements Cloneable{

    /**价格*/
    @SerializeField(format = "", index = 0, length = 8, require = false, serverType = "Decimal",
            type = SerializeType.Default)
    public String price;
    /**税*/
    @SerializeField(format = "", index = 1, length = 8, require = false, serverType = "Decimal",
            type = SerializeType.Default)
    public String tax;
    /**是否含有燃油费？*/
    @SerializeField(format = "", index = 2, length = 1, require = false, serverType = "Boolean",
            type = SerializeType.Default)
    public boolean isContainOil;
    /**燃油费*/
    @SerializeField(format = "", index = 3, length = 8, require = false, serverType = "Decimal",
            type = SerializeType.Default)
    public String fuelCharge;
    /**服务费*/
    @SerializeField(format = "", index = 4, length = 8, require = false, serverType = "Decimal",
            type = SerializeType.Default)
    public String surcharge;
    /**货币*/
    @SerializeField(format = "", index = 5, length = 3, require = false, serverType = "String",
            type = SerializeType.Default)
    public String currency;


    /**Default Constructor*/
    public PriceInfoInListModel() {
        // Strings start empty, not null, so no field is null right after construction.
        price = "";
        tax = "";
        isContainOil = false;
        fuelCharge = "";
        surcharge = "";
        currency = "";
        // SegmentInfoInListModel and ShoppingResultInListModel set this same value.
        realServiceCode = "11000101";
    }
    
    @Override
	public PriceInfoInListModel clone() {
    	// Null comes back when super.clone throws; the exception is only logged.
    	PriceInfoInListModel newModel = null;
		try {
			newModel = (PriceInfoInListModel) super.clone();
		} catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
		}
        return newModel;
	}
}
