/*
 * Builds the detail model for POIs of type SHOPPING from a
 * `DistrictNewShoppingDetailSearchResponse`. The static factory copies shared fields and three
 * sub-scores onto a fresh model. `getScoreInfo` joins those scores into one labeled line through
 * the inherited normalizer.
 */
package ctrip.android.view.destination.poi.viewmodel;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.business.districtEx.DistrictNewShoppingDetailSearchResponse;

public class ShoppingDetailModel extends BasePoiDetailModel {
    private static final long serialVersionUID = 1L;

    /**
     * Goods, environment and service scores as strings, read only by `getScoreInfo`.
     */
    public String goodsScore = "";
    public String environmentScore = "";
    public String serviceScore = "";

    /**
     * Fields are assigned by reference, so lists are shared with the response. Base fields not
     * copied here keep their defaults, among them the ticket, group and bright lists,
     * `journalCount`, `telephone`, `guide`, `eName` and `nearCountModel`.
     */
    public static ShoppingDetailModel toShoppingDetailModel(DistrictNewShoppingDetailSearchResponse detailResponse) {
        ShoppingDetailModel shoppingDetailModel = new ShoppingDetailModel();

        shoppingDetailModel.districtId = detailResponse.districtId;
        shoppingDetailModel.districtName = detailResponse.districtName;
        shoppingDetailModel.rank = detailResponse.rank;
        shoppingDetailModel.commentScore = detailResponse.commentScore;
        shoppingDetailModel.imageTotal = detailResponse.imageTotal;
        shoppingDetailModel.imageCoverUrl = detailResponse.imageCoverUrl;
        shoppingDetailModel.latitude = detailResponse.latitude;
        shoppingDetailModel.longitude = detailResponse.longitude;

        shoppingDetailModel.summary = detailResponse.summary;
        shoppingDetailModel.address = detailResponse.address;
        shoppingDetailModel.traffic = detailResponse.traffic;
        shoppingDetailModel.shopTime = detailResponse.shopTime;
        shoppingDetailModel.isBeen = detailResponse.isBeen;
        shoppingDetailModel.isWantGo = detailResponse.isWantGo;
        shoppingDetailModel.hasCollection = detailResponse.hasCollection;
        shoppingDetailModel.commentCount = detailResponse.commentCount;
        shoppingDetailModel.resourceCount = detailResponse.resourceCount;
        shoppingDetailModel.goodCommentRate = detailResponse.goodCommentRate;
        shoppingDetailModel.sightRatingModel = detailResponse.sightRatingModel;
        shoppingDetailModel.itemList = detailResponse.itemList;

        shoppingDetailModel.flag = detailResponse.flag;
        shoppingDetailModel.extension = detailResponse.extension;
        shoppingDetailModel.isInChina = detailResponse.isInChina;
        shoppingDetailModel.shareUrl = detailResponse.shareUrl;
        shoppingDetailModel.specialTips = detailResponse.specialTips;
        shoppingDetailModel.userImpressCount = detailResponse.userImpressCount;
        shoppingDetailModel.userImpressList = detailResponse.userImpressList;

        // `id` and `name` come from the shopping-specific response fields.
        shoppingDetailModel.id = detailResponse.shoppingId;
        shoppingDetailModel.name = detailResponse.shoppingName;
        shoppingDetailModel.goodsScore = detailResponse.goodsScore;
        shoppingDetailModel.environmentScore = detailResponse.environmentScore;
        shoppingDetailModel.serviceScore = detailResponse.serviceScore;

        // The type is fixed to SHOPPING regardless of the response.
        shoppingDetailModel.joyType = PoiType.SHOPPING;
        shoppingDetailModel.rateItem = detailResponse.commentItemCountModel;
        shoppingDetailModel.cityId = detailResponse.cityId;
        shoppingDetailModel.poiId = detailResponse.poiId;
        shoppingDetailModel.preferentialList = detailResponse.preferentialList;
        shoppingDetailModel.claimStatus = detailResponse.claimStatus;
        shoppingDetailModel.userStatus = detailResponse.userStatus;

        return shoppingDetailModel;
    }

    @Override
    public String getScoreInfo() {
        // With `commentCount` 0, every part shows "--" whatever the scores are, giving "商品 --  环境
        // --  服务 --".
        return "商品 " + getElemScoreInfo(this.goodsScore) + "  环境 " + getElemScoreInfo(this.environmentScore) + "  服务 " + getElemScoreInfo(this.serviceScore);
    }
}
