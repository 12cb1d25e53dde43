package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.android.view.schedule.fragment.ScheduleCardDetailFragment;
import ctrip.android.view.schedule.fragment.ScheduleCitySearchFragment;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.citylist.CityListActivityV2;
import ctrip.business.basic.AddSmartTripRequest;
import ctrip.business.basic.UserTravelSearchRequest;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.overseas.HotelCityListSearchRequest;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job: add a place to the schedule. On the add-card page's place kind the city comes from the
 * schedule's own city list and its search (the app's cities and the server's overseas ones), the
 * place from the POI search, each listing what matches the typed text; "add" sends the place with its
 * city to the server stand-in, and the schedule, loaded again, shows the place's card on its day with
 * its city, and the card keeps the import link that its shared text carries; its detail shows the
 * places around its city.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ScheduleAddPlaceCardJobTest {

    @Test
    public void addsAPlaceWithCityAndPoiSearch() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = ScheduleSteps.startOnTravelTab(server, http);
            Fragment add = ScheduleSteps.openAddCard(home, 3);

            // the city: the schedule's city list, its search box, "大阪"
            add.getView().findViewById(R.id.travel_schedule_add_card_city).performClick();
            // The click only records the intent home asked for; waitForStartedActivity idles the
            // looper until it appears, and returns null if 5 s pass without one.
            Intent cityIntent = StartRun.waitForStartedActivity(home, 5000L);
            assertEquals(CityListActivityV2.class.getName(), cityIntent.getComponent().getClassName());
            // Built from the recorded intent so the city list sees the extras home put on it;
            // visible() attaches the window so clicks and isShown work.
            CityListActivityV2 cities = Robolectric.buildActivity(CityListActivityV2.class, cityIntent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            cities.findViewById(R.id.search_view).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The search fragment is looked up by its class name as the tag; the assertion fails
            // here if the search view opened something else.
            Fragment search = cities.getSupportFragmentManager().findFragmentByTag(ScheduleCitySearchFragment.class.getName());
            assertNotNull(search);
            ListView found = (ListView) search.getView().findViewById(R.id.auto_fix_result_list);
            // one letter lists the app's own cities at once; their section header picks no city
            ((EditText) search.getView().findViewById(R.id.auto_fix_text)).setText("s");
            // The wait needs a position above 0, not just presence, because row 0 is the section
            // header; only local cities are involved, so 5 s is enough.
            StartRun.waitFor(() -> positionOf(found.getAdapter(), "上海") > 0, 5000L);
            // Clicking the header row at position 0 must leave the city activity open, which the
            // next assertion checks.
            found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(cities.isFinishing());
            ((EditText) search.getView().findViewById(R.id.auto_fix_text)).setText("大阪");
            StartRun.waitFor(() -> positionOf(found.getAdapter(), "大阪") >= 0, 20000L);
            // The recorded count covers both typed queries, so exactly one of them reached the
            // server.
            assertEquals(1, server.received(HotelCityListSearchRequest.class).size());
            // The list holds only entries matching the typed text, so another overseas city is
            // absent and positionOf returns -1.
            assertEquals(-1, positionOf(found.getAdapter(), "东京"));
            StartRun.writePng(cities, new File("target/schedule-city-search.png"));
            // The position is looked up again after the screenshot and passed as both position and
            // row id to the click.
            int position = positionOf(found.getAdapter(), "大阪");
            found.performItemClick(found.getAdapter().getView(position, null, found), position, position);
            shadowOf(Looper.getMainLooper()).idle();
            // Picking a real city finishes the activity, unlike the header click above.
            assertTrue(cities.isFinishing());
            // Robolectric does not deliver results between activities by itself; receiveResult
            // hands the city activity's result code and intent to home, keyed on the original
            // intent, so the add page can show the chosen city.
            shadowOf(home).receiveResult(cityIntent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("大阪", ((TextView) add.getView().findViewById(R.id.travel_schedule_add_card_city)).getText().toString());

            // the place: the POI search, "大阪城"
            add.getView().findViewById(R.id.travel_schedule_add_card_poi).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The POI search is a fragment inside home, found by a literal tag rather than by
            // class name.
            Fragment poiSearch = home.getSupportFragmentManager().findFragmentByTag("TravelPoiSearchFragment");
            assertNotNull(poiSearch);
            ((EditText) poiSearch.getView().findViewById(R.id.auto_fix_text)).setText("大阪城");
            ListView pois = (ListView) poiSearch.getView().findViewById(R.id.auto_fix_result_list);
            // Any row will do; the wait only needs the server's answer to fill the list, and row 0
            // is picked.
            StartRun.waitFor(() -> pois.getAdapter().getCount() > 0, 20000L);
            StartRun.writePng(home, new File("target/schedule-poi-search.png"));
            pois.performItemClick(pois.getAdapter().getView(0, null, pois), 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("大阪城", ((TextView) add.getView().findViewById(R.id.travel_schedule_add_card_poi)).getText().toString());

            add.getView().findViewById(R.id.travel_schedule_add_card_submit).performClick();
            // Waits for exactly one add request; a second submit would make the count 2 and the
            // wait would time out.
            StartRun.waitFor(() -> server.received(AddSmartTripRequest.class).size() == 1, 20000L);
            AddSmartTripRequest sent = server.received(AddSmartTripRequest.class).get(0);
            // Business type 9 is the value the rest of the test uses to find the new card in the
            // list and open its detail.
            assertEquals(9, sent.businessType);
            assertEquals("大阪城", sent.itemName);
            assertEquals(9102, sent.poiId);
            assertEquals("大阪", sent.departCityName);

            // the schedule is loaded again: the place's card keeps its city and day. The app sorts the added
            // card in by its day at once; the server's list, which keeps it at its end, replaces that on the answer
            ListView list = (ListView) home.findViewById(R.id.travel_schedule_card_list);
            // The first schedule load is request 1 and the reload after adding is request 2; with
            // the added card the list holds four items and the new one sits at index 3.
            StartRun.waitFor(() -> server.received(UserTravelSearchRequest.class).size() == 2 && list.getAdapter().getCount() == 4
                    && ((TravelOrderInformationModel) list.getAdapter().getItem(3)).businessType == 9, 20000L);
            // Lets main-thread work scheduled in the next 600 ms run before the card's views are
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            View card = ScheduleSteps.cardOfType(list, 9);
            // The row's tag holds the model it was bound to, so these checks read the data behind
            // the shown card rather than its text.
            TravelOrderInformationModel kept = (TravelOrderInformationModel) card.getTag();
            assertEquals("大阪", kept.departCityName);
            assertEquals(sent.departDate, kept.departDate);
            // The import link ends with the smartTripID the server gave the card, so it is built
            // from the kept model instead of a fixed number.
            assertEquals("http://m.travelapp.example/schedule/import?id=" + kept.smartTripID, kept.shareURLForImport);
            List<String> texts = StartRun.visibleTexts(card);
            // departDate is sliced as characters 4–5 for the month and 6–7 for the day, so the
            // card must show them as a "月…日" label.
            assertTrue(texts.toString(), texts.contains("到大阪城游玩")
                    && texts.contains(sent.departDate.substring(4, 6) + "月" + sent.departDate.substring(6, 8) + "日"));

            // its detail: the places around the card's city, not the shipped cards' 上海; the rows come after
            // the card's header and the places' title
            Fragment detail = ScheduleSteps.openCardDetail(home, list, 9);
            ListView around = (ListView) detail.getView().findViewById(R.id.travel_schedule_card_detail_list);
            // More than two rows are required because the header and the title come first; isReady
            // guards against reading half-loaded content.
            StartRun.waitFor(() -> around.getAdapter().getCount() > 2 && ((ScheduleCardDetailFragment) detail).isReady(), 20000L);
            // The detail is laid out before its texts are read, since visibleTexts skips views
            // that aren't shown.
            ScheduleSteps.layout(detail.getView());
            texts = StartRun.visibleTexts(detail.getView());
            StartRun.writePng(home, new File("target/schedule-added-card-nearby.png"));
            assertTrue(texts.toString(), texts.contains("通天阁") && texts.contains("距景点3.9公里") && !texts.contains("豫园"));
        } finally {
            http.stop();
            server.stop();
        }
    }

    /**
     * Linear scan returning the first index whose city name equals the given one, or -1 for no
     * match or an empty adapter; every item must be a CityModelForCityList or the cast throws, and
     * calling equals on the argument tolerates a null cityName in an item.
     */
    private static int positionOf(ListAdapter adapter, String cityName) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (cityName.equals(((CityModelForCityList) adapter.getItem(i)).cityModel.cityName)) {
                return i;
            }
        }
        return -1;
    }
}
