/*
 * Wraps one required detail string for package settings on the shared bean base; clone is a single
 * superclass copy, since the only field is an immutable String.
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
 * Object: PackageSettingInformationModel
 */
public class PackageSettingInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * This is the only field marked require = true in this class; it starts as an empty string, so
     * an unset instance still holds a non-null value.
     */
    @SerializeField(index = 0, require = true, type = SerializeType.Dynamic)
    public String detailinfo = "";


    public PackageSettingInformationModel() {
        realServiceCode = "11000502";
    }

    @Override
    public PackageSettingInformationModel clone() {
        PackageSettingInformationModel model = null;
        try {
            // No nested bean or list needs copying; on failure null is returned after logging.
            model = (PackageSettingInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return model;
    }
}
