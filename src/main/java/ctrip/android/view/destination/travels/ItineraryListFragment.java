/*
 * Shows a scrolling list of travel notes, read from the journal sender one page at a time into a
 * JournalPages. onCreate fixes the district, the place, the keyword sent to the server and the
 * title shown, all taken from the arguments. createContentView builds the title, the list and the
 * loading frame, then asks for the first page. Later pages are asked for when the list reaches its
 * end or refresh is tapped. loadPage relies on JournalPages to ignore these asks while a page is
 * on its way or after the last one. The adapter and the click listener read the same list that
 * JournalPages fills.
 */
package ctrip.android.view.destination.travels;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.common.LoadModeSettings;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;
import ctrip.android.view.destination.travels.read.ItineraryDetailActivity;
import ctrip.android.view.destination.widget.FrameLayout4Loading;
import ctrip.business.districtEx.DistrictJournalListSearchResponse;
import ctrip.business.districtEx.model.DistrictJournalItemModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

/**
 * The travel notes of a city, of a place or of a keyword (all notes when none is given), page by
 * page; a tap opens the note.
 */
public class ItineraryListFragment extends GSBaseFragment {

    /**
     * Callers building the bundle must use these string values; the keyword, keyword-needed and
     * place keys have no KEY_ prefix in their values.
     */
    static final String KEY_DISTRICT_ID = "KEY_DISTRICT_ID";
    static final String KEY_CITY_NAME = "KEY_CITY_NAME";
    static final String KEY_IS_DOMESTIC = "KEY_IS_DOMESTIC";
    static final String KEY_SEARCH_KEYWORD = "SEARCH_KEYWORD";
    static final String KEY_IS_SEARCH_KEYWORD_NEEDED = "IS_SEARCH_KEYWORD_NEEDED";
    static final String KEY_POI_ID = "POIID";

    /**
     * Stays 0 when no district is given and is sent to the request as it is.
     */
    private int districtId;
    private String title = "";
    /**
     * Sent with every page request; it stays empty unless a search keyword is to be used as the
     * search.
     */
    private String keyword = "";
    private int poiId;
    /**
     * journals is the very list inside pages, so what addPage appends is what the adapter counts
     * and the click listener indexes.
     */
    private final JournalPages<DistrictJournalItemModel> pages = new JournalPages<DistrictJournalItemModel>();
    private final ArrayList<DistrictJournalItemModel> journals = pages.items;
    private BaseAdapter adapter;
    private FrameLayout4Loading loadingLayout;

    /** All travel notes. */
    public static void start(Activity activity) {
        // An empty bundle leaves every argument at its default: district and place 0, no keyword,
        // and the title shows just 游记.
        start(activity, new Bundle());
    }

    /** The travel notes of a city. */
    public static void start(Activity activity, int districtId, String cityName, boolean isDomestic) {
        // The city name becomes the title, and since no keyword is put the request is filtered by
        // district alone.
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_DISTRICT_ID, districtId);
        bundle.putString(KEY_CITY_NAME, cityName);
        bundle.putBoolean(KEY_IS_DOMESTIC, isDomestic);
        start(activity, bundle);
    }

    /** The travel notes chosen by the arguments (city, place "POIID", keyword "SEARCH_KEYWORD"). */
    public static void start(Activity activity, Bundle bundle) {
        GSGenericFragmentActivity.start(activity, ItineraryListFragment.class, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "travelnotes_list";
        Bundle args = getArguments();
        // Without arguments every filter stays at 0 or empty and the title stays empty.
        if (args != null) {
            districtId = args.getInt(KEY_DISTRICT_ID);
            poiId = args.getInt(KEY_POI_ID);
            String cityName = args.getString(KEY_CITY_NAME);
            String searchKeyword = args.getString(KEY_SEARCH_KEYWORD);
            // A keyword takes over the title from the city name even when it is not sent.
            if (searchKeyword != null) {
                title = searchKeyword;
                // the keyword is sent only where it is the search itself; otherwise it names the place
                if (args.getBoolean(KEY_IS_SEARCH_KEYWORD_NEEDED, true)) {
                    keyword = searchKeyword;
                }
            } else if (cityName != null) {
                title = cityName;
            }
        }
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(getActivity());
        titleView.setTextSize(18);
        titleView.setPadding(20, 20, 20, 20);
        // An empty title shows just 游记, and a title 北京 shows 北京游记.
        titleView.setText(title.length() == 0 ? "游记" : title + "游记");
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        loadingLayout = new FrameLayout4Loading(getActivity());
        ListView listView = new ListView(getActivity());
        adapter = new JournalAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header views, so the tapped position indexes journals directly.
                DistrictJournalItemModel item = journals.get(position);
                // Opens the tapped note by its id, title and cover; the last argument is always 0
                // here.
                ItineraryDetailActivity.start(getActivity(), item.journalId, item.journalTitle, item.coverImageUrl, 0);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires on every scroll callback while the last row is visible, so loadPage may be
                // called many times; the startLoading guard makes the extra calls do nothing.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadPage();
                }
            }
        });
        loadingLayout.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Refresh goes through the same guard; after a failed first page the flag is already
        // cleared, so this retries.
        loadingLayout.setRefreashClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
            }
        });
        // A height of 0 with weight 1 lets the loading frame take all the height left under the
        // title.
        root.addView(loadingLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // The first page is asked for here because the scroll listener only reacts once there are
        // rows.
        loadPage();
        return root;
    }

    /** Asks for the next page, unless one is on its way or all are here. */
    final void loadPage() {
        // startLoading sets the loading flag, so every answer must clear it: addPage does on
        // success and onFail does on failure.
        if (!pages.startLoading()) {
            return;
        }
        // The full-frame loading view shows only for the first page; later pages load behind the
        // rows already shown.
        if (journals.isEmpty()) {
            loadingLayout.showLoading();
        }
        // The screen size in pixels goes with the request, height first, together with the device
        // model and the load-size setting.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ModuleManager.getDistrictJournalSender().searchDistrictJournalList(new DataEvent<DistrictJournalListSearchResponse>() {
            @Override
            public void onSuccess(DistrictJournalListSearchResponse response) {
                // Appends the page and advances pageIndex; an empty page closes the list at its
                // current size.
                pages.addPage(response.itemList, response.totalCount);
                // A first page that comes back empty shows the no-data view.
                if (journals.isEmpty()) {
                    loadingLayout.showNoData();
                } else {
                    loadingLayout.hideLoading();
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, ResponseModel response) {
                // Clearing the flag lets the next scroll or refresh retry the same pageIndex,
                // since the index advances only on success.
                pages.loading = false;
                // A failure after rows are shown leaves them in place and shows no error view.
                if (journals.isEmpty()) {
                    loadingLayout.showError(response);
                }
            }
        }, districtId, pages.pageIndex, 0, poiId, keyword, 0, 0, 0, 0, 0, metrics.heightPixels, metrics.widthPixels,
                android.os.Build.MODEL, LoadModeSettings.getInstance().getLoadSize());
    }

    /** A row: the note's cover, its title, and its author, days and counts. */
    private class JournalAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return journals.size();
        }

        @Override
        public Object getItem(int position) {
            return journals.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row;
            // Rows are built in code once and then recycled. The bind below finds the cover and
            // both texts by child index, so the order cover, texts, title, info must be kept.
            if (convertView == null) {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setPadding(20, 10, 20, 10);
                // 72 dp in pixels, for example 144 at density 2.0.
                int size = (int) (72 * parent.getResources().getDisplayMetrics().density);
                ImageView cover = new ImageView(parent.getContext());
                cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(cover, new LinearLayout.LayoutParams(size, size));
                LinearLayout texts = new LinearLayout(parent.getContext());
                texts.setOrientation(LinearLayout.VERTICAL);
                texts.setPadding(20, 0, 0, 0);
                TextView titleView = new TextView(parent.getContext());
                titleView.setTextSize(16);
                texts.addView(titleView);
                TextView infoView = new TextView(parent.getContext());
                texts.addView(infoView);
                row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            } else {
                row = (LinearLayout) convertView;
            }
            DistrictJournalItemModel item = journals.get(position);
            ImageView cover = (ImageView) row.getChildAt(0);
            LinearLayout texts = (LinearLayout) row.getChildAt(1);
            ((TextView) texts.getChildAt(0)).setText(item.journalTitle);
            ((TextView) texts.getChildAt(1)).setText(item.authorName + "  " + item.daysCount + "天  "
                    + item.lookCount + "浏览  " + item.loveCount + "喜欢  " + item.commentCount + "评论");
            // Called on every bind, recycled rows included, so each row asks for its own note's
            // cover.
            ImageLoaderHelper.displaySmallImage(cover, item.coverImageUrl);
            return row;
        }
    }
}
