/*
 * bindView fills the fields and tags the view with this object, and update is skipped until it has
 * run. update prefers a given remark and otherwise works the text out from the cache bean's entry
 * type. The locating calls only change the text and whether the relocate button is enabled.
 * isCurrentLocation, set by the caller, chooses between the two labels shown for a point search
 * that has no distance text.
 */
package ctrip.android.view.hotel.inland.list2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.viewcache.hotel.HotelInquireMainCacheBean;
import ctrip.viewcache.hotel.HotelListCacheBean;

/**
 * The position line at the top of the hotel list: where the list searches (the city, the current
 * position, a landmark or the given remark), "locating" while the position is looked up, the button
 * that locates the phone again (off while it is located) and the sort button.
 */
public class TopBarView {

    public View locationLayout;

    private TextView positionText;

    private View sortButton;

    private View relocateButton;

    private boolean isCurrentLocation;

    public void bindView(View view) {
        locationLayout = view;
        positionText = (TextView) view.findViewById(R.id.hotel_list_position_text);
        sortButton = view.findViewById(R.id.hotel_list_sort_button);
        relocateButton = view.findViewById(R.id.hotel_list_relocate);
        // Stored as the tag so that code holding only the view can find this bar again.
        view.setTag(this);
    }

    public void setCurrentLocation(boolean isCurrentLocation) {
        this.isCurrentLocation = isCurrentLocation;
    }

    public void setClickListener(View.OnClickListener listener) {
        sortButton.setOnClickListener(listener);
    }

    public void setRelocateClickListener(View.OnClickListener listener) {
        relocateButton.setOnClickListener(listener);
    }

    public void showLocating() {
        positionText.setText(R.string.hotel_list_locating);
        relocateButton.setEnabled(false);
    }

    /**
     * Success and failure both only re-enable the button; the locating text stays until the next
     * update replaces it.
     */
    public void onLocateSuccess() {
        relocateButton.setEnabled(true);
    }

    public void onLocateFailed() {
        relocateButton.setEnabled(true);
    }

    /** Shows the list's position; a non-empty remark is shown as it is. */
    public void update(HotelListCacheBean cacheBean, String remark) {
        if (locationLayout == null) {
            return;
        }
        // A null or empty remark falls back to positionOf.
        String text = remark;
        if (TextUtils.isEmpty(text)) {
            text = positionOf(cacheBean);
        }
        positionText.setText(text);
    }

    private String positionOf(HotelListCacheBean cacheBean) {
        HotelInquireMainCacheBean.HotelListEnterType enterType = cacheBean.enterType;
        if (enterType == HotelInquireMainCacheBean.HotelListEnterType.CURRENT
                || enterType == HotelInquireMainCacheBean.HotelListEnterType.LOCATION) {
            // For a current-position or chosen-point entry, the distance text wins when present;
            // otherwise one of two string resources is used, chosen by isCurrentLocation.
            if (!TextUtils.isEmpty(cacheBean.distanceInfo)) {
                return cacheBean.distanceInfo;
            }
            return locationLayout.getContext().getString(isCurrentLocation ? R.string.hotel_list_my_position : R.string.hotel_list_chosen_position);
        }
        if (enterType == HotelInquireMainCacheBean.HotelListEnterType.LANDMARK && cacheBean.filterModel != null) {
            // For a landmark entry, a set location filter shows its first chosen location, and
            // otherwise a set keyword shows the keyword's name; each flag must be on, not just the
            // list or model present.
            if (cacheBean.filterModel.isSetLocation && cacheBean.filterModel.selectLocationList != null
                    && !cacheBean.filterModel.selectLocationList.isEmpty()) {
                return cacheBean.filterModel.selectLocationList.get(0).dataName;
            }
            if (cacheBean.filterModel.isSetKeyword && cacheBean.filterModel.selectKeywordModel != null) {
                return cacheBean.filterModel.selectKeywordModel.dataName;
            }
        }
        // Every other entry type, and a landmark entry with neither filter set, falls back to the
        // city name, or to an empty string when there is no city.
        return cacheBean.cityModel == null ? "" : cacheBean.cityModel.cityName;
    }
}
