/*
 * Holds an ITA re-check result: qTEChangedType gives the outcome, price, tax and fuelCharge are
 * PriceType amounts, and isContainOil says whether the fuel charge is already included in the
 * policy. The constructor sets service code 11000901 to match the re-check request, and clone()
 * relies on super.clone() alone.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightQTEChangeTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @ClassName: IntlFlightQTESearchResponse
 * @Description: ITA二查返回对象
 * @Map: 11000901
 */

public class IntlFlightQTESearchResponse extends CtripBusinessBean implements Cloneable {

    // 二查结果
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "FlightQTEChangeType", type = SerializeType.Enum)
    public FlightQTEChangeTypeEnum qTEChangedType = FlightQTEChangeTypeEnum.NULL;

    // 价格
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();

    // 税费
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType tax = new PriceType();

    // 燃油费
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType fuelCharge = new PriceType();

    // 燃油是否已包含该政策中
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    public boolean isContainOil = false;

    /**
     * Stamps 11000901, the re-check request's code, into realServiceCode.
     */
    public IntlFlightQTESearchResponse() {
        realServiceCode = "11000901";
    }

    /**
     * Calls only super.clone(); the three PriceType fields are not replaced here, so whether the
     * copy gets its own PriceType objects depends on what super.clone() does.
     */
    @Override
    public IntlFlightQTESearchResponse clone() {
        IntlFlightQTESearchResponse o = null;
        try {
            o = (IntlFlightQTESearchResponse) super.clone();
        } catch (Exception e) {
            // Exceptions are logged, not rethrown, so null is returned if super.clone() fails.
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
