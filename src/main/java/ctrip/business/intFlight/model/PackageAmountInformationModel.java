/*
 * Holds one count entry for a package search: an int type and an int value, both optional for
 * serialization and both 0 by default. The constructor fixes realServiceCode, and clone returns a
 * copy, or null if copying fails.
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
 * Object: PackageAmountInformationModel
 */
public class PackageAmountInformationModel extends CtripBusinessBean implements Cloneable {


    /**
     * 类型
     * <br/>xml label: Type
     */
    @SerializeField(index = 0, require = false, type = SerializeType.Int4)
    public int type = 0;
    /**
     * 成人数量或儿童数量
     * <br/>xml label: Value
     */
    @SerializeField(index = 1, require = false, type = SerializeType.Int10)
    public int value = 0;


    /**
     * Every new instance carries this code string, which PassengerInOrderSubmitModel and
     * PayInfoInOrderSubmitModel also set.
     */
    public PackageAmountInformationModel() {
        realServiceCode = "11000501";
    }

    @Override
    public PackageAmountInformationModel clone() {
        PackageAmountInformationModel model = null;
        try {
            model = (PackageAmountInformationModel) super.clone();
        } catch (Exception e) {
            // The exception is only logged and not rethrown, so model stays null and callers of
            // clone() must check for null.
            ExceptionLogger.logException("Exception", e);
        }
        return model;
    }
}
