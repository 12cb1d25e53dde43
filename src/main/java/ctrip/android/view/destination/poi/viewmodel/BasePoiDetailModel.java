/*
 * Holds the detail data shared by every POI kind as public, serializable fields. Strings default
 * to empty, ints to 0, and lists and sub-models to new instances, so a fresh model holds no null
 * there; `rateItem` and `joyType` are the exceptions and stay null. Subclasses fill these fields
 * in static factories from their response types and override `getScoreInfo`. That override builds
 * a labeled score line through `getElemScoreInfo`, which reads `commentCount`, so the factories
 * must copy `commentCount` before the score line is asked for.
 */
package ctrip.android.view.destination.poi.viewmodel;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.business.districtEx.model.BrightItemModel;
import ctrip.business.districtEx.model.CommentItemCountModel;
import ctrip.business.districtEx.model.DistrictGroupItemModel;
import ctrip.business.districtEx.model.NearPoiCountModel;
import ctrip.business.districtEx.model.NewSightTicketItemModel;
import ctrip.business.districtEx.model.PreferentialDetailItemModel;
import ctrip.business.districtEx.model.SightCommentItemModel;
import ctrip.business.districtEx.model.SightRateItemModel;
import ctrip.business.districtEx.model.TravelTipItemModel;
import ctrip.business.districtEx.model.UserImpressItemModel;
import ctrip.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class BasePoiDetailModel implements Serializable, Cloneable {
    /**
     * Fixed serial version shared in value by the subclasses, each of which declares its own.
     */
    private static final long serialVersionUID = 1L;

    public int districtId = 0;
    public String districtName = "";
    public int rank = 0;
    public String commentScore = "";
    public int imageTotal = 0;
    public String imageCoverUrl = "";
    public int id = 0;
    public String name = "";
    public String latitude = "";
    public String longitude = "";
    public String summary = "";
    public String address = "";
    public String traffic = "";
    public String shopTime = "";
    public ArrayList<TravelTipItemModel> travelTipsList = new ArrayList<TravelTipItemModel>();
    public String feature = "";
    public String minPrice = "";
    public ArrayList<NewSightTicketItemModel> ticketList = new ArrayList<NewSightTicketItemModel>();
    public boolean isBeen = false;
    public boolean isWantGo = false;
    public boolean hasCollection = false;
    public int commentCount = 0;
    public int resourceCount = 0;
    public String goodCommentRate = "";
    public SightRateItemModel sightRatingModel = new SightRateItemModel();
    public ArrayList<SightCommentItemModel> itemList = new ArrayList<SightCommentItemModel>();
    public int flag = 0;
    public String extension = "";
    public boolean isInChina = false;
    public String shareUrl = "";
    public String ticketDes = "";
    public boolean isDiytour = false;
    public String specialTips = "";
    public int userImpressCount = 0;
    public ArrayList<UserImpressItemModel> userImpressList = new ArrayList<UserImpressItemModel>();
    public ArrayList<PreferentialDetailItemModel> preferentialList = new ArrayList<PreferentialDetailItemModel>();
    /**
     * No default, so this stays null until a factory assigns it.
     */
    public CommentItemCountModel rateItem;
    /**
     * No default. Each subclass factory sets a fixed `PoiType`.
     */
    public PoiType joyType;
    public int cityId;
    public int poiId;
    public int claimStatus = 0;
    public int userStatus = 0;
    public ArrayList<NewSightTicketItemModel> ttdTicketList = new ArrayList<NewSightTicketItemModel>();
    public String sightHotelPrice = "";
    public ArrayList<DistrictGroupItemModel> groupList = new ArrayList<DistrictGroupItemModel>();
    public ArrayList<BrightItemModel> brightList = new ArrayList<BrightItemModel>();
    public int journalCount = 0;
    public String officalWeb = "";
    public String guide = "";
    public String telephone = "";
    public String eName = "";
    public String ticketPriceDes = "";
    public NearPoiCountModel nearCountModel = new NearPoiCountModel();
    public boolean hasCar = false;

    public String getEName() {
        return eName;
    }

    /**
     * The base model has no sub-scores, so it yields an empty string. Subclasses return their own
     * labeled line.
     */
    public String getScoreInfo() {
        return "";
    }

    /**
     * Final so every subclass normalizes scores the same way. The comment count is checked first,
     * so with zero comments even a positive score shows as "--". Otherwise a score whose value is
     * 0 or below becomes "--". With `commentCount` 5, "4.5" is returned unchanged and "0" becomes
     * "--".
     */
    public final String getElemScoreInfo(String score) {
        if (commentCount == 0) {
            score = "--";
        } else {
            if (StringUtil.toDouble(score) <= 0) {
                score = "--";
            }
        }
        return score;
    }

    public String getGuide() {
        return guide;
    }

    public int getJournalCount() {
        return journalCount;
    }

    public String getOfficalWeb() {
        return officalWeb;
    }

    public String getTelephone() {
        return telephone;
    }

    /**
     * True only when `userStatus` is 0, which is also the default, so a model whose factory never
     * set the status counts as valid.
     */
    public boolean isValidUser() {
        return this.userStatus == 0;
    }
}
