/*
 * Holds a list of DistrictImageCheckResultItemModel entries with a flag and an extension string,
 * annotated with indexes 0 to 2, under the realServiceCode shared with DistrictImageCheckRequest.
 * Clone copies the bean and then its list.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictImageCheckResultItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictImageCheckResponse  extends CtripBusinessBean implements Cloneable {
    public DistrictImageCheckResponse() {
        this.realServiceCode = "22004901";
    }

    /**
     * This field has the same name as the one in DistrictImageCheckRequest but a different element
     * type. The two lists therefore cannot be assigned to each other.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictImageCheckResultItem", type = SerializeType.List)
    public ArrayList<DistrictImageCheckResultItemModel> imageCheckItemsList = new ArrayList<DistrictImageCheckResultItemModel>();

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override
    public DistrictImageCheckResponse clone() {
        DistrictImageCheckResponse newObj = null;

        try {
            newObj = (DistrictImageCheckResponse) super.clone();
            // The list is copied only after the bean itself is cloned, because the copy must exist
            // before its field can be set.
            newObj.imageCheckItemsList = BeanListCloner.cloneBeans(this.imageCheckItemsList);

        } catch (Exception e) {

            // The exception is swallowed. The caller gets null if super.clone() failed, or a copy
            // still holding the original list if only cloneBeans failed.
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
