/*
 * Holds two reply counters for a summary response, both Int32 fields at SerializeField indexes 0
 * and 1 with width 10, starting at zero. The constructor sets the same realServiceCode as the
 * flight and hotel summary models in this package. clone returns a shallow copy, or null after
 * logging any exception.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class OtherDistrictSummaryModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int commentReplyCount = 0;
    @SerializeField(index = 1, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int messageReplyCount = 0;

    public OtherDistrictSummaryModel() {
        this.realServiceCode = "95003801";
    }

    @Override // java.lang.Object
    public OtherDistrictSummaryModel clone() {
        try {
            return (OtherDistrictSummaryModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            return null;
        }
    }
}
