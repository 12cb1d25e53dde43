package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.home.CtripBootActivity;
import ctrip.android.view.hotel.inland.HotelInquireActivity;
import ctrip.android.view.hotel.inland.HotelListActivity;
import ctrip.android.view.train.TrainInquireActivity;
import ctrip.android.view.urihandle.IntentUriHandlerActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.hotel.HotelListSearchV2Request;
import ctrip.business.hotel.model.HotelSearchSettingModel;
import ctrip.foundation.util.DateUtil;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: with the app started, a ctrip:// link given to CtripBootActivity (as a browser or a push
 * hands it on) opens its screen: ctrip://wireless/... through IntentUriHandlerActivity and
 * UriRouter, with the link's c1, c2, c3 on the page (a hotel search's city, a train search's
 * stations and day, a flight search's airports), ctrip://trainSearch and ctrip://flightSearch
 * directly; the hotel list link lists its city's hotels; a link's outside web page opens in the
 * browser; a wireless link to a page the app doesn't have shows the app's own message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeLinkJobTest {

    @Test
    public void linksOpenTheirScreens() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            StartRun.startHome(server, http);

            // a hotel link's c1 is its city
            Intent handler = follow("ctrip://wireless/hotel_inquire?c1=2");
            assertEquals(IntentUriHandlerActivity.class.getName(), handler.getComponent().getClassName());
            IntentUriHandlerActivity router = Robolectric.buildActivity(IntentUriHandlerActivity.class, handler).setup().get();
            HotelInquireActivity hotel = FlightSteps.follow(router, HotelInquireActivity.class);
            assertEquals("上海", ((TextView) hotel.findViewById(R.id.hotel_inquire_city)).getText().toString());

            // a hotel search link with no path opens the hotel search
            hotel = Robolectric.buildActivity(HotelInquireActivity.class, follow("ctrip://hotelSearch")).setup().get();
            assertEquals(hotel.getString(R.string.hotel_inquire_nights, 1), ((TextView) hotel.findViewById(R.id.hotel_inquire_nights)).getText().toString());

            // A flight link on a fresh start, before the flight tile has synced the cities: the
            // flight search opens with the link's route (airport codes), of the cities the app ships.
            handler = follow("ctrip://wireless/flight_inquire?c1=CAN&c2=PEK");
            router = Robolectric.buildActivity(IntentUriHandlerActivity.class, handler).setup().get();
            Intent flight = shadowOf(router).getNextStartedActivity();
            assertNotNull(flight);
            assertEquals(FlightInquireActivity.class.getName(), flight.getComponent().getClassName());
            FlightInquireActivity inquire = Robolectric.buildActivity(FlightInquireActivity.class, flight).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            List<String> texts = StartRun.visibleTexts(inquire.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.indexOf("广州") >= 0 && texts.indexOf("广州") < texts.indexOf("北京") && !texts.contains("上海"));
            StartRun.writePng(inquire, new File("target/link-flight-search.png"));

            // a flight search link with no path opens the flight search
            FlightInquireActivity flightSearch = Robolectric.buildActivity(FlightInquireActivity.class, follow("ctrip://flightSearch")).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            StartRun.assertOnScreen(flightSearch.findViewById(R.id.bt_flight_schedule_search));

            Intent train = follow("ctrip://trainSearch");
            assertEquals(TrainInquireActivity.class.getName(), train.getComponent().getClassName());

            // the flight page's train link (FlightNearDateFragment.TrainSearchClickListener): stations and day
            router = Robolectric.buildActivity(IntentUriHandlerActivity.class,
                    follow("ctrip://wireless/train_inquire?c1=上海&c2=北京&c3=20300110")).setup().get();
            TrainInquireActivity trains = FlightSteps.follow(router, TrainInquireActivity.class);
            assertEquals("上海", ((TextView) trains.findViewById(R.id.train_inquire_depart_station)).getText().toString());
            assertEquals("北京", ((TextView) trains.findViewById(R.id.train_inquire_arrive_station)).getText().toString());
            assertEquals("20300110", ((TextView) trains.findViewById(R.id.train_inquire_depart_date)).getText().toString());

            // the hotel list link goes out as a search that the hotel list takes: the list of the
            // link's city (深圳, no hotels), from tonight for one night as the hotel search starts
            router = Robolectric.buildActivity(IntentUriHandlerActivity.class, follow("ctrip://wireless/hotel_inland_list?c1=30")).setup().get();
            Intent search = shadowOf(router).getNextStartedActivity();
            assertEquals(HotelListActivity.class.getName(),
                    router.getPackageManager().resolveActivity(search, 0).activityInfo.name);
            HotelListActivity list = Robolectric.buildActivity(HotelListActivity.class, search).setup().visible().get();
            StartRun.waitFor(() -> !server.received(HotelListSearchV2Request.class).isEmpty(), 10000L);
            HotelSearchSettingModel asked = server.received(HotelListSearchV2Request.class).get(0).searchSettingModel;
            String tonight = DateUtil.formatCalendar(HotelCacheableDB.instance().getCurrentDateForHotel(30, "", ""), 6);
            assertEquals(30, asked.cityID);
            assertEquals(tonight, asked.checkInDate);
            assertEquals(DateUtil.addDays(tonight, 1), asked.checkOutDate);
            String none = list.getString(R.string.hotel_list_count, 0);
            texts = HotelSteps.waitForText(list, none, 20000L);
            assertTrue(texts.toString(), texts.contains("深圳") && !texts.contains("上海锦江饭店"));
            StartRun.writePng(list, new File("target/link-hotel-list.png"));

            // a link's outside web page (type 2, its address in Base64) opens in the browser, not in the app
            String page = Base64.encodeToString("https://www.example.org/".getBytes(), Base64.NO_WRAP);
            router = Robolectric.buildActivity(IntentUriHandlerActivity.class, follow("ctrip://wireless/h5?type=2&url=" + page)).setup().get();
            Intent browser = StartRun.waitForStartedActivity(router, 5000L);
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(Uri.parse("https://www.example.org/"), browser.getData());
            assertNull(browser.getComponent());

            handler = follow("ctrip://wireless/no_such_page");
            router = Robolectric.buildActivity(IntentUriHandlerActivity.class, handler).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(router.getString(R.string.hybrid_jump_cannot_find_page), ShadowToast.getTextOfLatestToast());
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** Gives the link to CtripBootActivity as the system does and answers what it starts. */
    private static Intent follow(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        view.setClassName(CtripBaseApplication.getInstance(), CtripBootActivity.class.getName());
        CtripBootActivity boot = Robolectric.buildActivity(CtripBootActivity.class, view).setup().get();
        Intent next = StartRun.waitForStartedActivity(boot, 5000L);
        assertNotNull("CtripBootActivity hands " + link + " on", next);
        assertEquals(Uri.parse(link), next.getData());
        return next;
    }
}
