/*
 * User coupon record: promotion and coupon identifiers, display name, validity window, passenger
 * flag, a list of deduction strategies, and free-text extension and remark, serialized in index
 * order 0 to 9. Its service code differs from that of the stop and order models. clone replaces
 * only deductionStrategyList with BeanListCloner's copy. If anything throws, the exception is
 * logged and null is returned.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightUserCouponInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightUserCouponInformationModel() {
        realServiceCode = "13002401";
    }

    @SerializeField(index = 0, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "")
    public int promotionID = 0;
    @SerializeField(index = 1, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String couponCode = "";
    @SerializeField(index = 2, type = SerializeType.Int4, format = "", length = 0, require = false, serverType = "")
    public int couponTypeID = 0;
    @SerializeField(index = 3, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String displayName = "";
    /**
     * startDate and disableDate are held as Strings, while the annotation marks them DateTime for
     * the wire format.
     */
    @SerializeField(index = 4, type = SerializeType.DateTime, format = "", length = 0, require = false, serverType = "")
    public String startDate = "";
    @SerializeField(index = 5, type = SerializeType.DateTime, format = "", length = 0, require = false, serverType = "")
    public String disableDate = "";
    /**
     * Same passenger codes as the suspended-order coupon: 1 adult, 2 child, 4 infant.
     */
    @SerializeField(index = 6, type = SerializeType.Int4, format = "1=成人;2=儿童;4=婴儿", length = 0, require = false, serverType = "")
    public int flag = 0;
    /**
     * Elements map to server type FlightDeductionStrategy; the field starts as an empty list, not
     * null.
     */
    @SerializeField(index = 7, type = SerializeType.List, serverType = "FlightDeductionStrategy", format = "", length = 0, require = false)
    public ArrayList<FlightDeductionStrategyModel> deductionStrategyList = new ArrayList<FlightDeductionStrategyModel>();
    @SerializeField(index = 8, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String extension = "";
    @SerializeField(index = 9, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String remark = "";

    @Override
    public FlightUserCouponInformationModel clone() {
        FlightUserCouponInformationModel o = null;
        try {
            o = (FlightUserCouponInformationModel) super.clone();
            // Replaces the list reference left by super.clone; the other fields are ints and
            // immutable Strings and need no copying.
            o.deductionStrategyList = BeanListCloner.cloneBeans(deductionStrategyList);

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
