/*
 * Describes one package a user has selected alongside a train booking: package ID, sequence
 * number, titles and descriptions for the package and its product, price and invoice title. The
 * constructor sets a fixed realServiceCode. clone duplicates the bean through super.clone, logs
 * any failure and then returns null.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * packageID, sequence, packageTitle, packageProductTitle and packagePrice are annotated require =
 * true. The two detail texts and invoiceTitle are optional and default to empty strings.
 */
public class TrainPackageInfoTypeModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 选择的套餐ID
     */
    @SerializeField(format = "", require = true, index = 0, length = 0, type = SerializeType.Int4, serverType = "")
    public int packageID = 0;

    /**
     * 序号
     */
    @SerializeField(format = "", require = true, index = 1, length = 0, type = SerializeType.Int4, serverType = "")
    public int sequence = 0;

    /**
     * 选择的套餐标题
     */
    @SerializeField(format = "", require = true, index = 2, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String packageTitle = "";

    /**
     * 选择的套餐描述
     */
    @SerializeField(format = "", require = false, index = 3, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String packageDetail = "";

    /**
     * 详情页中的单个产品title
     */
    @SerializeField(format = "", require = true, index = 4, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String packageProductTitle = "";

    /**
     * 详情页中的单个产品描述
     */
    @SerializeField(format = "", require = false, index = 5, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String packageProductDetail = "";

    /**
     * 价格
     */
    @SerializeField(format = "", require = true, index = 6, length = 0, type = SerializeType.Price, serverType = "")
    public PriceType packagePrice = new PriceType();

    /**
     * 发票标题
     */
    @SerializeField(format = "", require = false, index = 7, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String invoiceTitle = "";

    public TrainPackageInfoTypeModel()
    {
        // 设置真正的ServiceCode
        this.realServiceCode = "25100402";
    }

    /**
     * Adds no copying after super.clone, so the PriceType field reaches the copy only as deeply as
     * super.clone copies it.
     */
    @Override
    public TrainPackageInfoTypeModel clone()
    {
        TrainPackageInfoTypeModel obj = null;
        try
        {
            obj = (TrainPackageInfoTypeModel)super.clone();
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }
}
