/*
 * Hotel-detail calendar variant that, after the parent reads its arguments, wires the title button
 * to report the chosen dates and room count to abroadHotelListener. It also shapes the bottom area
 * according to the tag. newInstance only attaches the given arguments.
 */
package ctrip.base.logical.component.commonview.calender;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 海外酒店日历详情页
 * 
 * @class CtripCalendarViewForAbroadHotelDetail.java
 * 
 */
public class CtripCalendarViewForAbroadHotelDetail extends CtripCalendarViewForHotelDetail {

    public static CtripCalendarViewForAbroadHotelDetail newInstance(Bundle args) {

        CtripCalendarViewForAbroadHotelDetail fragment = new CtripCalendarViewForAbroadHotelDetail();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readExtraData() {
        // Apart from detailTitleView, every field used below is dereferenced without a check, so
        // these views and the adapter must already be set when this runs.
        super.readExtraData();
        if (detailTitleView != null) {
            detailTitleView.setOnTitleClickListener(titleClickListener);
        }
        // set foot view
        TextView textView = new TextView(CtripBaseApplication.getInstance());
        textView.setBackgroundColor(getResources().getColor(R.color.main_bg));
        textView.setText("");
        // A blank 65 dip row in the main background colour, converted to pixels for the current
        // display; two of the branches below add it as a list footer.
        int heightInDip = 65;
        int height = DensityUtil.dipToPixel(CtripBaseApplication.getInstance().getResources().getDisplayMetrics(),
                heightInDip);
        textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));

        roomPlusButton.setOnClickListener(this);
        roomMinusButton.setOnClickListener(this);
        bottomTipView.setVisibility(View.VISIBLE);
        // tagName is checked before tagText, so a tagName of "overseas" wins over a tagText of
        // "taiwan". Both Taiwan cases hide the tip and add no footer; the other two add the footer
        // and keep the tip visible. bottomLine and hiddenNumberContent are hidden in every branch.
        if (!StringUtil.isEmpty(tagName) && tagName.equals("overseas")) {
            bottomLine.setVisibility(View.GONE);
            hiddenNumberContent.setVisibility(View.GONE);
            adapter.addFooterView(textView);
        } else if (!StringUtil.isEmpty(tagName) && tagName.equals("hotel_order_taiwan_calendar")) {
            bottomTipView.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
            hiddenNumberContent.setVisibility(View.GONE);
        } else if (!StringUtil.isEmpty(tagText) && tagText.equals("taiwan")) {
            bottomTipView.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
            hiddenNumberContent.setVisibility(View.GONE);
        } else {
            bottomLine.setVisibility(View.GONE);
            hiddenNumberContent.setVisibility(View.GONE);
            adapter.addFooterView(textView);
        }

        roomNumberText.setText(CtripBaseApplication.getInstance().getString(R.string.calendar_abroadhotel_detail_room,
                rooms));
        hiddenNumberContent.setVisibility(View.GONE);
    }

    private CtripTitleClickListener titleClickListener = new CtripTitleClickListener() {

        @Override
        public void onLogoClick(View view) {

        }

        @Override
        public void onButtonClick(View view) {
            // Reports the current depart date, night count, room count and midnight flag; with no
            // listener set, the tap does nothing.
            if (abroadHotelListener != null)
                abroadHotelListener.onHotelDatesSelected(departDate, nights, rooms, todayMidnight);
        }

    };
}
