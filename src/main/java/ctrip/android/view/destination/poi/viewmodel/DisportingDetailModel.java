/*
 * Builds the detail model for POIs of type FUNNY from a `DistrictDisportingDetailSearchResponse`.
 * The static factory copies base fields and three sub-scores from the response onto a fresh model.
 * `getScoreInfo` joins the three sub-scores, each normalized by the inherited `getElemScoreInfo`,
 * into one labeled line.
 */
package ctrip.android.view.destination.poi.viewmodel;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.business.districtEx.DistrictDisportingDetailSearchResponse;

public class DisportingDetailModel extends BasePoiDetailModel {
    private static final long serialVersionUID = 1L;

    /**
     * Three sub-scores kept as strings, as received, and normalized only when the score line is
     * built.
     */
    public String sceneScore = "";
    public String interestScore = "";
    public String priceScore = "";

    /**
     * Plain assignments, so lists and sub-models are shared with the response rather than copied,
     * and a change to one shows in the other. A null response throws `NullPointerException` on the
     * first read. `sightHotelPrice` is the one base field not assigned here and keeps its default.
     */
    public static DisportingDetailModel toDisportingDetailModel(DistrictDisportingDetailSearchResponse detailResponse) {
        DisportingDetailModel sightModel = new DisportingDetailModel();
        // for header
        sightModel.districtId = detailResponse.districtId;
        sightModel.districtName = detailResponse.districtName;
        sightModel.rank = detailResponse.rank;
        sightModel.commentScore = detailResponse.commentScore;
        sightModel.imageTotal = detailResponse.imageTotal;
        sightModel.imageCoverUrl = detailResponse.imageCoverUrl;
        sightModel.latitude = detailResponse.latitude;
        sightModel.longitude = detailResponse.longitude;

        // for baseinfomation
        sightModel.summary = detailResponse.summary;
        sightModel.address = detailResponse.address;
        sightModel.traffic = detailResponse.traffic;
        sightModel.shopTime = detailResponse.shopTime;
        sightModel.isBeen = detailResponse.isBeen;
        sightModel.isWantGo = detailResponse.isWantGo;
        sightModel.hasCollection = detailResponse.hasCollection;

        // for comments
        sightModel.commentCount = detailResponse.commentCount;
        sightModel.resourceCount = detailResponse.resourceCount;
        sightModel.goodCommentRate = detailResponse.goodCommentRate;
        sightModel.sightRatingModel = detailResponse.sightRatingModel;
        sightModel.itemList = detailResponse.itemList;

        // other
        sightModel.flag = detailResponse.flag;
        sightModel.extension = detailResponse.extension;
        sightModel.isInChina = detailResponse.isInChina;
        sightModel.shareUrl = detailResponse.shareUrl;
        sightModel.specialTips = detailResponse.specialTips;
        sightModel.userImpressCount = detailResponse.userImpressCount;
        sightModel.userImpressList = detailResponse.userImpressList;

        sightModel.travelTipsList = detailResponse.travelTipsList;
        sightModel.feature = detailResponse.feature;
        sightModel.minPrice = detailResponse.minPrice;
        sightModel.ticketList = detailResponse.ticketList;
        sightModel.ticketDes = detailResponse.ticketDes;
        sightModel.isDiytour = detailResponse.isDiytour;

        // `id` and `name` come from the response's disporting-specific fields, not from `poiId`,
        // which is copied separately below.
        sightModel.id = detailResponse.disportingId;
        sightModel.name = detailResponse.disportingName;
        sightModel.sceneScore = detailResponse.sceneScore;
        sightModel.interestScore = detailResponse.interestScore;
        sightModel.priceScore = detailResponse.priceScore;

        // The type is fixed to FUNNY whatever the response holds.
        sightModel.joyType = PoiType.FUNNY;
        sightModel.rateItem = detailResponse.commentItemCountModel;
        sightModel.preferentialList = detailResponse.preferentialList;
        sightModel.cityId = detailResponse.cityId;
        sightModel.poiId = detailResponse.poiId;
        sightModel.claimStatus = detailResponse.claimStatus;
        sightModel.userStatus = detailResponse.userStatus;
        sightModel.ttdTicketList = detailResponse.ttdTicketList;
        sightModel.groupList = detailResponse.groupList;
        sightModel.brightList = detailResponse.brightList;
        sightModel.journalCount = detailResponse.journalCount;
        sightModel.officalWeb  = detailResponse.officalWeb;
        sightModel.guide = detailResponse.guide;
        sightModel.telephone = detailResponse.telephone;
        sightModel.eName = detailResponse.eName;
        sightModel.ticketPriceDes = detailResponse.ticketPriceDes;
        sightModel.nearCountModel = detailResponse.nearCountModel;
        sightModel.hasCar = detailResponse.hasCar;
        return sightModel;
    }

    @Override
    public String getScoreInfo() {
        // Parts are separated by two spaces. With `commentCount` 10 and scores "4.6", "0" and
        // "4.2", the result is "景色 4.6  趣味 --  性价比 4.2".
        return "景色 " + getElemScoreInfo(this.sceneScore) + "  趣味 " + getElemScoreInfo(this.interestScore) + "  性价比 " + getElemScoreInfo(this.priceScore);
    }
}
