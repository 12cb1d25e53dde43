/*
 * Carries a journal id, comment text and device info, all required, plus an optional flag,
 * extension, uniqueId and two coordinates. It uses the realServiceCode shared with
 * DistrictJournalCommentAddResponse, and its clone returns a copy or null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictJournalCommentAddRequest extends CtripBusinessBean implements Cloneable {
    public DistrictJournalCommentAddRequest() {
        this.realServiceCode = "22004201";
    }

    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int journalId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String comment = "";

    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String deviceInfo = "";

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String uniqueId = "";

    /**
     * Latitude is kept as a String but annotated as SerializeType.Decimal with length 12 and the
     * pattern "#0.000000". Under java.text.DecimalFormat rules that pattern gives at least one
     * integer digit and exactly six fraction digits, so 31.2 is written as 31.200000.
     */
    @SerializeField(format = "#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";

    /**
     * This has the same annotation as latitude, at index 7. Both default to "" and are
     * independent, so one can be set without the other.
     */
    @SerializeField(format = "#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";

    @Override
    public DistrictJournalCommentAddRequest clone() {
        DistrictJournalCommentAddRequest newObj = null;

        try {
            // All eight fields are ints or immutable Strings, so nothing beyond the superclass
            // clone is copied.
            newObj = (DistrictJournalCommentAddRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
