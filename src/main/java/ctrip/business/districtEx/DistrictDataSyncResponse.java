/*
 * Holds a district data synchronisation reply: a list of DistrictDataSyncModelModel entries plus
 * flag and extension fields. districtList starts as an empty ArrayList, so readers can iterate it
 * before any data arrives. clone replaces that list through BeanListCloner so that the copy and
 * the original do not share the list reference.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrictDataSyncModelModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * districtList has index 0 and is the only List-typed field. flag and extension follow at indexes
 * 1 and 2.
 */
public class DistrictDataSyncResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 目的地数据同步信息
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictDataSyncModel", type = SerializeType.List)
    public ArrayList<DistrictDataSyncModelModel> districtList = new ArrayList<DistrictDataSyncModelModel>();

    /**
     * 标识位
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictDataSyncResponse() {
        // This code matches DistrictDataSyncRequest.
        realServiceCode = "22009901";
    }

    @Override
    public DistrictDataSyncResponse clone() {
        DistrictDataSyncResponse cloneData = null;
        try {
            cloneData = (DistrictDataSyncResponse) super.clone();
            // If this list copy throws, the exception is logged and the partly built clone is
            // returned, still holding the list reference that super.clone() produced.
            cloneData.districtList = BeanListCloner.cloneBeans(districtList);
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneData;
    }

}
