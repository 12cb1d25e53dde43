/*
 * Robolectric shadow of Geocoder that reports a geocoder as present and turns any coordinate into
 * one Beijing address.
 */
package ctrip.city;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The device's geocoder, answering every coordinate with an address in Beijing. */
@Implements(Geocoder.class)
public class BeijingGeocoder {

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    /**
     * maxResults is not read. The single address keeps the given latitude and longitude, with both
     * province and city set to 北京市.
     */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address beijing = new Address(Locale.CHINA);
        beijing.setCountryName("中国");
        beijing.setCountryCode("CN");
        beijing.setAdminArea("北京市");
        beijing.setLocality("北京市");
        beijing.setLatitude(latitude);
        beijing.setLongitude(longitude);
        return Collections.singletonList(beijing);
    }
}
