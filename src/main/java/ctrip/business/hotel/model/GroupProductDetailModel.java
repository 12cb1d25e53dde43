/*
 * Describes one product using the same first eight fields as FoodProductDetailModel (indexes 0 to
 * 7), followed by an area name, an image and a detail address at indexes 8 to 10. clone copies
 * through super.clone only, leaving the PriceType fields as that call produced them.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 * @ClassName: GroupProductDetailModel
 * @Description: 附近酒店团购产品列表
 * 
 *
 */
public class GroupProductDetailModel extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index = 0, require = true, type = SerializeType.Int10)
    public int productID = 0;//产品ID
    @SerializeField(index = 1, require = true, type = SerializeType.Dynamic)
    public String productName = "";//产品名称
    /**
     * salePrice and oriPrice are PriceType objects tagged SerializeType.Price, each with a
     * matching currency string in the field that follows it.
     */
    @SerializeField(index = 2, require = true, type = SerializeType.Price)
    public PriceType salePrice = new PriceType();//团购价格
    @SerializeField(index = 3, require = true, type = SerializeType.Dynamic)
    public String salePriceCurrency = "";//价格的货币类型
    @SerializeField(index = 4, require = true, type = SerializeType.Price)
    public PriceType oriPrice = new PriceType();//原价格
    @SerializeField(index = 5, require = true, type = SerializeType.Dynamic)
    public String origPriceCurrency = "";//原价格的货币类型
    @SerializeField(index = 6,require=false,type=SerializeType.Dynamic)
    public String distanceRemark = "";// 距离说明
    @SerializeField(index = 7,require=true,type=SerializeType.Decimal1)
    public String hRatingOverAll = "";// 评分
    /**
     * Indexes 8 to 10 are optional and start as empty strings, so reading them on a fresh bean
     * needs no null check.
     */
    @SerializeField(index = 8,require=false,type=SerializeType.Dynamic)
    public String zoneName = ""; //商圈名称
    @SerializeField(index = 9,require=false,type=SerializeType.Dynamic)
    public String productImage = ""; //产品图片
    @SerializeField(index = 10,require=false,type=SerializeType.Dynamic)
    public String productDetailUrl = ""; //产品详情地址
    
    public GroupProductDetailModel()
    {
        // FoodProductDetailModel uses the same code.
        realServiceCode = "15004401";
    }
    
    @Override
    public GroupProductDetailModel clone()
    {
        GroupProductDetailModel newBean = null;
        try
        {
            newBean = (GroupProductDetailModel) super.clone();
        }
        catch (Exception ex)
        {
            // The exception is logged and swallowed, and the method then returns null.
            ExceptionLogger.logException("Exception", ex);
        }
        return newBean;
    }
}
