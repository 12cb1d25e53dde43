/*
 * Holds the list of hotel module version entries used for a module configuration search, with each
 * field described by @SerializeField metadata such as position, required flag and element server
 * type. clone() starts from super.clone() and then replaces the list reference with the result of
 * BeanListCloner.cloneBeans.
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
 * 酒店模块配置检索模板配置信息项
 * 
 *
 */
public class HotelModuleConfigSearchInformationModel extends CtripBusinessBean implements Cloneable {

    public HotelModuleConfigSearchInformationModel() {
        super();
        // Fixed service code, the same one set by the simple group and module version models.
        this.realServiceCode = "15005601";

    }

    @Override
    public HotelModuleConfigSearchInformationModel clone() {
        HotelModuleConfigSearchInformationModel bean = null;
        try {
            bean = (HotelModuleConfigSearchInformationModel) super.clone();
            // 数组型字段需要自己手工Copy
            bean.versoinInfoList = BeanListCloner.cloneBeans(versoinInfoList);
        } catch (Exception e) {
            // Any failure is logged and swallowed, so the caller gets null when super.clone()
            // itself threw and must null-check the result.
            ExceptionLogger.logException("Exception", e);
        }
        return bean;
    }

    /**
     * 模块信息版本列表
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "HotelModuleVersionInformation", type = SerializeType.List)
    public ArrayList<HotelModuleVersionInformationModel> versoinInfoList = new ArrayList<HotelModuleVersionInformationModel>();

}
