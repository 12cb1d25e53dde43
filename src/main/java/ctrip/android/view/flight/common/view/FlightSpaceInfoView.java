/*
 * Builds a vertical block in code: a header with grade and price, a detail area below it, and a
 * sign-in hint that starts hidden. setData stores the policy and its display options and then
 * draws. refreshView redraws only from those stored fields, so callers can change the policy's
 * contents and redraw without passing everything again. The detail area is filled by
 * FlightPassengerHelper, and touches on it go to the OnScrollViewListener given to setData.
 */
package ctrip.android.view.flight.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.flight.inland.fragment.FlightPassengerHelper;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.foundation.util.DensityUtil;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;

/**
 * The chosen class above the order form: grade, price and the policy details (rules, and
 * promotions and gifts where asked for). A tap on the details goes to the scroll listener, which
 * opens the full rules.
 */
public class FlightSpaceInfoView extends LinearLayout {

    private final TextView gradeText;
    private final TextView priceText;
    private final LinearLayout detailLayout;
    private final TextView loginHintText;
    /**
     * These fields hold the last setData arguments so that refreshView can redraw from them.
     */
    private BasicActivityInfoViewModel activityInfo;
    private boolean isShowPromotion;
    private boolean isShowGift;
    private FlightPolicyInfoViewModel policy;
    /**
     * Set by applyItineraryMode and cleared by every setData, so it must be applied again after
     * new data.
     */
    private boolean itineraryMode;

    public FlightSpaceInfoView(Context context) {
        this(context, null);
    }

    public FlightSpaceInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = DensityUtil.dipToPixel(10);
        setPadding(padding, padding, padding, padding);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        gradeText = new TextView(context);
        gradeText.setTextColor(Color.parseColor("#333333"));
        priceText = new TextView(context);
        priceText.setTextColor(Color.parseColor("#FF6600"));
        header.addView(gradeText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(priceText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        detailLayout = new LinearLayout(context);
        detailLayout.setOrientation(VERTICAL);
        addView(detailLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        loginHintText = new TextView(context);
        loginHintText.setTextColor(Color.parseColor("#999999"));
        loginHintText.setText(R.string.flight_space_login_hint);
        loginHintText.setVisibility(GONE);
        addView(loginHintText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the policy. The listener (may be null) is told about taps on the details; the two
     * flags say whether promotions and gifts are listed.
     */
    public void setData(BasicActivityInfoViewModel activityInfo, OnScrollViewListener listener, boolean isShowPromotion,
            boolean isShowGift, FlightPolicyInfoViewModel policy) {
        this.activityInfo = activityInfo;
        this.isShowPromotion = isShowPromotion;
        this.isShowGift = isShowGift;
        this.policy = policy;
        this.itineraryMode = false;
        // OnScrollViewListener is itself a touch listener, so it is attached directly; a null
        // listener removes any earlier one.
        detailLayout.setOnTouchListener(listener);
        refreshView();
    }

    /** Draws the stored policy again, e.g. after its packages changed. */
    public void refreshView() {
        // Without a policy nothing is drawn, and the old texts stay on screen.
        if (policy == null) {
            return;
        }
        // The combined grade name is used when the view is in itinerary mode or the policy is a
        // combined round trip or an itinerary; otherwise the helper builds the grade text.
        if (itineraryMode || policy.isCombineAroundTrip || policy.isItinerary) {
            gradeText.setText(policy.combineGradeDisplayName);
        } else {
            gradeText.setText(FlightPassengerHelper.getGradeDisplayText(policy));
        }
        // Reads the adult ticket price through the nested price models, all of which must be
        // present.
        priceText.setText("\uFFE5" + policy.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay());
        // The helper gets the stored promotion and gift flags on every redraw.
        FlightPassengerHelper.renderPolicyDetails(detailLayout, policy, activityInfo, isShowPromotion, isShowGift);
    }

    /** An itinerary is sold as one class: the combined grade name is shown. */
    public void applyItineraryMode() {
        itineraryMode = true;
        refreshView();
    }

    /** Tells a guest that members see their own prices after signing in. */
    public void showLoginHint() {
        // Nothing in this view hides the hint again once it is shown.
        loginHintText.setVisibility(VISIBLE);
    }
}
