/*
 * Groups a package's base description, currency, price and sale policy into one model. Its clone
 * copies the two nested models separately, so the copy does not share them; currency and the
 * PriceType price come from super.clone() alone.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightPackageInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightPackageBaseInformation", type = SerializeType.NullableClass)
    public FlightPackageBaseInformationModel basicInfoModel = new FlightPackageBaseInformationModel();
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Code4)
    public String currency = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Price)
    public PriceType price = new PriceType();
    /**
     * Starts as an empty model. Its own clone replaces passengerPolicyList, so cloning this object
     * reaches that list too.
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "FlightPackageSaleInformation", type = SerializeType.NullableClass)
    public FlightPackageSaleInformationModel salePolicyInfoModel = new FlightPackageSaleInformationModel();

    public FlightPackageInformationModel() {
        super();
        this.realServiceCode = "10400202";
    }
    @Override
    public FlightPackageInformationModel clone() {
        FlightPackageInformationModel newObj = null;
        try {
            newObj = (FlightPackageInformationModel)super.clone();
            // Each nested model is null-checked, so a null stays null. A nested clone that fails
            // returns null, and that null is what the copy receives.
            if (this.basicInfoModel != null) {
                newObj.basicInfoModel = this.basicInfoModel.clone();
            }
            if (this.salePolicyInfoModel != null) {
                newObj.salePolicyInfoModel = this.salePolicyInfoModel.clone();
            }

        } catch (Exception e) {
            // The nested clones catch their own exceptions, so this catch sees failures of
            // super.clone(), after which null is returned.
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
