/*
 * Builds the detail model for POIs of type SIGHT from a `DistrictSightTicketDetailSearchResponse`.
 * The static factory copies shared fields, ticket data and three sub-scores onto a fresh model.
 * `getScoreInfo` renders those scores with the same labels as the disporting model, each passed
 * through `getElemScoreInfo`.
 */
package ctrip.android.view.destination.poi.viewmodel;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.business.districtEx.DistrictSightTicketDetailSearchResponse;

public class SightDetailModel extends BasePoiDetailModel {
    private static final long serialVersionUID = 1L;

    /**
     * Sub-scores as received, normalized only when `getScoreInfo` builds its line.
     */
    public String sceneScore = "";
    public String interestScore = "";
    public String priceScore = "";

    /**
     * References are assigned, not copied, so lists such as `ticketList` and `ttdTicketList` are
     * shared with the response. This is the one factory here that fills `sightHotelPrice`.
     * `groupList` and `preferentialList` are not copied and stay as empty lists.
     */
    public static SightDetailModel toSightDetailModel(DistrictSightTicketDetailSearchResponse detailResponse) {
        SightDetailModel sightModel = new SightDetailModel();

        //for header
        sightModel.districtId = detailResponse.districtId;
        sightModel.districtName = detailResponse.districtName;
        sightModel.rank = detailResponse.rank;
        sightModel.commentScore = detailResponse.commentScore;
        sightModel.imageTotal = detailResponse.imageTotal;
        sightModel.imageCoverUrl = detailResponse.imageCoverUrl;
        sightModel.latitude = detailResponse.latitude;
        sightModel.longitude = detailResponse.longitude;

        //for baseinfomation
        sightModel.summary = detailResponse.summary;
        sightModel.address = detailResponse.address;
        sightModel.traffic = detailResponse.traffic;
        sightModel.shopTime = detailResponse.shopTime;
        sightModel.isBeen = detailResponse.isBeen;
        sightModel.isWantGo = detailResponse.isWantGo;
        sightModel.hasCollection = detailResponse.hasCollection;

        //for comments
        sightModel.commentCount = detailResponse.commentCount;
        sightModel.resourceCount = detailResponse.resourceCount;
        sightModel.goodCommentRate = detailResponse.goodCommentRate;
        sightModel.sightRatingModel = detailResponse.sightRatingModel;
        sightModel.itemList = detailResponse.itemList;

        //other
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
        sightModel.ticketList= detailResponse.ticketList;
        sightModel.ticketDes = detailResponse.ticketDes;
        sightModel.isDiytour = detailResponse.isDiytour;

        // `id` and `name` come from the sight-specific response fields.
        sightModel.id = detailResponse.sightId;
        sightModel.name = detailResponse.sightName;
        sightModel.sceneScore = detailResponse.sceneScore;
        sightModel.interestScore = detailResponse.interestScore;
        sightModel.priceScore = detailResponse.priceScore;
        // The type is fixed to SIGHT regardless of the response.
        sightModel.joyType = PoiType.SIGHT;
        sightModel.rateItem = detailResponse.commentItemCountModel;
        sightModel.cityId = detailResponse.cityId;
        sightModel.poiId = detailResponse.poiId;
        sightModel.claimStatus = detailResponse.claimStatus;
        sightModel.ttdTicketList = detailResponse.ttdTicketList;
        sightModel.userStatus = detailResponse.userStatus;
        sightModel.sightHotelPrice = detailResponse.sightHotelPrice;
        sightModel.brightList = detailResponse.brightList;
        sightModel.journalCount = detailResponse.journalCount;
        sightModel.officalWeb = detailResponse.officalWeb;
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
        // Parts are separated by two spaces. With `commentCount` 8 and scores "4.8", "4.1" and
        // "-1", the line is "景色 4.8  趣味 4.1  性价比 --".
        return "景色 " + getElemScoreInfo(this.sceneScore) + "  趣味 " + getElemScoreInfo(this.interestScore) + "  性价比 " + getElemScoreInfo(this.priceScore);
    }
}
