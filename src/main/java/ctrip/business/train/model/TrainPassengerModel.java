/*
 * Holds a stored passenger record: ID, name, birthday, document type and document number, all
 * annotated optional. The constructor sets a fixed realServiceCode. clone copies through
 * super.clone, logs any failure and returns null.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * birthday is a String annotated with format yyyyMMdd and length 8, so a value is eight digits of
 * year, month and day. passengerId declares length 10 and passportType length 4.
 */
public class TrainPassengerModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 乘客编号
     */
    @SerializeField(format = "", require = false, index = 0, length = 10, type = SerializeType.Default, serverType="Int32")
    public int passengerId = 0;

    /**
     * 乘客姓名
     */
    @SerializeField(format = "", require = false, index = 1, length = 0, type = SerializeType.Dynamic, serverType="String")
    public String passengerName = "";

    /**
     * 生日
     */
    @SerializeField(format="yyyyMMdd", require = false, index = 2, length = 8, type = SerializeType.Default, serverType="DateTime")
    public String birthday = "";

    /**
     * 证件类型编号
     */
    @SerializeField(format = "", require = false, index = 3, length = 4, type = SerializeType.Default, serverType="Int32")
    public int passportType = 0;

    /**
     * 证件号码
     */
    @SerializeField(format = "", require = false, index = 4, length = 0, type = SerializeType.Dynamic, serverType="String")
    public String passportNo = "";

    public TrainPassengerModel()
    {
        // 设置真正的ServiceCode
        this.realServiceCode = "25100601";
    }

    @Override
    public TrainPassengerModel clone()
    {
        TrainPassengerModel obj = null;
        try
        {
            obj = (TrainPassengerModel)super.clone();
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }
}
