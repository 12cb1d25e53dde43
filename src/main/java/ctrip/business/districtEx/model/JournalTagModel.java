/*
 * A tag with an id, a name and a colour string, kept as a serializable bean. The constructor sets
 * the same realServiceCode that JournalNodeModel uses, and clone() copies through super.clone().
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class JournalTagModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 0, require = false, length = 10)
    public int tagId = 0;

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 1, require = false, length = 0)
    public String tagName = "";

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 2, require = false, length = 0)
    public String tagColor = "";

    public JournalTagModel() {
        super();
        realServiceCode = "22003901";
    }

    @Override
    public JournalTagModel clone() {
        JournalTagModel clonedModel = null;
        try {
            // On failure the exception is logged and the caller receives null, so the result has
            // to be checked before use.
            clonedModel = (JournalTagModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clonedModel;
    }
}
