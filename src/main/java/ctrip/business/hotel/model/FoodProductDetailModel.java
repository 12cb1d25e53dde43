/*
 * Describes one food product: ID, name, sale and original prices each beside its own currency
 * string, a distance note, a rating, an image and a detail address. clone reassigns no field, so
 * the two PriceType objects in the copy are whatever super.clone produced.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 
 * @ClassName: FoodProductDetailModel
 * @Description: 附近酒店美食列表
 * 
 *
 */
public class FoodProductDetailModel extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index = 0, require = true, type = SerializeType.Int10)
    public int productID = 0;//产品ID
    @SerializeField(index = 1, require = true, type = SerializeType.Dynamic)
    public String productName = "";//产品名称
    /**
     * Each price travels as SerializeType.Price and is paired with a separate currency field:
     * salePriceCurrency for this one and origPriceCurrency for oriPrice.
     */
    @SerializeField(index = 2, require = true, type = SerializeType.Price)
    public PriceType salePrice = new PriceType();//美食价格
    @SerializeField(index = 3, require = true, type = SerializeType.Dynamic)
    public String salePriceCurrency = "";//价格的货币类型
    @SerializeField(index = 4, require = true, type = SerializeType.Price)
    public PriceType oriPrice = new PriceType();//美食的原店价格
    @SerializeField(index = 5, require = true, type = SerializeType.Dynamic)
    public String origPriceCurrency = "";//原店价格的货币类型
    @SerializeField(index = 6,require=false,type=SerializeType.Dynamic)
    public String distanceRemark = "";// 距离说明
    /**
     * Stored as a String under the Decimal1 wire type. This score field is required, while the
     * distance, image and URL fields around it are optional.
     */
    @SerializeField(index = 7,require=true,type=SerializeType.Decimal1)
    public String hRatingOverAll = "";// 评分
    @SerializeField(index = 8,require=false,type=SerializeType.Dynamic)
    public String productImage = "";//产品图片
    @SerializeField(index = 9,require=false,type=SerializeType.Dynamic)
    public String foodDetailURL = "";// 产品详情地址
    
    public FoodProductDetailModel()
    {
        // GroupProductDetailModel sets the same code.
        realServiceCode = "15004401";
    }

    @Override
    public FoodProductDetailModel clone()
    {
        FoodProductDetailModel newBean = null;
        try
        {
            newBean = (FoodProductDetailModel) super.clone();
        }
        catch (Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }
        return newBean;
    }
}
