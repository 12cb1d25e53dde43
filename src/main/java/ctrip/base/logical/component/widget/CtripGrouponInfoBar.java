/*
 * Inflates its layout into itself and offers one setter that fills the price and name views,
 * showing any null part as empty text.
 */
package ctrip.base.logical.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.unicom.R;

/** A bar that offers a groupon product: a groupon mark, its price with the currency sign, its name. */
public class CtripGrouponInfoBar extends LinearLayout {

  private final TextView priceText;
  private final TextView nameText;

  public CtripGrouponInfoBar(Context context) {
    this(context, null);
  }

  public CtripGrouponInfoBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    LayoutInflater.from(context).inflate(R.layout.ctrip_groupon_info_bar, this, true);
    priceText = (TextView) findViewById(R.id.groupon_info_bar_price);
    nameText = (TextView) findViewById(R.id.groupon_info_bar_name);
  }

  public void setGrouponInfo(String currencySymbol, String price, String name) {
    // The symbol and price are joined with no space. For example, symbol "$" and price "99" give
    // "$99"; a null in either part is left out instead of printed as "null".
    priceText.setText((currencySymbol == null ? "" : currencySymbol) + (price == null ? "" : price));
    nameText.setText(name == null ? "" : name);
  }
}
