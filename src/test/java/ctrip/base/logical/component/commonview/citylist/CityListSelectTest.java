/*
 * Drives CityListActivityV2 in Robolectric with city tables written straight into CitySelectUtil's
 * caches. A tap on a train city must finish the activity with that city and its type. Once
 * locating has timed out, the hotel list must drop its locating row and scroll to a letter touched
 * in its side index. Helpers build the cache, open the activity with a type extra, force a 720 by
 * 1280 layout and read the names of the rows shown.
 */
package ctrip.base.logical.component.commonview.citylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.viewcache.util.CitySelectUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A train city is chosen in CityListActivityV2 (type 4121): the list shows the cities of the city
 * cache, a tap on one returns it to the caller with its type.
 */
@RunWith(RobolectricTestRunner.class)
public class CityListSelectTest {

    @Test
    public void choosesATrainCity() {
        // The cache is filled before the activity opens, because the list reads it when it is
        // built.
        cache(4121);
        CityListActivityV2 activity = open(4121);
        ListView list = layOut(activity);

        ListAdapter adapter = list.getAdapter();
        int position = -1;
        // Null items are skipped, and the last row named 上海 wins.
        for (int i = 0; i < adapter.getCount(); i++) {
            CityModelForCityList item = (CityModelForCityList) adapter.getItem(i);
            if (item != null && "上海".equals(item.cityModel.cityName)) {
                position = i;
            }
        }
        assertTrue("上海 is in the list", position >= 0);
        assertTrue(adapter.isEnabled(position));

        // performItemClick calls the list's item click listener directly with the row view,
        // position and id, as a tap would.
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
        // Idling runs anything the click posted, so the result is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        CityModelForCityList chosen = (CityModelForCityList) result.getSerializableExtra("key_city_data");
        assertEquals("上海", chosen.cityModel.cityName);
        // The station id 201 comes from the cached row, showing that the chosen model is returned
        // whole.
        assertEquals(201, chosen.cityModel.stationID);
        // The list type comes back under key_city_type; -1 would mean the extra is missing.
        assertEquals(4121, result.getIntExtra("key_city_type", -1));
        assertTrue(activity.isFinishing());
    }

    /**
     * The hotel list, when locating fails (no fix before its timeout), hands its rows without the
     * locating row to the list, which lays them out.
     */
    @Test
    public void hotelListShowsItsRowsWhenLocatingFails() {
        cache(4128);
        // Location is switched on for the device so that the hotel list starts locating and shows
        // its 正在定位... row.
        LocationManager device = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(device).setLocationEnabled(true);
        shadowOf(device).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        CityListActivityV2 activity = open(4128);
        assertTrue(rows(layOut(activity)).contains("正在定位..."));
        // No fix is ever simulated, so advancing the main looper's clock by 16 seconds lets the
        // locating timeout pass and the list rebuild without the locating row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        List<String> rows = rows(layOut(activity));
        assertTrue(rows.toString(), rows.contains("上海"));
        assertFalse(rows.toString(), rows.contains("正在定位..."));
    }

    /**
     * When locating fails, a letter touched in the hotel list's side index brings the list to that
     * letter's cities.
     */
    @Test
    public void hotelIndexLetterShowsItsCitiesWhenLocatingFails() {
        cache(4128);
        // more B cities than the screen holds, so the list has to scroll to show the S group
        ArrayList<CityModelForCityList> cities = CitySelectUtil.getInstance().cacheMap.get(4128);
        for (int i = 0; i < 30; i++) {
            cities.add(2, city(100 + i, 1000 + i, "北京" + i));
        }
        CitySelectUtil.getInstance().indexCacheMap.get(4128).put("S", 32);
        LocationManager device = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(device).setLocationEnabled(true);
        shadowOf(device).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        CityListActivityV2 activity = open(4128);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        ListView list = layOut(activity);
        // The side index is measured and laid out at 60 by 1280 so that its letter views have
        // positions to touch.
        ViewGroup index = (ViewGroup) activity.findViewById(R.id.index_container);
        index.measure(View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        index.layout(0, 0, 60, 1280);
        View letter = null;
        for (int i = 0; i < index.getChildCount(); i++) {
            if ("S".equals(((TextView) index.getChildAt(i)).getText().toString())) {
                letter = index.getChildAt(i);
            }
        }
        assertNotNull("S in the index", letter);
        // The touch lands at the vertical middle of the S letter and at x 30, the middle of the
        // index's width.
        float y = letter.getTop() + letter.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later, both at the same point, make one tap.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 30, y, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 30, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        list = layOut(activity);
        List<String> rows = rows(list);
        // The S label is the row just before 上海; its position is taken from the rows shown rather
        // than from the cache.
        int label = rows.indexOf("上海") - 1;
        // The S label must be on screen, and the first visible row must lie beyond the B label,
        // which shows that the list scrolled.
        assertTrue(rows.toString(), list.getFirstVisiblePosition() <= label && label <= list.getLastVisiblePosition());
        assertTrue(list.getFirstVisiblePosition() > rows.indexOf("B"));
    }

    /** The names of the rows the list shows. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            // Every item is cast to CityModelForCityList, so label rows must be of that type too.
            rows.add(((CityModelForCityList) list.getItemAtPosition(i)).cityModel.cityName);
        }
        return rows;
    }

    /** The city table of the type the list reads, as CitySelectUtil caches it: a label row per letter, then its cities. */
    private static void cache(int type) {
        // Two letter groups, each a label row followed by one city: B and 北京 at 0 and 1, S and 上海
        // at 2 and 3.
        ArrayList<CityModelForCityList> cities = new ArrayList<CityModelForCityList>();
        cities.add(CitySelectUtil.getLabelModel("B"));
        cities.add(city(1, 101, "北京"));
        cities.add(CitySelectUtil.getLabelModel("S"));
        cities.add(city(2, 201, "上海"));
        CitySelectUtil util = CitySelectUtil.getInstance();
        util.cacheMap.put(type, cities);
        // indexCacheMap maps each letter to the position of its label row; indexStrCacheMap holds
        // the letters in index order.
        HashMap<String, Integer> index = new HashMap<String, Integer>();
        index.put("B", 0);
        index.put("S", 2);
        util.indexCacheMap.put(type, index);
        util.indexStrCacheMap.put(type, new ArrayList<String>(Arrays.asList("B", "S")));
    }

    private static CityListActivityV2 open(int type) {
        Intent intent = new Intent();
        intent.putExtra("SELECT_CITY_TYPE", type);
        // setup creates, starts and resumes the activity, and visible attaches its window so that
        // its views are in a window.
        CityListActivityV2 activity = Robolectric.buildActivity(CityListActivityV2.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Lays the city list out as on a screen; the list. */
    private static ListView layOut(CityListActivityV2 activity) {
        ListView list = (ListView) activity.findViewById(R.id.flight_city_list_view);
        assertNotNull(list);
        // An exact 720 by 1280 measure and layout give the list child rows, so the first and last
        // visible positions reflect a real screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    private static CityModelForCityList city(int cityId, int stationId, String name) {
        CityModelForCityList item = new CityModelForCityList();
        item.cityModel.cityID = cityId;
        item.cityModel.stationID = stationId;
        item.cityModel.cityName = name;
        item.cityModel.cityName_Combine = name;
        return item;
    }
}
