/*
 * Holds one package display line per passenger: category, name, price and total count, all marked
 * required. It has the same shape as FlightPackageDisplayModel but uses a wider category enum, and
 * its clone copies only through super.clone().
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightInlandOrderDetailPackageTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightPassengerPackageDisplayModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format lists values 1 to 6, which cover the three in FlightPackageDisplayModel plus
     * three more.
     */
    @SerializeField(format = "1=Insurance=保险(20元交通意外险);2=Coupon=礼品卡;3=DelayInsurance=延误险;4=GiftforDelayInsurance=延误险送礼品卡;5=RentCarCoupons=租车优惠券（30元）;6=Insurance30=30元航意险;", index = 0, length = 0, require = true, serverType = "FlightInlandOrderDetailPackageType", type = SerializeType.Enum)
    public FlightInlandOrderDetailPackageTypeEnum packageCategory = FlightInlandOrderDetailPackageTypeEnum.NULL;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String packageName = "";
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Price)
    public PriceType packagePrice = new PriceType();
    /**
     * totalCount is independent of packagePrice here; any total is left to callers.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int totalCount = 0;

    public FlightPassengerPackageDisplayModel() {
        super();
        this.realServiceCode = "10200301";
    }
    @Override
    public FlightPassengerPackageDisplayModel clone() {
        FlightPassengerPackageDisplayModel newObj = null;
        try {
            // packagePrice is not reassigned, so the copy holds the reference super.clone() gives
            // it. Exceptions yield null after logging.
            newObj = (FlightPassengerPackageDisplayModel)super.clone();

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
