/*
 * Holds one point-of-interest list entry. Its values are copied once from a PoiItemBuilder's
 * package-private fields and then read through getters, mainly by PoiItemViewHolder when a row is
 * bound. Price-like values are stored as raw strings and parsed to Double on every getter call, so
 * blank text comes back as null rather than zero. toOverlay turns the entry into a
 * DestinationOverLay map marker and picks the shown price by PoiType.
 */
package ctrip.android.view.destination.poi.list.adapter;

import android.text.TextUtils;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.support.map.bean.DestinationOverLay;

/**
 * POI 列表条目实体.
 */
public class PoiItem {

    private final int poiId;
    private final String cityName;
    private final String category;
    private final String subtitle;
    private final String imageUrl;
    private final String title;
    private final boolean isRecommended;
    private final boolean hasTopBadge;
    private final boolean hasBadgeTwo;
    private final int reviewCount;
    private final int sortIndex;
    private final float rating;
    private final String routeInfo;
    private final String price;
    private final String avgPrice;
    private final int sortOrder;
    private final double distance;
    private final String coverUrl;
    private final String snippet;
    private final boolean isHot;
    private final boolean isVerified;
    private final boolean isFeatured;
    private final String region;
    private final String schedule;
    private final boolean reservable;
    private final String basePrice;
    private final boolean inChina;
    private final boolean isOpenNow;
    /**
     * 火车票、机票、邮轮标签类型.
     */
    private final int ticketType;
    /**
     * 是否显示"机票"标签.
     */
    private final boolean hasFlightTicket;
    private final boolean hasRefund;
    /**
     * 是否显示"邮轮"标签.
     */
    private final boolean hasMailTicket;
    /**
     * 是否显示"车票"标签.
     */
    private final boolean hasCarTicket;
    private final boolean isPromoted;
    private final boolean globalBuy;
    private final boolean bookingEnabled;
    /**
     * Not final and starts as empty text, but the constructor always overwrites it with the
     * builder's value, which is also empty unless setPriceNote ran.
     */
    private String priceNote = "";
    private String cityTag = "";// 城市标签

    private final String cityTagLabel;

    /**
     * Each field takes the builder field named on its line, and the two names often differ. For
     * example, poiId comes from poiType, basePrice from schedule, and inChina from reservable. To
     * find which builder setter feeds a getter, trace it through this list rather than by name.
     */
    PoiItem(PoiItemBuilder builder) {
        poiId = builder.poiType;
        cityName = builder.cityName;
        category = builder.category;
        subtitle = builder.subtitle;
        imageUrl = builder.imageUrl;
        title = builder.title;
        rating = builder.rating;
        routeInfo = builder.routeInfo;
        price = builder.price;
        avgPrice = builder.avgPrice;
        sortOrder = builder.sortOrder;
        distance = builder.distance;
        coverUrl = builder.coverUrl;
        snippet = builder.snippet;
        isHot = builder.isHot;
        isVerified = builder.isVerified;
        isFeatured = builder.isRecommended;
        region = builder.region;
        // schedule and cityTagLabel both read builder.bookingUrl, so getSchedule and getRemark
        // return the same string.
        schedule = builder.bookingUrl;
        basePrice = builder.schedule;
        inChina = builder.reservable;
        isOpenNow = builder.openNow;
        globalBuy = builder.inChina;
        bookingEnabled = builder.globalBuy;
        cityTagLabel = builder.bookingUrl;
        reservable = builder.hasBooking;
        isRecommended = builder.hasTopBadge;
        hasTopBadge = builder.hasBadgeTwo;
        hasBadgeTwo = builder.hasBadgeThree;
        reviewCount = builder.reviewCount;
        sortIndex = builder.sortIndex;

        // hasFlightTicket comes from the builder's isFeatured, and hasCarTicket comes from the
        // builder's hasFlightTicket.
        hasFlightTicket = builder.isFeatured;
        hasRefund = builder.hasRefund;
        hasMailTicket = builder.hasMailTicket;
        hasCarTicket = builder.hasFlightTicket;
        ticketType = builder.ticketType;        // 标签类型
        isPromoted = builder.promoted;

        priceNote = builder.priceNote;
        cityTag = builder.cityTag;
    }

    /**
     * Lets toOverlay treat a missing or unparsable-to-null price as 0.0 instead of failing on
     * unboxing.
     */
    public static double unboxOrZero(Double val) {
        if (val == null) {
            return 0.0d;
        }
        return val.doubleValue();
    }

    /**
     * Returns null for null, empty or whitespace-only text. Otherwise it returns Double.valueOf of
     * the trimmed text, so " 12.5 " gives 12.5, while non-numeric text such as "abc" throws
     * NumberFormatException out of every getter that uses it.
     */
    private static Double parseNumber(String numStr) {
        if (!TextUtils.isEmpty(numStr)) {
            String num = numStr.trim();
            if (!TextUtils.isEmpty(num)) {
                return Double.valueOf(num);
            }
        }
        return null;
    }

    public boolean hasFlightTicketFlag() {
        return hasFlightTicket;
    }

    public boolean hasRefundFlag() {
        return hasRefund;
    }

    public boolean hasCarTicketFlag() {
        return hasCarTicket;
    }

    public boolean hasMailTicketFlag() {
        return hasMailTicket;
    }

    public int getTicketType() {
        return ticketType;
    }

    public boolean isPromotedFlag() {
        return isPromoted;
    }

    public String getCityTag() {
        return cityTag;
    }

    public int getPoiId() {
        return poiId;
    }

    /**
     * For RESTAURANT the marker price comes from avgPrice, and for other types from price. The
     * second price always comes from avgPrice. Example: a restaurant with avgPrice "88" gives
     * dPrice 88.0, oPrice 88.0 and newPrice "人均￥88.0", because the Double is concatenated as-is.
     */
    public DestinationOverLay toOverlay(PoiType poiType) {
        // 餐厅使用人均价格，其余使用普通价格
        double dPrice = poiType == PoiType.RESTAURANT ? unboxOrZero(getAvgPrice()) : unboxOrZero(getPrice());
        final double oPrice = unboxOrZero(getAvgPrice());
        DestinationOverLay overLay = new DestinationOverLay(
                getPoiId(),
                getTitle(),
                getSnippet(),
                getCoverUrl(),
                dPrice,
                oPrice
        );
        overLay.score = getRating();
        if (poiType == PoiType.RESTAURANT) {
            overLay.newPrice = "人均￥" + getAvgPrice();
        }
        // isInChina reads the field filled from the builder's reservable value.
        overLay.isInChina = this.isInChina();
        return overLay;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCategory() {
        return category;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasTopBadgeFlag() {
        return hasTopBadge;
    }

    public boolean hasBadgeTwoFlag() {
        return hasBadgeTwo;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public float getRating() {
        return rating;
    }

    public String getRouteInfo() {
        return routeInfo;
    }

    /**
     * Parses on every call, so repeated calls cost a parse each time and throw again on bad text.
     */
    public Double getPrice() {
        return parseNumber(price);
    }

    public Double getAvgPrice() {
        return parseNumber(avgPrice);
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public double getDistance() {
        return distance;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getRegion() {
        return region;
    }

    public String getSchedule() {
        return schedule;
    }

    public boolean isReservable() {
        return reservable;
    }

    /**
     * Parses the text that arrived through the builder's schedule field, which setSchedule and
     * referencePrice write.
     */
    public Double getBasePrice() {
        return parseNumber(basePrice);
    }

    public boolean isInChina() {
        return inChina;
    }

    public boolean isGlobalBuy() {
        return globalBuy;
    }

    public boolean hasBooking() {
        return bookingEnabled;
    }

    /**
     * Returns the builder's bookingUrl value, the same string getSchedule returns.
     */
    public String getRemark() {
        return cityTagLabel;
    }
}
