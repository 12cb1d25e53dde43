/*
 * Builds a horizontal bar in code: a weighted row with price, total and detail mark on the left,
 * and the submit button on the right. Taps anywhere on the price row go to the
 * PriceDetailListener, but only while setPriceDetailClickable(true) is in force. The flag starts
 * false, so taps are dropped until the page turns it on. Submit clicks go straight to the listener
 * given to setOnSubmitListener.
 */
package ctrip.android.view.flight.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;

/**
 * Bottom bar of the order pages: the price (label, currency sign, amount and, when given, the
 * total) with a "detail" mark that opens the price detail, and the submit button.
 */
public class FlightPriceDetailSubmitView extends LinearLayout {

    private final TextView priceText;
    private final TextView totalText;
    private final TextView instrText;
    private final Button submitButton;
    private final View priceLayout;
    private PriceDetailListener priceDetailListener;
    private boolean priceDetailClickable;

    public FlightPriceDetailSubmitView(Context context) {
        this(context, null);
    }

    public FlightPriceDetailSubmitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtil.dipToPixel(10);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);
        LinearLayout prices = new LinearLayout(context);
        prices.setOrientation(HORIZONTAL);
        prices.setGravity(Gravity.CENTER_VERTICAL);
        priceText = new TextView(context);
        priceText.setTextColor(Color.parseColor("#FF6600"));
        totalText = new TextView(context);
        totalText.setTextColor(Color.parseColor("#999999"));
        instrText = new TextView(context);
        instrText.setTextColor(Color.parseColor("#0066CC"));
        instrText.setText(R.string.flight_price_detail);
        prices.addView(priceText);
        prices.addView(totalText);
        prices.addView(instrText);
        // Zero width with weight 1 lets the price row fill what the button leaves.
        addView(prices, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        priceLayout = prices;
        submitButton = new Button(context);
        submitButton.setText(R.string.flight_submit_order);
        addView(submitButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The listener sits on the whole row, not on the mark, so a tap on the price or the total
        // opens the detail too.
        priceLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                // The flag is read at tap time, so changing it takes effect without registering
                // the listener again.
                if (!priceDetailClickable) {
                    return;
                }
                if (priceDetailListener != null) {
                    priceDetailListener.onPriceDetailClick();
                }
            }
        });
    }

    public void setmPriceDetailListener(PriceDetailListener priceDetailListener) {
        this.priceDetailListener = priceDetailListener;
    }

    public void setOnSubmitListener(OnClickListener listener) {
        submitButton.setOnClickListener(listener);
    }

    /** The price detail opens only while every choice it needs is made. */
    public void setPriceDetailClickable(boolean clickable) {
        this.priceDetailClickable = clickable;
        // The mark's enabled state only changes its look; the gate itself is the flag.
        instrText.setEnabled(clickable);
    }

    public void setSubmitBtnEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    public boolean isSubmitEnabled() {
        // Reports the button's own enabled state as last set.
        return submitButton.isEnabled();
    }

    /** E.g. ("", "￥", "1280", "2560"): label, currency sign and amount, then the total when not empty. */
    public void setPriceInfo(String label, String currency, String price, String total) {
        priceText.setText(label + currency + price);
        // The total is put in brackets with the same sign: ("", "￥", "1280", "2560") shows "￥1280"
        // and " (￥2560)". An empty or null total blanks the second text.
        totalText.setText(StringUtil.emptyOrNull(total) ? "" : " (" + currency + total + ")");
    }

    /** Back to the placeholder price, until the next price arrives. */
    public void resetPriceDetail() {
        // The first text shows the currency sign followed by "---", and the total is cleared.
        setPriceInfo("", "\uFFE5", "---", "");
    }

    /** The order page's price lines, shown under the price. */
    public void setPriceDetail(String detail) {
        // Replaces the text of the detail mark itself.
        instrText.setText(detail);
    }

    public void setInstrTvVisiable(boolean visible) {
        instrText.setVisibility(visible ? VISIBLE : GONE);
    }
}
