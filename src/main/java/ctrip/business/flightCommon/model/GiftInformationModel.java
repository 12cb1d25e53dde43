/*
 * Gift information bean with one dynamic-string field, detail, at index 0. clone is a plain
 * super.clone, which is enough because the only field is an immutable String. If cloning throws,
 * it logs the exception and returns null.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class GiftInformationModel extends CtripBusinessBean implements Cloneable {
    public GiftInformationModel() {
        realServiceCode = "13003901";
    }

    @SerializeField(index = 0, type = SerializeType.Dynamic, format = "", length = 0, require = false, serverType = "")
    public String detail = "";

    @Override
    public GiftInformationModel clone() {
        GiftInformationModel o = null;
        try {
            o = (GiftInformationModel) super.clone();

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
