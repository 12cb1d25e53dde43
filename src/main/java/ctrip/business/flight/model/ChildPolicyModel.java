/*
 * Describes a child-fare policy: whether it applies, the price, fuel surcharge and airport tax as
 * PriceType values, and a nested note model. Clone makes a separate copy only of the note.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 儿童机票政策
 * 
 */
public class ChildPolicyModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isApply = false;

    @SerializeField(index = 1, length = 12, require = false, serverType = "Decimal", type = SerializeType.Default)
    public PriceType price = new PriceType();

    @SerializeField(index = 2, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
    public PriceType oilFee = new PriceType(); // 燃油附加费

    @SerializeField(index = 3, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
    public PriceType tax = new PriceType(); // 机场税

    /**
     * Unlike the other fields, this one is typed NullableClass, and clone checks it for null
     * before copying it.
     */
    @SerializeField(index = 4, length = 0, require = false, serverType = "FlightDetailNote", type = SerializeType.NullableClass)
    public FlightDetailNoteModel refRerEndNoteModel = new FlightDetailNoteModel();

    public ChildPolicyModel() {
        realServiceCode = "10400201";
    }

    @Override
    public ChildPolicyModel clone() {
        ChildPolicyModel dest = null;
        try {
            dest = (ChildPolicyModel) super.clone();
            // Only the note gets its own copy, and the three PriceType fields keep whatever
            // super.clone() gives them. If the note's clone throws, dest is already set, so after
            // logging, a copy that still shares the original note is returned.
            if (refRerEndNoteModel != null)
                dest.refRerEndNoteModel = refRerEndNoteModel.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return dest;
    }
}
