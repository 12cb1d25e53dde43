/*
 * Describes one advertisement as a serializable bean: its start and end times, the businesses it
 * targets as a bit map, a sub-type, an optional amount and a required list of scenes. clone copies
 * the bean, then gives the copy its own amount model and scene list.
 * OtherAdvertisementDataSyncModel.clone reaches this clone through its nested advertisement field.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

//广告信息
public class OtherAdvertiseInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The times are held as Strings but serialized with the DateTime type. The index values 0 to 5
     * fix each field's position among the serialized fields.
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Datetime", type = SerializeType.DateTime)
    public String startTime = "";

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "Datetime", type = SerializeType.DateTime)
    public String endTime = "";

    /**
     * The value is a sum of the flags listed in format. For example, 3 = 1 + 2 selects both of the
     * first two businesses in that list.
     */
    @SerializeField(format = "1 = 机票 2 = 酒店 4 = 火车 8 = 门票 16 = 租车 32 = 旅游 64 = 我的悦行", index = 2, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int businessBitMap = 0;

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
    public int subBusinessType = 0;

    /**
     * The field is marked nullable and not required, yet it starts as an empty instance rather
     * than null.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "OtherAmountInformation", type = SerializeType.NullableClass)
    public OtherAmountInformationModel aDAmountDetailModel = new OtherAmountInformationModel();

    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "OtherSceneInformation", type = SerializeType.List)
    public ArrayList<OtherSceneInformationModel> sceneList = new ArrayList<OtherSceneInformationModel>();

    @Override
    public OtherAdvertiseInformationModel clone() {
        OtherAdvertiseInformationModel cloneObject = null;
        try {
            cloneObject = (OtherAdvertiseInformationModel)super.clone();
            // A null amount stays null in the copy. A present one is cloned, so the copy does not
            // share the original's amount object.
            if (aDAmountDetailModel != null) {
                cloneObject.aDAmountDetailModel = aDAmountDetailModel.clone();
            }
                // The list is passed to BeanListCloner with no null check. The result replaces the
                // list reference that the shallow super.clone copied.
                cloneObject.sceneList = BeanListCloner.cloneBeans(sceneList);
        } catch (Exception e) {
            // If super.clone throws, cloneObject is still null. The failure is logged and null is
            // returned.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObject;
    }

    public OtherAdvertiseInformationModel() {
        // This is the same realServiceCode value that the advertisement sync and amount models
        // set.
        this.realServiceCode = "95100401";
    }
}
