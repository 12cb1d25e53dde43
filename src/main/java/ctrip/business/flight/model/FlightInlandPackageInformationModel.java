/*
 * Describes one add-on package offered on a given segment (1 outbound, 2 return, the only required
 * field): its base product data, a currency code, a price, and the per-passenger sale policy. The
 * two nested beans start as new instances, yet clone guards each against null, so code reading
 * basicInfoModel or salePolicyInfoModel should allow null too. clone copies the outer bean first
 * and then replaces each non-null nested bean with that bean's own clone.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 国内航班的套餐信息 对应于国内机票结构体FlightInlandPackageInformationModel。
 */
public class FlightInlandPackageInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * 按航程显示：1第一程（去程），2第二程（返程） */
    @SerializeField(format = "1=第一程（去程）;2=第二程（返程）", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int segmentNo= 0;

    /**
     * 套餐基础信息 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInlandPackageBaseInformation", type = SerializeType.NullableClass)
    public FlightInlandPackageBaseInformationModel          basicInfoModel = new FlightInlandPackageBaseInformationModel();

    /**
     * 币种 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Code4)
    public String currency= "";

    /**
     * 金额 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType                      price = new PriceType();

    /**
     * 销售政策 */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "FlightInlandPackageSaleInformation", type = SerializeType.NullableClass)
    public FlightInlandPackageSaleInformationModel           salePolicyInfoModel = new FlightInlandPackageSaleInformationModel();

    public FlightInlandPackageInformationModel() {
        // Shares this service code string with the nested base and sale information models it
        // holds.
        realServiceCode = "10400202";
    }

    public FlightInlandPackageInformationModel clone()
    {
        FlightInlandPackageInformationModel result= null;
        try
        {
            // Must come first, because the following steps write the nested copies into this
            // result.
            result= (FlightInlandPackageInformationModel) super.clone();

            // Skips null so a missing nested bean stays null in the copy; when the nested clone
            // fails it returns null, and that null is stored here.
            if(this.basicInfoModel != null)
                result.basicInfoModel = this.basicInfoModel.clone();

            // Same null rule as basicInfoModel; the nested clone in turn rebuilds
            // passengerPolicyList through BeanListCloner.
            if(this.salePolicyInfoModel != null)
                result.salePolicyInfoModel = this.salePolicyInfoModel.clone();

        }
        catch(Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }

        return result;
    }

}
