/*
 * Response bean for the data-sync search whose single required field is a list of
 * BusinessDataSyncModel entries. clone copies the bean and then replaces the list reference with
 * the result of BeanListCloner.cloneBeans.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.BusinessDataSyncModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class SyncBussinessDataSearchResponse extends CtripBusinessBean implements Cloneable {
    public SyncBussinessDataSearchResponse() {
        realServiceCode = "95100305";
    }

    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "BusinessDataSync", type = SerializeType.List)
    public ArrayList<BusinessDataSyncModel> businessDataSyncList = new ArrayList<BusinessDataSyncModel>();

    @Override
    public SyncBussinessDataSearchResponse clone() {
        SyncBussinessDataSearchResponse ret = null;
        try {
            ret = (SyncBussinessDataSearchResponse) super.clone();
            // Without this step the copy would keep whatever list reference super.clone left, so
            // adding to one bean's list could show up in the other's.
            ret.businessDataSyncList = BeanListCloner.cloneBeans(businessDataSyncList);
        } catch (Exception e) {
            // If cloneBeans throws after super.clone succeeded, ret already points at the copy and
            // that copy is returned. Null is returned only when super.clone itself fails.
            ExceptionLogger.logException("Exception", e);
        }
        return ret;
    }
}
