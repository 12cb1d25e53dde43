/*
 * Resolution runs from getCity to getCityByAddress to getCityByName to findCity. The address's
 * city name is tried first, then its district, each with and without the 市 suffix, and findCity
 * dispatches on the location key to that product's database lookup. getCity memoises per key, and
 * both maps it uses are guarded by the class lock.
 */
package ctrip.city;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.location.CtripCityInfo;
import ctrip.android.location.GeoAddress;
import ctrip.android.location.LocationUtil;
import ctrip.business.database.DestinationDBUtils;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.database.TrainDatabase;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.StringUtil;

/**
 * The city of a product where the device was located: the located address's city (as
 * {@link CtripCityInfo} names it) looked up in the product's own city table. The product is named
 * by its location key: "hotelLocation", "flightLlocation", "trainLocation" or
 * "destinationLocation". The city found for the last located address is kept per product until
 * the address changes.
 */
public class LocationCityProvider {

    public static final String HOTEL_LOCATION = "hotelLocation";

    public static final String FLIGHT_LOCATION = "flightLlocation";

    public static final String TRAIN_LOCATION = "trainLocation";

    public static final String DESTINATION_LOCATION = "destinationLocation";

    /** The city found for each product, and the address it was found for. */
    private static final Map<String, CityModel> cities = new HashMap<String, CityModel>();

    /**
     * Paired with cities by the same key; an entry here says which address object the cached city
     * belongs to.
     */
    private static final Map<String, GeoAddress> addresses = new HashMap<String, GeoAddress>();

    /** The product's city where the device was last located; null when none is located or the product has no such city. */
    public static synchronized CityModel getCity(String locationType) {
        // Only the last cached address is used; no new location is requested here.
        GeoAddress address = LocationUtil.getCachedAddress();
        if (address == null) {
            return null;
        }
        // The address is compared by identity, so an equal but new GeoAddress object still
        // triggers a lookup. containsKey is needed because a null city is cached too, so a failed
        // lookup is not repeated until the address object changes.
        if (address == addresses.get(locationType) && cities.containsKey(locationType)) {
            return cities.get(locationType);
        }
        CityModel city = getCityByAddress(address, locationType);
        cities.put(locationType, city);
        addresses.put(locationType, address);
        return city;
    }

    /** The product's city that holds the address; null when the address names no city of the product. */
    public static CityModel getCityByAddress(GeoAddress address, String locationType) {
        CtripCityInfo cityInfo = CtripCityInfo.fromGeoAddress(address);
        if (cityInfo == null) {
            return null;
        }
        CityModel city = getCityByName(locationType, cityInfo.cityName);
        // For example, an address whose city name matches no row but whose district is listed
        // falls back to the district's name.
        if (city == null && !StringUtil.emptyOrNull(cityInfo.districtName)) {
            // a county-level city is written as the address's district
            city = getCityByName(locationType, cityInfo.districtName);
        }
        return city;
    }

    /** The product's city of the name (with or without the "市" suffix); null when the product has none. */
    public static CityModel getCityByName(String locationType, String cityName) {
        if (StringUtil.emptyOrNull(cityName)) {
            return null;
        }
        // The name is trimmed, tried as given, then tried once with the suffix toggled: 上海市
        // retries as 上海, and 昆山 as 昆山市.
        String name = cityName.trim();
        CityModel city = findCity(locationType, name);
        if (city == null) {
            if (name.endsWith("市")) {
                city = findCity(locationType, name.substring(0, name.length() - 1));
            } else {
                city = findCity(locationType, name + "市");
            }
        }
        return city;
    }

    private static CityModel findCity(String locationType, String name) {
        // Guards the suffix toggle: a name that is only 市 is stripped to the empty string, which
        // returns null here without a query.
        if (name.length() == 0) {
            return null;
        }
        CityModel city = null;
        if (HOTEL_LOCATION.equals(locationType)) {
            city = HotelDBUtils.getCityModelByName(name);
        } else if (FLIGHT_LOCATION.equals(locationType)) {
            // Domestic flight cities are searched first and international ones only when that
            // finds nothing, both with the argument 2.
            city = FlightDBUtils.getFlightCityModelByStr(2, name);
            if (city == null) {
                city = FlightDBUtils.getIntlFlightCityModelByStr(2, name);
            }
        } else if (TRAIN_LOCATION.equals(locationType)) {
            city = TrainDatabase.findStationByName(name);
        } else if (DESTINATION_LOCATION.equals(locationType)) {
            // An unknown location key leaves city null, so the lookup returns null.
            city = DestinationDBUtils.getCityModelByName(name);
        }
        // a lookup that found no row may answer an empty model
        if (city != null && city.cityID == 0 && city.districtID == 0 && StringUtil.emptyOrNull(city.cityName)) {
            return null;
        }
        return city;
    }
}
