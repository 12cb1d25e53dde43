/*
 * Converts one server product category into a titled list of recommendation entries. It maps the
 * numeric productType to a CategoryType and converts each non-null product detail into a Normal
 * entry. A trailing MoreProduct entry is appended when the category has a list URL. The resulting
 * productList keeps the server's order, with the "more" link always last.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.hotel.model.ProductDetailModel;
import ctrip.business.hotel.model.ProductInformationModel;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * 推荐产品模型
 */

public class RecommendProductViewModel extends ViewModel {
    public static final int ProductCouponType_Return = 1;
    public static final int ProductCouponType_Gift = 2;

    /**
     * productModel and its productDetailList must be non-null, because both are dereferenced
     * without a check.
     */
    public static RecommendProductViewModel changeModel(ProductInformationModel productModel) {
        RecommendProductViewModel result = new RecommendProductViewModel();
        result.categoryName = productModel.title;
        // Codes 1 to 6 map to fixed categories, and any other code falls back to None; for
        // example, 4 gives Ploy and 7 gives None.
        switch (productModel.productType) {
            case 1://团购
                result.categoryType = CategoryType.CateGroupon;
                break;
            case 2://门票
                result.categoryType = CategoryType.Ticket;
                break;
            case 3://海淘
                result.categoryType = CategoryType.OverseasShopping;
                break;
            case 4://玩乐
                result.categoryType = CategoryType.Ploy;
                break;
            case 5://高端
                result.categoryType = CategoryType.HighEndCate;
                break;
            case 6://租车
                result.categoryType = CategoryType.Car;
                break;
            default:
                result.categoryType = CategoryType.None;
                break;
        }
        //首先进行基本性产品数据的模型转换
        for (ProductDetailModel productDetailModel : productModel.productDetailList) {
            if (productDetailModel != null) {
                RecommendProductDetailViewModel viewDetail = new RecommendProductDetailViewModel();
                viewDetail.productType = RecommendProductDetailViewModel.ProductTypeEnum.Normal;
                viewDetail.productName = productDetailModel.productName;
                viewDetail.salePrice.currency = productDetailModel.salePriceCurrency;
                // The price objects are taken by reference from the detail model, so they are
                // shared with it.
                viewDetail.salePrice.price = productDetailModel.salePrice;
                viewDetail.oriPrice.currency = productDetailModel.origPriceCurrency;
                viewDetail.oriPrice.price = productDetailModel.oriPrice;
                viewDetail.distanceRemark = productDetailModel.distanceRemark;
                viewDetail.commentScore = productDetailModel.hRatingOverAll;
                viewDetail.imageUrl = productDetailModel.productImage;
                viewDetail.jumpUrl = productDetailModel.productDetailUrl;
                viewDetail.zoneName = productDetailModel.zoneName;
                viewDetail.shoppingTypeRemark = productDetailModel.sortType;
                viewDetail.cashRefundRate = productDetailModel.cashRefundRate;
                // 最低价标志(1:返现，2:赠送，4:无风险)
                if ((productDetailModel.tagFlagBitMap & 1) == 1) {
                    viewDetail.hasCashReturn = true;
                }
                if ((productDetailModel.tagFlagBitMap & 2) == 2) {
                    viewDetail.hasGift = true;
                }
                //租车类数据填充
                if (productDetailModel.carRentalInfoModel != null) {
                    // Stores the result of clone() rather than the source reference; without a
                    // car-rental model, the entry keeps its default empty one.
                    viewDetail.carRentalInfo = productDetailModel.carRentalInfoModel.clone();
                }
                result.productList.add(viewDetail);
            }
        }
        //查看更多产品数据填充
        if (!StringUtil.isEmpty(productModel.productListUrl)) {
            RecommendProductDetailViewModel moreDetail = new RecommendProductDetailViewModel();
            moreDetail.productType = RecommendProductDetailViewModel.ProductTypeEnum.MoreProduct;
            moreDetail.productName = "查看更多";
            moreDetail.jumpUrl = productModel.productListUrl;
            result.productList.add(moreDetail);
        }
        return result;
    }

    public enum CategoryType {
        CateGroupon,         //团购
        Ticket,              //门票
        Ploy,                //玩乐
        Car,                 //租车
        HighEndCate,         //高端
        OverseasShopping,          //海淘
        None                 //未定义
    }

    public CategoryType categoryType = CategoryType.None;//分类
    public String categoryName = "";  //分类名称
    public ArrayList<RecommendProductDetailViewModel> productList = new ArrayList<RecommendProductDetailViewModel>();

    @Override
    public void clean() {
        super.clean();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        RecommendProductViewModel cloneObj = null;
        cloneObj = (RecommendProductViewModel) super.clone();
        return cloneObj;
    }
}
