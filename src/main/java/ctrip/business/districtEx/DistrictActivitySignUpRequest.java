/*
 * Request bean for signing up for an activity: activityId, manCount, womanCount and contactList
 * are required, flag and extension optional, at indexes 0 to 5. It is the only request here that
 * carries a list, so its clone, unlike the other requests, also replaces contactList with
 * BeanListCloner's result. The constructor sets a service code that no response class in this
 * package shares.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictContactItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class DistrictActivitySignUpRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int activityId = 0;
    /**
     * manCount is a String marked Dynamic although serverType reads Int32, so it is set as text
     * such as "2"; womanCount is declared the same way.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Dynamic)
    public String manCount = "";
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "Int32", type = SerializeType.Dynamic)
    public String womanCount = "";
    /**
     * contactList uses the same DistrictContactItemModel type that
     * DistrictActivityDetailSearchResponse returns, and it starts empty even though it is marked
     * required.
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "DistrictContactItem", type = SerializeType.List)
    public ArrayList<DistrictContactItemModel> contactList = new ArrayList();
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictActivitySignUpRequest() {
        this.realServiceCode = "22002401";
    }

    @Override
    public DistrictActivitySignUpRequest clone() {
        DistrictActivitySignUpRequest obj = null;

        try {
            obj = (DistrictActivitySignUpRequest)super.clone();
            // If cloneBeans throws, obj has already been assigned, so the returned copy keeps the
            // original's contactList reference.
            obj.contactList = BeanListCloner.cloneBeans(contactList);
        }
        catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
