/*
 * Holds a package's sale policy: whether an invoice is included and a list of per-passenger-type
 * rules, both optional and serialized at indexes 0 and 1. clone copies the object and replaces the
 * rule list with the result of BeanListCloner.cloneBeans. BasicPackageInformationModel calls this
 * clone when it copies its salePolicyInfoModel.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 保险、预订优惠券乘客政策信息
 */
public class BasicPackageSaleInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 是否包含发票
     */
    @SerializeField( type = SerializeType.Boolean, format = "", index = 0, length = 0, serverType = "", require = false)
    public boolean isHaveInvoice = false;
    /**
     * 乘客政策信息
     */
    @SerializeField( type = SerializeType.List, format = "", index = 1, length = 0, serverType = "BasicPassengerSaleInformation", require = false)
    public ArrayList<BasicPassengerSaleInformationModel> passengerPolicyList = new ArrayList<>();

    public BasicPackageSaleInformationModel(){
        realServiceCode = "11000802";
    }

    @Override
    public BasicPackageSaleInformationModel clone(){
        BasicPackageSaleInformationModel newpara = null;
        try{
            newpara = (BasicPackageSaleInformationModel) super.clone();
            // If this call throws, the copy is returned after logging, still holding the list
            // super.clone() gave it.
            newpara.passengerPolicyList = BeanListCloner.cloneBeans(passengerPolicyList);
        } catch (Exception e){
            ExceptionLogger.logException("Exception",e);
        }
        return newpara;
    }
}
