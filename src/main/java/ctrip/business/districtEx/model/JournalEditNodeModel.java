/*
 * Carries one node of a journal under edit as a serializable bean. Ten annotated fields hold its
 * position, kind, a nested media item, text, date and place ids, and two further fields hold
 * values without annotation. The constructor fixes realServiceCode, and clone() produces a copy
 * whose media item is cloned separately.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class JournalEditNodeModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 0, require = false, length = 4)
    public int index = 0;

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 1, require = false, length = 10)
    public int nodeId = 0;

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 2, require = false, length = 4)
    public int nodeType = 0;

    @SerializeField(serverType = "MediaEditItem", type = SerializeType.NullableClass, format = "", index = 3, require = false, length = 0)
    public MediaEditItemModel mediaElementModel = new MediaEditItemModel();

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 4, require = false, length = 0)
    public String textElement = "";

    /**
     * The date is kept as a String; the yyyyMMdd format with length 8 means four year digits, then
     * two month digits, then two day digits.
     */
    @SerializeField(serverType = "DateTime", type = SerializeType.Default, format = "yyyyMMdd", index = 5, require = false, length = 8)
    public String date = "";

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 6, require = false, length = 10)
    public int poiId = 0;

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 7, require = false, length = 4)
    public int poiType = 0;

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 8, require = false, length = 10)
    public int districtId = 0;

    @SerializeField(serverType = "Boolean", type = SerializeType.Default, format = "", index = 9, require = false, length = 1)
    public boolean isLocal = false;

    /**
     * poiNodeId and relatedStatus carry no SerializeField annotation, so they stand outside the 0
     * to 9 index order of the fields above.
     */
    public int poiNodeId = 0;

    public int relatedStatus = 0;

    public JournalEditNodeModel() {
        super();
        // Assigned after super(), so this value replaces any the superclass constructor set.
        realServiceCode = "22004801";
    }

    @Override
    public JournalEditNodeModel clone() {
        JournalEditNodeModel clonedModel = null;
        try {
            clonedModel = (JournalEditNodeModel) super.clone();
            // A null media item stays null in the copy. If super.clone() throws, null is returned.
            // If the nested clone throws, the copy is returned still holding the original's media
            // reference, because clonedModel was already assigned.
            if(mediaElementModel != null)
                clonedModel.mediaElementModel = this.mediaElementModel.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clonedModel;
    }
}
