/*
 * Summarizes one package: category, numeric ID, name, price and customer count. Some annotations
 * omit format or serverType, which leaves those at the annotation's defaults. clone is a plain
 * super.clone().
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.PackageTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightPackageSummaryModel extends CtripBusinessBean implements Cloneable {
    /**
     * This format writes the name before the number, as in Insurance=1, whereas the other package
     * formats in this package write the number first. Only two values are listed.
     */
    @SerializeField(format = "Insurance=1=保险;Coupon=2=礼品卡", index = 0, length = 0, require = false, serverType = "PackageType", type = SerializeType.Enum)
    public PackageTypeEnum packageCategory = PackageTypeEnum.NULL;
    /**
     * An int ID tagged Int10, unlike the String packageID in FlightPackageBaseInformationModel.
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Int10)
    public int packageID = 0;
    @SerializeField(index = 2, length = 0, require = true, type = SerializeType.Dynamic)
    public String packageName = "";
    @SerializeField(index = 3, length = 0, require = true, type = SerializeType.Price)
    public PriceType packagePrice = new PriceType();
    /**
     * A required plain int starting at 0, with no bound checks here.
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, type = SerializeType.Int4)
    public int customerCount = 0;

    public FlightPackageSummaryModel() {
        super();
        this.realServiceCode = "10401001";
    }
    @Override
    public FlightPackageSummaryModel clone() {
        FlightPackageSummaryModel newObj = null;
        try {
            // Logs any exception and returns null.
            newObj = (FlightPackageSummaryModel)super.clone();

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
