/*
 * A journal node bean with seven indexed fields, two of them nested media and location models. The
 * constructor sets realServiceCode, and clone() gives the copy its own clone of each nested model.
 */
package ctrip.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class JournalNodeModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 0, require = false, length = 4)
    public int index = 0;

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 1, require = false, length = 10)
    public int nodeId = 0;

    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", index = 2, require = false, length = 4)
    public int nodeType = 0;

    @SerializeField(serverType = "MediaItem", type = SerializeType.NullableClass, format = "", index = 3, require = false, length = 0)
    public MediaItemModel mediaElementModel = new MediaItemModel();

    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", index = 4, require = false, length = 0)
    public String textElement = "";

    @SerializeField(serverType = "DateTime", type = SerializeType.Default, format = "yyyyMMdd", index = 5, require = false, length = 8)
    public String date = "";

    @SerializeField(serverType = "LocationItem", type = SerializeType.NullableClass, format = "", index = 6, require = false, length = 0)
    public LocationItemModel locationElementModel = new LocationItemModel();

    public JournalNodeModel() {
        super();
        realServiceCode = "22003901";
    }

    @Override
    public JournalNodeModel clone() {
        JournalNodeModel clonedModel = null;
        try {
            clonedModel = (JournalNodeModel) super.clone();
            // Each nested model is null-checked on its own, so a null media item does not stop the
            // location item from being cloned, and a null one stays null in the copy.
            if(mediaElementModel != null)
                clonedModel.mediaElementModel = this.mediaElementModel.clone();
            if(locationElementModel != null) {
                clonedModel.locationElementModel = this.locationElementModel.clone();
            }
        } catch (Exception e) {
            // A failure in super.clone() returns null. A failure in a nested clone returns the
            // copy, and any nested reference not yet replaced is still shared with the original.
            ExceptionLogger.logException("Exception", e);
        }
        return clonedModel;
    }
}
