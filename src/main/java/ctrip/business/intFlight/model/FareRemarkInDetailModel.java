/*
 * Holds fare-rule remarks as sixteen optional String fields at indexes 0 to 15. The first eleven
 * alternate between a one-character Default field and a Dynamic note: nonRef with refNote, bNonRef
 * with bRefNote, nonRer with rerNote, bNonRer with bRerNote, nonEnd with endNote, then bNonEnd
 * alone. Indexes 11 to 15 are further Dynamic text fields. clone() copies through super.clone().
 * Since every field is an immutable String, sharing them between copy and original affects
 * neither.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FareRemarkInDetailModel extends CtripBusinessBean implements Cloneable {
    public FareRemarkInDetailModel() {
        realServiceCode = "11000801";
    }

    /**
     * Each one-character field sits directly before its Dynamic note. To keep indexes 0 to 15
     * unique and gapless, inserting a field means renumbering every later one.
     */
    @SerializeField(index = 0, require = false, length = 1, type = SerializeType.Default, format = "", serverType = "String")
    public String nonRef = "";

    @SerializeField(index = 1, require = false, length = 0, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String refNote = "";

    @SerializeField(index = 2, require = false, length = 1, type = SerializeType.Default, format = "", serverType = "String")
    public String bNonRef = "";

    @SerializeField(index = 3, require = false, length = 0, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String bRefNote = "";

    @SerializeField(index = 4, require = false, length = 1, type = SerializeType.Default, format = "", serverType = "String")
    public String nonRer = "";

    @SerializeField(index = 5, require = false, length = 0, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String rerNote = "";

    @SerializeField(index = 6, require = false, length = 1, type = SerializeType.Default, format = "", serverType = "String")
    public String bNonRer = "";

    @SerializeField(index = 7, require = false, length = 0, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String bRerNote = "";

    @SerializeField(index = 8, require = false, length = 1, type = SerializeType.Default, format = "", serverType = "String")
    public String nonEnd = "";

    @SerializeField(index = 9, require = false, length = 0, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String endNote = "";

    /**
     * bNonEnd has no note of its own. The field at index 11 is note, not a counterpart paired like
     * endNote.
     */
    @SerializeField(index = 10, require = false, length = 1, type = SerializeType.Default, format = "", serverType = "String")
    public String bNonEnd = "";

    @SerializeField(index = 11, require = false, length = 0, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String note = "";

    @SerializeField(index = 12, require = false, length = 0, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String ticketsLimit = "";

    @SerializeField(index = 13, require = false, length = 0, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String stayDeadLine = "";

    @SerializeField(index = 14, require = false, length = 0, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String saleTicketType = "";

    /**
     * isOpen is held as Dynamic text, not a boolean, so it carries whatever string the server
     * sends.
     */
    @SerializeField(index = 15, require = false, length = 0, type = SerializeType.Dynamic, format = "", serverType = "String")
    public String isOpen = "";

    @Override
    public FareRemarkInDetailModel clone() {
        FareRemarkInDetailModel obj = null;
        try {
            // If super.clone() throws, the exception is logged and null is returned.
            obj = (FareRemarkInDetailModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return obj;
    }

}
