/*
 * A suggestion entry (source id, name, numeric type, cover image and description) kept as a
 * serializable bean. The constructor sets the same realServiceCode as JournalSubjectItemModel, and
 * clone() copies through super.clone().
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class MainSuggestItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 0, require = false, length = 10)
    public int sourceId = 0;

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 1, require = false, length = 0)
    public String sourceName = "";

    /**
     * sourceType is an Int32 code with length 4, like the other type fields here. Its values are
     * not defined in this class.
     */
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 2, require = false, length = 4)
    public int sourceType = 0;

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 3, require = false, length = 0)
    public String coverImg = "";

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 4, require = false, length = 0)
    public String sourceDesc = "";

    public MainSuggestItemModel() {
        super();
        realServiceCode = "22003201";
    }

    @Override
    public MainSuggestItemModel clone() {
        MainSuggestItemModel clonedModel = null;
        try {
            // No nested objects are held. A failure is logged and null is returned.
            clonedModel = (MainSuggestItemModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clonedModel;
    }
}
