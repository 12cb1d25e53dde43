/*
 * Holds the reply to the order-cancel call: a boolean result, a message, a flag and an extension.
 * It uses the same realServiceCode as BasicOrderCancelRequest. result starts as false until it is
 * set.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BasicOrderCancelResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 0 结果
     */
    @SerializeField(index = 0, format = "", length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;

    @SerializeField(index = 1, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";

    /**
     * Declared the same way as the request's flag: serverType Int32, length 10, not required.
     */
    @SerializeField(index = 2, format = "", length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /**
     * 3 扩展字段
     */
    @SerializeField(index = 3, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public BasicOrderCancelResponse() {
        realServiceCode = "30100101";
    }


    /**
     * Copies through super.clone only, since every field is a primitive or String; if that throws,
     * the exception is logged and null is returned.
     */
    @Override
    public BasicOrderCancelResponse clone() {
        BasicOrderCancelResponse obj = null;

        try {
            obj = (BasicOrderCancelResponse) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }

        return obj;
    }
}
