/*
 * Holds a total count and a list of UserImpressItemModel entries, with a flag and an extension
 * string, under the realServiceCode of DistrictImpressListSearchRequest. Clone duplicates the bean
 * and then gives the copy its own list from BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.UserImpressItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictImpressListSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * totalCount and userImpressList are separate annotated fields, and nothing here keeps
     * totalCount equal to userImpressList.size().
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "UserImpressItem", type = SerializeType.List)
    public ArrayList<UserImpressItemModel> userImpressList = new ArrayList<UserImpressItemModel>();

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictImpressListSearchResponse() {
        this.realServiceCode = "22012401";
    }

    @Override
    public DistrictImpressListSearchResponse clone() {
        DistrictImpressListSearchResponse newObj = null;

        try {
            newObj = (DistrictImpressListSearchResponse) super.clone();
            // The list is replaced after super.clone() so the copy and the original do not keep
            // the same list object through that clone.
            newObj.userImpressList = BeanListCloner.cloneBeans(this.userImpressList);
        } catch (Exception e) {
            // The exception is logged and not rethrown. Null is returned if super.clone() failed,
            // or a copy sharing the original list if only cloneBeans failed.
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
