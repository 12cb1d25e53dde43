/*
 * Describes a sale package offered with a train booking: ID, name, title, detail, product title
 * and description, invoice title, total price, an error message and a nested booking rule model.
 * clone copies through super.clone and then replaces bookingRuleInfoModel with that model's own
 * clone, so the two beans do not share the same nested reference. The constructor sets a fixed
 * realServiceCode.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * bookingRuleInfoModel starts as a fresh instance and is annotated NullableClass. packageID, the
 * name, title and detail texts, and price are required, while errorMessage and the product and
 * invoice texts are optional.
 */
public class TrainSalePackageInformationModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 套餐编号
     */
    @SerializeField(format = "", require = true, index = 0, length = 0, type = SerializeType.Int4, serverType="Int32")
    public int packageID = 0;

    /**
     * 套餐名称
     */
    @SerializeField(format = "", require = true, index = 1, length = 0, type = SerializeType.Dynamic, serverType="String")
    public String packageName = "";

    /**
     * 套餐标题
     */
    @SerializeField(format = "", require = true, index = 2, length = 0, type = SerializeType.Dynamic, serverType="String")
    public String packageTitle = "";

    /**
     * 套餐内容
     */
    @SerializeField(format = "", require = true, index = 3, length = 0, type = SerializeType.Dynamic, serverType="String")
    public String packageDetail = "";

    /**
     * 套餐产品标题
     */
    @SerializeField(format = "", require = false, index = 4, length = 0, type = SerializeType.Dynamic, serverType="String")
    public String packageProductTitle = "";

    /**
     * 套餐产品描述
     */
    @SerializeField(format = "", require = false, index = 5, length = 0, type = SerializeType.Dynamic, serverType="String")
    public String packageProductDescription = "";

    /**
     * 发票标题
     */
    @SerializeField(format = "", require = false, index = 6, length = 0, type = SerializeType.Dynamic, serverType="String")
    public String invoiceTitle = "";

    /**
     * 总价格
     */
    @SerializeField(format = "", require = true, index = 7, length = 0, type = SerializeType.Price, serverType="decimal")
    public PriceType price = new PriceType();

    /**
     * 错误信息
     */
    @SerializeField(format = "", require = false, index = 8, length = 0, type = SerializeType.Dynamic, serverType="String")
    public String errorMessage = "";

    /**
     * 套餐特殊信息
     */
    @SerializeField(format = "", require = false, index = 9, length = 0, type = SerializeType.NullableClass, serverType="TrainBookingRuleInformation")
    public TrainBookingRuleInformationModel bookingRuleInfoModel = new TrainBookingRuleInformationModel();

    public TrainSalePackageInformationModel()
    {
        // 设置真正的ServiceCode
        this.realServiceCode = "25100401";
    }

    @Override
    public TrainSalePackageInformationModel clone()
    {
        TrainSalePackageInformationModel obj = null;
        try
        {
            obj = (TrainSalePackageInformationModel)super.clone();
            // Skipping the nested clone when bookingRuleInfoModel is null keeps that null in the
            // copy instead of throwing NullPointerException.
            if (this.bookingRuleInfoModel != null)
            {
                obj.bookingRuleInfoModel = this.bookingRuleInfoModel.clone();
            }
        }
        catch (Exception e)
        {
            // If super.clone fails, null is returned. If only the nested clone throws, the copy
            // from super.clone is returned with bookingRuleInfoModel still pointing at this
            // object's model.
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }
}
