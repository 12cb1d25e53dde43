/*
 * Carries a single optional passenger ID for a package search, 0 by default; beyond that there is
 * only the realServiceCode set in the constructor and a clone that returns null on failure.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 资源组合打包搜索参数
 *
 * <p/>
 * Object: PackagePassengerInformationModel
 */
public class PackagePassengerInformationModel extends CtripBusinessBean implements Cloneable {



    /**
     * 乘机人ID
     * <br/>xml label: PassengerID
     */
    @SerializeField(index = 0, require = false, serverType = "", type = SerializeType.Int10)
    public int passengerID = 0;


    public PackagePassengerInformationModel() {
        // PackageSettingInformationModel sets this same code string.
        realServiceCode = "11000502";
    }

    @Override
    public PackagePassengerInformationModel clone() {
        PackagePassengerInformationModel model = null;
        try {
            // Both fields are plain values, an int and the inherited code string, so the
            // superclass copy needs no further work.
            model = (PackagePassengerInformationModel) super.clone();
        } catch (Exception e) {
            // Logged, not rethrown: clone() then returns null.
            ExceptionLogger.logException("Exception", e);
        }
        return model;
    }
}
