/*
 * Base activity for AMap 2D map screens. onCreate runs the subclass hooks initView, initData and
 * initListeners in that order, then applies UI settings to map if a hook has set it. It also
 * registers a load listener that ends in the onMapFinished hook. Camera helpers turn a point plus
 * a range, or a list of items, into bounds or a zoom level, and all of them do nothing while map
 * is null. The class also shows dialogs, drives the service-phone and VoIP call flow, manages two
 * options-menu items, and in onDestroy cancels pending work before clearing the map.
 */
package ctrip.base.logical.util.map;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.fragment.dialog.DialogDismissListener;
import ctrip.android.unicom.R;
import ctrip.android.view.home.CtripSplashActivity;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.android.view.voip.CtripSipCallCenter;
import ctrip.android.view.voip.CtripVoipActivity;
import ctrip.android.view.voip.listener.CtripNativeCallListener;
import ctrip.android.view.voip.util.NetWorkCheckCallBack;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.ThreadStateEnum;
import ctrip.business.util.LogUtil;
import ctrip.business.util.ThreadPool;
import ctrip.foundation.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class CtripBaseMapActivity extends CtripServerActivity implements DialogButtonListener2,
        DialogDismissListener {
    /**
     * Subclasses assign mapFragment and map in their init hooks; every helper below checks map for
     * null first.
     */
    protected SupportMapFragment mapFragment;
    protected AMap map;
    protected Circle circle;
    protected boolean showMenu;
    /**
     * Must be non-null before networkCheckCallBack fires, because its Runnable reads and dismisses
     * it without a null check.
     */
    public CtripProcessDialogFragment processDialog;
    /**
     * Only the values are read: onDestroy cancels each stored thread id in ThreadPool and
     * BusinessController.
     */
    private HashMap<String, String> threadIds = new HashMap<String, String>();
    private boolean initialized = false;
    /**
     * The result may arrive off the UI thread, so the work is posted with runOnUiThread. A
     * connected network starts a VoIP call and opens the VoIP screen; otherwise the dialer opens.
     * Either branch runs only while the progress dialog is still resumed, so a dialog the user
     * already closed stops the flow. The dialog is dismissed in every case.
     */
    public NetWorkCheckCallBack networkCheckCallBack = new NetWorkCheckCallBack() {

        @Override
        public void networkCheckResult(final boolean isConnected) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (processDialog.isResumed()) {
                        if (isConnected) {
                            CtripSipCallCenter.getInstance().goVoipCall(nativeCallListener);
                            Intent intent = new Intent(CtripBaseApplication.getInstance(), CtripVoipActivity.class);
                            startActivity(intent);
                        } else {
                            dialPhone();
                        }
                    }
                    processDialog.dismissSelf();
                }
            });
        }
    };
    /**
     * Lets back buttons in subclass layouts close the screen the same way the back key does.
     */
    protected View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finishCurrentActivity();
        }
    };
    /**
     * Passed to goVoipCall so the call center can fall back to the system dialer through
     * dialPhone.
     */
    CtripNativeCallListener nativeCallListener = new CtripNativeCallListener() {

        @Override
        public void callNativeCall() {
            dialPhone();
        }
    };

    /**
     * Example: 90 degrees gives 90 * PI / 180 = PI / 2.
     */
    private static double degreesToRadians(double degrees) {
        return degrees * Math.PI / 180;
    }

    /**
     * Converts a distance in meters into degrees of latitude.
     */
    private static double metersToLatitude(double lng, double meters) {
        // Scales linearly, so a distance equal to the constant maps to 180 degrees. Example: 1000
        // m gives 180000 / 2.0037508342789244E07, about 0.008983 degrees.
        return 180.0 * meters / 2.0037508342789244E07;
    }

    /**
     * Converts a distance in meters into degrees of longitude at the given latitude.
     */
    private static double metersToLongitude(double lat, double meters) {
        // sin(90 - |lat|) equals cos(lat), so the span grows toward the poles. Example: 1000 m at
        // latitude 60 divides 0.008983 by sin(30) = 0.5, giving about 0.017966 degrees. At |lat| =
        // 90 the divisor is 0, and a positive distance yields Infinity.
        return 180.0 * meters / (2.0037508342789244E07 * Math.sin(degreesToRadians(90.0 - Math.abs(lat))));
    }

    /**
     * First of the three init hooks run by onCreate; map must be set here or in initData for the
     * UI setup in onCreate to apply.
     */
    public abstract void initView();

    /**
     * Moves the camera to the given position, keeping the current zoom.
     *
     * @param position
     */
    public void moveToCenter(LatLng position) {
        if (map != null && position != null) {
            // Reads the current zoom from the camera so only the center changes.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, map.getCameraPosition().zoom));
        }
    }

    /**
     * Fits the camera around the given position and draws a circle of the given radius in meters.
     */
    public void setCenterAndAddCircle2(LatLng position, double rangeKm) {
        if (map != null && position != null) {
            // rangeKm is fed to both converters as meters and to the circle radius, which AMap
            // takes in meters. Example: center (31.2, 121.4) and 1000 gives deltas of about
            // 0.008983 latitude and 0.008983 / sin(58.8) ≈ 0.010501 longitude.
            double lattitude = metersToLatitude(position.longitude, rangeKm);
            double longitude = metersToLongitude(position.latitude, rangeKm);
            // Clamping keeps the corners within -90..90 and -180..180, which also contains an
            // Infinity span near the poles.
            LatLng southwestLatLng = new LatLng(Math.max(position.latitude - lattitude, -90), Math.max(
                    position.longitude - longitude, -180));
            LatLng northeastLatLng = new LatLng(Math.min(position.latitude + lattitude, 90), Math.min(
                    position.longitude + longitude, 180));
            LatLngBounds bounds = LatLngBounds.builder().include(southwestLatLng).include(northeastLatLng).build();
            // 5 pixels of padding around the box.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
            LogUtil.d("robin,setCenterAndAddCircle(), moveCamera");
            // Colors are ARGB; the fill alpha 0x4d (77/255, about 30%) keeps the map visible under
            // the circle.
            CircleOptions fillCirleOpts =
                    new CircleOptions().center(position).radius(rangeKm).fillColor(0x4d67b1ff).strokeColor(0xff789fd3)
                            .strokeWidth(5);
            // Each call adds a new circle; circle only keeps the latest, and earlier ones stay on
            // the map.
            circle = map.addCircle(fillCirleOpts);
            LogUtil.d("robin,setCenterAndAddCircle(), addCircle");
        }
    }

    /**
     * Fits the camera to a box around the position scaled by the given range.
     *
     * @param position
     * @param rangeMi
     */
    public void zoomToRange(LatLng position, float rangeMi) {
        // Non-positive ranges leave the camera unchanged.
        if (map != null && position != null && !(rangeMi <= 0)) {
            // Fixed degrees per range unit, with no latitude correction or clamping. Example:
            // rangeMi 2 gives ±0.0128 latitude and ±0.01568 longitude.
            double lattitude = 0.0064 * rangeMi;
            double longitude = 0.00784 * rangeMi;
            LatLng southwestLatLng =
                    new LatLng(position.latitude - lattitude, position.longitude - longitude);
            LatLng northeastLatLng =
                    new LatLng(position.latitude + lattitude, position.longitude + longitude);
            LatLngBounds.Builder builder = LatLngBounds.builder().include(southwestLatLng)
                    .include(northeastLatLng);
            map.moveCamera(CameraUpdateFactory
                    .newLatLngBounds(builder.build(), 5));
        }

    }

    public void moveCameraToBounds(LatLngBounds bounds) {
        if (map != null) {
            // Same 5-pixel padding as the other bounds fits.
            CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, 5);
            if (update != null) {
                map.moveCamera(update);
            }
        }
    }

    /**
     * Shows a dialog with a single button.
     */
    protected void showSingleDialog(String tag, String title, String content, String confirmBtn,
            boolean isCancleByTouchSpace, boolean isCancleable) {
        // This activity is handed to DialogHelper2, and it implements the button and dismiss
        // listener interfaces; a tag of "net_connected_dialog" makes the single button start a
        // service call.
        CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, tag);
        builder.setDialogContext(content);
        builder.setTag(tag);
        builder.setDialogTitle(title);
        builder.setBackable(isCancleable);
        builder.setSpaceable(isCancleByTouchSpace);
        builder.setSingleText(confirmBtn);
        CtripDialogExchangeModel model = builder.creat();
        DialogHelper2.showDialogFragment(getSupportFragmentManager(), model, null, this);
    }

    /**
     * Shows a dialog with positive and negative buttons.
     */
    protected void showExecuteDialog(String title, String content, String tag,
            boolean isCancleByTouchSpace, boolean isCancleable, String positiveBtnText,
            String negativeBtnText) {
        // An empty or null button text leaves the builder's default label for that button.
        CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, tag);
        builder.setTag(tag);
        builder.setDialogContext(content);
        builder.setBackable(isCancleable);
        if (!TextUtils.isEmpty(positiveBtnText)) {
            builder.setPostiveText(positiveBtnText);
        }
        if (!TextUtils.isEmpty(negativeBtnText)) {
            builder.setNegativeText(negativeBtnText);
        }
        CtripDialogExchangeModel model = builder.creat();
        DialogHelper2.showDialogFragment(getSupportFragmentManager(), model, null, this);

    }

    /**
     * Shows a progress dialog.
     */
    protected void showProgressDialog(String title, String content, String tag, boolean isCancleable,
            boolean isNeedCancleBussiness, boolean isCancleByTouchSpace) {
        // isNeedCancleBussiness is passed on as the dialog's business-cancel flag.
        CtripDialogExchangeModelBuilder builder =
                new CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, tag);
        builder.setTag(tag);
        builder.setDialogContext(content);
        builder.setBackable(isCancleable);
        builder.setSpaceable(isCancleByTouchSpace);
        builder.setBussinessCancleable(isNeedCancleBussiness);
        CtripDialogExchangeModel model = builder.creat();
        DialogHelper2.showDialogFragment(getSupportFragmentManager(), model, null, this);

    }

    /**
     * One item, or items that all share the exact same coordinates, would give a box with no
     * extent, so that case zooms to level 15 on the first item instead. Positions are compared
     * with exact double equality, and the scan stops at the first item that differs.
     */
    public void zoomToFitItems(ArrayList<HotelMapItem> list) {
        if (map != null && list != null && !list.isEmpty()) {
            if (list.size() > 1) {
                HotelMapItem firstMarker = list.get(0);
                boolean allLatlngSame = true;
                for (int iMarker = 1; iMarker < list.size(); iMarker++) {
                    if (list.get(iMarker).getPosition().latitude != firstMarker.getPosition().latitude
                            || list.get(iMarker).getPosition().longitude != firstMarker.getPosition().longitude) {
                        allLatlngSame = false;
                        break;
                    }
                }
                if (!allLatlngSame) {
                    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                    for (HotelMapItem itemOverlay : list) {
                        boundsBuilder.include(itemOverlay.getPosition());
                    }
                    LatLngBounds bounds = boundsBuilder.build();
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
                } else {
                    zoomTo(list.get(0).getPosition(), 15);
                }
            } else {
                zoomTo(list.get(0).getPosition(), 15);
            }

        }
    }

    /**
     * Second init hook, called after initView and before initListeners.
     */
    public abstract void initData();

    /**
     * Moves the camera to the given center with the given zoom.
     *
     * @param zoom
     * @param center
     */
    public void zoomTo(LatLng center, float zoom) {
        if (map != null && center != null) {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(center, zoom);
            if (update != null) {
                map.moveCamera(update);
            }
        }
    }

    /**
     * Fits the camera so that all items are shown.
     */
    public void zoomToFitOverlays(ArrayList<HotelMapItem> list) {
        // Same decision as zoomToFitItems: a bounds fit for two or more distinct positions,
        // otherwise level 15 on the first item.
        if (map != null && list != null && !list.isEmpty()) {
            if (list.size() > 1) {
                HotelMapItem firstMarker = list.get(0);
                boolean allLatlngSame = true;
                for (int iMarker = 1; iMarker < list.size(); iMarker++) {
                    if (list.get(iMarker).getPosition().latitude != firstMarker.getPosition().latitude
                            || list.get(iMarker).getPosition().longitude != firstMarker.getPosition().longitude) {
                        allLatlngSame = false;
                        break;
                    }
                }
                if (!allLatlngSame) {
                    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                    for (HotelMapItem itemOverlay : list) {
                        boundsBuilder.include(itemOverlay.getPosition());
                    }
                    LatLngBounds bounds = boundsBuilder.build();
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
                } else {
                    zoomTo(list.get(0).getPosition(), 15);
                }
            } else {
                zoomTo(list.get(0).getPosition(), 15);
            }

        }
    }

    /**
     * Counts the items inside the visible map region.
     *
     * @param list
     * @return
     */
    public int countVisibleItems(ArrayList<HotelMapItem> list) {
        // Returns 0 for a null map or a null or empty list. If the projection or a contains check
        // throws, the exception is printed and the count reached so far is returned.
        int result = 0;
        if (map != null && list != null && list.size() != 0) {
            try {
                LatLngBounds latLngBounds =
                        map.getProjection().getVisibleRegion().latLngBounds;
                for (HotelMapItem itemOverlay : list) {
                    if (latLngBounds.contains(itemOverlay.getPosition()))
                        result++;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Last init hook; it runs before the map UI settings and the load listener are applied.
     */
    public abstract void initListeners();

    /**
     * Counts the items inside the visible map region.
     *
     * @param list
     * @return
     */
    public int countVisibleOverlays(ArrayList<HotelMapItem> list) {
        // Same counting and exception handling as countVisibleItems.
        int result = 0;
        if (map != null && list != null && list.size() != 0) {
            try {
                LatLngBounds latLngBounds =
                        map.getProjection().getVisibleRegion().latLngBounds;
                for (HotelMapItem itemOverlay : list) {
                    if (latLngBounds.contains(itemOverlay.getPosition()))
                        result++;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Called from onDestroy after pending work is cancelled but before map.clear, so subclasses
     * can still reach map contents.
     */
    public void onBeforeDestroy() {

    }

    /**
     * Called once AMap reports the map has loaded, via mapLoadedListener.
     */
    public void onMapFinished() {

    }

    public void dialPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // The availability check skips startActivity when no app can handle the intent.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ServicePhoneUtil.getServicePhone()));
        if (DensityUtil.isIntentAvailable(this, intent)) {
            startActivity(intent);
        }
    }

    @Override
    public void finishCurrentActivity() {
        // Shared exit path for the back key and backClickListener; subclasses can override it to
        // change both.
        finish();
    }

    public float getZoomLevel() {
        // Returns 0 while there is no map.
        float level = 0f;
        if (map != null) {
            level = map.getCameraPosition().zoom;
        }
        return level;
    }

    public LatLng getCameraTarget() {
        // Returns null while there is no map.
        LatLng target = null;
        if (map != null) {
            target = map.getCameraPosition().target;
        }
        return target;
    }

    /**
     * Distance in meters from the camera target to the top center of the screen.
     */
    public float getScreenRadius() {
        // Measures from the camera target to the screen point (width / 2, 0), the top center.
        // Example: a 1080-pixel-wide screen uses (540, 0). A projection failure is printed and 0
        // is returned.
        float radius = 0.0f;
        if (map != null) {
            LatLng target = map.getCameraPosition().target;
            Resources resources = this.getResources();
            DisplayMetrics mDisplayMetrics = resources.getDisplayMetrics();
            int dHalfx = mDisplayMetrics.widthPixels / 2;
            try {
                LatLng rightMapTargetGC02 = map.getProjection().fromScreenLocation(new Point(dHalfx, 0));
                radius = AMapUtils.calculateLineDistance(
                        target, rightMapTargetGC02);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return radius;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is added, so this comes ahead of
        // super.onCreate and initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, or without an intent, showMenu stays false and no menu items are
            // added.
            this.showMenu = intent.getBooleanExtra("showMenu", false);
        }
        // Order matters: views and map first, then data, then listeners.
        initView();
        initData();
        initListeners();
        if (map != null) {
            map.getUiSettings().setCompassEnabled(false);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            // Old SDK versions use zoom buttons instead of zoom gestures
            if (DensityUtil.getSdkVersion() <= 10) {
                map.getUiSettings().setZoomControlsEnabled(true);
                map.getUiSettings().setZoomGesturesEnabled(false);
            } else {
                map.getUiSettings().setZoomControlsEnabled(false);
                map.getUiSettings().setZoomGesturesEnabled(true);
            }
            // mapLoadedListener is a field initializer, so it is already set before onCreate runs.
            map.setOnMapLoadedListener(mapLoadedListener);
        }
    }

    protected AMap.OnMapLoadedListener mapLoadedListener = new AMap.OnMapLoadedListener() {
        @Override
        public void onMapLoaded() {
            onMapFinished();
        }
    };

    @Override
    protected void onDestroy() {
        // The loop runs over a copy of the values, so changes to threadIds during cancellation
        // cannot disturb the iteration.
        ArrayList<String> threadIdList = new ArrayList<String>();
        threadIdList.addAll(threadIds.values());
        for (String threadId : threadIdList) {
            // Cancel pending requests
            ThreadPool.getInstance().cancleResponseModel(threadId);
            BusinessController.setThreadState(threadId, ThreadStateEnum.cancel);
        }
        onBeforeDestroy();
        if (map != null) {
            // Clearing the map after the hook removes overlays only once subclasses are done with
            // them.
            map.clear();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Back always counts as handled. With no fragment on the back stack the screen closes;
        // otherwise one entry is popped immediately, and any exception from the pop is ignored.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            getWindow().getDecorView().clearAnimation();
            if (getSupportFragmentManager().getBackStackEntryCount() == 0)
                finishCurrentActivity();
            else
                try {
                    getSupportFragmentManager().popBackStackImmediate();
                } catch (Exception e) {

                }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {

        super.onOptionsMenuClosed(menu);
        if (showMenu) {
            try {
                // Removing both items on close lets onPrepareOptionsMenu add the right one again
                // next time without duplicates.
                menu.removeItem(4103);
                menu.removeItem(4099);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {

        // tag must be non-null, because equals is called on it.
        if (tag.equals("net_connected_dialog")) {
            ActivityInterruptor.callPhone(ServicePhoneUtil.getServicePhone(), true, this);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (showMenu) {
            // Members get the order item (id 4103); everyone else gets the login item (id 4099).
            // Both use order 2.
            if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin) {
                menu.add(0, 4103, 2, R.string.menu_order)
                        .setIcon(R.drawable.nenu_iconadministration);
            } else {
                menu.add(0, 4099, 2, R.string.menu_login)
                        .setIcon(R.drawable.nenu_iconlogin);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this screen as the application's current activity on each resume.
        CtripBaseApplication.getInstance().setCurrentActivity(this);
        if (CtripSipCallCenter.getInstance().isShowExcuteDialog()) {
        }
    }

    @Override
    public void onSingleBtnClick(String tag) {
        // Same service-call action as the positive button; tag must be non-null.
        if (tag.equals("net_connected_dialog")) {
            ActivityInterruptor.callPhone(ServicePhoneUtil.getServicePhone(), true, this);
        }
    }

    @Override
    public void quit() {
        Intent intent = new Intent(this, CtripSplashActivity.class);
        intent.putExtra("EXIT_APP", true);
        // CLEAR_TOP with SINGLE_TOP closes activities above an existing splash instance and hands
        // it the EXIT_APP intent instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
