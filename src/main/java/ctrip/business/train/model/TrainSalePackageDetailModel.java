/*
 * Describes one product within a sale package: product type name, product name, price, how many of
 * it the package contains and an optional description. The constructor sets the same fixed
 * realServiceCode as TrainOrderDetailItemModel. clone is a plain super.clone whose failures are
 * logged before null is returned.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Every field except productDesc is annotated require = true. productPrice is a PriceType that
 * reaches a clone only as deeply as super.clone copies it.
 */
public class TrainSalePackageDetailModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 产品类型名称
     */
    @SerializeField(require = true, index = 0, length = 0, type = SerializeType.Dynamic)
    public String productType = "";

    /**
     * 产品名称
     */
    @SerializeField(require = true, index = 1, length = 0, type = SerializeType.Dynamic)
    public String productName = "";

    /**
     * 产品价格
     */
    @SerializeField(require = true, index = 2, length = 0, type = SerializeType.Price)
    public PriceType productPrice = new PriceType();

    /**
     * 当前套餐下该产品个数
     */
    @SerializeField(format = "", require = true, index = 3, length = 0, type = SerializeType.Int4)
    public int purchaseNumber = 0;

    /**
     * 产品说明
     */
    @SerializeField(require = false, index = 4, length = 0, type = SerializeType.Dynamic, serverType="String")
    public String productDesc = "";

    public TrainSalePackageDetailModel()
    {
        // 设置真正的ServiceCode
        this.realServiceCode = "25101101";
    }

    @Override
    public TrainSalePackageDetailModel clone()
    {
        TrainSalePackageDetailModel obj = null;
        try
        {
            obj = (TrainSalePackageDetailModel)super.clone();
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }
}
