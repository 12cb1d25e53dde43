/*
 * Builds and drives a popup for one TravelMapItem, as wide as the screen less two margins. The
 * constructor derives the title, inflates the layout into a PopupWindow and looks up five tappable
 * entries, four of which hold a loading spinner and an icon. Every entry is tagged with the same
 * item, so one click listener passed to setItemClickListener can read the item back from whichever
 * view was clicked. Callers show the popup centred on a parent view and shifted upward, and switch
 * which entry shows a spinner through showLoadingState and resetIcons.
 */
package ctrip.android.view.schedule.map;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.android.view.schedule.util.TraceLog;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.DensityUtil;

public class PoiPopupMenu {
    String title;
    /**
     * Upward shift in pixels, read from the px_261 dimension in initViews; both show methods
     * negate it so the popup sits above centre.
     */
    int offsetY;

    private PopupWindow popupWindow;
    private View routeMapView; // 路线
    private View recreationView; // 游乐
    private View shoppingView; // 购物
    private View foodView; // 美食
    private View sightView; // 景点
    private TextView titleView;
    private ProgressBar recreationLoading;
    private ImageView recreationIcon;
    private ProgressBar foodLoading;
    private ImageView foodIcon;
    private ProgressBar sightLoading;
    private ImageView sightIcon;
    private ProgressBar shoppingLoading;
    private ImageView shoppingIcon;
    TravelMapItem item;

    /**
     * loadTitle must run before initViews, because initViews copies title into the title view; in
     * the other order the view would get null text.
     */
    public PoiPopupMenu(Context context, TravelMapItem item) {
        this.item = item;
        loadTitle();
        initViews(context);
    }

    private void initViews(Context context) {

        View root = LayoutInflater.from(context).inflate(R.layout.travel_schedule_poi_pop_window, null);
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.travel_poi_popwindow_animation);
        DisplayMetrics dm = CtripBaseApplication.getInstance().getResources().getDisplayMetrics();
        TraceLog.logDebug("dm:dpi " + dm.densityDpi);

        // The first value from DensityUtil.getScreenSize minus the px_20 offset on each side; for
        // example 1080 and 20 give a width of 1040.
        int mWidth = DensityUtil.getScreenSize(dm)[0] - context.getResources().getDimensionPixelOffset(R.dimen.px_20) * 2;

        popupWindow.setWidth(mWidth);
        offsetY = context.getResources().getDimensionPixelOffset(R.dimen.px_261); // 向上偏移

        titleView = (TextView) root.findViewById(R.id.poi_popwin_title);
        titleView.setText(title);

        routeMapView = root.findViewById(R.id.route_map);
        recreationView = root.findViewById(R.id.poi_recreation);
        // Every category entry has its own poi_loading and poi_icon children with the same ids, so
        // each lookup is scoped to its entry view; searching root would return the first match in
        // whichever entry comes first.
        recreationLoading = (ProgressBar) recreationView.findViewById(R.id.poi_loading);
        recreationIcon = (ImageView) recreationView.findViewById(R.id.poi_icon);

        foodView = root.findViewById(R.id.poi_food);
        foodLoading = (ProgressBar) foodView.findViewById(R.id.poi_loading);
        foodIcon = (ImageView) foodView.findViewById(R.id.poi_icon);

        sightView = root.findViewById(R.id.poi_sight);
        sightLoading = (ProgressBar) sightView.findViewById(R.id.poi_loading);
        sightIcon = (ImageView) sightView.findViewById(R.id.poi_icon);

        shoppingView = root.findViewById(R.id.poi_shopping);
        shoppingLoading = (ProgressBar) shoppingView.findViewById(R.id.poi_loading);
        shoppingIcon = (ImageView) shoppingView.findViewById(R.id.poi_icon);

        // The same item is stored on all five views so the shared listener gets it from the
        // clicked view without keeping a reference to this menu.
        routeMapView.setTag(item);
        recreationView.setTag(item);
        foodView.setTag(item);
        sightView.setTag(item);
        shoppingView.setTag(item);
    }


    private void loadTitle() {
        title = TravelMapHelper.getItemAddress(item);
    }

    public void dismiss() {
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    /**
     * resetIcons runs first, so at most one entry shows a spinner at a time. Kinds 1 to 4 select
     * sight, recreation, food and shopping; any other value, including 0, leaves every icon
     * showing and no spinner.
     */
    public void showLoadingState(int resKind) {
        resetIcons();
        switch (resKind) {
            case 1:
                sightLoading.setVisibility(View.VISIBLE);
                if (sightIcon != null && sightIcon.getVisibility() == View.VISIBLE)
                    sightIcon.setVisibility(View.GONE);
                break;
            case 2:
                recreationLoading.setVisibility(View.VISIBLE);
                if (recreationIcon != null && recreationIcon.getVisibility() == View.VISIBLE)
                    recreationIcon.setVisibility(View.GONE);
                break;
            case 3:
                foodLoading.setVisibility(View.VISIBLE);
                if (foodIcon != null && foodIcon.getVisibility() == View.VISIBLE)
                    foodIcon.setVisibility(View.GONE);
                break;
            case 4:
                shoppingLoading.setVisibility(View.VISIBLE);
                if (shoppingIcon != null && shoppingIcon.getVisibility() == View.VISIBLE)
                    shoppingIcon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * One listener serves all five entries; it can tell them apart by the clicked view and read
     * the item from its tag.
     */
    public void setItemClickListener(View.OnClickListener listener) {
        routeMapView.setOnClickListener(listener);
        recreationView.setOnClickListener(listener);
        foodView.setOnClickListener(listener);
        sightView.setOnClickListener(listener);
        shoppingView.setOnClickListener(listener);
    }

    public void showAt(View parent) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, -offsetY);
        }
    }

    /**
     * yDistance adds to the base shift; with offsetY 261 and yDistance 40 the popup is drawn 301
     * pixels above centre.
     */
    public void showAtWithOffset(View parent, int yDistance) {
        if (popupWindow != null) {

            popupWindow.showAtLocation(parent, Gravity.CENTER, 0, -offsetY - yDistance);
        }
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
    }

    public boolean isShowing() {
        return popupWindow != null ? popupWindow.isShowing() : false;
    }

    /**
     * Returns all four category entries to their idle look: spinners GONE, icons VISIBLE. The
     * visibility checks only skip calls that would change nothing.
     */
    public void resetIcons() {
        if (recreationLoading != null && recreationLoading.getVisibility() == View.VISIBLE)
            recreationLoading.setVisibility(View.GONE);
        if (foodLoading != null && foodLoading.getVisibility() == View.VISIBLE)
            foodLoading.setVisibility(View.GONE);
        if (sightLoading != null && sightLoading.getVisibility() == View.VISIBLE)
            sightLoading.setVisibility(View.GONE);
        if (shoppingLoading != null && shoppingLoading.getVisibility() == View.VISIBLE)
            shoppingLoading.setVisibility(View.GONE);
        if (recreationIcon != null && recreationIcon.getVisibility() != View.VISIBLE)
            recreationIcon.setVisibility(View.VISIBLE);
        if (foodIcon != null && foodIcon.getVisibility() != View.VISIBLE)
            foodIcon.setVisibility(View.VISIBLE);
        if (sightIcon != null && sightIcon.getVisibility() != View.VISIBLE)
            sightIcon.setVisibility(View.VISIBLE);
        if (shoppingIcon != null && shoppingIcon.getVisibility() != View.VISIBLE)
            shoppingIcon.setVisibility(View.VISIBLE);
    }

}
