/*
 * Fills the flight city table with Beijing and Shanghai through
 * FlightDBUtils.updateTableFlightCity, then asks LocationCityProvider for cities, both from
 * hand-made addresses and from a mock location fix. The BeijingGeocoder shadow makes every fix
 * resolve to Beijing, so the located city must be row 1. The databases are opened before each test
 * and closed after it.
 */
package ctrip.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ctrip.android.location.GeoAddress;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationListener;
import ctrip.android.location.LocationManager2;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.orm.DbManage;
import ctrip.business.other.model.OtherAirportCityDataSynchronizeModel;
import ctrip.business.viewmodel.CityModel;

/**
 * A located address is mapped to the city of the product's own city table: here the flights'
 * table, filled by the app's own sync writer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = BeijingGeocoder.class)
public class LocationCityProviderTest {

    @Before
    public void setUp() {
        DbManage.init(RuntimeEnvironment.getApplication());
        // Both rows use operate type 1 and are written before each test, so every test sees the
        // same two-city table.
        ArrayList<OtherAirportCityDataSynchronizeModel> cities = new ArrayList<OtherAirportCityDataSynchronizeModel>();
        cities.add(city(1, "北京", "BJS", "PEK"));
        cities.add(city(2, "上海", "SHA", "PVG"));
        FlightDBUtils.updateTableFlightCity(cities);
    }

    @After
    public void tearDown() {
        DbManage.closeAll();
    }

    /**
     * The city ID doubles as the sync record ID. The English name and pinyin are the lower-case
     * city code, and the first letter is the code's first character, e.g. BJS gives bjs and B.
     */
    private static OtherAirportCityDataSynchronizeModel city(int cityID, String name, String code, String airportCode) {
        OtherAirportCityDataSynchronizeModel model = new OtherAirportCityDataSynchronizeModel();
        model.airportCityDataId = cityID;
        model.operateType = 1;
        model.cityID = cityID;
        model.cityName = name;
        model.cityNameEN = code.toLowerCase();
        model.cityNamePY = code.toLowerCase();
        model.cityCode = code;
        model.airportCode = airportCode;
        model.airportName = name + "机场";
        model.firstLetter = code.substring(0, 1);
        model.countryID = 1;
        model.hotFlag = "1";
        model.cityAirportName = name + "机场";
        return model;
    }

    private static GeoAddress address(String province, String city) {
        GeoAddress address = new GeoAddress();
        address.country = "中国";
        address.countryShortName = "CN";
        address.province = province;
        address.city = city;
        return address;
    }

    @Test
    public void anAddressIsMappedToTheProductsCity() {
        // The stored names lack the 市 suffix, yet 上海市 still finds row 2, as 北京市 finds row 1 below.
        // A city not in the table, such as 武汉市, gives null, and so does a null address.
        CityModel shanghai = LocationCityProvider.getCityByAddress(address("上海市", "上海市"), LocationCityProvider.FLIGHT_LOCATION);
        assertNotNull(shanghai);
        assertEquals(2, shanghai.cityID);
        assertEquals("SHA", shanghai.cityCode);
        assertEquals(1, LocationCityProvider.getCityByName(LocationCityProvider.FLIGHT_LOCATION, "北京市").cityID);
        assertNull(LocationCityProvider.getCityByAddress(address("湖北省", "武汉市"), LocationCityProvider.FLIGHT_LOCATION));
        assertNull(LocationCityProvider.getCityByAddress(null, LocationCityProvider.FLIGHT_LOCATION));
    }

    @Test
    public void theLocatedCityComesFromTheLastFix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous listener store the address it hears.
        final GeoAddress[] heard = new GeoAddress[1];
        LocationManager2 manager = LocationManager2.getInstance(app);
        manager.setMockLocation(new LocationInfo(116.40, 39.90));
        manager.setMockEnabled(true);
        manager.startLocating(new LocationListener() {
            @Override
            public void onGeoAddressSuccess(GeoAddress address) {
                heard[0] = address;
            }
        });
        // Up to 100 passes, each running queued main-looper work and sleeping 20 ms, until the
        // listener has an address.
        for (int i = 0; i < 100 && heard[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The mock is turned off before the assertion, so it is off even when no address arrived.
        manager.setMockEnabled(false);
        assertNotNull(heard[0]);

        // getCity is given no address: it works from the fix just made, which the shadow geocoder
        // placed in Beijing.
        CityModel located = LocationCityProvider.getCity(LocationCityProvider.FLIGHT_LOCATION);
        assertNotNull(located);
        assertEquals(1, located.cityID);
        assertEquals("北京", located.cityName);
    }
}
