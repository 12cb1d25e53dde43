/*
 * Display data for one entry in a recommended-product strip. It is either a normal product or a
 * MoreProduct link that needs only name and jumpUrl. RecommendProductViewModel.changeModel fills
 * it from the server's product detail.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.hotel.model.CarRentalRecommendDetailModel;

public class RecommendProductDetailViewModel extends ViewModel {
    /**
     * 产品类型
     */
    public enum ProductTypeEnum {
        /**
         * 一般性产品
         */
        Normal,
        /**
         * 查看更多产品
         */
        MoreProduct
    }


    /**
     * MoreProduct entries are created with only productName and jumpUrl set; their other fields
     * keep these defaults.
     */
    public ProductTypeEnum productType = ProductTypeEnum.Normal;//产品类型
    public String productName = "";             //产品名字
    /**
     * The converter overwrites currency and price on these pre-created objects instead of
     * replacing them.
     */
    public HotelTinyPriceViewModel salePrice = new HotelTinyPriceViewModel();        //销售价格
    public HotelTinyPriceViewModel oriPrice = new HotelTinyPriceViewModel();        //原价
    public String distanceRemark = "";           //距离描述
    public String commentScore = "";           //点评评分
    public String zoneName = "";               //区域名称
    public String imageUrl = "";               //图片地址
    public String jumpUrl = "";                //跳转地址
    public String shoppingTypeRemark = "";     //购物类型
    public String cashRefundRate = "";        //返现率
    /**
     * hasGift and hasCashReturn come from bits 2 and 1 of the server's tag bitmap.
     */
    public boolean hasGift = false;            //是否赠送礼品
    public boolean hasCashReturn = false;      //是否返现
    public CarRentalRecommendDetailModel carRentalInfo = new CarRentalRecommendDetailModel();//租车类产品值对象

    @Override
    public void clean() {
        super.clean();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        RecommendProductDetailViewModel cloneObj = null;
        cloneObj = (RecommendProductDetailViewModel) super.clone();
        return cloneObj;
    }
}
