/*
 * Gives, for one passenger type, the minimum and maximum passenger count for a package policy, all
 * optional and serialized at indexes 0 to 2. The type format maps 0 to 4 to unknown, adult, child,
 * infant and senior. Instances are held in BasicPackageSaleInformationModel's passengerPolicyList,
 * which that model copies through BeanListCloner. Both counts default to 0, and the type defaults
 * to the NULL constant.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 保险、预订优惠券乘客政策信息
 */
public class BasicPassengerSaleInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 适用乘客类型
     */
    @SerializeField( type = SerializeType.Enum, format="0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 0, length = 0, serverType="BasicPassengerType", require = false)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    /**
     * 乘车人最小数量
     */
    @SerializeField( type = SerializeType.Int4, format = "", index = 1, length = 0, serverType = "", require = false)
    public int minCount = 0;
    /**
     * 乘车人最大数量
     */
    @SerializeField( type = SerializeType.Int4, format = "", index = 2, length = 0, serverType = "", require = false)
    public int maxCount = 0;

    public BasicPassengerSaleInformationModel(){
        realServiceCode = "11000802";
    }

    @Override
    public BasicPassengerSaleInformationModel clone(){
        // Null is returned after logging if super.clone() throws.
        BasicPassengerSaleInformationModel newpara = null;
        try{
            newpara = (BasicPassengerSaleInformationModel) super.clone();
        } catch (Exception e){
            ExceptionLogger.logException("Exception",e);
        }
        return newpara;
    }
}
