/*
 * Declares the serializable bean for an order submission's base data: a user ID, two integer
 * indexes, product and policy IDs, a trip type and two QTE fields. Each field's @SerializeField
 * gives its slot index (0 to 7, no gaps), whether it is required, a length and a wire type. The
 * constructor stores a service code in the inherited realServiceCode, and clone() copies through
 * super.clone().
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BaseInfoInOrderSubmitModel extends CtripBusinessBean implements Cloneable {
    public BaseInfoInOrderSubmitModel() {
        realServiceCode = "11000501";
    }

    @SerializeField(index = 0, require = true, length = 20, type = SerializeType.Default, serverType = "String")
    public String userID = "";

    @SerializeField(index = 1, require = true, length = 4, type = SerializeType.Default, format = "", serverType = "Int32")
    public int shoppingIndex = 0;

    @SerializeField(index = 2, require = true, length = 4, type = SerializeType.Default, format = "", serverType = "Int32")
    public int policyIndex = 0;

    @SerializeField(index = 3, require = true, length = 0, type = SerializeType.Dynamic)
    public String productID = "";

    @SerializeField(index = 4, require = true, length = 0, type = SerializeType.Dynamic)
    public String policyID = "";

    /**
     * The format maps OW, RT and MT to 1, 2 and 4, so tripType holds one of those integers; the
     * default 0 is none of them.
     */
    @SerializeField(index = 5, require = true, length = 1, type = SerializeType.Default, format = "OW=1=\u5355\u7a0b;RT=2=\u5f80\u8fd4;MT=4=\u591a\u7a0b", serverType = "Int32")
    public int tripType = 0;

    @SerializeField(index = 6, require = false, length = 0, type = SerializeType.Dynamic)
    public String qTESNNo = "";

    @SerializeField(index = 7, require = true, length = 0, type = SerializeType.Boolean)
    public boolean isQTE = false;

    @Override
    public BaseInfoInOrderSubmitModel clone() {
        BaseInfoInOrderSubmitModel obj = null;
        try {
            // If super.clone() throws, obj stays null and null is returned after logging, so
            // callers must check the copy.
            obj = (BaseInfoInOrderSubmitModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
