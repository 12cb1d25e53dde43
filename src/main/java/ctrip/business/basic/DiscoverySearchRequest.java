/*
 * Request for discovery suggestions, keyed by smart trip ID and city ID, with an optional
 * coordinate model. Its clone is the only one here that also clones a nested model,
 * BasicCoordinateModel.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DiscoverySearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long smartTripID = 0;

    @SerializeField(index = 1, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long cityID = 0;

    /**
     * Marked NullableClass and not required, so it may legitimately be null even though it starts
     * as a new instance.
     */
    @SerializeField(index = 2, format = "", length = 0, require = false, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
    public BasicCoordinateModel locationInfoModel = new BasicCoordinateModel();

    public DiscoverySearchRequest() {
        realServiceCode = "30300501";
    }


    @Override
    public DiscoverySearchRequest clone() {
        DiscoverySearchRequest obj = null;
        try {
            obj = (DiscoverySearchRequest) super.clone();
            // The field is public and may be set to null, so the nested clone runs only for a
            // non-null model; otherwise obj keeps what super.clone set. If the nested clone
            // throws, the exception is logged and the partly built obj is still returned.
            if (locationInfoModel != null)
                obj.locationInfoModel = locationInfoModel.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }

        return obj;
    }
}
