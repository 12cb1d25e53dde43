/*
 * Holds whether an invoice is available and a list of per-passenger-type sale limits. clone sets
 * the copy's list to the result of BeanListCloner.cloneBeans instead of keeping the reference from
 * super.clone().
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightPackageSaleInformationModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    public boolean isHaveInvoice = false;
    /**
     * Each element is a FlightPassengerSaleInformationModel holding a passenger type and a minimum
     * and maximum count.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightPassengerSaleInformation", type = SerializeType.List)
    public ArrayList<FlightPassengerSaleInformationModel> passengerPolicyList = new ArrayList<FlightPassengerSaleInformationModel>();

    public FlightPackageSaleInformationModel() {
        super();
        this.realServiceCode = "10400202";
    }
    @Override
    public FlightPackageSaleInformationModel clone() {
        FlightPackageSaleInformationModel newObj = null;
        try {
            newObj = (FlightPackageSaleInformationModel)super.clone();
            // The copy's list field is replaced by whatever cloneBeans returns for this object's
            // list.
            newObj.passengerPolicyList = BeanListCloner.cloneBeans(this.passengerPolicyList);

        } catch (Exception e) {
            // If super.clone() or cloneBeans throws, the exception is logged and null is returned.
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
