/*
 * Response bean for the comment search service: totalCount, a list of ActivityCommentItemModel
 * entries, flag and extension sit at indexes 0 to 3, none required. The constructor sets the same
 * service code as DestrictActivityCommentSearchRequest. clone copies the bean and then gives the
 * copy a list made by BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.ActivityCommentItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DestrictActivityCommentSearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "ActivityCommentItem", type = SerializeType.List)
    public ArrayList<ActivityCommentItemModel> messageList = new ArrayList();
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DestrictActivityCommentSearchResponse() {
        this.realServiceCode = "22002801";
    }

    @Override
    public DestrictActivityCommentSearchResponse clone() {
        DestrictActivityCommentSearchResponse obj = null;

        try {
            obj = (DestrictActivityCommentSearchResponse)super.clone();
            // Replaces the list reference that super.clone() carried over with BeanListCloner's
            // result.
            obj.messageList = BeanListCloner.cloneBeans(messageList);
        }
        catch (Exception e) {
            // If super.clone() throws, null is returned; if only cloneBeans throws, obj is already
            // assigned and the copy comes back still holding the original's list reference.
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
