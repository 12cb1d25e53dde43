package ctrip.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.base.logical.component.commonview.citylist.CityListActivityV2;
import ctrip.business.viewmodel.CityModelForCityList;

/** Steps the city list jobs share: the hotel search's city list, its rows. */
class CitySteps {

    /** Taps the hotel search's city field and builds the city list it starts. */
    static CityListActivityV2 openHotelCityList(HotelInquireActivity inquire) {
        inquire.findViewById(R.id.hotel_inquire_city).performClick();
        // FlightSteps.follow waits for the started intent and builds the city list from it.
        return FlightSteps.follow(inquire, CityListActivityV2.class);
    }

    /** The position of the city's row in the city list (the location row or a list row); -1 when it has none. */
    static int cityRow(ListView cities, String cityName, boolean fromLocation) {
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            Object item = cities.getAdapter().getItem(i);
            // One city can have two rows, the location row and its list row; fromLocation picks
            // one. Items that are not CityModelForCityList, such as headers, are skipped.
            if (item instanceof CityModelForCityList && cityName.equals(((CityModelForCityList) item).cityModel.cityName)
                    && ((CityModelForCityList) item).isFromPositionLocation == fromLocation) {
                return i;
            }
        }
        return -1;
    }

    /** Taps the city's row in the city list; the list closes. */
    static void tapCity(CityListActivityV2 picker, String cityName, boolean fromLocation) {
        ListView cities = (ListView) picker.findViewById(R.id.flight_city_list_view);
        // The list gets an exact size before the tap. 720x1280 px is 360x640 dp at xhdpi (2x).
        cities.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        cities.layout(0, 0, 720, 1280);
        int row = cityRow(cities, cityName, fromLocation);
        assertTrue(cityName + " in the list", row >= 0);
        // The row view comes straight from the adapter, so the row need not be on screen. The
        // position is passed as the id too.
        cities.performItemClick(cities.getAdapter().getView(row, null, cities), row, row);
        shadowOf(Looper.getMainLooper()).idle();
        // The picker finishing is the sign that the tap chose the city.
        assertTrue(picker.isFinishing());
    }

    /** Hands the closed picker's answer back to the hotel search: the city it then shows. */
    static String returnCity(HotelInquireActivity inquire, Activity picker) {
        // The picker's own intent serves as the request, so the result matches what the hotel
        // search started.
        shadowOf(inquire).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return ((TextView) inquire.findViewById(R.id.hotel_inquire_city)).getText().toString();
    }
}
