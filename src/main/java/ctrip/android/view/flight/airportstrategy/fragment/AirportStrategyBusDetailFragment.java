/*
 * Shows the details of one bus line from a FlightBusInformationModel passed in the arguments under
 * mBusDetailModel. onCreateView fills each text field and hides the views whose source fields are
 * empty. fillPhoneViews then adds one tappable view per comma-separated phone number. Tapping one
 * of those views goes through onClick, which reads the number from the view's tag and passes it to
 * ErrorDialogHelper.makeCall.
 */
package ctrip.android.view.flight.airportstrategy.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.fragment.CtripBaseFragmentV2;
import ctrip.android.view.R;
import ctrip.android.view.flight.common.widget.AutoLineTextView;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.airportInfo.model.FlightBusInformationModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

public class AirportStrategyBusDetailFragment extends CtripBaseFragmentV2 implements View.OnClickListener{

    /**
     * Color of the span applied to the first two characters of the price text.
     */
    private final int overlayColor = 0x99000000;

    /**
     * An empty public constructor lets the system recreate the fragment; arguments are meant to be
     * supplied through newInstance.
     */
    public AirportStrategyBusDetailFragment(){

    }

    /**
     * The number is stored as both the visible text and the tag, because onClick reads the tag to
     * place the call. Padding and icon size are converted from 5dp and 18dp to pixels for the
     * current screen.
     */
    private View createPhoneView(String phoneNumber){
        Context ctx = CtripBaseApplication.getInstance().getApplicationContext();
        CtripTextView phoneTextView = new CtripTextView(ctx);
        phoneTextView.setBackgroundResource(R.drawable.textview_arrow_shape);
        phoneTextView.setTextAppearance(ctx, R.style.black_12sp_1);
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        int padding = DensityUtil.dipToPixel(dm, 5);
        phoneTextView.setPadding(padding, padding, padding, padding);
        phoneTextView.setCompoundDrawablePadding(padding);
        int iconSize = DensityUtil.dipToPixel(dm, 18);
        Drawable drawable = ctx.getResources().getDrawable(R.drawable.common_phone_icon);
        phoneTextView.setCompoundDrawable(drawable, 0, iconSize, iconSize);
        phoneTextView.setText(phoneNumber);
        phoneTextView.setTag(phoneNumber);
        phoneTextView.setOnClickListener(this);
        return phoneTextView;
    }

    /**
     * The Bundle has to carry the serialized model under mBusDetailModel, which is the key
     * onCreateView reads.
     */
    public static AirportStrategyBusDetailFragment newInstance(Bundle arguments){
        AirportStrategyBusDetailFragment detailFragment = new AirportStrategyBusDetailFragment();
        detailFragment.setArguments(arguments);
        return detailFragment;
    }

    /**
     * Old phone views are cleared first so that repeated calls don't duplicate them. The string is
     * split on commas, so two numbers joined by a comma give two views, each with a 10dp top
     * margin. Nothing is added when the split yields no items.
     */
    private void fillPhoneViews(LinearLayout phoneLayout, String phones){
        if (phoneLayout != null) {
            phoneLayout.removeAllViewsInLayout();
            String[] numbers = StringUtil.split(phones, ",");
            if (numbers != null && numbers.length > 0){
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                DisplayMetrics displayMetrics = CtripBaseApplication.getInstance().getApplicationContext().getResources()
                        .getDisplayMetrics();
                params.setMargins(0, DensityUtil.dipToPixel(displayMetrics, 10), 0, 0);
                for (int i = 0; i < numbers.length; i++) {
                    phoneLayout.addView(createPhoneView(numbers[i]), params);
                }
            }
        }
    }

    /**
     * The call code is logged before any check, so ignored taps are logged too.
     */
    @Override
    public void onClick(View v) {
        // 拨打电话
        CtripActionLogUtil.logCode("c_phonecall");
        // A call is placed only when the tap is not a fast repeat, the view holds a number, and
        // the host is a CtripBaseActivityV2, which makeCall requires.
        if (ClickUtil.isFastDoubleClick() || v.getTag() == null || getActivity() == null ||
                !(getActivity() instanceof CtripBaseActivityV2)) {
            return;
        }
        ErrorDialogHelper.makeCall((String) v.getTag(), true, (CtripBaseActivityV2)getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageCode = "flight_airport_busdetail";

        View rootView = inflater.inflate(R.layout.flight_mainland_airport_main_taffic_detail, null);
        CtripTitleView titleView = (CtripTitleView)rootView.findViewById(R.id.bus_line_Title);
        CtripTextView lineStationTextView = (CtripTextView)rootView.findViewById(R.id.bus_line_station);
        View splitLine = rootView.findViewById(R.id.split_line);
        LinearLayout timeLayout = (LinearLayout)rootView.findViewById(R.id.bus_line_timeLayout);
        CtripTextView firstLastStationTextView = (CtripTextView)rootView.findViewById(R.id.bus_line_first_last);
        AutoLineTextView priceTextView = (AutoLineTextView)rootView.findViewById(R.id.bus_line_price);
        CtripTextView timeIntervalTextView = (CtripTextView)rootView.findViewById(R.id.bus_line_time_interval);
        CtripTextView durationTextView = (CtripTextView)rootView.findViewById(R.id.bus_line_duration);
        CtripTextView desTextView = (CtripTextView)rootView.findViewById(R.id.bus_line_description);
        LinearLayout phoneLayout = (LinearLayout)rootView.findViewById(R.id.bus_line_phone);
        FlightBusInformationModel info = (FlightBusInformationModel)getArguments().getSerializable("mBusDetailModel");
        // Without a model, the inflated layout is returned unfilled.
        if (info != null){
            Context ctx = CtripBaseApplication.getInstance().getBaseContext();
            titleView.setTitleText(info.busName);
            // The station line and its divider are hidden only when both ends are empty. With only
            // a begin station A and an empty end, the text reads A-.
            if (StringUtil.isEmpty(info.beginStation) && StringUtil.isEmpty(info.endStation)){
                lineStationTextView.setVisibility(View.GONE);
                splitLine.setVisibility(View.GONE);
            } else {
                lineStationTextView.setText(info.beginStation + "-" + info.endStation);
            }
            // The time block is hidden only when both opening time and price are empty. The price
            // text and its colored two-character prefix are set only when a price exists.
            if (StringUtil.isEmpty(info.openTime) && StringUtil.isEmpty(info.ticketPrice)){
                timeLayout.setVisibility(View.GONE);
            } else {
                firstLastStationTextView.setText(info.openTime);
                if (!StringUtil.isEmpty(info.ticketPrice)) {
                    priceTextView.setText(ctx.getResources().getString(R.string.flight_bus_price_fmt, info.ticketPrice));
                    priceTextView.setColorSpan(overlayColor, 0, 2);
                }
            }
            // durationTextView shows desc and desTextView shows routeContent; each of the three
            // fields here hides its view when the field is empty.
            if (StringUtil.isEmpty(info.intervalTime)){
                timeIntervalTextView.setVisibility(View.GONE);
            } else {
                timeIntervalTextView.setText(ctx.getResources().getString(R.string.flight_bus_interval_fmt, info.intervalTime));
            }
            if (StringUtil.isEmpty(info.desc)){
                durationTextView.setVisibility(View.GONE);
            } else {
                durationTextView.setText(info.desc);
            }
            if (StringUtil.isEmpty(info.routeContent)){
                desTextView.setVisibility(View.GONE);
            } else {
                desTextView.setText(info.routeContent);
            }
            fillPhoneViews(phoneLayout, info.phones);
        }
        return rootView;
    }
}
