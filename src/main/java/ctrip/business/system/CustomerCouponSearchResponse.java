/*
 * Response bean for the coupon search. It holds an available amount as PriceType, a total count,
 * and three List fields of coupon, used and expired models at indexes 2 to 4. clone takes the
 * superclass copy, then replaces each of the three lists with BeanListCloner.cloneBeans of this
 * bean's matching list.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.system.model.CustomerCouponModel;
import ctrip.business.system.model.CustomerExpiredModel;
import ctrip.business.system.model.CustomerUsedModel;

import java.util.ArrayList;

public class CustomerCouponSearchResponse extends CtripBusinessBean implements Cloneable {
    public CustomerCouponSearchResponse() {
        super();
        realServiceCode = "90200201";
    }

    /**
     * A Decimal amount with length 12, narrower than the 16 used for sendFee in the address
     * operation request.
     */
    @SerializeField(format = "", index = 0, length = 12, require = false, serverType = "Decimal", type = SerializeType.Default)
    public PriceType availableAmount = new PriceType();
    @SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;
    /**
     * Each of the three lists starts empty, not null, and declares length 0 with its element's
     * server type.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.List, serverType = "CustomerCoupon")
    public ArrayList<CustomerCouponModel> couponList = new ArrayList<CustomerCouponModel>();
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.List, serverType = "CustomerUsed")
    public ArrayList<CustomerUsedModel> usedList = new ArrayList<CustomerUsedModel>();
    @SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.List, serverType = "CustomerExpired")
    public ArrayList<CustomerExpiredModel> expiredList = new ArrayList<CustomerExpiredModel>();

    @Override
    public CustomerCouponSearchResponse clone() {
        CustomerCouponSearchResponse o = null;
        try {
            // This must run first, because each following line writes into o. A failure here
            // returns null.
            o = (CustomerCouponSearchResponse) super.clone();
            // The lists are copied in index order. If one copy throws, the catch logs it and
            // returns o. Earlier lists are then already replaced, and later ones stay as the
            // superclass clone left them.
            o.couponList = BeanListCloner.cloneBeans(this.couponList);
            o.usedList = BeanListCloner.cloneBeans(this.usedList);
            o.expiredList = BeanListCloner.cloneBeans(this.expiredList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
