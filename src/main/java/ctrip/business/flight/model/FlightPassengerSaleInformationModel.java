/*
 * Gives a minimum and maximum count for one passenger type. Instances are the elements of
 * FlightPackageSaleInformationModel.passengerPolicyList. clone needs no nested copying.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightPassengerSaleInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * The format lists 0 to 4, with 0 as unknown; the field starts at the enum's NULL constant.
     */
    @SerializeField(format = "0=Unknow=未知;1=Adult=成人;2=Child=儿童;3=Baby=婴儿;4=Old=老人", index = 0, length = 0, require = false, serverType = "BasicPassengerType", type = SerializeType.Enum)
    public BasicPassengerTypeEnum passengerType = BasicPassengerTypeEnum.NULL;
    /**
     * Both counts start at 0, and nothing here checks that minCount is at most maxCount.
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int minCount = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int maxCount = 0;

    public FlightPassengerSaleInformationModel() {
        super();
        this.realServiceCode = "10400202";
    }
    @Override
    public FlightPassengerSaleInformationModel clone() {
        FlightPassengerSaleInformationModel newObj = null;
        try {
            // Exceptions are logged and null is returned.
            newObj = (FlightPassengerSaleInformationModel)super.clone();

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return newObj;
    }
}
