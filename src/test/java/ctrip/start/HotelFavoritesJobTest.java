/*
 * Walks a logged-in member from the hotel search to the my-hotels page, its favourites tab, the
 * favourite-city picker and a favourite's detail. Each page after the search is either built from
 * the intent the previous tap fired or driven through views and fragments found by id and tag. The
 * main looper is idled wherever a click only posts work. The city choice is checked twice: on
 * screen, where the other city's hotel must disappear, and in the last favourites request, whose
 * city id must be the picked one.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.hotel.inland.HotelDetailActivity;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.android.view.hotel.inland.HotelMyHotelActivity;
import ctrip.android.view.hotel.inland.fragment.HotelMyHotelCityFavoriteListFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.hotel.HotelFavorListSearchV2Request;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Favourites: "my hotels" lists a member's favourite hotels, narrows them to a city picked
 * from the favourite cities (that city's hotels only), and a tapped favourite opens the hotel's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class HotelFavoritesJobTest {

    @Test
    public void favouritesByCityOpenTheDetail() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = AccountSteps.startLoggedIn(server, http);
            HotelInquireActivity inquire = HotelSteps.openHotelSearch(home);
            Intent next = HotelSteps.tap(inquire, R.id.hotel_inquire_my_hotel);
            assertEquals(HotelMyHotelActivity.class.getName(), next.getComponent().getClassName());
            HotelMyHotelActivity myHotels = Robolectric.buildActivity(HotelMyHotelActivity.class, next).setup().visible().get();
            // it opens on the favourites, under a loading dialog until they come
            HotelSteps.waitForText(myHotels, "北京饭店", 10000L);
            myHotels.findViewById(R.id.hotel_myhotel_tab_favorite).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            List<String> texts = HotelSteps.waitForText(myHotels, "北京饭店", 10000L);
            assertTrue(texts.toString(), texts.contains("静安宾馆") && texts.contains("全部城市"));

            myHotels.findViewById(R.id.hotel_myhotel_favorite_city).performClick();
            // The picker rows show each city with its count of favourites, here one for Shanghai
            // out of two in all.
            texts = HotelSteps.waitForText(myHotels, "上海(1)", 5000L);
            assertTrue(texts.toString(), texts.contains("全部城市(2)"));
            ListView cities = (ListView) myHotels.getSupportFragmentManager()
                    .findFragmentByTag(HotelMyHotelCityFavoriteListFragment.class.getSimpleName()).getView().findViewById(R.id.hotel_myhotel_list);
            // Row 1 is clicked and the checks below expect Shanghai, so this step relies on the
            // order of the picker's rows.
            cities.performItemClick(cities.getAdapter().getView(1, null, cities), 1, 1);
            // the list keeps all favourites until Shanghai's come
            StartRun.waitFor(() -> {
                List<String> shown = StartRun.visibleTexts(myHotels.getWindow().getDecorView());
                return shown.contains("上海") && shown.contains("静安宾馆") && !shown.contains("北京饭店");
            }, 10000L);
            List<HotelFavorListSearchV2Request> sent = server.received(HotelFavorListSearchV2Request.class);
            // The last favourites request must carry city id 2, the same id the hotel list tests
            // pass for 上海.
            assertEquals(2, sent.get(sent.size() - 1).favorSearchSettingModel.cityID);

            // Clearing the recorded starts makes the wait below return the intent fired by this
            // row tap, not one left over from earlier.
            shadowOf(myHotels).clearNextStartedActivities();
            ListView hotels = (ListView) myHotels.findViewById(R.id.hotel_myhotel_list);
            hotels.performItemClick(hotels.getAdapter().getView(0, null, hotels), 0, 0);
            next = StartRun.waitForStartedActivity(myHotels, 10000L);
            assertEquals(HotelDetailActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            http.stop();
            server.stop();
        }
    }
}
