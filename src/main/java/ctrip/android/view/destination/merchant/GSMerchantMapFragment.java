/*
 * Keeps the picked position in latitude and longitude and the looked-up address in featureName.
 * These package-level fields and handler are shared with AddressLookupThread and
 * MapMessageHandler, which are both given this fragment. Every time the camera stops, its target
 * is copied into the fields and a new lookup replaces the running one. Map-loaded and no-network
 * events are posted to handler as messages 1 and 2. Confirm returns whatever the fields hold at
 * that moment.
 */
package ctrip.android.view.destination.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.support.ActivityStarter;
import ctrip.foundation.util.NetworkUtil2;

/**
 * Map on which a new place is marked: the place is the map's centre; when the map stops moving,
 * the centre's address is looked up (AddressLookupThread) and shown; "confirm" hands latitude,
 * longitude and address back to the caller ("KEY_LATITUDE", "KEY_LONGITUDE", "KEY_ADDRESS").
 */
public class GSMerchantMapFragment extends GSBaseFragment {

    static final String KEY_LATITUDE = "KEY_LATITUDE";
    static final String KEY_LONGITUDE = "KEY_LONGITUDE";
    static final String KEY_ADDRESS = "KEY_ADDRESS";

    /**
     * Start position from the arguments, then the map centre after each camera stop. (0, 0) means
     * no start position was given.
     */
    double latitude;
    double longitude;
    /**
     * Cleared at the start of each lookup. While it is empty and no lookup is shown as running,
     * the title shows the coordinates instead.
     */
    String featureName = "";
    final MapMessageHandler handler = new MapMessageHandler(this);

    private MapView mapView;
    private TextView positionTitle;
    private AddressLookupThread lookupThread;

    /** Opens the map at latitude/longitude (0, 0: the map's own start); the pick comes back to callback. */
    public static void start(FragmentActivity activity, double latitude, double longitude, ActivityStarter.OnActivityResultCallback callback) {
        // The caller's callback receives the result that the confirm button sets.
        Bundle args = new Bundle();
        args.putDouble(KEY_LATITUDE, latitude);
        args.putDouble(KEY_LONGITUDE, longitude);
        GSGenericFragmentActivity.startWithCallback(activity, GSMerchantMapFragment.class, args, callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            latitude = args.getDouble(KEY_LATITUDE);
            longitude = args.getDouble(KEY_LONGITUDE);
        }
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        positionTitle = new TextView(getActivity());
        positionTitle.setPadding(20, 20, 20, 20);
        root.addView(positionTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout mapFrame = new FrameLayout(getActivity());
        mapView = new MapView(getActivity());
        // MapView needs its lifecycle calls forwarded. It gets onCreate here, and onResume,
        // onPause and onDestroy from the fragment's matching methods below.
        mapView.onCreate(savedInstanceState);
        mapFrame.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // the place is the map's centre
        TextView centreMark = new TextView(getActivity());
        centreMark.setText("+");
        centreMark.setTextSize(30);
        mapFrame.addView(centreMark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Height 0 with weight 1 lets the map take all the height left between the title and the
        // button.
        root.addView(mapFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        Button confirmButton = new Button(getActivity());
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the current centre and whatever featureName holds, which is empty if the
                // lookup has not finished.
                Intent data = new Intent();
                data.putExtra(KEY_LATITUDE, latitude);
                data.putExtra(KEY_LONGITUDE, longitude);
                data.putExtra(KEY_ADDRESS, featureName);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        });
        root.addView(confirmButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AMap map = mapView.getMap();
        map.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                handler.sendEmptyMessage(1);
            }
        });
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                latitude = position.target.latitude;
                longitude = position.target.longitude;
                lookupAddress();
            }
        });
        // Checked once, when the view is built. With no connection the handler gets message 2
        // straight away.
        if (!NetworkUtil2.isNetworkAvailable()) {
            handler.sendEmptyMessage(2);
        }
        // The title starts with the looking-up text.
        updatePositionTitle(true);
        return root;
    }

    /** Moves the map to the place. */
    final void updateMapView() {
        // Moves the camera, at zoom 16, only when a position is set. At (0, 0) the map stays where
        // it starts, but a lookup still begins for the current fields.
        if (mapView != null && (latitude != 0 || longitude != 0)) {
            mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16));
        }
        lookupAddress();
    }

    /** Shows the place's address, or that it is being looked up. */
    final void updatePositionTitle(boolean lookingUp) {
        if (positionTitle == null) {
            return;
        }
        if (lookingUp) {
            positionTitle.setText("正在获取地址...");
        } else {
            positionTitle.setText(featureName.length() == 0 ? String.format("%.6f, %.6f", latitude, longitude) : featureName);
        }
    }

    private void lookupAddress() {
        // Only one lookup thread is kept: the one for the previous position is cancelled before a
        // new one starts.
        if (lookupThread != null) {
            lookupThread.cancel();
        }
        // Cleared first so the old position's address is not shown or returned while the new one
        // is looked up.
        featureName = "";
        updatePositionTitle(true);
        lookupThread = new AddressLookupThread(this);
        lookupThread.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the lookup and drops every queued handler message before the map is destroyed,
        // so nothing queued is delivered to this fragment after it is gone.
        if (lookupThread != null) {
            lookupThread.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }
}
