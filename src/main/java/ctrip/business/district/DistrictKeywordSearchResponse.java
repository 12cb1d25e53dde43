/*
 * Holds a keyword search result: a count and a list of SearchResultItemModel entries, under
 * service code 21011501 like the request. clone takes super.clone and then gives the copy its own
 * list from BeanListCloner.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.district.model.SearchResultItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictKeywordSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * searchResultCount is set independently of the list, so it need not match
     * searchResultItemList.size().
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int searchResultCount = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "SearchResultItem", type = SerializeType.List)
    public ArrayList<SearchResultItemModel> searchResultItemList = new ArrayList<SearchResultItemModel>();


    public DistrictKeywordSearchResponse() {
        this.realServiceCode = "21011501";
    }

    @Override
    public DistrictKeywordSearchResponse clone() {
        DistrictKeywordSearchResponse myClone = null;
        try {
            myClone = (DistrictKeywordSearchResponse) super.clone();
            // Reassigning the list after super.clone means edits to one object's list are not made
            // through the other's field. If this step throws, the partly built copy is still
            // returned after logging.
            myClone.searchResultItemList = BeanListCloner.cloneBeans(this.searchResultItemList);
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return myClone;
    }
}
