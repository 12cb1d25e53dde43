/*
 * Pairs a sale package ID with the number of products in it, and both fields are required. The
 * constructor sets a fixed realServiceCode. clone returns a super.clone copy, or null after
 * logging an exception.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * packageID is annotated Int10 while packageCount is annotated Int4, though both are Java ints and
 * both name Int32 as their server type.
 */
public class TrainSalePackageCountInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 套餐ID
     */
    @SerializeField(format = "", require = true, index = 0, length = 0, type = SerializeType.Int10, serverType="Int32")
    public int packageID = 0;

    /**
     * 产品个数
     */
    @SerializeField(format = "", require = true, index = 1, length = 0, type = SerializeType.Int4, serverType="Int32")
    public int packageCount = 0;

    public TrainSalePackageCountInformationModel()
    {
        // 设置真正的ServiceCode
        this.realServiceCode = "25100602";
    }

    @Override
    public TrainSalePackageCountInformationModel clone()
    {
        TrainSalePackageCountInformationModel obj = null;
        try
        {
            obj = (TrainSalePackageCountInformationModel)super.clone();
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }
}
