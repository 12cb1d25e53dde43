package ctrip.android.view.destination.poi.list.service;

import ctrip.android.view.destination.dest.subject.DestinationItem;
import ctrip.android.view.destination.dest.subject.SubjectItem;
import ctrip.android.view.destination.dest.subject.SubjectType;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.ChoiceItem;
import ctrip.android.view.destination.poi.list.adapter.AbsFilterModel;
import ctrip.android.view.destination.poi.list.adapter.JoyFilterType;
import ctrip.android.view.destination.poi.list.adapter.PoiItem;
import ctrip.android.view.destination.poi.list.adapter.PoiItemBuilder;
import ctrip.android.view.destination.poi.list.adapter.PoiItemList;
import ctrip.android.view.destination.poi.list.adapter.RestaurantFilterModel;
import ctrip.android.view.destination.poi.list.adapter.ShoppingFilterModel;
import ctrip.android.view.destination.poi.list.adapter.SightTicketFilterModel;
import ctrip.android.view.destination.poi.list.adapter.SortType;
import ctrip.android.view.destination.poi.list.service.contract.IPoiListService;
import ctrip.android.view.destination.poi.list.service.contract.SearchCallback;
import ctrip.android.view.destination.support.DistanceHelper;
import ctrip.business.districtEx.model.RestaurantItemModel;
import ctrip.business.districtEx.model.SightTicketItemModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the place lists of the guide from the server: each POI type has its own list request, the
 * filter model of that type fills the request's filter fields, and the reply comes back through
 * the PoiListService$N events as items for the list pages.
 */
public class PoiListService implements IPoiListService {

    /** Rows asked for per page. */
    static final int PAGE_SIZE = 20;

    /** searchType of the list requests: 0 around the given position, 1 inside the district. */
    static int getSearchType(int districtId) {
        return districtId > 0 ? 1 : 0;
    }

    static String toText(Double value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The server's distance (metres) when it gives one; otherwise the distance from the phone's
     * position to the place's coordinates, or -1 when either is unknown.
     */
    public static double resolveDistance(String distance, String latitude, String longitude, Double myLatitude, Double myLongitude) {
        double serverDistance = StringUtil.toDouble(distance);
        if (serverDistance > 0) {
            return serverDistance;
        }
        double lat = StringUtil.toDouble(latitude);
        double lon = StringUtil.toDouble(longitude);
        if (myLatitude != null && myLongitude != null && DistanceHelper.isValidLocation(lat, lon)
                && DistanceHelper.isValidLocation(myLatitude, myLongitude)) {
            return DistanceHelper.getDistance(lat, lon, myLatitude, myLongitude);
        }
        return -1;
    }

    public static List<PoiItem> toSightItems(List<SightTicketItemModel> sights, Double latitude, Double longitude) {
        List<PoiItem> items = new ArrayList<PoiItem>();
        for (SightTicketItemModel sight : sights) {
            items.add(new PoiItemBuilder(sight.sightId, sight.coverImg, sight.sightName).star(sight.star).rank(sight.rank)
                    .price(sight.price).salePrice(sight.salePrice).referencePrice(sight.referencePrice)
                    .distance(resolveDistance(sight.distance, sight.latitude, sight.longitude, latitude, longitude))
                    .districtName(sight.districtName).latitude(sight.latitude).longitude(sight.longitude).top(sight.isTop)
                    .mobileDiscount(sight.isMobileDiscount).todayEnter(sight.isTodayEnter).tagName(sight.tagName)
                    .inChina(sight.isInChina).hasSightHotel(sight.hasSightHotel).commentCount(sight.commentCount)
                    .districtId(sight.districtId).hot(sight.isHot).ticketPriceDesc(sight.ticketPriceDes)
                    .ttdTicketDesc(sight.ttdTicketDesc).build());
        }
        return items;
    }

    /** Sight tickets handed in by the caller, as list items (SightTicketPoiService). */
    public static List<PoiItem> toPoiItems(List<SightTicketItemModel> sights, Double latitude, Double longitude) {
        return toSightItems(sights, latitude, longitude);
    }

    public static List<PoiItem> toRestaurantItems(List<RestaurantItemModel> restaurants, Double latitude, Double longitude) {
        List<PoiItem> items = new ArrayList<PoiItem>();
        for (RestaurantItemModel restaurant : restaurants) {
            items.add(new PoiItemBuilder(restaurant.restaurantId, restaurant.imageCoverUrl, restaurant.restaurantName)
                    .star(restaurant.star).salePrice(restaurant.price).summary(restaurant.cookingStyles)
                    .distance(resolveDistance(restaurant.distance, restaurant.latitude, restaurant.longitude, latitude, longitude))
                    .districtName(restaurant.districtName).latitude(restaurant.latitude).longitude(restaurant.longitude)
                    .top(restaurant.isTop).inChina(restaurant.isInChina).good(restaurant.isGoodRestaurant)
                    .hasPackage(restaurant.hasPackage).returnCash(restaurant.returnCash).hasGroup(restaurant.hasGroup)
                    .hasGift(restaurant.hasGift).commentCount(restaurant.commentCount).districtId(restaurant.districtId)
                    .build());
        }
        return items;
    }

    @Override
    public void searchPois(int pageIndex, int excludedJoyId, PoiType poiType, Double latitude, Double longitude,
                           int districtId, String word, AbsFilterModel filter, double distanceRange, SortType sort,
                           SearchCallback<PoiItemList> callback) {
        callback.onStart();
        String lat = toText(latitude);
        String lon = toText(longitude);
        String distance = String.valueOf((int) distanceRange);
        int searchType = getSearchType(districtId);
        int sortType = sort == null ? 0 : sort.getSortTypeId();
        switch (poiType) {
            case SIGHT: {
                SightTicketFilterModel model = (SightTicketFilterModel) filter;
                ModuleManager.getTtdSender().sendDistrictSightTicketListSearchRequest(new PoiListService$12(this, latitude, longitude, callback),
                        districtId, excludedJoyId, pageIndex, model.filterOnSale, model.filterNoNeedOnlinePayment, model.filterCanUseOnSameDay,
                        searchType, sortType, model.getSightTheme().getChoiceId(), model.sightLevel.getSightLevelId(),
                        model.ticketPrice.getLowPrice(), model.ticketPrice.getMaxPrice(), word, lat, lon, PAGE_SIZE, distance, model.sightHotel);
                break;
            }
            case FUNNY: {
                // The fun list is filtered with the sight filter model (its theme is the amusement theme).
                SightTicketFilterModel model = (SightTicketFilterModel) filter;
                ModuleManager.getTtdSender().sendDistrictDisportingListSearchRequest(new PoiListService$2(this, latitude, longitude, callback),
                        districtId, excludedJoyId, pageIndex, model.filterOnSale, model.filterNoNeedOnlinePayment, model.filterCanUseOnSameDay,
                        searchType, sortType, model.getSightTheme().getChoiceId(), model.sightLevel.getSightLevelId(),
                        model.ticketPrice.getLowPrice(), model.ticketPrice.getMaxPrice(), word, lat, lon, PAGE_SIZE, distance,
                        model.filterHighFood, model.onlyGroup, model.sightHotel);
                break;
            }
            case SHOPPING: {
                ShoppingFilterModel model = (ShoppingFilterModel) filter;
                ModuleManager.getTtdSender().sendDistrictNewShoppingListSearchRequest(new PoiListService$13(this, latitude, longitude, callback),
                        pageIndex, word, districtId, excludedJoyId, lat, lon, model.shoppingType.getChoiceId(), searchType, sortType,
                        PAGE_SIZE, distance, model.filterHighFood);
                break;
            }
            case RESTAURANT: {
                RestaurantFilterModel model = (RestaurantFilterModel) filter;
                ModuleManager.getTtdSender().sendDistrictRestaurantListSearchRequest(new PoiListService$4(this, latitude, longitude, callback),
                        pageIndex, word, districtId, excludedJoyId, lat, lon, model.cuisine.getChoiceId(), model.scene.getChoiceId(),
                        searchType, sortType, PAGE_SIZE, distance, model.onlyGroup, model.filterHighFood);
                break;
            }
            case FOOD:
                ModuleManager.getTtdSender().sendDistrictFineFoodListSearchRequest(new PoiListService$3(this, callback),
                        pageIndex, word, districtId, lat, lon, searchType, sortType);
                break;
            case DEST:
                ModuleManager.getTtdSender().sendDistrictSuggestSearchRequest(new PoiListService$5(this, callback),
                        districtId, word, 0, lat, lon, (pageIndex - 1) * PAGE_SIZE, PAGE_SIZE, 0);
                break;
            default:
                // The airport list request carries the page in its pageIndex field.
                ModuleManager.getTtdSender().sendAirportListSearchRequest(new PoiListService$6(this, latitude, longitude, callback),
                        pageIndex, word, lat, lon);
                break;
        }
    }

    /** The places of one theme (districtId carries the theme id), a page at a time. */
    @Override
    public void loadSubjects(int themeId, int pageIndex, SearchCallback<List<SubjectItem>> callback) {
        callback.onStart();
        ModuleManager.getDistrictLinkedSender().getDistrictPoiList(new PoiListService$11(this, callback), themeId, pageIndex);
    }

    /** The themes of a district, or its special subjects when specialSubject is set. */
    @Override
    public void loadDestinations(int districtId, int pageIndex, boolean specialSubject,
                                 SearchCallback<List<DestinationItem>> callback) {
        callback.onStart();
        ModuleManager.getDistrictLinkedSender().getDistrictThemeList(new PoiListService$10(this, specialSubject, callback),
                districtId, pageIndex, 0);
    }

    @Override
    public void loadFilterChoices(int districtId, JoyFilterType type, SearchCallback<List<ChoiceItem>> callback) {
        callback.onStart();
        ModuleManager.getTtdSender().sendDistrictSearchTypeSearchRequest(new PoiListService$8(this, type, callback),
                districtId, type.getServiceFlag());
    }

    @Override
    public void loadSubjectTypes(int districtId, SearchCallback<List<SubjectType>> callback) {
        callback.onStart();
        ModuleManager.getDistrictLinkedSender().getDistrictThemeList(new PoiListService$9(this, callback), districtId, 1, 0);
    }

    /** The POI types that have results (a tab each); the destination tab only when includeCity. */
    @Override
    public void loadPoiTypes(int districtId, String keyword, double latitude, double longitude, double maxDistance,
                             boolean includeCity, SearchCallback<List<PoiType>> callback) {
        callback.onStart();
        ModuleManager.getTtdSender().sendDistrictSearchResultCountSearchRequest(
                new PoiListService$1(this, includeCity, new ArrayList<PoiType>(), callback), districtId, keyword,
                String.valueOf(latitude), String.valueOf(longitude), String.valueOf(maxDistance), 0);
    }
}
