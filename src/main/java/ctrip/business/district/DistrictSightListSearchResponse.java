/*
 * Holds the sight list reply: a count, a list of SightItemModel entries, a flag and an extension
 * string at indexes 0 to 3. The constructor sets the service code used by
 * DistrictSightListSearchRequest, and clone copies the item list so the copy can be changed on its
 * own.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.district.model.SightItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 景点列表响应对象
 */

public class DistrictSightListSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 结果集合显示条目数
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int sightTotal = 0;

    /**
     * 景点信息list
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "SightItem", type = SerializeType.List)
    public ArrayList<SightItemModel> sightItemList = new ArrayList<>();

    /**
     * FLAG值
     */
    @SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictSightListSearchResponse() {
        this.realServiceCode = "21000501";
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public DistrictSightListSearchResponse clone() {
        // Null only when super.clone() throws.
        DistrictSightListSearchResponse out = null;
        try {
            out = (DistrictSightListSearchResponse) super.clone();
            // Only the list is replaced, since sightTotal, flag and extension are int or String
            // values. Nothing here keeps sightTotal equal to sightItemList.size(); the two are set
            // separately.
            out.sightItemList = BeanListCloner.cloneBeans(this.sightItemList);
        } catch (Exception exception) {
            ExceptionLogger.logException("Exception", exception);
        }
        return out;
    }

}
