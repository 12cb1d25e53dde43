/*
 * Fills one delivery activity from the service's pay information and copies itself for callers
 * that need a separate object. The service pay type is matched against the enum values to choose
 * the activity type.
 */
package ctrip.viewcache.util;

import ctrip.business.ViewModel;
import ctrip.business.flight.model.FlightDeliveryPayInformationModel;
import ctrip.enumclass.EFlightDispatchActivityType;

/**
 * One delivery activity offered with an EMS delivery (points deduction, gift card, diamond
 * member): its type, its value and its name.
 */
public class DispatchActivityModel extends ViewModel implements Cloneable {
    /**
     * NULL stands for a pay type that matches no activity type.
     */
    public EFlightDispatchActivityType activityType = EFlightDispatchActivityType.NULL;
    public int activityValue = 0;
    public String activityName = "";

    /**
     * The pay type of the service model is the activity type value, its pay amount the activity
     * value and its remark the name.
     */
    public void setViewModelWithServiceModel(FlightDeliveryPayInformationModel serviceModel) {
        if (serviceModel == null) {
            return;
        }
        // Reset first, so a pay type that matches nothing leaves NULL rather than the type from an
        // earlier fill.
        activityType = EFlightDispatchActivityType.NULL;
        for (EFlightDispatchActivityType type : EFlightDispatchActivityType.values()) {
            if (type.getValue() == serviceModel.payType) {
                activityType = type;
                break;
            }
        }
        activityValue = serviceModel.payAmount;
        activityName = serviceModel.payRemark;
    }

    @Override
    public DispatchActivityModel clone() {
        try {
            // A shallow copy; the fields are an enum, an int and a String, so the copy shares no
            // object it could change.
            return (DispatchActivityModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // On failure the caller receives null rather than an exception.
            return null;
        }
    }
}
