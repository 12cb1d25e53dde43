/*
 * Response bean for the message search service: totalCount, a list of ActivityMessageItemModel
 * entries, flag and extension at indexes 0 to 3. The layout mirrors
 * DestrictActivityCommentSearchResponse except for the item type. The constructor sets the service
 * code shared with DistrictActivityMessageSearchRequest, and clone gives the copy a list made by
 * BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.ActivityMessageItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictActivityMessageSearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "ActivityMessageItem", type = SerializeType.List)
    public ArrayList<ActivityMessageItemModel> messageList = new ArrayList();
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictActivityMessageSearchResponse() {
        this.realServiceCode = "22002701";
    }

    @Override
    public DistrictActivityMessageSearchResponse clone() {
        DistrictActivityMessageSearchResponse obj = null;

        try {
            obj = (DistrictActivityMessageSearchResponse)super.clone();
            // The copy's list becomes BeanListCloner's result rather than the reference
            // super.clone() carried over.
            obj.messageList = BeanListCloner.cloneBeans(messageList);
        }
        catch (Exception e) {
            // If super.clone() throws, null is returned; if only cloneBeans throws, the copy is
            // returned still pointing at the original's list.
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
