/*
 * Describes an insurance or gift-card package: its type enum, a sub-type read together with the
 * type, an activity ID, a name, a remark and a description page URL. All six are optional and
 * serialized at indexes 0 to 5. The packageType format maps 1 to insurance and 2 to gift card, and
 * its default NULL constant matches neither. The constructor sets the service code shared with the
 * other package information models, and clone returns a copy.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPackageTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 保险、礼品卡基础信息
 */
public class BasicPackageBaseInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 类型
     */
    @SerializeField( type = SerializeType.Enum, format="1=Insurance=保险;2=Coupon=礼品卡", index = 0, length = 0, serverType="BasicPackageType", require = false)
    public BasicPackageTypeEnum packageType = BasicPackageTypeEnum.NULL;
    /**
     * 子类型（和上个节点联合使用）
     */
    @SerializeField( type = SerializeType.Int4, format = "", index = 1, length = 0, serverType = "", require = false)
    public int packageSubType = 0;
    /**
     * 活动编号
     */
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 2, length = 0, serverType = "", require = false)
    public String packageID = "";
    /**
     * 保险、礼品卡名称
     */
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 3, length = 0, serverType = "", require = false)
    public String packageName = "";
    /**
     * 备注
     */
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 4, length = 0, serverType = "", require = false)
    public String packageRemark = "";
    /**
     * 保险、礼品卡说明网页地址
     */
    @SerializeField( type = SerializeType.Dynamic, format = "", index = 5, length = 0, serverType = "", require = false)
    public String packageDescriptionURL = "";

    public BasicPackageBaseInformationModel(){
        realServiceCode = "11000802";
    }

    @Override
    public BasicPackageBaseInformationModel clone(){
        // Stays null if super.clone() throws. Since every field is an enum constant, an int or a
        // string, no nested object needs its own clone.
        BasicPackageBaseInformationModel newpara = null;
        try{
            newpara = (BasicPackageBaseInformationModel) super.clone();
        } catch (Exception e){
            ExceptionLogger.logException("Exception",e);
        }
        return newpara;
    }
}
