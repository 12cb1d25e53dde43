/*
 * Bundles a package's base information, currency code, unit price and sale policy, serialized at
 * indexes 0 to 3, with the two nested models allowed to be null. clone copies the object and then
 * clones each nested model that is not null, so the copy holds its own nested objects. The price
 * field is not replaced, so it stays as super.clone() left it.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 保险、礼品卡信息
 */
public class BasicPackageInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 保险、预订优惠券基础信息
     */
    @SerializeField( type = SerializeType.NullableClass, format = "", index = 0, length = 0, serverType = "BasicPackageBaseInformation", require = false)
    public BasicPackageBaseInformationModel basicInfoModel = new BasicPackageBaseInformationModel();
    /**
     * 内部币种
     */
    @SerializeField( type = SerializeType.Code4, format = "", index = 1, length = 0, serverType = "", require = false)
    public String currency = "";
    /**
     * 保险、礼品卡单价
     */
    @SerializeField( type = SerializeType.Price, format = "", index = 2, length = 0, serverType = "", require = false)
    public PriceType price = new PriceType();
    /**
     * 保险、礼品卡政策信息
     */
    @SerializeField( type = SerializeType.NullableClass, format = "", index = 3, length = 0, serverType = "BasicPackageSaleInformation", require = false)
    public BasicPackageSaleInformationModel salePolicyInfoModel = new BasicPackageSaleInformationModel();

    public BasicPackageInformationModel(){
        realServiceCode = "11000802";
    }

    @Override
    public BasicPackageInformationModel clone(){
        BasicPackageInformationModel newpara = null;
        try{
            newpara = (BasicPackageInformationModel) super.clone();
            // The null checks keep a null nested field null in the copy instead of calling clone
            // on null.
            if(basicInfoModel != null)
                newpara.basicInfoModel = basicInfoModel.clone();
            if(salePolicyInfoModel != null)
                newpara.salePolicyInfoModel = salePolicyInfoModel.clone();
        } catch (Exception e){
            // If a nested clone throws, the partly built copy is still returned after logging;
            // only a failing super.clone() yields null.
            ExceptionLogger.logException("Exception",e);
        }
        return newpara;
    }
}
