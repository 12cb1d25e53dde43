/*
 * Holds one package line for display: category, name, price and count, all marked required. clone
 * returns super.clone() without reassigning the PriceType field.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightInlandPackageTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightPackageDisplayModel extends CtripBusinessBean implements Cloneable {
    /**
     * Uses the same 1 to 3 value list as FlightPackageBaseInformationModel, but the type is
     * FlightInlandPackageTypeEnum, so values cannot be assigned between the two fields without
     * mapping.
     */
    @SerializeField(format = "1=Insurance=保险;2=Coupon=礼品卡;3=DelayInsurance=延误险", index = 0, length = 0, require = true, serverType = "FlightInlandPackageType", type = SerializeType.Enum)
    public FlightInlandPackageTypeEnum packageCategory = FlightInlandPackageTypeEnum.NULL;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String packageName = "";
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType packagePrice = new PriceType();
    /**
     * totalCount is a plain int starting at 0. Nothing here ties it to packagePrice, so any
     * combined cost is left to callers.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int totalCount = 0;

    public FlightPackageDisplayModel() {
        super();
        this.realServiceCode = "10200301";
    }
    @Override
    public FlightPackageDisplayModel clone() {
        FlightPackageDisplayModel newObj = null;
        try {
            // packagePrice keeps the reference super.clone() gives it. On an exception the logger
            // records it and null is returned.
            newObj = (FlightPackageDisplayModel)super.clone();

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
