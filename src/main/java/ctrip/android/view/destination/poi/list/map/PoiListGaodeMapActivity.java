/*
 * Shows places on an AMap map screen, reading the place type, fixed mode, address and traffic from
 * the launching intent. The places come from the object kept across a configuration change, or
 * else from PoiMapLauncher. Five flags mirror the category checkboxes; PoiMarkerManager reads them
 * to build its search mask, pick which reply lists to merge and choose icon or text markers. Every
 * checkbox change goes to the manager's setCategoryVisible. The places list is retained on
 * rotation, and any pending refresh timer is cancelled on destroy.
 */
package ctrip.android.view.destination.poi.list.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.map.helper.GSMapType;
import ctrip.android.view.destination.poi.list.map.helper.PoiMarkerManager;
import ctrip.android.view.destination.support.map.bean.DestinationOverLay;

import java.util.ArrayList;

/**
 * Places on the AMap map. In fixed mode (one place's detail page) the given places are shown with
 * their address and traffic; otherwise the map also asks for the places around its centre, of
 * the categories ticked above it, whenever it is moved.
 */
public class PoiListGaodeMapActivity extends GSBaseActivity {

    /**
     * Intent keys: a Serializable PoiType, a boolean for fixed mode, and two strings for the
     * address line.
     */
    static final String KEY_POI_TYPE = "KEY_POI_TYPE";
    static final String KEY_FIXED_MODE = "KEY_FIXED_MODE";
    static final String KEY_ADDRESS = "KEY_ADDRESS";
    static final String KEY_TRAFFIC = "KEY_TRAFFIC";

    public boolean fixedPoiMode;
    /**
     * The marker manager's updateOverlays removes entries with invalid coordinates from this list
     * in place.
     */
    public ArrayList<DestinationOverLay> poiOverlays = new ArrayList<DestinationOverLay>();
    public TextView loadingTextView;
    public GSMapType currentMapType;
    /**
     * One flag per category, set before each setCategoryVisible call so that the manager sees the
     * new state.
     */
    public boolean sightChecked;
    public boolean shoppingChecked;
    public boolean funnyChecked;
    public boolean restaurantChecked;
    public boolean hotelChecked;

    PoiMarkerManager markerManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gs_activity_poi_list_map);
        PoiType poiType = (PoiType) getIntent().getSerializableExtra(KEY_POI_TYPE);
        fixedPoiMode = getIntent().getBooleanExtra(KEY_FIXED_MODE, false);
        // turned, the map keeps the places it was handed; the launcher hands them over only once
        Object keptOverlays = getLastCustomNonConfigurationInstance();
        // The retained object is the list returned by onRetainCustomNonConfigurationInstance, so
        // the cast holds.
        poiOverlays = keptOverlays != null ? (ArrayList<DestinationOverLay>) keptOverlays : PoiMapLauncher.takeOverlays();
        currentMapType = GSMapType.parse(poiType);
        // addMarkers only builds markers for overlays whose marker is null, so clearing it lets
        // the new map draw every kept place.
        for (DestinationOverLay overlay : poiOverlays) {
            if (overlay.mapType == null) {
                overlay.mapType = currentMapType;
            }
            // a marker belongs to the map that drew it
            overlay.marker = null;
        }

        ((TextView) findViewById(R.id.gs_map_title)).setText(poiType == null ? "\u5730\u56fe" : poiType.name + "\u5730\u56fe");
        findViewById(R.id.gs_map_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadingTextView = (TextView) findViewById(R.id.gs_map_loading);
        // A missing extra is null, which TextUtils.isEmpty treats as empty, so that part is left
        // out.
        showAddress(getIntent().getStringExtra(KEY_ADDRESS), getIntent().getStringExtra(KEY_TRAFFIC));

        // The category of the places shown starts ticked; a fixed map has no categories to tick.
        sightChecked = currentMapType == GSMapType.SIGHT;
        shoppingChecked = currentMapType == GSMapType.SHOPPING;
        funnyChecked = currentMapType == GSMapType.FUNNY;
        restaurantChecked = currentMapType == GSMapType.RESTAURANT;
        hotelChecked = currentMapType == GSMapType.HOTEL;
        findViewById(R.id.gs_map_categories).setVisibility(fixedPoiMode ? View.GONE : View.VISIBLE);

        // Created only after fixedPoiMode, poiOverlays and loadingTextView are set, since the
        // manager's map callbacks read them.
        markerManager = new PoiMarkerManager(this);
        bindCategory(R.id.gs_map_sight, GSMapType.SIGHT, sightChecked);
        bindCategory(R.id.gs_map_shopping, GSMapType.SHOPPING, shoppingChecked);
        bindCategory(R.id.gs_map_funny, GSMapType.FUNNY, funnyChecked);
        bindCategory(R.id.gs_map_restaurant, GSMapType.RESTAURANT, restaurantChecked);
        bindCategory(R.id.gs_map_hotel, GSMapType.HOTEL, hotelChecked);
    }

    private void showAddress(String address, String traffic) {
        TextView addressText = (TextView) findViewById(R.id.gs_map_address);
        StringBuilder text = new StringBuilder();
        // With only an address there is one line; with both, the address line, a newline, then the
        // traffic line; with neither, the view is hidden.
        if (!TextUtils.isEmpty(address)) {
            text.append("\u5730\u5740\uff1a").append(address);
        }
        if (!TextUtils.isEmpty(traffic)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append("\u4ea4\u901a\uff1a").append(traffic);
        }
        addressText.setText(text);
        addressText.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    private void bindCategory(int viewId, final GSMapType mapType, boolean checked) {
        CheckBox box = (CheckBox) findViewById(viewId);
        // The state is set before the listener is attached, so the initial tick causes no
        // setCategoryVisible call and no load.
        box.setChecked(checked);
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switch (mapType) {
                    case SIGHT:
                        sightChecked = isChecked;
                        break;
                    case SHOPPING:
                        shoppingChecked = isChecked;
                        break;
                    case FUNNY:
                        funnyChecked = isChecked;
                        break;
                    case RESTAURANT:
                        restaurantChecked = isChecked;
                        break;
                    case HOTEL:
                        hotelChecked = isChecked;
                        break;
                    default:
                        break;
                }
                // Hiding destroys that category's markers; ticking sends a search for that
                // category's bit alone.
                markerManager.setCategoryVisible(mapType, isChecked);
            }
        });
    }

    /**
     * Places show as icons once more than one category is ticked; with one category they show
     * with their name and price.
     */
    public boolean isIconMode() {
        // With sight and hotel ticked the count is 2, so places show as icons; with one or none
        // ticked it returns false.
        int checked = 0;
        checked += sightChecked ? 1 : 0;
        checked += shoppingChecked ? 1 : 0;
        checked += funnyChecked ? 1 : 0;
        checked += restaurantChecked ? 1 : 0;
        checked += hotelChecked ? 1 : 0;
        return checked > 1;
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Handed back to onCreate through getLastCustomNonConfigurationInstance, so a rotated map
        // keeps its places.
        return poiOverlays;
    }

    @Override
    protected void onDestroy() {
        // Stops a pending one-second refresh so that it does not post a search after the screen is
        // gone.
        markerManager.cancelRefresh();
        super.onDestroy();
    }
}
