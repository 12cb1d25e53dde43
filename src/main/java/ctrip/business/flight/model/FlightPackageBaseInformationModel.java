/*
 * Describes a package's identity and display text: its type enum, a subtype int, an ID, a name, a
 * remark and a description URL, tagged with indexes 0 to 5. clone relies on super.clone() alone,
 * because every field is an enum, an int or a String.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPackageTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightPackageBaseInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format lists type values 1 to 3; the field holds NULL until one is assigned.
     */
    @SerializeField(format = "1=Insurance=保险;2=Coupon=礼品卡;3=DelayInsurance=延误险", index = 0, length = 0, require = false, serverType = "BasicPackageType", type = SerializeType.Enum)
    public BasicPackageTypeEnum packageType = BasicPackageTypeEnum.NULL;
    /**
     * Per the format, 0 is the default and 1 means bound. Other ints are not rejected here.
     */
    @SerializeField(format = "0=默认值;1=绑定", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int packageSubType = 0;
    /**
     * The ID is a String here, while FlightPackageSummaryModel keeps its packageID as an int, so
     * values passed between them need conversion.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String packageID = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String packageName = "";
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String packageRemark = "";
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String packageDescriptionURL = "";

    public FlightPackageBaseInformationModel() {
        super();
        this.realServiceCode = "10400202";
    }
    @Override
    public FlightPackageBaseInformationModel clone() {
        FlightPackageBaseInformationModel newObj = null;
        try {
            // No field needs deep copying. Exceptions are logged and null is returned.
            newObj = (FlightPackageBaseInformationModel)super.clone();

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
