/*
 * Combines a package's base details with its price and sale policy. It holds a base-information
 * bean, a four-character currency code, a PriceType price and a sale-policy bean, all optional for
 * the serializer. clone() copies the outer bean and then clones the two nested beans when they are
 * present.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightIntlPackageSaleInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 套餐基础信息及销售政策
 *
 */
public class FlightIntlDetailPackageInformationModel extends CtripBusinessBean implements Cloneable{
	/** 套餐基础信息*/
	@SerializeField (serverType = "FlightIntlDetailPackageBaseInformation", type = SerializeType.NullableClass, index = 0, require = false)
	public FlightIntlDetailPackageBaseInformationModel basicInfoModel = new FlightIntlDetailPackageBaseInformationModel();
	
	/** 货币*/
	@SerializeField (type = SerializeType.Code4, index = 1, require = false)
	public String currency = "";
	
	/** 价格*/
	@SerializeField (type = SerializeType.Price, index = 2, require = false)
	public PriceType price = new PriceType();
	
	/** 套餐销售政策*/
	@SerializeField (serverType = "FlightIntlPackageSaleInformation", type = SerializeType.NullableClass, index = 3, require = false)
	public FlightIntlPackageSaleInformationModel salePolicyInfoModel = new FlightIntlPackageSaleInformationModel();
	
	/**
	 * Sets the inherited realServiceCode to a fixed code.
	 */
	public FlightIntlDetailPackageInformationModel() {
        realServiceCode = "11000802";
    }
    
    @Override
    public FlightIntlDetailPackageInformationModel clone(){
    	FlightIntlDetailPackageInformationModel cloneBean = null;
        try {
            cloneBean = (FlightIntlDetailPackageInformationModel) super.clone();
            
            // The null checks cover NullableClass fields that may be empty. A null field stays
            // null in the copy, and skipping the check would make clone() throw.
            if(basicInfoModel != null){
            	cloneBean.basicInfoModel = basicInfoModel.clone();
            }
            
            // The sale-policy model comes from flightCommon, but it is cloned the same way as the
            // base bean.
            if(salePolicyInfoModel != null){
            	cloneBean.salePolicyInfoModel = salePolicyInfoModel.clone();
            }
            
        }catch (Exception e){ 
            // If cloning a nested bean throws, the log call runs and the partly copied bean is
            // still returned. If super.clone() throws, the result is null.
            ExceptionLogger.logException("Exception", e);
        }
        
        return cloneBean;
    }
}
