/*
 * Describes one simple configuration group: a required groupType string, whose format attribute
 * lists 1 as the review photo tag category, and an optional list of basic item settings. Cloning
 * replaces the item list with a BeanListCloner copy and leaves groupType as super.clone() produced
 * it, which is enough for an immutable string.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 
 * 酒店模块配置简单分组信息项
 * 
 *
 */
public class HotelModuleConfigSimpleGroupInformationModel extends CtripBusinessBean implements Cloneable {

    public HotelModuleConfigSimpleGroupInformationModel() {
        super();
        // Shares its service code with the search information and module version models.
        this.realServiceCode = "15005601";

    }

    @Override
    public HotelModuleConfigSimpleGroupInformationModel clone() {
        HotelModuleConfigSimpleGroupInformationModel bean = null;
        try {
            bean = (HotelModuleConfigSimpleGroupInformationModel) super.clone();
            // 数组型字段需要自己手工Copy
            bean.groupItemsList = BeanListCloner.cloneBeans(groupItemsList);
        } catch (Exception e) {
            // Logged only: the method returns null when super.clone() threw, or a bean with the
            // uncopied list reference if cloneBeans threw afterwards.
            ExceptionLogger.logException("Exception", e);
        }
        return bean;
    }

    /**
     * 1=点评图片标签分类(使用ItemKey，ItemName)
     */
    @SerializeField(format = "1=点评图片标签分类(使用ItemKey,ItemName)", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String groupType = "";

    /**
     * 分组信息列表
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "HotelBasicItemSetting", type = SerializeType.List)
    public ArrayList<HotelBasicItemSettingModel> groupItemsList = new ArrayList<HotelBasicItemSettingModel>();

}
