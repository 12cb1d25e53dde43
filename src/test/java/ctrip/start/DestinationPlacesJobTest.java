/*
 * Drives the guide's place lists end to end through Robolectric against local servers started on
 * free ports. The single test opens lists from destination links and from search boxes, then
 * checks which places each one shows by reading the list adapter's PoiItem titles rather than the
 * screen text. It also narrows the sights with the filter, taps through to a sight's page, the add
 * page, a dish's restaurants and the map. The private helpers poll with StartRun.waitFor and find
 * views by walking the view tree, so every check waits for loading to finish instead of asserting
 * straight away. Screens are written as PNGs under target.
 */
package ctrip.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.gshome.GSHomeActivity;
import ctrip.android.view.destination.merchant.GSMerchantAddFragment;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
import ctrip.android.view.destination.poi.list.JoySearchBar;
import ctrip.android.view.destination.poi.list.adapter.PoiItem;
import ctrip.android.view.destination.poi.list.map.PoiListGaodeMapActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.stub.server.BusinessServerStandIn;
import ctrip.stub.server.HttpServerStandIn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sights of a city (a destination link), narrowed by the filter's grade and price (or
 * told that none meets it), and a sight tapped opens its own page; the list's add-a-place word, at
 * the list's end above its bottom bar, opens the add page; the fun places of a city and the
 * restaurants near a point (destination links), the places for a keyword searched on the guide home,
 * and those for a keyword in a city's restaurants, fun or sights list's own search box, each listing
 * the server's places for what was asked; a dish of a city's dishes opens the city's restaurants for
 * it; a list of places on the map (a destination link).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CtripBaseApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DestinationPlacesJobTest {

    @Test
    public void sightsOfACityAndPlacesForAKeyword() throws Exception {
        // Port 0 lets the server take any free port; openGuideHome is handed both servers, so the
        // pages it opens load their data from them.
        BusinessServerStandIn server = BusinessServerStandIn.start(0);
        HttpServerStandIn http = HttpServerStandIn.start(0);
        try {
            // Every page below is opened from this one guide activity, which stays alive for the
            // whole test.
            GSHomeActivity guide = DestinationSteps.openGuideHome(server, http);

            // districtId=14 with type=0 asks for a city's sights; the same link is opened again
            // near the end for the search-box check.
            GSGenericFragmentActivity list = DestinationSteps.openPage(guide, "ctrip://wireless/destination/toTTD?districtId=14&type=0");
            // Polls for up to 10 s because the list fills in only after the server answers.
            StartRun.waitFor(() -> StartRun.visibleTexts(list.getWindow().getDecorView()).contains("西湖"), 10000L);
            List<String> texts = StartRun.visibleTexts(list.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("景点"));
            assertTrue(texts.toString(), texts.contains("西湖"));
            // findList returns the first ListView under the decor view; the same ListView object
            // is reused by the filter steps below, so they expect the filter to refill this list
            // in place.
            ListView rows = DestinationSteps.findList(list.getWindow().getDecorView());
            // The returned index is not used; the call only locates the row of 千岛湖 in this list.
            DestinationSteps.rowOf(rows, "千岛湖");
            // visibleTexts of the list covers only rows on screen, so this checks the visible part
            // of the list for another city's sight.
            assertFalse("another city's sight is listed", StartRun.visibleTexts(rows).contains("天涯海角"));

            // the sight tapped opens its own page, with its own comment
            int row = DestinationSteps.rowOf(rows, "灵隐寺");
            // getChildAt takes an index among the rows on screen, not an adapter position; for row
            // 5 with the first visible position 2, the child is 3. The position is also passed as
            // the id argument.
            rows.performItemClick(rows.getChildAt(row - rows.getFirstVisiblePosition()), row, row);
            // Robolectric only records the intent, so the detail page is built by hand from the
            // recorded intent further down.
            Intent tapped = StartRun.waitForStartedActivity(list, 2000);
            // The default of 0 makes a missing extra fail against 76 as well.
            assertEquals(76, tapped.getIntExtra(PoiDetailActivity.KEY_POI_ID, 0));
            // setup() runs create, start and resume; visible() attaches the window so its texts
            // can be read.
            PoiDetailActivity sight = Robolectric.buildActivity(PoiDetailActivity.class, tapped).setup().visible().get();
            StartRun.waitFor(() -> StartRun.visibleTexts(sight.getWindow().getDecorView()).contains("飞来峰的石刻很值得细看。"), 10000L);
            texts = StartRun.visibleTexts(sight.getWindow().getDecorView());
            assertTrue(texts.toString(), texts.contains("杭州市西湖区法云弄1号"));
            assertTrue(texts.toString(), texts.contains("飞来峰的石刻很值得细看。"));

            // the filter's grade, then its price, narrow the sights; a filter that no sight meets says so
            filter(list, rows, List.of("灵隐寺"), "4A景区");
            // The index is again unused; only the lookup of 灵隐寺 in the refilled list matters here.
            DestinationSteps.rowOf(rows, "灵隐寺");
            // Two choices are tapped before 确定, and the list must then hold 千岛湖 alone.
            filter(list, rows, List.of("千岛湖"), "5A景区", "100-200元");
            // scrolled to its end, the list's add-a-place footer stands above the bottom bar, and a tap on its word opens the add page
            rows.setSelection(rows.getCount() - 1);
            // The screenshot is taken after the list has been told to select its last row, so the
            // add-a-place footer is in the picture.
            StartRun.writePng(list, new File("target/sights-filtered.png"));
            // findText searches only under the list, so the word must belong to the list's footer.
            TextView add = FlightSteps.findText(rows, "添加地点");
            // The footer must lie above the bottom bar, with no overlap that would hide it.
            StartRun.assertBelow(add, list.findViewById(R.id.bottom_bar));
            StartRun.touch(add);
            Intent adding = StartRun.waitForStartedActivity(list, 2000);
            // The add page is a GSGenericFragmentActivity hosting the fragment named by the
            // KEY_FRAGMENT_CLASS extra, so the extra is what identifies it.
            assertEquals(GSMerchantAddFragment.class.getCanonicalName(), adding.getStringExtra("KEY_FRAGMENT_CLASS"));
            // Starting the add page leaves the list as it was: the filtered row is still there.
            DestinationSteps.rowOf(rows, "千岛湖");
            // An empty expected list means the wait ends only when the adapter holds no PoiItem at
            // all.
            filter(list, rows, List.of(), "200元以上");
            // HotelSteps.waitForText waits up to 10 s for the word and returns the texts it saw,
            // which are asserted below.
            texts = HotelSteps.waitForText(list, "没有找到符合条件的结果", 10000L);
            StartRun.writePng(list, new File("target/sights-no-match.png"));
            assertTrue(texts.toString(), texts.contains("没有找到符合条件的结果"));
            // An empty result must not also show the next-page loading row.
            assertFalse(texts.toString(), texts.contains("正在加载下一页…"));

            // type=3 with districtId=61 gives the fun places of another city; 宋城 must not leak
            // into it.
            GSGenericFragmentActivity fun = DestinationSteps.openPage(guide, "ctrip://wireless/destination/toTTD?districtId=61&type=3");
            waitForPlace(fun.getWindow().getDecorView(), "蜈支洲岛");
            ListView funRows = DestinationSteps.findList(fun.getWindow().getDecorView());
            DestinationSteps.rowOf(funRows, "蜈支洲岛");
            assertFalse(StartRun.visibleTexts(funRows).toString(), StartRun.visibleTexts(funRows).contains("宋城"));
            // A near-point restaurant list takes coordinates rather than a district; 楼外楼 belongs
            // to the other city and must be absent.
            GSGenericFragmentActivity food = DestinationSteps.openPage(guide, "ctrip://wireless/destination/toNearPoi?showType=4&lat=18.252&lon=109.511");
            waitForPlace(food.getWindow().getDecorView(), "林姐香味海鲜");
            ListView foodRows = DestinationSteps.findList(food.getWindow().getDecorView());
            DestinationSteps.rowOf(foodRows, "林姐香味海鲜");
            assertFalse(StartRun.visibleTexts(foodRows).toString(), StartRun.visibleTexts(foodRows).contains("楼外楼"));

            // The search button opens the search page inside the guide home; its input is looked
            // up again after the wait because it exists only once that page is shown.
            guide.findViewById(R.id.layout_btn_search).performClick();
            StartRun.waitFor(() -> guide.findViewById(R.id.gs_content_search_input) != null, 10000L);
            ((EditText) guide.findViewById(R.id.gs_content_search_input)).setText("湖");
            // the typed word's suggestions are answered: the loading view gives way to the list
            StartRun.waitFor(() -> !guide.findViewById(R.id.gs_content_search_result_layout).isShown(), 10000L);
            FlightSteps.pause(); // the user's pace: taps closer than half a second apart are ignored
            // The header's right-hand word submits the typed keyword and opens the results under
            // the fragment tag JoyPagerFragment.
            guide.findViewById(R.id.gs_text_header_right).performClick();
            // findFragmentByTag can return the fragment before its view is created, so both the
            // fragment and its view are awaited.
            StartRun.waitFor(() -> guide.getSupportFragmentManager().findFragmentByTag("JoyPagerFragment") != null
                    && guide.getSupportFragmentManager().findFragmentByTag("JoyPagerFragment").getView() != null, 10000L);
            View places = guide.getSupportFragmentManager().findFragmentByTag("JoyPagerFragment").getView();
            // Waits for the row itself, not just the page, since the results arrive after the
            // fragment is shown.
            waitForPlace(places, "千岛湖");
            texts = StartRun.visibleTexts(places);
            // The keyword 湖 is among the texts, which is the page's heading for the search.
            assertTrue(texts.toString(), texts.contains("湖"));
            ListView found = DestinationSteps.findList(places);
            DestinationSteps.rowOf(found, "千岛湖");
            // 灵隐寺 has no 湖 in its name, so it must not show among the matches.
            assertFalse(StartRun.visibleTexts(found).toString(), StartRun.visibleTexts(found).contains("灵隐寺"));

            // a city's restaurants, fun places and sights, each searched in its own search box
            searchWithin(guide, "ctrip://wireless/destination/toTTDList?districtId=14&type=2", "楼", "楼外楼", "restaurants-searched");
            // The fun list and the sights list use the same helper as the restaurant list, each
            // with its own keyword and its own one-place result.
            searchWithin(guide, "ctrip://wireless/destination/toTTD?districtId=61&type=3", "蜈支洲", "蜈支洲岛", "fun-searched");
            searchWithin(guide, "ctrip://wireless/destination/toTTD?districtId=14&type=0", "灵隐", "灵隐寺", "sights-searched");
            // a dish of a city's dishes (the 特色菜 tab of a word searched there) opens the city's restaurants for it
            GSGenericFragmentActivity searched = DestinationSteps.openPage(guide, "ctrip://wireless/destination/toDangDiList?districtId=61&keyword=" + Uri.encode("海"));
            // The decor view of the searched page is used as the root for all tab and list lookups
            // below.
            View tabs = searched.getWindow().getDecorView();
            // The tab strip appears only after the page loads, so the tab word is awaited before
            // it is tapped.
            StartRun.waitFor(() -> StartRun.visibleTexts(tabs).contains("特色菜"), 10000L);
            DestinationSteps.clickText(tabs, "特色菜");
            // findView returns the first ViewPager under the page; the tab's list is found inside
            // it.
            ViewPager pages = DestinationSteps.findView(tabs, ViewPager.class);
            // A one-element array lets the lambda hand back the list it found, since a lambda can
            // only capture an effectively final local.
            ListView[] dishes = new ListView[1];
            StartRun.waitFor(() -> {
                // Robolectric draws no frames, so the pager's scroll is advanced by hand on each
                // poll.
                pages.computeScroll(); // as a frame's drawing does: the tab's page slides in
                // The slide is done when the scroll offset equals the current page times the page
                // width; for page 1 of width 720 that is 720. The list must also hold exactly the
                // place 海鲜.
                return (dishes[0] = listOf(tabs, List.of("海鲜"))) != null && pages.getScrollX() == pages.getCurrentItem() * pages.getWidth();
            }, 10000L);
            // The screenshot is taken only after the page has fully slid in.
            StartRun.writePng(searched, new File("target/dishes.png"));
            int dish = DestinationSteps.rowOf(dishes[0], "海鲜");
            // Same position-to-child arithmetic as for the sights list, here on the dishes list.
            dishes[0].performItemClick(dishes[0].getChildAt(dish - dishes[0].getFirstVisiblePosition()), dish, dish);
            // The dish opens the restaurants in a JoyPagerFragment over the same activity, which
            // must list only 林姐香味海鲜.
            texts = StartRun.visibleTexts(waitForSearched(searched, "林姐香味海鲜"));
            // The dish word appears on the restaurants page, which is headed by it.
            assertTrue(texts.toString(), texts.contains("海鲜"));
            StartRun.writePng(searched, new File("target/dish-restaurants.png"));

            // The list of places is given as JSON inside the link; Uri.encode keeps its quotes,
            // braces and colons intact as one query value.
            Intent mapIntent = DestinationSteps.followLink(guide, "ctrip://wireless/destination/toListMap?type=0&list=" + Uri.encode(
                    "{\"isChina\":1,\"districtId\":14,\"poiList\":[{\"poiId\":75,\"poiName\":\"西湖\",\"latitude\":30.259,\"longtitude\":120.149}]}"));
            // followLink only returns the intent; the map page is built from it below.
            assertEquals(PoiListGaodeMapActivity.class.getName(), mapIntent.getComponent().getClassName());
            PoiListGaodeMapActivity map = Robolectric.buildActivity(PoiListGaodeMapActivity.class, mapIntent).setup().visible().get();
            // The map page is checked only for its title word, not for its markers.
            StartRun.waitFor(() -> StartRun.visibleTexts(map.getWindow().getDecorView()).contains("景点地图"), 10000L);
            assertTrue(StartRun.visibleTexts(map.getWindow().getDecorView()).contains("景点地图"));
        } finally {
            // Both servers are stopped in finally, so a failed assertion still frees their ports.
            http.stop();
            server.stop();
        }
    }

    /**
     * Opens the list of the link, types the keyword into the search page of the list's search box
     * and waits until the page it opens lists just this place; checks the page is headed by the keyword
     * and draws the screen to target/{png}.png.
     */
    private static void searchWithin(Activity from, String link, String keyword, String place, String png) throws Exception {
        // openPage is handed the guide activity, which starts and builds the list page.
        GSGenericFragmentActivity list = DestinationSteps.openPage(from, link);
        View page = list.getWindow().getDecorView();
        // The search bar is tapped only once the list holds places, so the page has finished its
        // first load.
        StartRun.waitFor(() -> DestinationSteps.findList(page) != null && !places(DestinationSteps.findList(page)).isEmpty(), 10000L);
        // Tapping the search bar opens a search page with an edit box; that box is awaited before
        // typing into it.
        DestinationSteps.findView(page, JoySearchBar.class).performClick();
        StartRun.waitFor(() -> DestinationSteps.findEdit(page) != null, 5000L);
        EditText box = DestinationSteps.findEdit(page);
        box.setText(keyword);
        // Sends the keyboard's search action, as the search key would, instead of tapping a
        // button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> texts = StartRun.visibleTexts(waitForSearched(list, place));
        // The keyword must show on the results page, where it heads the page.
        assertTrue(texts.toString(), texts.contains(keyword));
        // The PNG name comes from the caller, so each list's result has its own file.
        StartRun.writePng(list, new File("target/" + png + ".png"));
    }

    /** Waits until the places page opened over the list ("JoyPagerFragment") lists just this place; that page. */
    private static View waitForSearched(GSGenericFragmentActivity list, String place) throws Exception {
        // The array carries the page's view out of the lambda to the caller.
        View[] found = new View[1];
        StartRun.waitFor(() -> {
            // The result page is looked up again on each poll, since it is added only after the
            // search is sent.
            Fragment result = list.getSupportFragmentManager().findFragmentByTag("JoyPagerFragment");
            found[0] = result == null ? null : result.getView();
            ListView rows = found[0] == null ? null : DestinationSteps.findList(found[0]);
            // List.of(place) makes the match exact: one place, and only that one.
            return rows != null && places(rows).equals(List.of(place));
        }, 10000L);
        // The index is unused; the call only finds the row of the place in the result list.
        DestinationSteps.rowOf(DestinationSteps.findList(found[0]), place);
        return found[0];
    }

    /**
     * Opens the list's filter, picks these choices (a grade, a price) and confirms; waits until the
     * list's rows are the places given.
     */
    private static void filter(GSGenericFragmentActivity list, ListView rows, List<String> places, String... choices)
            throws InterruptedException {
        // Taps are spaced out because the filter button ignores a tap that comes too soon after
        // the last one.
        FlightSteps.pause(); // taps closer than half a second apart are ignored
        list.findViewById(R.id.filter).performClick();
        View page = list.getWindow().getDecorView();
        // Waits for every choice and the confirm word, since the filter panel fills in after it
        // opens.
        StartRun.waitFor(() -> StartRun.visibleTexts(page).containsAll(List.of(choices)) && StartRun.visibleTexts(page).contains("确定"), 10000L);
        for (String choice : choices) {
            // Choices are tapped in the order given, grade before price in the calls above.
            DestinationSteps.clickText(page, choice);
        }
        DestinationSteps.clickText(page, "确定");
        // equals compares in order, so the rows must match the list exactly, and an empty list
        // means no place rows at all.
        StartRun.waitFor(() -> places(rows).equals(places), 10000L);
    }

    /** Waits until the first list under this view holds this place. */
    private static void waitForPlace(View view, String place) throws InterruptedException {
        // Checks contains, not equality, so other places may share the list.
        StartRun.waitFor(() -> DestinationSteps.findList(view) != null && places(DestinationSteps.findList(view)).contains(place), 10000L);
    }

    /** The list under this view (of a tab's pages) that holds just these places, or null. */
    private static ListView listOf(View view, List<String> names) {
        // A ListView is not searched inside; it matches only when its places equal the names,
        // order included.
        if (view instanceof ListView) {
            return places((ListView) view).equals(names) ? (ListView) view : null;
        }
        // Walks the children depth-first and returns the first match; a view that is neither a
        // ListView nor a ViewGroup ends the loop at once and yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listOf(((ViewGroup) view).getChildAt(i), names);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The places a list holds, in order. */
    private static List<String> places(ListView rows) {
        List<String> names = new ArrayList<String>();
        // Reads every item of the adapter, not just rows on screen, and gives an empty list when
        // there is no adapter yet.
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
            // Items that are not PoiItem are skipped, so the result lists only places.
            if (rows.getAdapter().getItem(i) instanceof PoiItem) {
                names.add(((PoiItem) rows.getAdapter().getItem(i)).getTitle());
            }
        }
        return names;
    }
}
