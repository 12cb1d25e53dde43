/*
 * Holds a total count and a list of DistrictJournalCommentItemModel entries, with flag and
 * extension, under the realServiceCode shared with DistrictJournalCommentSearchRequest. Clone
 * copies the bean and then gives the copy a list from BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictJournalCommentItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictJournalCommentSearchResponse extends CtripBusinessBean implements Cloneable {
    public DistrictJournalCommentSearchResponse() {
        this.realServiceCode = "22004101";
    }

    /**
     * totalCount is set independently of itemList, and nothing here checks it against
     * itemList.size().
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;

    /**
     * The list starts empty, not null, so iterating it before it is filled yields zero items.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictJournalCommentItem", type = SerializeType.List)
    public ArrayList<DistrictJournalCommentItemModel> itemList = new ArrayList<DistrictJournalCommentItemModel>();

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override
    public DistrictJournalCommentSearchResponse clone() {
        DistrictJournalCommentSearchResponse newObj = null;

        try {
            newObj = (DistrictJournalCommentSearchResponse) super.clone();
            // This must run after super.clone() so that the copy exists before its list field is
            // replaced.
            newObj.itemList = BeanListCloner.cloneBeans(this.itemList);
        } catch (Exception e) {
            // Null is returned if super.clone() failed. If only cloneBeans failed, the returned
            // copy still holds the original's list.
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
