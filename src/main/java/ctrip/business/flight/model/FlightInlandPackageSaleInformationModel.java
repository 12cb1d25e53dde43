/*
 * Holds the sale policy of an add-on package: whether an itinerary receipt is available and a list
 * of FlightInlandPassengerSaleInformationModel entries. FlightInlandPackageInformationModel keeps
 * one of these in salePolicyInfoModel and calls this clone when it is copied.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 国内航班的销售信息 对应于国内机票结构体FlightInlandPackageSaleInformationModel。
 */
public class FlightInlandPackageSaleInformationModel extends CtripBusinessBean implements Cloneable{

    /**
     * 是否有行程单 */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    public boolean isHaveInvoice= false;

    /**
     * 销售信息 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightInlandPassengerSaleInformation", type = SerializeType.List)
    public ArrayList<FlightInlandPassengerSaleInformationModel> passengerPolicyList= new ArrayList<FlightInlandPassengerSaleInformationModel>();

    public FlightInlandPackageSaleInformationModel() {
        realServiceCode = "10400202";
    }

    /**
     * Returns null after logging if super.clone() throws, so the outer model's copy ends up with a
     * null salePolicyInfoModel.
     */
    public FlightInlandPackageSaleInformationModel clone()
    {
        FlightInlandPackageSaleInformationModel result= null;
        try
        {
            result= (FlightInlandPackageSaleInformationModel) super.clone();

            // Overwrites the list super.clone() left on the copy; if cloneBeans throws, result is
            // already set and returns with that earlier list.
            result.passengerPolicyList = BeanListCloner.cloneBeans(passengerPolicyList);

        }
        catch(Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }

        return result;
    }

}
