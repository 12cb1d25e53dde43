/*
 * Response bean for the activity detail service, holding one DistrictActivityItemModel, a list of
 * DistrictContactItemModel entries, flag and extension at indexes 0 to 3. The constructor sets the
 * service code shared with DistrictActivityDetailSearchRequest. clone copies the bean, then
 * replaces the nested model with that model's own clone and the list with BeanListCloner's result,
 * so the copy does not reuse the original's two references directly.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictActivityItemModel;
import ctrip.business.districtEx.model.DistrictContactItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictActivityDetailSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Marked NullableClass, unlike the List fields, so this field may hold null even though it
     * starts as an empty model.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictActivityItem", type = SerializeType.NullableClass)
    public DistrictActivityItemModel activityBaseInfoModel = new DistrictActivityItemModel();
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictContactItem", type = SerializeType.List)
    public ArrayList<DistrictContactItemModel> contactList = new ArrayList();
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictActivityDetailSearchResponse() {
        this.realServiceCode = "22002101";
    }

    @Override
    public DistrictActivityDetailSearchResponse clone() {
        DistrictActivityDetailSearchResponse obj = null;

        try {
            obj = (DistrictActivityDetailSearchResponse)super.clone();
            // Without this guard a null model would throw on clone(), the catch would log it, and
            // the method would return a copy whose list was never replaced.
            if(activityBaseInfoModel != null)
                obj.activityBaseInfoModel = activityBaseInfoModel.clone();
            obj.contactList = BeanListCloner.cloneBeans(contactList);
        }
        catch (Exception e) {
            // If super.clone() itself throws, the result is null.
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
