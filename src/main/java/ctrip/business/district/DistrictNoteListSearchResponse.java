/*
 * Holds a page of district notes: a note count, a list of DistrictNoteItemModel entries, a flag
 * and an extension, under service code 21000901. clone copies the bean and then replaces the list
 * with one from BeanListCloner.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.district.model.DistrictNoteItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictNoteListSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * districtNoteCount is set on its own, and nothing in this class keeps it equal to
     * districtNoteItemList.size().
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtNoteCount = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictNoteItem", type = SerializeType.List)
    public ArrayList<DistrictNoteItemModel> districtNoteItemList = new ArrayList<>();

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";


    public DistrictNoteListSearchResponse() {
        this.realServiceCode = "21000901";
    }

    @Override
    public DistrictNoteListSearchResponse clone() {
        DistrictNoteListSearchResponse myClone = null;
        try {
            myClone = (DistrictNoteListSearchResponse) super.clone();
            // After this line the copy's list comes from BeanListCloner, not from super.clone. If
            // this line throws, the copy is still returned after logging, with the list field as
            // super.clone left it.
            myClone.districtNoteItemList = BeanListCloner.cloneBeans(this.districtNoteItemList);
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return myClone;
    }
}
