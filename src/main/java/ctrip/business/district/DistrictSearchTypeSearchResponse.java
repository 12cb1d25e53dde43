/*
 * Holds the reply to the district type list call, a single serialized list of TypeItemModel
 * entries. Its constructor sets the same service code as DistrictSearchTypeSearchRequest.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.district.model.TypeItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 获取区域下类别列表响应对象
 */

public class DistrictSearchTypeSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 列表信息
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "TypeItem", type = SerializeType.List)
    public ArrayList<TypeItemModel> typeItemList = new ArrayList<>();

    public DistrictSearchTypeSearchResponse() {
        this.realServiceCode = "21011301";
    }

    /*
        * (non-Javadoc)
        * @see java.lang.Object#clone()
        */
    @Override
    public DistrictSearchTypeSearchResponse clone() {
        DistrictSearchTypeSearchResponse out = null;
        try {
            out = (DistrictSearchTypeSearchResponse) super.clone();
            // Replaces the list reference taken over by super.clone() with the result of
            // BeanListCloner. If this step throws, the partly built copy is still returned, and
            // its list field still points at this object's list.
            out.typeItemList = BeanListCloner.cloneBeans(this.typeItemList);
        } catch (Exception exception) {
            ExceptionLogger.logException("Exception", exception);
        }
        return out;
    }

}
