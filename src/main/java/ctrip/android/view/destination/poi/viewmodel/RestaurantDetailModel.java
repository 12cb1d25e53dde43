/*
 * Builds the detail model for POIs of type RESTAURANT from a
 * `DistrictRestaurantDetailSearchResponse`. The static factory copies shared fields plus
 * restaurant fields such as cooking styles, currency, price and the taste, service and environment
 * scores. `getScoreInfo` combines those three scores into a labeled line, each normalized by
 * `getElemScoreInfo`.
 */
package ctrip.android.view.destination.poi.viewmodel;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.business.districtEx.DistrictRestaurantDetailSearchResponse;

public class RestaurantDetailModel extends BasePoiDetailModel {
    private static final long serialVersionUID = 1L;

    public String cookingStyles = "";
    public String currency = "";
    public String recommendFood = "";
    /**
     * This field hides the inherited `telephone`. The factory fills this one, while the base-class
     * `getTelephone` reads the inherited field.
     */
    public String telephone = "";
    public String price = "";

    /**
     * Sub-scores used by `getScoreInfo`, stored as strings and normalized only when the score line
     * is built.
     */
    public String taste = "";
    public String service = "";
    public String environment = "";
    public String recommend = "";

    /**
     * Assignments share lists and sub-models with the response. Base fields not copied here keep
     * their defaults, among them `rank` and `resourceCount` at 0, the ticket, travel-tip and
     * bright lists empty, and `nearCountModel` a fresh instance.
     */
    public static RestaurantDetailModel toRestaurantDetailModel(DistrictRestaurantDetailSearchResponse detailResponse) {
        RestaurantDetailModel restaurantDetailModel = new RestaurantDetailModel();

        restaurantDetailModel.districtId = detailResponse.districtId;
        restaurantDetailModel.districtName = detailResponse.districtName;
        restaurantDetailModel.commentScore = detailResponse.commentScore;
        restaurantDetailModel.imageTotal = detailResponse.imageTotal;
        restaurantDetailModel.imageCoverUrl = detailResponse.imageCoverUrl;
        restaurantDetailModel.latitude = detailResponse.latitude;
        restaurantDetailModel.longitude = detailResponse.longitude;
        restaurantDetailModel.summary = detailResponse.summary;
        restaurantDetailModel.address = detailResponse.address;
        restaurantDetailModel.traffic = detailResponse.traffic;
        restaurantDetailModel.shopTime = detailResponse.shopTime;
        restaurantDetailModel.isBeen = detailResponse.isBeen;
        restaurantDetailModel.isWantGo = detailResponse.isWantGo;
        restaurantDetailModel.hasCollection = detailResponse.hasCollection;
        restaurantDetailModel.commentCount = detailResponse.commentCount;
        restaurantDetailModel.goodCommentRate = detailResponse.goodCommentRate;
        restaurantDetailModel.sightRatingModel = detailResponse.sightRatingModel;
        restaurantDetailModel.itemList = detailResponse.itemList;
        restaurantDetailModel.flag = detailResponse.flag;
        restaurantDetailModel.extension = detailResponse.extension;
        restaurantDetailModel.isInChina = detailResponse.isInChina;
        restaurantDetailModel.shareUrl = detailResponse.shareUrl;
        restaurantDetailModel.specialTips = detailResponse.specialTips;
        restaurantDetailModel.userImpressCount = detailResponse.userImpressCount;
        restaurantDetailModel.userImpressList = detailResponse.userImpressList;

        restaurantDetailModel.id = detailResponse.restaurantId;
        restaurantDetailModel.name = detailResponse.restaurantName;
        restaurantDetailModel.cookingStyles = detailResponse.cookingStyles;
        restaurantDetailModel.currency = detailResponse.currency;
        restaurantDetailModel.recommendFood = detailResponse.recommendFood;
        restaurantDetailModel.telephone = detailResponse.telephone;
        restaurantDetailModel.price = detailResponse.price;
        restaurantDetailModel.taste = detailResponse.taste;
        restaurantDetailModel.service = detailResponse.service;
        restaurantDetailModel.environment = detailResponse.environment;
        restaurantDetailModel.summary = detailResponse.summary;
        restaurantDetailModel.recommend = detailResponse.recommend;
        restaurantDetailModel.preferentialList = detailResponse.preferentialList;
        restaurantDetailModel.groupList = detailResponse.groupList;
        // The type is fixed to RESTAURANT regardless of the response.
        restaurantDetailModel.joyType = PoiType.RESTAURANT;
        restaurantDetailModel.rateItem = detailResponse.commentItemCountModel;
        restaurantDetailModel.cityId = detailResponse.cityId;
        restaurantDetailModel.poiId = detailResponse.poiId;
        restaurantDetailModel.claimStatus = detailResponse.claimStatus;
        restaurantDetailModel.userStatus = detailResponse.userStatus;
        return restaurantDetailModel;
    }

    @Override
    public String getScoreInfo() {
        // Order is taste, environment, service. With `commentCount` 3 and values "4.0", "" and
        // "3.5", an empty string's parsed value decides whether the middle part prints "--" or
        // stays empty.
        return "口味 " + getElemScoreInfo(this.taste) + "  环境 " + getElemScoreInfo(this.environment) + "  服务 " + getElemScoreInfo(this.service);
    }
}
