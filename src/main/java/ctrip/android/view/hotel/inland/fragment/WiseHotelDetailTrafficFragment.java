/*
 * Builds a scrolling page of plain text blocks that describe how to reach a hotel from nearby
 * places. setData must be called before the view is made. onCreateView first adds the hotel
 * description, but only when the page was not opened from the map and the description has text; it
 * then adds one block per place. Each block puts the place name, distance, route and time on
 * separate lines and skips any that are empty.
 */
package ctrip.android.view.hotel.inland.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.business.hotel.model.HotelpPlaceInformationModel;
import ctrip.foundation.util.DensityUtil;

/**
 * The traffic page of a hotel: how to reach the hotel from the places around it (name, distance,
 * the way there and the time it takes), opened from the detail page (with the hotel's
 * description) and from the detail map.
 */
public class WiseHotelDetailTrafficFragment extends CtripBaseFragmentV2 {

    /**
     * When opened from the map, the hotel description is left out.
     */
    private boolean fromMap;
    private ArrayList<HotelpPlaceInformationModel> placeList = new ArrayList<HotelpPlaceInformationModel>();
    private String hotelDesc = "";

    public void setData(boolean fromMap, ArrayList<HotelpPlaceInformationModel> placeList, String hotelDesc) {
        this.fromMap = fromMap;
        if (placeList != null) {
            // A null list keeps the current list, which is empty at first, so the loop below never
            // sees null.
            this.placeList = placeList;
        }
        this.hotelDesc = hotelDesc == null ? "" : hotelDesc;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        scrollView.setBackgroundColor(0xFFFFFFFF);
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        // 10 dp of inner padding; each text block uses half of it above and half below.
        int padding = DensityUtil.dipToPixel(10);
        content.setPadding(padding, padding, padding, padding);
        if (!fromMap && !TextUtils.isEmpty(hotelDesc)) {
            content.addView(createText(hotelDesc, padding));
        }
        for (HotelpPlaceInformationModel place : placeList) {
            StringBuilder text = new StringBuilder(place.placeName);
            // For example, name "Airport", distance "20 km", no route and time "30 min" give
            // "Airport\n20 km\n30 min".
            appendLine(text, place.distanceRemark);
            appendLine(text, place.arrivalWay);
            appendLine(text, place.timeRemark);
            content.addView(createText(text.toString(), padding));
        }
        scrollView.addView(content);
        // Taps must not fall through to the page below.
        scrollView.setClickable(true);
        return scrollView;
    }

    /**
     * Adds a line break and the line only when the line has text, so missing parts leave no blank
     * lines.
     */
    private static void appendLine(StringBuilder text, String line) {
        if (!TextUtils.isEmpty(line)) {
            text.append('\n').append(line);
        }
    }

    private TextView createText(String text, int padding) {
        TextView textView = new TextView(getActivity());
        textView.setText(text);
        textView.setTextColor(0xFF333333);
        textView.setPadding(0, padding / 2, 0, padding / 2);
        return textView;
    }
}
