/*
 * Holds a list of DistrictImageCheckItemModel entries plus a flag and an extension string,
 * annotated with indexes 0 to 2, and shares its realServiceCode with DistrictImageCheckResponse.
 * Cloning copies the bean and then replaces the item list through BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictImageCheckItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictImageCheckRequest  extends CtripBusinessBean implements Cloneable {
    public DistrictImageCheckRequest() {
        this.realServiceCode = "22004901";
    }

    /**
     * Annotated as SerializeType.List with length 0. It begins as an empty list and is never null
     * unless a caller assigns null.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictImageCheckItem", type = SerializeType.List)
    public ArrayList<DistrictImageCheckItemModel> imageCheckItemsList = new ArrayList<DistrictImageCheckItemModel>();

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override
    public DistrictImageCheckRequest clone() {
        DistrictImageCheckRequest newObj = null;

        try {
            newObj = (DistrictImageCheckRequest) super.clone();
            // Without this reassignment the clone would keep whatever list reference super.clone()
            // left in it, so adding an item to one could show in the other.
            newObj.imageCheckItemsList = BeanListCloner.cloneBeans(this.imageCheckItemsList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
