/*
 * A subject entry (id, title, image URL and link URL) kept as a serializable bean. Its constructor
 * sets realServiceCode, and its clone() copies it through super.clone().
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 主题信息
 */
public class JournalSubjectItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 0, require = false, length = 10)
    public int subjectId = 0;

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 1, require = false, length = 0)
    public String subjectTitle = "";

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 2, require = false, length = 0)
    public String imageUrl = "";

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 3, require = false, length = 0)
    public String linkUrl = "";

    public JournalSubjectItemModel() {
        super();
        realServiceCode = "22003201";
    }

    @Override
    public JournalSubjectItemModel clone() {
        JournalSubjectItemModel clonedModel = null;
        try {
            // Only Strings and an int are held, so no field needs its own clone afterwards. If
            // super.clone() throws, the exception is logged and null is returned.
            clonedModel = (JournalSubjectItemModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clonedModel;
    }
}
