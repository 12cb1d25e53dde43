/*
 * Holds a page of district lines: a flag, an extension string, a line count and a list of
 * DistrictLineItemModel entries, under service code 21000701. clone takes super.clone and then
 * replaces the list with one from BeanListCloner.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.district.model.DistrictLineItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictLineListSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Unlike the other responses here, flag and extension come first, at indexes 0 and 1, ahead of
     * the count and the list.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * districtLineCount is its own field, and nothing in this class ties it to
     * districtLineItemList.size().
     */
    @SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtLineCount = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "DistrictLineItem", type = SerializeType.List)
    public ArrayList<DistrictLineItemModel> districtLineItemList = new ArrayList<>();


    public DistrictLineListSearchResponse() {
        this.realServiceCode = "21000701";
    }

    @Override
    public DistrictLineListSearchResponse clone() {
        DistrictLineListSearchResponse myClone = null;
        try {
            myClone = (DistrictLineListSearchResponse) super.clone();
            // The list is the only field given a fresh value. On an exception, the method logs and
            // returns either null or the partly built copy.
            myClone.districtLineItemList = BeanListCloner.cloneBeans(this.districtLineItemList);
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return myClone;
    }
}
