/*
 * Turns the list pages' requests into server requests and turns each reply into items for a
 * SearchCallback. Every public load or search method first calls the callback's onStart, then
 * sends one request through a sender from ModuleManager, passing a new nested event object that
 * holds the callback plus whatever the reply needs later, such as the device position, a filter
 * type or a flag. When the reply arrives, the event's onSuccess maps the response models into
 * PoiItem, DestinationItem, ChoiceItem, SubjectType or PoiType values and hands them with a total
 * to the callback. onFail forwards only the response model. The static helpers are shared by
 * searchPois and the events to format positions, pick the search type and resolve distances.
 */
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
import ctrip.business.district.DistrictSearchTypeSearchResponse;
import ctrip.business.district.model.TypeItemModel;
import ctrip.business.districtEx.DistrictAirportListSearchResponse;
import ctrip.business.districtEx.DistrictDisportingListSearchResponse;
import ctrip.business.districtEx.DistrictFineFoodListSearchResponse;
import ctrip.business.districtEx.DistrictNewShoppingListSearchResponse;
import ctrip.business.districtEx.DistrictPoiListSearchResponse;
import ctrip.business.districtEx.DistrictRestaurantListSearchResponse;
import ctrip.business.districtEx.DistrictSearchResultCountSearchResponse;
import ctrip.business.districtEx.DistrictSightTicketListSearchResponse;
import ctrip.business.districtEx.DistrictSuggestSearchResponse;
import ctrip.business.districtEx.DistrictThemeListSearchResponse;
import ctrip.business.districtEx.model.AirportItemModel;
import ctrip.business.districtEx.model.DisportingItemModel;
import ctrip.business.districtEx.model.DistrictPoiItemModel;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.business.districtEx.model.DistrictThemeItemModel;
import ctrip.business.districtEx.model.ItemFoodModel;
import ctrip.business.districtEx.model.ItemShoppingModel;
import ctrip.business.districtEx.model.RestaurantItemModel;
import ctrip.business.districtEx.model.SightTicketItemModel;
import ctrip.business.districtEx.model.SpecialSubjectItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loads the place lists of the guide from the server: each POI type has its own list request, the
 * filter model of that type fills the request's filter fields, and the reply comes back through
 * the nested events below as items for the list pages.
 */
public class PoiListService implements IPoiListService {

    /** Rows asked for per page. */
    static final int PAGE_SIZE = 20;

    /** searchType of the list requests: 0 around the given position, 1 inside the district. */
    static int getSearchType(int districtId) {
        // Any positive district id selects 1. Zero or a negative id gives 0. For example,
        // districtId 2 gives 1 and districtId 0 gives 0. searchPois uses this for every list type,
        // including the food request.
        return districtId > 0 ? 1 : 0;
    }

    /**
     * Turns an optional coordinate into the text form the list requests take. null becomes the
     * empty string, so a missing position never throws. A value of 31.25 becomes "31.25".
     */
    static String toText(Double value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The server's distance (metres) when it gives one; otherwise the distance from the phone's
     * position to the place's coordinates, or -1 when either is unknown.
     */
    public static double resolveDistance(String distance, String latitude, String longitude, Double myLatitude, Double myLongitude) {
        // A server distance that parses to a positive number wins outright, so "850" returns 850
        // without reading any coordinates. A parsed value of zero or below falls through to the
        // coordinate path.
        double serverDistance = StringUtil.toDouble(distance);
        if (serverDistance > 0) {
            return serverDistance;
        }
        // The place's own coordinates are parsed only once the server has given no positive
        // distance.
        double lat = StringUtil.toDouble(latitude);
        double lon = StringUtil.toDouble(longitude);
        // All four coordinates must be usable. The device position must be non-null and both
        // positions must pass DistanceHelper.isValidLocation. The null checks run first, so the
        // later calls never get a null device coordinate.
        if (myLatitude != null && myLongitude != null && DistanceHelper.isValidLocation(lat, lon)
                && DistanceHelper.isValidLocation(myLatitude, myLongitude)) {
            // Place coordinates go first and device coordinates second. The unit and method of the
            // result are those of DistanceHelper.getDistance.
            return DistanceHelper.getDistance(lat, lon, myLatitude, myLongitude);
        }
        // -1 marks that no distance could be resolved: no positive server value, no device
        // position, or a position that failed validation.
        return -1;
    }

    /**
     * Builds one PoiItem per sight, in the order given, so the list keeps the server's order. An
     * empty list gives an empty result. The device position is used only for sights without a
     * positive server distance.
     */
    public static List<PoiItem> toSightItems(List<SightTicketItemModel> sights, Double latitude, Double longitude) {
        // A new list on every call, so each page gets its own items. SightTicketListEvent stores
        // this list straight into its PoiItemList.
        List<PoiItem> items = new ArrayList<PoiItem>();
        for (SightTicketItemModel sight : sights) {
            // The builder takes id, cover image and name up front, and every other field is an
            // optional chained setter. price, salePrice and referencePrice are copied separately
            // as they come, and isTop, isHot and the other flags are passed through unchanged.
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
        // Only forwards to toSightItems, so both entry points give identical items. A change to
        // the sight mapping belongs in toSightItems.
        return toSightItems(sights, latitude, longitude);
    }

    /**
     * Builds restaurant items in server order. restaurant.price fills the item's salePrice rather
     * than price, and cookingStyles becomes the summary. Distance is resolved with the same rules
     * as sights, against the position handed in.
     */
    public static List<PoiItem> toRestaurantItems(List<RestaurantItemModel> restaurants, Double latitude, Double longitude) {
        List<PoiItem> items = new ArrayList<PoiItem>();
        for (RestaurantItemModel restaurant : restaurants) {
            // Unlike the sight mapping, there is no rank, referencePrice or ticket text here. The
            // good flag comes from isGoodRestaurant, and hasPackage, returnCash, hasGroup and
            // hasGift are copied as given.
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
        // onStart runs before the POI type or the filter is looked at, so every branch below
        // shares this one start notification.
        callback.onStart();
        String lat = toText(latitude);
        String lon = toText(longitude);
        // The range is cut to whole units before sending, so 2500.9 is sent as "2500" and any
        // range under 1 is sent as "0".
        String distance = String.valueOf((int) distanceRange);
        int searchType = getSearchType(districtId);
        // A null sort is sent as sort id 0. Otherwise the sort type's own id is sent.
        int sortType = sort == null ? 0 : sort.getSortTypeId();
        // The POI type picks both the request and the event class that will map its reply. A null
        // poiType throws NullPointerException here, because a Java switch on an enum reads its
        // ordinal.
        switch (poiType) {
            case SIGHT: {
                // The filter must be the SightTicketFilterModel built for this tab. Any other
                // model fails this cast with ClassCastException after onStart has already run.
                SightTicketFilterModel model = (SightTicketFilterModel) filter;
                // The event keeps the raw Double position for distance work, while the request
                // gets the text form of the same position. Price bounds come from the model's
                // ticketPrice, and the level and theme are sent as their ids.
                ModuleManager.getTtdSender().sendDistrictSightTicketListSearchRequest(new SightTicketListEvent(this, latitude, longitude, callback),
                        districtId, excludedJoyId, pageIndex, model.filterOnSale, model.filterNoNeedOnlinePayment, model.filterCanUseOnSameDay,
                        searchType, sortType, model.getSightTheme().getChoiceId(), model.sightLevel.getSightLevelId(),
                        model.ticketPrice.getLowPrice(), model.ticketPrice.getMaxPrice(), word, lat, lon, PAGE_SIZE, distance, model.sightHotel);
                break;
            }
            case FUNNY: {
                // The fun list is filtered with the sight filter model (its theme is the amusement theme).
                SightTicketFilterModel model = (SightTicketFilterModel) filter;
                // This takes the same leading arguments as the sight request, then filterHighFood
                // and onlyGroup ahead of sightHotel. The reply is mapped by DisportingListEvent,
                // not SightTicketListEvent.
                ModuleManager.getTtdSender().sendDistrictDisportingListSearchRequest(new DisportingListEvent(this, latitude, longitude, callback),
                        districtId, excludedJoyId, pageIndex, model.filterOnSale, model.filterNoNeedOnlinePayment, model.filterCanUseOnSameDay,
                        searchType, sortType, model.getSightTheme().getChoiceId(), model.sightLevel.getSightLevelId(),
                        model.ticketPrice.getLowPrice(), model.ticketPrice.getMaxPrice(), word, lat, lon, PAGE_SIZE, distance,
                        model.filterHighFood, model.onlyGroup, model.sightHotel);
                break;
            }
            case SHOPPING: {
                // Shopping reads only shoppingType and filterHighFood from its model. Its argument
                // order differs from the sight request, with pageIndex and word first.
                ShoppingFilterModel model = (ShoppingFilterModel) filter;
                ModuleManager.getTtdSender().sendDistrictNewShoppingListSearchRequest(new ShoppingListEvent(this, latitude, longitude, callback),
                        pageIndex, word, districtId, excludedJoyId, lat, lon, model.shoppingType.getChoiceId(), searchType, sortType,
                        PAGE_SIZE, distance, model.filterHighFood);
                break;
            }
            case RESTAURANT: {
                // Restaurants send both the cuisine and the scene choice ids. onlyGroup comes
                // before filterHighFood here, which is the reverse of the disporting request.
                RestaurantFilterModel model = (RestaurantFilterModel) filter;
                ModuleManager.getTtdSender().sendDistrictRestaurantListSearchRequest(new RestaurantListEvent(this, latitude, longitude, callback),
                        pageIndex, word, districtId, excludedJoyId, lat, lon, model.cuisine.getChoiceId(), model.scene.getChoiceId(),
                        searchType, sortType, PAGE_SIZE, distance, model.onlyGroup, model.filterHighFood);
                break;
            }
            case FOOD:
                // Fine food ignores the filter, excludedJoyId, the distance range and PAGE_SIZE.
                // Its event gets no position, because food items carry no distance.
                ModuleManager.getTtdSender().sendDistrictFineFoodListSearchRequest(new FineFoodListEvent(this, callback),
                        pageIndex, word, districtId, lat, lon, searchType, sortType);
                break;
            case DEST:
                // Destinations are paged by offset rather than by page number. Page 1 starts at 0
                // and page 3 at (3 - 1) * 20 = 40, so pageIndex is treated as 1-based here. The
                // two literal 0 arguments are passed as they stand.
                ModuleManager.getTtdSender().sendDistrictSuggestSearchRequest(new DestinationSuggestEvent(this, callback),
                        districtId, word, 0, lat, lon, (pageIndex - 1) * PAGE_SIZE, PAGE_SIZE, 0);
                break;
            // Every type without a case of its own lands here, TRANSPORT included. The filter,
            // district, exclusion, sort and range are not sent.
            default:
                // The airport list request carries the page in its pageIndex field.
                ModuleManager.getTtdSender().sendAirportListSearchRequest(new AirportListEvent(this, latitude, longitude, callback),
                        pageIndex, word, lat, lon);
                break;
        }
    }

    /** The places of one theme (districtId carries the theme id), a page at a time. */
    @Override
    public void loadSubjects(int themeId, int pageIndex, SearchCallback<List<SubjectItem>> callback) {
        callback.onStart();
        // The reply goes to SubjectPoiListEvent, which builds subject PoiItems and not the adapter
        // PoiItems used by searchPois.
        ModuleManager.getDistrictLinkedSender().getDistrictPoiList(new SubjectPoiListEvent(this, callback), themeId, pageIndex);
    }

    /** The themes of a district, or its special subjects when specialSubject is set. */
    @Override
    public void loadDestinations(int districtId, int pageIndex, boolean specialSubject,
                                 SearchCallback<List<DestinationItem>> callback) {
        callback.onStart();
        // The same theme list request serves both values of specialSubject. Only the flag stored
        // in DestinationItemEvent decides which half of the reply is read. The trailing 0 is
        // passed as is.
        ModuleManager.getDistrictLinkedSender().getDistrictThemeList(new DestinationItemEvent(this, specialSubject, callback),
                districtId, pageIndex, 0);
    }

    @Override
    public void loadFilterChoices(int districtId, JoyFilterType type, SearchCallback<List<ChoiceItem>> callback) {
        callback.onStart();
        // The filter type is used twice. Its service flag goes into the request, and its default
        // text later heads the mapped choices.
        ModuleManager.getTtdSender().sendDistrictSearchTypeSearchRequest(new FilterChoiceEvent(this, type, callback),
                districtId, type.getServiceFlag());
    }

    @Override
    public void loadSubjectTypes(int districtId, SearchCallback<List<SubjectType>> callback) {
        callback.onStart();
        // This always asks for page 1, because SubjectTypeEvent reads only the two counts and
        // never the lists.
        ModuleManager.getDistrictLinkedSender().getDistrictThemeList(new SubjectTypeEvent(this, callback), districtId, 1, 0);
    }

    /** The POI types that have results (a tab each); the destination tab only when includeCity. */
    @Override
    public void loadPoiTypes(int districtId, String keyword, double latitude, double longitude, double maxDistance,
                             boolean includeCity, SearchCallback<List<PoiType>> callback) {
        callback.onStart();
        // A new empty list is made on each call, so the tabs hold only what handleCounts adds.
        // Unlike searchPois, the doubles go through String.valueOf unchanged, so a maxDistance of
        // 2500 is sent as "2500.0" and the position is never empty.
        ModuleManager.getTtdSender().sendDistrictSearchResultCountSearchRequest(
                new PoiTypeCountEvent(this, includeCity, new ArrayList<PoiType>(), callback), districtId, keyword,
                String.valueOf(latitude), String.valueOf(longitude), String.valueOf(maxDistance), 0);
    }

    /**
     * Adapts a count search to a SearchCallback by turning the non-zero counts into a list of PoiType
     * tabs. The caller supplies the list, and this class adds to it rather than replacing it.
     */
    static class PoiTypeCountEvent
      implements DataEvent<DistrictSearchResultCountSearchResponse>
    {
      final PoiListService service;
      /**
       * Copied from includeCity. It only gates the DEST tab.
       */
      final boolean hasDest;
      /**
       * This is a raw List that receives PoiType values, appended in the order of the checks.
       */
      final List nameList;
      /**
       * Raw SearchCallback, so the list is handed over without generic type checks.
       */
      final SearchCallback callback;

      /**
       * One instance is built per loadPoiTypes call and holds that request's state until the reply
       * arrives.
       */
      PoiTypeCountEvent(PoiListService service, boolean hasDest, List nameList, SearchCallback callback)
      {
        this.service = service;
        this.hasDest = hasDest;
        this.nameList = nameList;
        this.callback = callback;
      }

      /**
       * The tab order is fixed by the order of these checks, not by the size of the counts. For
       * example, only a sight count of 3 and an airport count of 1 gives [SIGHT, TRANSPORT].
       */
      public void handleCounts(DistrictSearchResultCountSearchResponse response)
      {
        // DEST is added only when the caller asked for it and the district count is positive. The
        // other types depend on their counts alone.
        if ((this.hasDest) && (response.districtCount > 0))
          this.nameList.add(PoiType.DEST);
        if (response.sightCount > 0)
          this.nameList.add(PoiType.SIGHT);
        if (response.shoppingCount > 0)
          this.nameList.add(PoiType.SHOPPING);
        if (response.disportingCount > 0)
          this.nameList.add(PoiType.FUNNY);
        if (response.restaurantCount > 0)
          this.nameList.add(PoiType.RESTAURANT);
        if (response.fineFoodCount > 0)
          this.nameList.add(PoiType.FOOD);
        if (response.airportCount > 0)
          this.nameList.add(PoiType.TRANSPORT);
        // The total passed is the list size, so it includes any entries the caller put in the list
        // before this ran.
        this.callback.onSuccess(this.nameList, this.nameList.size());
      }

      /**
       * errorCode is dropped and only the response model reaches onFailure. The other event
       * classes here do the same.
       */
      public void onFail(int errorCode, ResponseModel responseModel)
      {
        this.callback.onFailure(responseModel);
      }

      public void onSuccess(DistrictSearchResultCountSearchResponse response)
      {
        // All the mapping lives in handleCounts, and this entry point only delegates to it.
        handleCounts(response);
      }
    }

    /**
     * Adapts the disporting list search to PoiItemList. The device position is kept so each item's
     * distance can be resolved against it.
     */
    static class DisportingListEvent
      implements DataEvent<DistrictDisportingListSearchResponse>
    {
      final PoiListService service;
      /**
       * The device latitude exactly as searchPois got it, possibly null. A null value makes
       * resolveDistance return -1 for items that have no positive server distance.
       */
      final Double lat;
      final Double lon;
      final SearchCallback callback;

      /**
       * Built per request inside searchPois's FUNNY branch, with the same position sent in text
       * form to the server.
       */
      DisportingListEvent(PoiListService service, Double lat, Double lon, SearchCallback callback)
      {
        this.service = service;
        this.lat = lat;
        this.lon = lon;
        this.callback = callback;
      }

      public void handleDisporting(DistrictDisportingListSearchResponse response)
      {
        // This check runs only when assertions are enabled. Otherwise a null response fails with a
        // NullPointerException at the first field read.
        assert response != null;
        // Each reply gets a new PoiItemList, so pages never share item lists.
        PoiItemList itemList = new PoiItemList();
        // The response names its list foodList even though it holds DisportingItemModel entries. The
        // cast below depends on that content.
        Iterator iterator = response.foodList.iterator();
        while (iterator.hasNext())
        {
          DisportingItemModel disporting = (DisportingItemModel)iterator.next();
          // Distance is resolved from the item's own distance, its coordinates and the stored device
          // position. Note that returnCash feeds both cashBack and returnCash.
          PoiItem item = new PoiItemBuilder(disporting.disportingId, disporting.coverImg, disporting.disportingName).star(disporting.star).rank(disporting.rank).price(disporting.price).salePrice(disporting.salePrice).referencePrice(disporting.referencePrice).distance(PoiListService.resolveDistance(disporting.distance, disporting.latitude, disporting.longitude, this.lat, this.lon)).districtName(disporting.districtName).latitude(disporting.latitude).longitude(disporting.longitude).top(disporting.isTop).mobileDiscount(disporting.isMobileDiscount).todayEnter(disporting.isTodayEnter).cashBack(disporting.returnCash).tagName(disporting.tagName).inChina(disporting.isInChina).good(disporting.isGoodDisporting).hasSightHotel(disporting.hasSightHotel).hasGroup(disporting.hasGroup).commentCount(disporting.commentCount).hasPackage(disporting.hasPackage).returnCash(disporting.returnCash).hasGift(disporting.hasGift).districtId(disporting.districtId).hot(disporting.isHot).ticketPriceDesc(disporting.ticketPriceDes).ttdTicketDesc(disporting.ttdTicketDesc).build();
          // Items are appended in the server's order. An empty list still reaches the callback
          // with the server total.
          itemList.items.add(item);
        }
        // The response distance string becomes the selected index. A value that is not an integer
        // throws NumberFormatException before the callback fires.
        itemList.selectedIndex = Integer.parseInt(response.distance);
        // The server's totalCount is reported, not the number of items built. This lets paging know
        // whether more items remain.
        this.callback.onSuccess(itemList, response.totalCount);
      }

      public void onFail(int errorCode, ResponseModel responseModel)
      {
        // The response model is passed on unchanged, and no items are delivered on failure.
        this.callback.onFailure(responseModel);
      }

      public void onSuccess(DistrictDisportingListSearchResponse response)
      {
        handleDisporting(response);
      }
    }

    /**
     * Adapts the fine food list search to PoiItemList. Unlike the other list adapters, it needs no
     * position and sets no selected index.
     */
    static class FineFoodListEvent
      implements DataEvent<DistrictFineFoodListSearchResponse>
    {
      final PoiListService service;
      final SearchCallback callback;

      /**
       * No position is stored, which matches the FOOD branch of searchPois, where the event is
       * built without one.
       */
      FineFoodListEvent(PoiListService service, SearchCallback callback)
      {
        this.service = service;
        this.callback = callback;
      }

      public void handleFineFood(DistrictFineFoodListSearchResponse response)
      {
        // This check runs only when assertions are enabled. Otherwise a null response fails on the
        // foodList access.
        assert response != null;
        PoiItemList itemList = new PoiItemList();
        // An empty foodList gives an empty item list, and the callback still fires with the server
        // total.
        Iterator iterator = response.foodList.iterator();
        while (iterator.hasNext())
        {
          // Each entry is cast as it is read, so the list must hold only ItemFoodModel values.
          ItemFoodModel food = (ItemFoodModel)iterator.next();
          // Only the id, image, name, summary, district name and top flag are mapped. Food items carry
          // no distance or price.
          PoiItem item = new PoiItemBuilder(food.foodId, food.imageCoverUrl, food.foodName).summary(food.foodSummary).districtName(food.districtName).top(food.isTop).build();
          itemList.items.add(item);
        }
        // totalCount comes from the server and may be larger than the number of items on this page.
        this.callback.onSuccess(itemList, response.totalCount);
      }

      public void onFail(int errorCode, ResponseModel responseModel)
      {
        // Failure goes straight to onFailure with only the response model.
        this.callback.onFailure(responseModel);
      }

      public void onSuccess(DistrictFineFoodListSearchResponse response)
      {
        handleFineFood(response);
      }
    }

    /**
     * Adapts the restaurant list search, with the item mapping delegated to
     * PoiListService.toRestaurantItems.
     */
    static class RestaurantListEvent
      implements DataEvent<DistrictRestaurantListSearchResponse>
    {
      final PoiListService service;
      final Double lat;
      final Double lon;
      final SearchCallback callback;

      /**
       * The position stored here is later passed to toRestaurantItems for every reply of this
       * request.
       */
      RestaurantListEvent(PoiListService service, Double lat, Double lon, SearchCallback callback)
      {
        this.service = service;
        this.lat = lat;
        this.lon = lon;
        this.callback = callback;
      }

      public void handleRestaurants(DistrictRestaurantListSearchResponse response)
      {
        // This check runs only when assertions are enabled. Otherwise a null response fails on the
        // foodList access.
        assert response != null;
        PoiItemList itemList = new PoiItemList();
        // The items list is replaced outright, not appended to. Distances are resolved against the
        // stored device position.
        itemList.items = PoiListService.toRestaurantItems(response.foodList, this.lat, this.lon);
        // The distance string must parse as an int, or NumberFormatException is thrown and no callback
        // is made.
        itemList.selectedIndex = Integer.parseInt(response.distance);
        // As in the other list events, the server's count goes out as the total, and paging
        // depends on it.
        this.callback.onSuccess(itemList, response.totalCount);
      }

      public void onFail(int errorCode, ResponseModel responseModel)
      {
        this.callback.onFailure(responseModel);
      }

      public void onSuccess(DistrictRestaurantListSearchResponse response)
      {
        handleRestaurants(response);
      }
    }

    /**
     * Adapts the suggest search results to PoiItemList, keeping only the identity, district and
     * country flags.
     */
    static class DestinationSuggestEvent
      implements DataEvent<DistrictSuggestSearchResponse>
    {
      final PoiListService service;
      final SearchCallback callback;

      /**
       * No position is kept, because suggestion items carry no coordinates or distance.
       */
      DestinationSuggestEvent(PoiListService service, SearchCallback callback)
      {
        this.service = service;
        this.callback = callback;
      }

      public void handleSuggest(DistrictSuggestSearchResponse response)
      {
        // This check runs only when assertions are enabled. Otherwise a null response fails on the
        // itemList access.
        assert response != null;
        // Items follow the order of the server's itemList.
        PoiItemList itemList = new PoiItemList();
        Iterator iterator = response.itemList.iterator();
        while (iterator.hasNext())
        {
          // Each entry must be a DistrictSuggestSearchItemModel, or the cast throws
          // ClassCastException.
          DistrictSuggestSearchItemModel suggestion = (DistrictSuggestSearchItemModel)iterator.next();
          // resourceId is used as the item id. Suggest entries can be countries, which the country
          // flag marks, so no distance or coordinates are mapped.
          PoiItem item = new PoiItemBuilder(suggestion.resourceId, suggestion.coverImg, suggestion.name).districtName(suggestion.districtName).inChina(suggestion.isInChina).country(suggestion.isCountry).build();
          itemList.items.add(item);
        }
        // totalCount comes from the server, not from the size of itemList.
        this.callback.onSuccess(itemList, response.totalCount);
      }

      public void onFail(int errorCode, ResponseModel responseModel)
      {
        this.callback.onFailure(responseModel);
      }

      public void onSuccess(DistrictSuggestSearchResponse response)
      {
        handleSuggest(response);
      }
    }

    /**
     * Adapts the transport list search to PoiItemList, with distances resolved against the device
     * position stored at creation.
     */
    static class AirportListEvent
      implements DataEvent<DistrictAirportListSearchResponse>
    {
      final PoiListService service;
      final Double lat;
      final Double lon;
      final SearchCallback callback;

      /**
       * Built in searchPois's default branch, so every type without its own case gets this
       * mapping.
       */
      AirportListEvent(PoiListService service, Double lat, Double lon, SearchCallback callback)
      {
        this.service = service;
        this.lat = lat;
        this.lon = lon;
        this.callback = callback;
      }

      public void handleAirports(DistrictAirportListSearchResponse response)
      {
        // This check runs only when assertions are enabled. Otherwise a null response fails on the
        // airportList access.
        assert response != null;
        PoiItemList itemList = new PoiItemList();
        // Transport entries are read from airportList in server order, one item per entry.
        Iterator iterator = response.airportList.iterator();
        while (iterator.hasNext())
        {
          // A wrong entry type fails this cast with ClassCastException and ends the mapping before
          // the callback fires.
          AirportItemModel airport = (AirportItemModel)iterator.next();
          // The airport, car, cruise ship and use-car flags, plus transportType, are carried through
          // so one item can describe several kinds of transport. Distance prefers the computed value
          // from coordinates via resolveDistance.
          PoiItem item = new PoiItemBuilder(airport.airportId, airport.coverImg, airport.airportName).districtName(airport.districtName).districtId(airport.districtId).commentCount(airport.commentCount).star(airport.star).latitude(airport.latitude).longitude(airport.longitude).tagName(airport.tagName).distance(PoiListService.resolveDistance(airport.distance, airport.latitude, airport.longitude, this.lat, this.lon)).hasAirport(airport.hasAirport).hasCar(airport.hasCar).hasCruiseShip(airport.hasCruiseShip).hasUseCar(airport.hasUseCar).transportType(airport.transportType).build();
          itemList.items.add(item);
        }
        // No selected index is set here, unlike the sight, shopping, restaurant and disporting lists.
        this.callback.onSuccess(itemList, response.totalCount);
      }

      public void onFail(int errorCode, ResponseModel responseModel)
      {
        this.callback.onFailure(responseModel);
      }

      public void onSuccess(DistrictAirportListSearchResponse response)
      {
        handleAirports(response);
      }
    }

    /**
     * Builds filter choices from the type search, with a default "all" style entry in front.
     */
    static class FilterChoiceEvent
      implements DataEvent<DistrictSearchTypeSearchResponse>
    {
      final PoiListService service;
      final JoyFilterType filterType;
      final SearchCallback callback;

      /**
       * One instance per loadFilterChoices call. It keeps the filter type so the default text can
       * be read when the reply arrives.
       */
      FilterChoiceEvent(PoiListService service, JoyFilterType filterType, SearchCallback callback)
      {
        this.service = service;
        this.filterType = filterType;
        this.callback = callback;
      }

      public void handleTypes(DistrictSearchTypeSearchResponse response)
      {
        // A new list per reply. Its first entry is added before any server type is read.
        List choices = new ArrayList();
        // The default entry always sits at index 0 with id 0, so the list is never empty. A server
        // type whose id is 0 would look the same as the default.
        choices.add(new ChoiceItem(0, 0, this.filterType.getDefaultText()));
        // Server types keep their order. For example, types A and B become choices 1 and 2 after
        // the default at 0.
        Iterator iterator = response.typeItemList.iterator();
        while (iterator.hasNext())
        {
          // Each element must be a TypeItemModel. itemID and itemName are copied into the choice
          // unchanged.
          TypeItemModel typeItem = (TypeItemModel)iterator.next();
          // Each choice's index is its position in the list. With the default entry first, server
          // types get indexes 1, 2, 3 and so on.
          ChoiceItem choice = new ChoiceItem(choices.size(), typeItem.itemID, typeItem.itemName);
          choices.add(choice);
        }
        // The count includes the default entry. For example, 4 server types give a count of 5.
        this.callback.onSuccess(choices, choices.size());
      }

      public void onFail(int errorCode, ResponseModel responseModel)
      {
        this.callback.onFailure(responseModel);
      }

      public void onSuccess(DistrictSearchTypeSearchResponse response)
      {
        handleTypes(response);
      }
    }

    /**
     * Derives which subject tabs to show from the theme list counts.
     */
    static class SubjectTypeEvent
      implements DataEvent<DistrictThemeListSearchResponse>
    {
      final PoiListService service;
      final SearchCallback callback;

      /**
       * Only the callback is needed, because the tab choice depends on nothing but the two counts
       * in the reply.
       */
      SubjectTypeEvent(PoiListService service, SearchCallback callback)
      {
        this.service = service;
        this.callback = callback;
      }

      public void handleSubjectTypes(DistrictThemeListSearchResponse response)
      {
        // A new list per reply, so holding at most two values, in a fixed order.
        List types = new ArrayList();
        // Cyj comes before Original whenever both are present. A response with both counts at zero
        // yields an empty list and a count of 0.
        if (response.specialSubjectCount > 0)
          types.add(SubjectType.Cyj);
        if (response.themeCount > 0)
          types.add(SubjectType.Original);
        // The total is the number of tabs found, between 0 and 2, not a server count.
        this.callback.onSuccess(types, types.size());
      }

      public void onFail(int errorCode, ResponseModel responseModel)
      {
        this.callback.onFailure(responseModel);
      }

      public void onSuccess(DistrictThemeListSearchResponse response)
      {
        handleSubjectTypes(response);
      }
    }

    /**
     * Maps the theme list response to DestinationItems, choosing either the special subject list or
     * the theme list, never both.
     */
    static class DestinationItemEvent
      implements DataEvent<DistrictThemeListSearchResponse>
    {
      final PoiListService service;
      final boolean specialSubject;
      final SearchCallback callback;

      /**
       * specialSubject is fixed here for the life of the event, so one request can feed only one
       * of the two lists.
       */
      DestinationItemEvent(PoiListService service, boolean specialSubject, SearchCallback callback)
      {
        this.service = service;
        this.specialSubject = specialSubject;
        this.callback = callback;
      }

      public void handleThemes(DistrictThemeListSearchResponse response)
      {
        // A new list per reply. It holds DestinationItem values from only one of the two server
        // lists.
        List items = new ArrayList();
        // The flag given at creation decides the source list. It also decides which server count is
        // reported, and the two must stay paired.
        if (this.specialSubject)
        {
          Iterator subjectIterator = response.specialSubjectList.iterator();
          while (subjectIterator.hasNext())
          {
            SpecialSubjectItemModel subject = (SpecialSubjectItemModel)subjectIterator.next();
            // Each subject gets its own new DestinationItem, filled field by field from the model.
            DestinationItem item = new DestinationItem();
            item.id = subject.subjectId;
            item.title = subject.title;
            item.subtitle = subject.subtitle;
            // coverImageUrl becomes the item's image, as it does for theme items below.
            item.imageUrl = subject.coverImageUrl;
            // Only special subject items get special set to true and a linkUrl. Theme items leave both
            // at their defaults.
            item.special = true;
            item.linkUrl = subject.linkUrl;
            items.add(item);
          }
        }
        else
        {
          Iterator themeIterator = response.themeList.iterator();
          while (themeIterator.hasNext())
          {
            DistrictThemeItemModel theme = (DistrictThemeItemModel)themeIterator.next();
            // Theme items are built the same way, but without the special flag or a link.
            DestinationItem item = new DestinationItem();
            // The theme id fills the same id field that subjectId fills for special subjects.
            item.id = theme.themeId;
            item.title = theme.themeTitle;
            // The subtitle is built from the travel count, so a travelCount of 12 gives "12个旅行地".
            item.subtitle = (theme.travelCount + "个旅行地");
            // The theme's cover image is kept as the item image.
            item.imageUrl = theme.coverImageUrl;
            items.add(item);
          }
        }
        SearchCallback searchCallback = this.callback;
        // The total is the server count for the chosen list, not the number of items mapped on this
        // page.
        int total = this.specialSubject ? response.specialSubjectCount : response.themeCount;
        searchCallback.onSuccess(items, total);
      }

      public void onFail(int errorCode, ResponseModel responseModel)
      {
        this.callback.onFailure(responseModel);
      }

      public void onSuccess(DistrictThemeListSearchResponse response)
      {
        handleThemes(response);
      }
    }

    /**
     * Maps the POI list response to subject PoiItems. These are a different PoiItem type from the
     * adapter one used elsewhere in this service.
     */
    static class SubjectPoiListEvent
      implements DataEvent<DistrictPoiListSearchResponse>
    {
      final PoiListService service;
      final SearchCallback callback;

      /**
       * Only the callback is kept, because subject items carry no distance.
       */
      SubjectPoiListEvent(PoiListService service, SearchCallback callback)
      {
        this.service = service;
        this.callback = callback;
      }

      public void handlePois(DistrictPoiListSearchResponse response)
      {
        // A raw list of subject PoiItems, filled in server order.
        List items = new ArrayList();
        Iterator iterator = response.poiList.iterator();
        while (iterator.hasNext())
        {
          DistrictPoiItemModel poi = (DistrictPoiItemModel)iterator.next();
          // The fully qualified name is needed because this file already imports the adapter
          // PoiItem under the short name.
          ctrip.android.view.destination.dest.subject.PoiItem item = new ctrip.android.view.destination.dest.subject.PoiItem();
          // poiId, poiName, coverImg and poiDesc are copied straight across into id, title, image
          // and subtitle.
          item.poiId = poi.poiId;
          item.title = poi.poiName;
          item.imageUrl = poi.coverImg;
          item.subtitle = poi.poiDesc;
          // star must be a numeric string. A value such as an empty string throws
          // NumberFormatException and aborts the whole page, with no callback made.
          item.rating = Float.parseFloat(poi.star);
          // The type string is mapped through PoiType.parsePoiType, so whatever it does with unknown
          // values applies here.
          item.poiType = PoiType.parsePoiType(poi.poiType);
          items.add(item);
        }
        // totalCount comes from the server, not from the size of poiList.
        this.callback.onSuccess(items, response.totalCount);
      }

      public void onFail(int errorCode, ResponseModel responseModel)
      {
        // Only the response model is forwarded, and errorCode is ignored.
        this.callback.onFailure(responseModel);
      }

      public void onSuccess(DistrictPoiListSearchResponse response)
      {
        handlePois(response);
      }
    }

    /**
     * Adapts the sight ticket list search, with the item mapping delegated to
     * PoiListService.toSightItems.
     */
    static class SightTicketListEvent
      implements DataEvent<DistrictSightTicketListSearchResponse>
    {
      final PoiListService service;
      final Double lat;
      final Double lon;
      final SearchCallback callback;

      /**
       * Built in searchPois's SIGHT branch. It keeps the Double position so toSightItems can
       * compute distances.
       */
      SightTicketListEvent(PoiListService service, Double lat, Double lon, SearchCallback callback)
      {
        this.service = service;
        this.lat = lat;
        this.lon = lon;
        this.callback = callback;
      }

      public void handleSightTickets(DistrictSightTicketListSearchResponse response)
      {
        // Unlike its siblings, this handler has no assert, so a null response fails directly on the
        // list access.
        PoiItemList itemList = new PoiItemList();
        // The items list is replaced with the mapped sights, and distances are resolved against the
        // stored device position.
        itemList.items = PoiListService.toSightItems(response.list, this.lat, this.lon);
        // The distance string must parse as an int, or NumberFormatException is thrown and onSuccess
        // is never called.
        itemList.selectedIndex = Integer.parseInt(response.distance);
        // The server total goes out, not the size of the mapped list, as with the other list
        // events.
        this.callback.onSuccess(itemList, response.totalCount);
      }

      public void onFail(int errorCode, ResponseModel responseModel)
      {
        // On failure no PoiItemList is built, and only the response model reaches the callback.
        this.callback.onFailure(responseModel);
      }

      public void onSuccess(DistrictSightTicketListSearchResponse response)
      {
        handleSightTickets(response);
      }
    }

    /**
     * Adapts the shopping list search to PoiItemList, with distances resolved against the device
     * position stored at creation.
     */
    static class ShoppingListEvent
      implements DataEvent<DistrictNewShoppingListSearchResponse>
    {
      final PoiListService service;
      final Double lat;
      final Double lon;
      final SearchCallback callback;

      /**
       * Built in searchPois's SHOPPING branch with the same position that was sent in text form.
       */
      ShoppingListEvent(PoiListService service, Double lat, Double lon, SearchCallback callback)
      {
        this.service = service;
        this.lat = lat;
        this.lon = lon;
        this.callback = callback;
      }

      public void handleShopping(DistrictNewShoppingListSearchResponse response)
      {
        // This check runs only when assertions are enabled. Otherwise a null response fails on the
        // shoppingList access.
        assert response != null;
        // A new PoiItemList per reply. Shopping items are appended to its existing items list, not
        // replaced.
        PoiItemList itemList = new PoiItemList();
        Iterator iterator = response.shoppingList.iterator();
        while (iterator.hasNext())
        {
          // Each entry must be an ItemShoppingModel, or the cast throws ClassCastException before
          // any callback.
          ItemShoppingModel shop = (ItemShoppingModel)iterator.next();
          // Distance comes from resolveDistance using the item's distance and coordinates together
          // with the device position. The raw coordinates are also kept for map use. The isGoodShop
          // value feeds the same good flag that disporting items fill from isGoodDisporting.
          PoiItem item = new PoiItemBuilder(shop.shoppingId, shop.coverImg, shop.shoppingName).districtName(shop.districtName).star(shop.star).rank(shop.rank).distance(PoiListService.resolveDistance(shop.distance, shop.latitude, shop.longitude, this.lat, this.lon)).latitude(shop.latitude).longitude(shop.longitude).top(shop.isTop).tagName(shop.tagName).inChina(shop.isInChina).good(shop.isGoodShop).commentCount(shop.commentCount).hasPackage(shop.hasPackage).returnCash(shop.returnCash).hasGift(shop.hasGift).districtId(shop.districtId).build();
          // Shops are added in server order. An empty shoppingList still reaches parsing of the
          // distance and then the callback.
          itemList.items.add(item);
        }
        // The response distance string becomes the selected index. A value that is not an integer
        // throws NumberFormatException after all the items are built but before the callback fires.
        itemList.selectedIndex = Integer.parseInt(response.distance);
        // The server's totalCount is reported, so paging can tell whether more shops exist beyond this
        // page.
        this.callback.onSuccess(itemList, response.totalCount);
      }

      public void onFail(int errorCode, ResponseModel responseModel)
      {
        this.callback.onFailure(responseModel);
      }

      public void onSuccess(DistrictNewShoppingListSearchResponse response)
      {
        handleShopping(response);
      }
    }
}
