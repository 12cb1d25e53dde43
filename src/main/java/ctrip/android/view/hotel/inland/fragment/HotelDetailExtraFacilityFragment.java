/*
 * Shows a white scrolling page of plain text lines: every non-empty facility name from the detail
 * cache bean, then every non-empty additional service. A single empty-service message appears
 * instead when there is no bean or both lists are empty. onCreateView builds the page empty and
 * posts SendMessageTask to the scroll view. The handler then fills the page on the main thread
 * through addLines.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.R;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.hotel.viewmodel.HotelFacilityViewModel;

/**
 * All facilities and additional services of the hotel on the detail page, opened over it with the
 * page's HotelDetailCacheBean.
 */
public class HotelDetailExtraFacilityFragment extends CtripServiceFragment {
    /**
     * Null when mViewData is not a HotelDetailCacheBean; addLines then shows the empty-service
     * message.
     */
    private HotelDetailCacheBean detailCache;
    private LinearLayout content;

    /** Adds the facility and service lines on the main thread when SendMessageTask asks. */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The message's contents are not looked at; any message adds the lines.
            addLines();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mViewData instanceof HotelDetailCacheBean) {
            detailCache = (HotelDetailCacheBean) mViewData;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int padding = DensityUtil.dipToPixel(15.0F);
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.setBackgroundColor(0xFFFFFFFF);
        // Clickable so that taps on the page are consumed by it rather than passed on.
        scrollView.setClickable(true);
        content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        scrollView.addView(content);
        // the lines are added once the page is shown: SendMessageTask asks the handler for them
        scrollView.post(new SendMessageTask(this));
        return scrollView;
    }

    private void addLines() {
        // Facilities and services are judged together: the message appears only when both lists
        // are empty, not when just one is.
        if (detailCache == null || (detailCache.facilityList.isEmpty() && detailCache.additionalServiceList.isEmpty())) {
            addLine(content, getString(R.string.hoteldetail_service_null));
            return;
        }
        for (HotelFacilityViewModel facility : detailCache.facilityList) {
            // Blank names are skipped, so no empty lines appear.
            if (!StringUtil.isEmpty(facility.facilityName)) {
                addLine(content, facility.facilityName);
            }
        }
        for (String service : detailCache.additionalServiceList) {
            if (!StringUtil.isEmpty(service)) {
                addLine(content, service);
            }
        }
    }

    private void addLine(LinearLayout content, String text) {
        TextView line = new TextView(getActivity());
        line.setTextColor(0xFF333333);
        // 5 dp above and below each line, converted to pixels for the screen density.
        line.setPadding(0, DensityUtil.dipToPixel(5.0F), 0, DensityUtil.dipToPixel(5.0F));
        line.setText(text);
        content.addView(line);
    }
}
