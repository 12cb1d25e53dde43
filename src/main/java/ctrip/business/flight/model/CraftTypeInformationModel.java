/*
 * Holds the name of an aircraft type in a single Dynamic string field. Clone copies it, or logs a
 * failure and returns null.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 机型信息
 * 
 */
public class CraftTypeInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * Length 0 goes with the Dynamic type here, as with the other Dynamic strings in these models.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String craftTypeName = ""; // 机型的名称

    public CraftTypeInformationModel() {
        // CartridgeInformationModel shares this realServiceCode.
        realServiceCode = "10400101";
    }

    @Override
    public CraftTypeInformationModel clone() {
        CraftTypeInformationModel cloneModel = null;
        try {
            cloneModel = (CraftTypeInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneModel;
    }
}
