/*
 * Carries the result of an image-list search: a total count plus a list of DistrictImageItemModel
 * entries, under the same service code 21000301 as the request. clone copies the bean and then
 * replaces the list with one built by BeanListCloner.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.district.model.DistrictImageItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictImageListSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * imageTotal is a separate field from imageList, and nothing in this class keeps it equal to
     * imageList.size().
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int imageTotal = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictImageItem", type = SerializeType.List)
    public ArrayList<DistrictImageItemModel> imageList = new ArrayList<>();


    public DistrictImageListSearchResponse() {
        this.realServiceCode = "21000301";
    }

    @Override
    public DistrictImageListSearchResponse clone() {
        DistrictImageListSearchResponse myClone = null;
        try {
            myClone = (DistrictImageListSearchResponse) super.clone();
            // After this reassignment the copy's list comes from BeanListCloner rather than from
            // super.clone, so changes to the list through one object are not made through the
            // other's field.
            myClone.imageList = BeanListCloner.cloneBeans(this.imageList);
        } catch (Exception ex) {
            // If BeanListCloner throws after super.clone succeeded, the copy is still returned
            // with the imageList that super.clone left. If super.clone itself throws, null is
            // returned.
            ExceptionLogger.logException("Exception", ex);
        }
        return myClone;
    }
}
