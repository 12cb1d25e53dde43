package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import ctrip.android.unicom.R;
import ctrip.android.view.flight.common.view.city.FlightCityListActivity;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.flight.showboard.FlightShowboardHelper;
import ctrip.android.view.flight.showboard.ShowBoardListActivity;
import ctrip.android.view.flight.showboard.ShowBoardMessageListActivity;
import ctrip.android.view.flight.showboard.fragment.CtripBoardFragment;
import ctrip.android.view.flight.showboard.fragment.ShowBoardDetailFragment;
import ctrip.android.view.home.CtripHomeActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.FlightVarDetailSearchRequest;
import ctrip.business.flight.FlightVarSearchRequest;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.base.logical.component.widget.CtripEditText;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The flight status board tab: its route picker lists the synced airports; searched by flight
 * number through the server stand-in, which finds that number or none; the result list, and a
 * flight's detail asked for from the stand-in; following it keeps it in the user database, and a
 * board push about it is kept, shown in its detail clear of the airport strategy buttons, and read
 * from there; home's flight button counts it until home is refreshed, as a hotel order push does;
 * back on the board over the followed flight first folds the board's search panel away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlightBoardFlightNumberJobTest {

    @Test
    public void searchBoardByFlightNumber() throws Exception {
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            CtripHomeActivity home = StartRun.startHome(server, http);
            FlightInquireActivity inquire = FlightSteps.openFlightSearch(home);
            inquire.findViewById(R.id.flight_home_tab_board).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            CtripBoardFragment board = (CtripBoardFragment) inquire.getSupportFragmentManager().findFragmentByTag("tab_flight_board");
            assertTrue(board.isVisible());
            // with no followed flights the search panel slides down over the board
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            assertTrue(board.isExpanded());

            // the route tab: the departure picker lists the synced airports, one row each
            FlightSteps.pause(); // taps closer than half a second apart are ignored
            board.getView().findViewById(R.id.ready_from_board_city).performClick();
            FlightCityListActivity picker = FlightSteps.follow(inquire, FlightCityListActivity.class);
            ListView cities = (ListView) picker.findViewById(R.id.flight_city_list_view);
            List<String> shanghai = new ArrayList<String>();
            for (int i = 0; i < cities.getAdapter().getCount(); i++) {
                CityModel city = ((CityModelForCityList) cities.getAdapter().getItem(i)).cityModel;
                if ("上海".equals(city.cityName) && !shanghai.contains(city.airportCode)) {
                    shanghai.add(city.airportCode);
                }
            }
            Collections.sort(shanghai);
            assertEquals(Arrays.asList("PVG", "SHA"), shanghai);
            picker.finish();

            // The flight number tab: a number the stand-in has no flight of finds none
            board.getView().findViewById(R.id.ctrip_tab_groupbutton).findViewById(R.id.fl_trip_type_item_right).performClick();
            ShowBoardListActivity none = searchNumber(server, inquire, board, "MU5102");
            assertEquals(0, ((ListView) none.findViewById(R.id.board_list_view)).getAdapter().getCount());
            assertTrue(StartRun.visibleTexts(none.getWindow().getDecorView()).contains(none.getString(R.string.no_flightdynamicinfo)));
            none.finish();

            // its flight's number finds it, at its times
            ShowBoardListActivity list = searchNumber(server, inquire, board, "MU5101");
            ListView flights = (ListView) list.findViewById(R.id.board_list_view);
            StartRun.waitFor(() -> flights.getAdapter().getCount() > 0, 10000L);
            List<String> texts = StartRun.visibleTexts(list.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.toString().contains("MU5101") && texts.toString().contains("08:00"));

            FlightSteps.pause(); // taps closer than half a second apart are ignored
            flights.performItemClick(flights.getAdapter().getView(0, null, flights), 0, 0);
            // the detail opens over the list at once and fills in when the stand-in answers
            StartRun.waitFor(() -> list.getSupportFragmentManager().findFragmentByTag(ShowBoardDetailFragment.class.getName()) != null, 10000L);
            StartRun.waitFor(() -> !server.received(FlightVarDetailSearchRequest.class).isEmpty(), 10000L);
            assertEquals("MU5101", server.received(FlightVarDetailSearchRequest.class).get(0).flightVarSearchItemList.get(0).flightNo);

            // following the flight keeps it among the followed flights of the user database
            View follow = list.getSupportFragmentManager().findFragmentByTag(ShowBoardDetailFragment.class.getName()).getView()
                    .findViewById(R.id.show_board_focus_btn);
            StartRun.waitFor(follow::isShown, 10000L);
            FlightSteps.pause();
            FlightSteps.tapText(follow.getRootView(), "关注");
            FocusFlightModel followed = FlightDBUtils.getAllFocusFlights().get(0);
            assertEquals("MU5101", followed.flightVarModel.flightNo);

            // the push client hands over a board push about the followed flight: it is kept, unread
            Intent push = new Intent("ctrip.android.view.push.receiver.1.4");
            push.putExtra("PARAM_PUSH_MSG_TITLE", "航班动态");
            push.putExtra("PARAM_PUSH_MSG_BODY", "MU5101 预计10:30起飞");
            push.putExtra("PARAM_PUSH_MSG_EXT", "{\"fno\":\"MU5101\",\"dac\":\"" + followed.flightVarModel.departAirportCode
                    + "\",\"aac\":\"" + followed.flightVarModel.arriveAirportCode + "\"}");
            CtripBaseApplication.getInstance().sendBroadcast(push);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, FlightShowboardHelper.getInstance().getTotalUnreadCount());

            // the flight's detail, opened again, shows the unread message; its list reads it
            list.onBackPressed();
            FlightSteps.pause();
            flights.performItemClick(flights.getAdapter().getView(0, null, flights), 0, 0);
            StartRun.waitFor(() -> list.getSupportFragmentManager().findFragmentByTag(ShowBoardDetailFragment.class.getName()) != null, 10000L);
            View tip = list.getSupportFragmentManager().findFragmentByTag(ShowBoardDetailFragment.class.getName()).getView()
                    .findViewById(R.id.showboard_message_tip);
            StartRun.waitFor(tip::isShown, 10000L);
            // drawn, the panel takes its places from the info view: the count, its tip and the airport strategy buttons stand whole, apart
            StartRun.writePng(list, new File("target/flight-board-detail.png"));
            shadowOf(Looper.getMainLooper()).idle();
            StartRun.writePng(list, new File("target/flight-board-detail.png"));
            List<Rect> placed = new ArrayList<Rect>();
            for (String word : Arrays.asList("出发机场攻略", "到达机场攻略", "1", "1条新消息")) {
                Rect place = new Rect();
                assertTrue(word, FlightSteps.findText(tip.getRootView(), word).getGlobalVisibleRect(place));
                for (Rect other : placed) {
                    assertFalse(word + " at " + place + " overlaps " + other, Rect.intersects(place, other));
                }
                placed.add(place);
            }
            FlightSteps.pause();
            FlightSteps.tapText(tip.getRootView(), "1条新消息");
            ShowBoardMessageListActivity messages = FlightSteps.follow(list, ShowBoardMessageListActivity.class);
            assertTrue(StartRun.visibleTexts(messages.getWindow().getDecorView()).toString().contains("MU5101 预计10:30起飞"));
            assertEquals(0, FlightShowboardHelper.getInstance().getTotalUnreadCount());

            // home, behind these pages, still counts the message on its flight button; a hotel order
            // push refreshes home, and the read message is no longer counted
            View flightButton = home.findViewById(R.id.home_index_flight);
            assertTrue(StartRun.visibleTexts(flightButton).toString(), StartRun.visibleTexts(flightButton).contains("1"));
            Intent hotelPush = new Intent("ctrip.android.view.push.receiver.1.16");
            hotelPush.putExtra("PARAM_PUSH_MSG_BODY", "您入住的和平饭店邀您点评");
            hotelPush.putExtra("PARAM_PUSH_MSG_EXT", "{\"hid\":1002,\"oid\":3001}");
            CtripBaseApplication.getInstance().sendBroadcast(hotelPush);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(StartRun.visibleTexts(flightButton).toString(), StartRun.visibleTexts(flightButton).contains("1"));

            // back on the board over the followed flight, its search panel brought down by the title's
            // button: back folds the panel away, and the flight search stays open
            messages.finish();
            list.finish();
            StartRun.stop(inquire);
            StartRun.comeBack(inquire);
            assertTrue(board.isReady());
            FlightSteps.pause();
            FlightSteps.tapText(board.getView(), inquire.getString(R.string.flight_board_fold_button));
            StartRun.waitFor(board::isExpanded, 5000L);
            inquire.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertFalse(inquire.isFinishing());
            StartRun.waitFor(() -> !board.isExpanded(), 5000L);
        } finally {
            http.stop();
            server.stop();
        }
    }

    /** Types the flight number on the board and taps its query bar: the list of what the server found opens. */
    private static ShowBoardListActivity searchNumber(BusinessServerStandIn server, FlightInquireActivity inquire, CtripBoardFragment board, String number) throws InterruptedException {
        int searches = server.received(FlightVarSearchRequest.class).size();
        ((CtripEditText) board.getView().findViewById(R.id.ctrip_ready_board_flightNo)).getmEditText().setText(number);
        FlightSteps.pause(); // taps closer than half a second apart are ignored
        board.getView().findViewById(R.id.ready_board_date_bar).performClick();
        StartRun.waitFor(() -> server.received(FlightVarSearchRequest.class).size() > searches, 10000L);
        assertEquals(number, server.received(FlightVarSearchRequest.class).get(searches).flightNo);
        return FlightSteps.follow(inquire, ShowBoardListActivity.class);
    }
}
