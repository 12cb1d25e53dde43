/*
 * Gathers a list entry's values in package-private fields through chained setters that each return
 * the builder. build() then hands the builder to the PoiItem constructor, which copies the fields.
 * The constructor sets only poiType, imageUrl and title. Other fields keep Java defaults (0,
 * false, null), while priceNote and cityTag keep empty text until set. A second group of methods,
 * named after response fields, forwards to the setters. Where an input finally lands therefore
 * depends on both that forwarding and the PoiItem constructor's field mapping.
 */
package ctrip.android.view.destination.poi.list.adapter;

/**
 * POI 列表条目构建类.
 */
public class PoiItemBuilder {

    /**
     * Becomes PoiItem.poiId, returned by getPoiId and used as the map marker id.
     */
    int poiType;
    String cityName;
    String category;
    String subtitle;
    String imageUrl;
    String title;
    boolean hasTopBadge;
    boolean hasBadgeTwo;
    int reviewCount;
    int sortIndex;
    float rating;
    String routeInfo;
    String price;
    String avgPrice;
    int sortOrder;
    double distance;
    String coverUrl;
    String snippet;
    boolean isHot;
    boolean isVerified;
    boolean isRecommended;
    String region;
    /**
     * Copied into PoiItem.basePrice, the fallback price shown when there is no average price.
     */
    String schedule;
    boolean reservable;
    boolean openNow;
    boolean globalBuy;
    boolean inChina;
    /**
     * Written by setBookingUrl, setBookingLink and returnCash; whichever runs last wins. PoiItem
     * copies it into both schedule and cityTagLabel.
     */
    String bookingUrl;
    boolean hasBooking;
    boolean hasBadgeThree;
    int ticketType;// 火车票、机票、邮轮标签类型
    boolean hasFlightTicket;
    boolean hasRefund;
    boolean hasMailTicket;
    boolean isFeatured;
    boolean promoted;
    String priceNote = "";
    String cityTag = "";// 城市标签

    public PoiItemBuilder(int poiType, String imageUrl, String title) {
        this.poiType = poiType;
        this.imageUrl = imageUrl;
        this.title = title;
    }

    /**
     * Fields are copied into the new item, so later setter calls on this builder do not change
     * items already built, and the builder can be reused.
     */
    public PoiItem build() {
        return new PoiItem(this);
    }

    public PoiItemBuilder setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public PoiItemBuilder setHot(boolean isHot) {
        this.isHot = isHot;
        return this;
    }

    public PoiItemBuilder setDistance(double distance) {
        this.distance = distance;
        return this;
    }

    public PoiItemBuilder setRating(float rating) {
        this.rating = rating;
        return this;
    }

    public PoiItemBuilder setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public PoiItemBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public PoiItemBuilder setVerified(boolean isVerified) {
        this.isVerified = isVerified;
        return this;
    }

    public PoiItemBuilder setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
        return this;
    }

    public PoiItemBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public PoiItemBuilder setRecommended(boolean isRecommended) {
        this.isRecommended = isRecommended;
        return this;
    }

    public PoiItemBuilder setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
        return this;
    }

    /**
     * Float.parseFloat turns "4.5" into 4.5f. It throws NullPointerException for null and
     * NumberFormatException for non-numeric text, so star() fails the same way.
     */
    public PoiItemBuilder setRatingText(String ratingStr) {
        this.rating = Float.parseFloat(ratingStr);
        return this;
    }

    /**
     * Feeds PoiItem.reservable, which isReservable returns and which shows the first booking tag.
     */
    public PoiItemBuilder setHasBooking(boolean reservable) {
        this.hasBooking = reservable;
        return this;
    }

    public PoiItemBuilder setTicketType(int type) {
        this.ticketType = type;
        return this;
    }

    public PoiItemBuilder setRouteInfo(String routeInfo) {
        this.routeInfo = routeInfo;
        return this;
    }

    /**
     * Feeds PoiItem.inChina, read by isInChina and passed to the map overlay.
     */
    public PoiItemBuilder setReservable(boolean reservable) {
        this.reservable = reservable;
        return this;
    }

    public PoiItemBuilder setPrice(String price) {
        this.price = price;
        return this;
    }

    public PoiItemBuilder setOpenNow(boolean openNow) {
        this.openNow = openNow;
        return this;
    }

    public PoiItemBuilder setAvgPrice(String averagePrice) {
        this.avgPrice = averagePrice;
        return this;
    }

    /**
     * Feeds PoiItem.globalBuy, read by isGlobalBuy for the shopping badge.
     */
    public PoiItemBuilder setInChina(boolean inChina) {
        this.inChina = inChina;
        return this;
    }

    public PoiItemBuilder setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        return this;
    }

    public PoiItemBuilder setBadgeTwo(boolean two) {
        this.hasBadgeTwo = two;
        return this;
    }

    public PoiItemBuilder setSnippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public PoiItemBuilder setBadgeThree(boolean three) {
        this.hasBadgeThree = three;
        return this;
    }

    public PoiItemBuilder setRegion(String region) {
        this.region = region;
        return this;
    }

    /**
     * Feeds PoiItem.bookingEnabled, which hasBooking() returns.
     */
    public PoiItemBuilder setGlobalBuy(boolean globalBuy) {
        this.globalBuy = globalBuy;
        return this;
    }

    public PoiItemBuilder setBookingUrl(String bookingUrl) {
        this.bookingUrl = bookingUrl;
        return this;
    }

    /**
     * Feeds PoiItem.hasFlightTicket, the flag for the flight ticket label.
     */
    public PoiItemBuilder setFeatured(boolean featured) {
        isFeatured = featured;
        return this;
    }

    public PoiItemBuilder setSchedule(String scheduleText) {
        this.schedule = scheduleText;
        return this;
    }

    public PoiItemBuilder setRefund(boolean refund) {
        this.hasRefund = refund;
        return this;
    }

    public PoiItemBuilder setBookingLink(String bookingLink) {
        this.bookingUrl = bookingLink;
        return this;
    }

    public PoiItemBuilder setMailTicket(boolean mailTicket) {
        this.hasMailTicket = mailTicket;
        return this;
    }

    public PoiItemBuilder setPriceNote(String remark) {
        this.priceNote = remark;
        return this;
    }

    /**
     * Feeds PoiItem.hasCarTicket, not the flight flag.
     */
    public PoiItemBuilder setFlightTicket(boolean flightTicket) {
        this.hasFlightTicket = flightTicket;
        return this;
    }

    public PoiItemBuilder setCityTag(String tag) {
        this.cityTag = tag;
        return this;
    }

    public PoiItemBuilder setPromoted(boolean promotedFlag) {
        this.promoted = promotedFlag;
        return this;
    }

    // The list service builds items with the response's field names; each one sets the field that
    // PoiItem reads for it (see the PoiItem constructor).
    public PoiItemBuilder districtName(String districtName) {
        return setCityName(districtName);
    }

    public PoiItemBuilder star(String star) {
        return setRatingText(star);
    }

    public PoiItemBuilder rank(int rank) {
        return setSortOrder(rank);
    }

    public PoiItemBuilder price(String price) {
        return setPrice(price);
    }

    /**
     * Becomes PoiItem.avgPrice, the restaurant marker price and the first choice for the row
     * price.
     */
    public PoiItemBuilder salePrice(String salePrice) {
        return setAvgPrice(salePrice);
    }

    /**
     * Lands in PoiItem.basePrice via schedule; "0" there makes a row show "免费" when no average
     * price exists.
     */
    public PoiItemBuilder referencePrice(String referencePrice) {
        return setSchedule(referencePrice);
    }

    public PoiItemBuilder distance(double distance) {
        return setDistance(distance);
    }

    /**
     * Lands in PoiItem.snippet, which toOverlay passes to the marker.
     */
    public PoiItemBuilder latitude(String latitude) {
        return setSnippet(latitude);
    }

    /**
     * Lands in PoiItem.coverUrl, which toOverlay passes to the marker.
     */
    public PoiItemBuilder longitude(String longitude) {
        return setCoverUrl(longitude);
    }

    public PoiItemBuilder top(boolean top) {
        return setHot(top);
    }

    public PoiItemBuilder tagName(String tagName) {
        return setRegion(tagName);
    }

    /**
     * Goes through setReservable, so it ends up as PoiItem.inChina.
     */
    public PoiItemBuilder inChina(boolean inChina) {
        return setReservable(inChina);
    }

    /**
     * Goes through setInChina, so it ends up as PoiItem.globalBuy.
     */
    public PoiItemBuilder good(boolean good) {
        return setInChina(good);
    }

    public PoiItemBuilder commentCount(int commentCount) {
        return setReviewCount(commentCount);
    }

    /**
     * Goes through setGlobalBuy, so it ends up as PoiItem.bookingEnabled.
     */
    public PoiItemBuilder hasPackage(boolean hasPackage) {
        return setGlobalBuy(hasPackage);
    }

    /**
     * Goes through setHasBooking, so it ends up as PoiItem.reservable.
     */
    public PoiItemBuilder hasGift(boolean hasGift) {
        return setHasBooking(hasGift);
    }

    public PoiItemBuilder districtId(int districtId) {
        return setSortIndex(districtId);
    }

    public PoiItemBuilder hasGroup(boolean hasGroup) {
        return setVerified(hasGroup);
    }

    public PoiItemBuilder hot(boolean hot) {
        return setPromoted(hot);
    }

    public PoiItemBuilder mobileDiscount(boolean mobileDiscount) {
        return setRecommended(mobileDiscount);
    }

    public PoiItemBuilder todayEnter(boolean todayEnter) {
        return setOpenNow(todayEnter);
    }

    /**
     * Via hasBadgeThree it becomes PoiItem.hasBadgeTwo, shown for SIGHT rows.
     */
    public PoiItemBuilder hasSightHotel(boolean hasSightHotel) {
        return setBadgeThree(hasSightHotel);
    }

    /**
     * Via hasBadgeTwo it becomes PoiItem.hasTopBadge, shown for RESTAURANT and FUNNY rows.
     */
    public PoiItemBuilder country(boolean country) {
        return setBadgeTwo(country);
    }

    public PoiItemBuilder cashBack(String cashBack) {
        return setPriceNote(cashBack);
    }

    /**
     * Via bookingUrl it becomes the row's remark text.
     */
    public PoiItemBuilder returnCash(String returnCash) {
        return setBookingUrl(returnCash);
    }

    public PoiItemBuilder ticketPriceDesc(String ticketPriceDesc) {
        return setCityTag(ticketPriceDesc);
    }

    public PoiItemBuilder ttdTicketDesc(String ttdTicketDesc) {
        return setRouteInfo(ttdTicketDesc);
    }

    public PoiItemBuilder summary(String summary) {
        return setSubtitle(summary);
    }

    /**
     * Via isFeatured it becomes PoiItem.hasFlightTicket.
     */
    public PoiItemBuilder hasAirport(boolean hasAirport) {
        return setFeatured(hasAirport);
    }

    /**
     * Via setFlightTicket it becomes PoiItem.hasCarTicket.
     */
    public PoiItemBuilder hasCar(boolean hasCar) {
        return setFlightTicket(hasCar);
    }

    public PoiItemBuilder hasCruiseShip(boolean hasCruiseShip) {
        return setMailTicket(hasCruiseShip);
    }

    public PoiItemBuilder hasUseCar(boolean hasUseCar) {
        return setRefund(hasUseCar);
    }

    /**
     * Becomes the ticket type that picks the label and placeholder for TRANSPORT rows.
     */
    public PoiItemBuilder transportType(int transportType) {
        return setTicketType(transportType);
    }
}
